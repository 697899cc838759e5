// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.potion;

public enum PotionEffectType
{
    NIGHT_VISION, CONFUSION, INVISIBILITY, JUMP, SPEED, ABSORPTION, INCREASE_DAMAGE
}
