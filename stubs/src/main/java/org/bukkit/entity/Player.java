// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements CommandSender
{
    private final String name;
    private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Messages go to standard output, prefixed with the bracketed name, instead of to a player's
     * chat.
     */
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    public void addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
        System.out.println(name + " gets " + effect);
    }

    public void removePotionEffect(PotionEffectType type) {
        if(effects.remove(type) != null)
        {
            System.out.println(name + " loses " + type);
        }
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return effects.values();
    }
}
