// Stand-in for Bukkit's Bukkit.
package org.bukkit;

import java.util.*;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;

public final class Bukkit {
    /**
     * These are public maps that Main fills, unlike Bukkit's server lookups.
     */
    public static final Map<String, PluginCommand> commands = new HashMap<>();
    public static final Map<String, Player> players = new LinkedHashMap<>();

    public static PluginCommand getPluginCommand(String name) { return commands.get(name); }

    public static Collection<? extends Player> getOnlinePlayers() { return players.values(); }
}
