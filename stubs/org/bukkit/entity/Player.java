// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
    String getName();

    UUID getUniqueId();

    boolean hasPermission(String name);

    void sendMessage(String message);

    void showPlayer(Player player);
}
