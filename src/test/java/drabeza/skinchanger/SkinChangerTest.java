/*
 * Drives the plugin end to end through the stub server. Players are joined by name with optional
 * permissions, commands are dispatched as text lines, and each check waits for an expected line in
 * captured standard output. Setup runs once for the class, so Steve, Alex, the temporary plugins
 * folder and the config file are shared by all tests, which do not reset state between them.
 * Expected messages are built from the system property prefix followed by the property named by
 * the message key.
 */
package drabeza.skinchanger;

import static org.junit.Assert.*;

import com.mojang.authlib.properties.Property;

import java.io.*;
import java.nio.file.*;
import java.util.Base64;

import org.bukkit.craftbukkit.Main;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.*;

public class SkinChangerTest {
    static ByteArrayOutputStream out = new ByteArrayOutputStream();
    static Path config;
    static CraftPlayer steve;

    @BeforeClass
    public static void start() throws Exception {
        // The stub players and packets print to System.out, so capturing it lets await see
        // messages and packets.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Path plugins = Files.createTempDirectory("plugins");
        config = plugins.resolve("SkinChanger/config.yml");
        Main.startApi();
        Main.enable(plugins.toFile());
        steve = Main.join("Steve:skinchanger.admin");
        Main.join("Alex");
    }

    static void await(String text) throws Exception {
        // Polls up to 100 times at 50 ms, about five seconds, because lookups and skin changes
        // finish on other threads.
        for (int i = 0; i < 100 && !out.toString("UTF-8").contains(text); i++) {
            Thread.sleep(50);
        }
        assertTrue(text, out.toString("UTF-8").contains(text));
    }

    static String message(String key) {
        return System.getProperty("prefix") + System.getProperty(key);
    }

    @Test
    public void firstStartWritesDefaults() throws Exception {
        // The default config written on enable must have exactly 8 lines.
        assertEquals(8, Files.readAllLines(config).size());
    }

    @Test
    public void reloadReadsEditedConfig() throws Exception {
        // Replaces every "neu" with "frisch" before reloading, so the reload message only matches
        // if the edited file was read.
        Files.write(config, new String(Files.readAllBytes(config), "UTF-8").replace("neu", "frisch").getBytes("UTF-8"));
        Main.dispatch("Steve /skin rl");
        await("[Steve] §6§lSkinChanger §8| §e§eDas Plugin wurde frisch geladen");
    }

    @Test
    public void guardsShowSyntaxAndPermission() throws Exception {
        Main.dispatch("Steve /skin");
        Main.dispatch("Alex /skin rl");
        await("[Steve] " + message("command_syntax"));
        await("[Alex] " + message("permission_required"));
    }

    @Test
    public void skinNameWearsThatAccountsSkin() throws Exception {
        Main.dispatch("Steve /skin notch");
        await("[Steve] " + message("skin_changed").replace("[name]", "Notch"));
        // Alex must receive an ADD_PLAYER info packet for Steve that carries Steve's new textures
        // value.
        await("Alex <- PlayerInfo ADD_PLAYER Steve textures=" + steve.getProfile().getProperties().get("textures").iterator().next().getValue());
    }

    @Test
    public void resetRestoresOwnSkin() throws Exception {
        CraftPlayer notch = Main.join("Notch:skinchanger.admin");
        for (CraftPlayer player : new CraftPlayer[]{steve, notch}) {
            // Each player first gets a dummy textures value, so the reset must replace it. Steve
            // must end with no textures, and Notch with one whose decoded JSON contains "notch".
            player.getProfile().getProperties().put("textures", new Property("textures", "x", null));
            Main.dispatch(player.getName() + " /skin reset");
        }
        await("[Notch] " + message("skin_reset"));
        assertTrue(steve.getProfile().getProperties().get("textures").isEmpty());
        assertTrue(new String(Base64.getDecoder().decode(notch.getProfile().getProperties().get("textures").iterator().next().getValue())).contains("notch"));
    }

    @Test
    public void unknownNameShowsError() throws Exception {
        // The test expects Herobrine to have no account, so the lookup must end in the error
        // message.
        Main.dispatch("Steve /skin Herobrine");
        await("[Steve] " + message("error_message"));
    }
}
