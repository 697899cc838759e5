// Stand-in for a Minecraft server, which no registry here serves: loads a plugin, reads players' lines from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, Object> commands;
    private final JavaPlugin plugin;

    public Server(File pluginFile) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] { pluginFile.toURI().toURL() }, Server.class.getClassLoader());
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        commands = (Map<String, Object>) description.get("commands");
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
        Bukkit.server = this;
        plugin.onEnable();
    }

    public void handle(String line) {
        String[] words = line.trim().split(" +");
        Player player = players.computeIfAbsent(words[0].toLowerCase(), key -> new Player(words[0]));
        if(words.length > 1)
        {
            String label = words[1].substring(1);
            if(commands.containsKey(label))
            {
                // The boolean from onCommand is dropped here, whereas Bukkit prints the command's
                // usage from plugin.yml when it is false.
                plugin.onCommand(player, new Command(label), label, Arrays.copyOfRange(words, 2, words.length));
            } else
            {
                player.sendMessage("Unknown command.");
            }
        }
    }

    public void stop() {
        plugin.onDisable();
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    /**
     * Bukkit's savePlayers writes player data into the world files. This stub instead writes one
     * line per player, name then effects, to players.txt in the working directory.
     */
    public void savePlayers() {
        try(PrintWriter file = new PrintWriter("players.txt"))
        {
            for(Player player : players.values())
            {
                file.println(player.getName() + " " + player.getActivePotionEffects());
            }
        } catch (FileNotFoundException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while((line = in.readLine()) != null && !line.equals("stop"))
        {
            server.handle(line);
        }
        server.stop();
    }
}
