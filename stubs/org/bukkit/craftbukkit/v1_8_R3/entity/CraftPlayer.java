// Stand-in for CraftBukkit's CraftPlayer: a joined player, online if it has an account.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import com.mojang.api.MojangApi;
import com.mojang.authlib.GameProfile;

import java.nio.charset.StandardCharsets;
import java.util.*;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;

public class CraftPlayer implements Player {
    private static int lastEntityId;
    private final int entityId = ++lastEntityId;
    private final EntityPlayer handle;
    private final Collection<String> permissions;
    private Location location = new Location();

    public CraftPlayer(String name, Collection<String> permissions) {
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        for (String account : MojangApi.accounts) {
            if (account.startsWith(name + " ")) {
                uuid = UUID.fromString(account.split(" ")[1]);
            }
        }
        handle = new EntityPlayer(new GameProfile(uuid, name));
        this.permissions = permissions;
    }

    public GameProfile getProfile() { return handle.profile; }

    public EntityPlayer getHandle() { return handle; }

    public int getEntityId() { return entityId; }

    public String getName() { return getProfile().getName(); }

    public UUID getUniqueId() { return getProfile().getId(); }

    public boolean hasPermission(String name) { return permissions.contains(name); }

    public void sendMessage(String message) { System.out.println("[" + getName() + "] " + message); }

    /**
     * Always returns SURVIVAL, whereas CraftBukkit returns the player's current mode.
     */
    public GameMode getGameMode() { return GameMode.SURVIVAL; }

    public Location getLocation() { return location; }

    public boolean teleport(Location location) { this.location = location; return true; }

    /**
     * The inventory slot change, updateInventory and showPlayer do nothing here, unlike
     * CraftBukkit, which updates the client.
     */
    public PlayerInventory getInventory() { return slot -> {}; }

    public void updateInventory() {}

    public void showPlayer(Player player) {}
}
