// Stand-in for CraftBukkit's Main: starts the plug-in, runs players' commands.
package org.bukkit.craftbukkit;

import com.mojang.api.MojangApi;

import java.io.*;
import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Main {
    public static void startApi() throws IOException {
        String address = MojangApi.start();
        System.setProperty("mojang_api", address);
        System.setProperty("session_server", address);
    }

    /**
     * Enables only the plugin described in plugin.yml and registers its commands, instead of
     * starting a whole server.
     */
    public static void enable(File pluginsFolder) throws Exception {
        Map<String, Object> description = (Map) new Yaml().load(Main.class.getResourceAsStream("/plugin.yml"));
        for (String name : ((Map<String, ?>) description.get("commands")).keySet()) {
            Bukkit.commands.put(name, new PluginCommand());
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
        plugin.onEnable();
    }

    public static CraftPlayer join(String argument) {
        String[] parts = argument.split(":");
        CraftPlayer player = new CraftPlayer(parts[0], Arrays.asList(parts).subList(1, parts.length));
        Bukkit.players.put(parts[0], player);
        return player;
    }

    /**
     * Parses "Player /label args" lines, instead of using CraftBukkit's command dispatch.
     */
    public static void dispatch(String line) {
        String[] words = line.trim().split("\\s+");
        String label = words.length > 1 ? words[1].substring(1) : "";
        PluginCommand command = Bukkit.getPluginCommand(label);
        if (Bukkit.players.containsKey(words[0]) && command != null) {
            command.execute(Bukkit.players.get(words[0]), label, Arrays.copyOfRange(words, 2, words.length));
        } else {
            System.out.println("Unknown player or command: " + line);
        }
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        startApi();
        enable(new File("plugins"));
        for (String argument : args) {
            join(argument);
        }
        Scanner in = new Scanner(System.in, "UTF-8");
        while (in.hasNextLine()) {
            dispatch(in.nextLine());
        }
        Thread.sleep(2000);
        System.exit(0);
    }
}
