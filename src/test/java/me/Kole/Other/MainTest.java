/*
 * Loads the compiled plugin from target/classes into the stub Server and sends it lines of the
 * form "name /command args". The tests then check the players' potion effects, the players.txt
 * file and the red error messages captured from standard output. Each test starts with a new
 * server that already knows Steve and Alex, and ends by disabling the plugin and restoring the
 * console.
 */
package me.Kole.Other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.logging.Handler;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MainTest
{
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final PrintStream console = System.out;
    private Server server;

    @Before
    public void start() throws Exception {
        // Redirected before the server is built, so every println from the stub Player lands in
        // out; autoflush is on.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        server = new Server(new File("target/classes"));
        // A line holding only a name creates the player without running any command.
        server.handle("Steve");
        server.handle("Alex");
    }

    @After
    public void stop() {
        // onDisable runs while stdout is still captured, so its output never reaches the console.
        server.stop();
        System.setOut(console);
    }

    private String effects(String name) {
        // The text comes from the stub PotionEffect format, listed in the declaration order of
        // PotionEffectType because the stub keeps effects in an EnumMap.
        return server.getPlayer(name).getActivePotionEffects().toString();
    }

    private void assertPrinted(String message) throws Exception {
        // out holds everything printed since start, so any earlier matching line also passes. The
        // line separator right after the message makes the end of the text exact: "Invalid
        // Arguments" does not match "Invalid Arguments!".
        assertTrue(message, out.toString("UTF-8").contains("[Steve] " + ChatColor.RED + message + System.lineSeparator()));
    }

    @Test
    public void logsEnableAndDisable() throws Exception {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        Handler handler = new StreamHandler(log, new SimpleFormatter());
        // The stub JavaPlugin names its logger after the runtime class, so this handler sees what
        // a plugin of class Main logs.
        Logger.getLogger(Main.class.getName()).addHandler(handler);
        // A second server is built only to run onEnable and then onDisable while the handler is
        // attached.
        new Server(new File("target/classes")).stop();
        // StreamHandler buffers its records, so without the flush log may still be empty.
        handler.flush();
        // (?s) lets .* span line breaks, and the pattern also requires the enable message before
        // the disable message.
        assertTrue(log.toString().matches("(?s).*Has Been Enabled!.*Has Been Disabled!.*"));
    }

    @Test
    public void gammabright() throws Exception {
        server.handle("Steve /gammabright");
        assertEquals("[NIGHT_VISION 1 for 9999999 ticks]", effects("Steve"));
        // aLEX still finds Alex because the server looks players up by lower-cased name.
        server.handle("Steve /gammabright aLEX");
        assertEquals("[NIGHT_VISION 1 for 9999999 ticks]", effects("Alex"));
        server.handle("Steve /gammabright Herobrine");
        assertPrinted("Player You Entered Is Not Found!");
        server.handle("Steve /gammabright Alex Steve");
        // Two targets count as too many arguments.
        assertPrinted("Invalid Arguments!");
    }

    @Test
    public void drunk() throws Exception {
        server.handle("Steve /drunk");
        server.handle("Steve /drunk Alex");
        assertEquals("[CONFUSION 1 for 9999999 ticks]", effects("Steve"));
        assertEquals("[CONFUSION 1 for 9999999 ticks]", effects("Alex"));
    }

    @Test
    public void dispel() throws Exception {
        server.handle("Steve /gammabright");
        server.handle("Steve /drunk");
        server.handle("Steve /dispel");
        assertEquals("[]", effects("Steve"));
    }

    @Test
    public void savedata() throws Exception {
        server.handle("Steve /drunk");
        server.handle("Alex /savedata");
        // Lines follow the order in which players were first seen (Steve, then Alex), because the
        // server keeps them in a LinkedHashMap.
        assertEquals(Arrays.asList("Steve [CONFUSION 1 for 9999999 ticks]", "Alex []"), Files.readAllLines(Paths.get("players.txt")));
    }

    @Test
    public void ninja() throws Exception {
        // The amplifiers are 1, 10, 5, 2 and 3, each for 9999 ticks.
        String powers = "[INVISIBILITY 1 for 9999 ticks, JUMP 10 for 9999 ticks, SPEED 5 for 9999 ticks, "
                + "ABSORPTION 2 for 9999 ticks, INCREASE_DAMAGE 3 for 9999 ticks]";
        server.handle("Steve /ninja");
        assertEquals(powers, effects("Steve"));
        server.handle("Steve /ninja alex");
        assertEquals(powers, effects("Alex"));
        server.handle("Steve /ninja Herobrine");
        assertPrinted("That Player Is Not Online!");
        server.handle("Steve /ninja Alex Steve");
        // Unlike the gammabright message, this one has no "!".
        assertPrinted("Invalid Arguments");
    }
}
