/*
 * Changes a player's skin at runtime by copying the "textures" property from another profile onto
 * the player's own profile. It then makes every client reload that player: the entity is destroyed
 * and removed from the tab list for everyone. Four ticks later it is added back and respawned for
 * the other players, and the player's own client gets a respawn packet. The code uses v1_8_R3
 * server internals, so it only compiles against that server version.
 */
package drabeza.skinchanger.manager;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import net.minecraft.server.v1_8_R3.EnumDifficulty;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_8_R3.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_8_R3.PacketPlayOutRespawn;
import net.minecraft.server.v1_8_R3.WorldSettings;
import net.minecraft.server.v1_8_R3.WorldType;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.scheduler.BukkitRunnable;

import drabeza.skinchanger.main.SkinChanger;

public class SkinManager {
    public static void changeSkin(CraftPlayer cp, GameProfile gameProfile) {
        // All properties are cleared first, so a source profile without textures leaves the player
        // with none.
        cp.getProfile().getProperties().clear();
        Property prop = null;
        // Only the first "textures" value is used. A profile with none gives an empty collection,
        // and prop stays null.
        for (Property property : gameProfile.getProperties().get("textures")) {
            prop = property;
            break;
        }
        if (prop != null) {
            // The signature is copied along with the value because clients verify signed texture
            // data.
            cp.getProfile().getProperties().put("textures", new Property("textures", prop.getValue(), prop.getSignature()));
        }
        // Goes to every online player, the changing player included.
        PacketPlayOutEntityDestroy destroy = new PacketPlayOutEntityDestroy(cp.getEntityId());
        sendPacket(destroy);
        PacketPlayOutPlayerInfo tabRemove = new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.REMOVE_PLAYER, cp.getHandle());
        sendPacket(tabRemove);
        // Captured before the delay so the player is put back at this spot after the respawn.
        Location location = cp.getLocation();

        // Waiting 4 ticks (about 0.2 s at 20 ticks per second) lets clients handle the removal
        // before the add and spawn arrive.
        new BukkitRunnable() {
            @Override
            public void run() {
                PacketPlayOutPlayerInfo tabAdd = new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER, cp.getHandle());
                sendPacket(tabAdd);
                PacketPlayOutNamedEntitySpawn spawn = new PacketPlayOutNamedEntitySpawn(cp.getHandle());
                Bukkit.getOnlinePlayers().forEach(o -> {
                    // The spawn goes only to other players. The player's own view is refreshed by
                    // the respawn packet below.
                    if (!o.getName().equals(cp.getName())) {
                        ((CraftPlayer) o).getHandle().playerConnection.sendPacket(spawn);
                    }
                });
                // Maps the Bukkit game mode onto the server enum, with ADVENTURE as the default if
                // none of the four matches.
                WorldSettings.EnumGamemode enumGamemode = WorldSettings.EnumGamemode.ADVENTURE;
                if (cp.getGameMode().equals(GameMode.CREATIVE)) {
                    enumGamemode = WorldSettings.EnumGamemode.CREATIVE;
                }
                if (cp.getGameMode().equals(GameMode.SPECTATOR)) {
                    enumGamemode = WorldSettings.EnumGamemode.SPECTATOR;
                }
                if (cp.getGameMode().equals(GameMode.SURVIVAL)) {
                    enumGamemode = WorldSettings.EnumGamemode.SURVIVAL;
                }
                if (cp.getGameMode().equals(GameMode.ADVENTURE)) {
                    enumGamemode = WorldSettings.EnumGamemode.ADVENTURE;
                }
                // Dimension 0, peaceful and flat are fixed values. The respawn makes the client
                // rebuild its own player with the new skin.
                PacketPlayOutRespawn respawn = new PacketPlayOutRespawn(0, EnumDifficulty.PEACEFUL, WorldType.FLAT, enumGamemode);
                cp.getHandle().playerConnection.sendPacket(respawn);
                // Teleporting sends the real position again after the respawn.
                cp.teleport(location);
                // The hotbar slot is set to 4 and the inventory is resent so the client shows it
                // again after the respawn.
                cp.getInventory().setHeldItemSlot(4);
                cp.updateInventory();
                Bukkit.getOnlinePlayers().forEach(o -> {
                    // Makes sure every online player shows the player again.
                    o.showPlayer(cp);
                });
            }
        }.runTaskLater(SkinChanger.instance, 4L);
    }

    /**
     * Sends the packet to every online player, including the one whose skin changes.
     */
    public static void sendPacket(Packet packet){
        Bukkit.getOnlinePlayers().forEach(o -> {
            ((CraftPlayer) o).getHandle().playerConnection.sendPacket(packet);
        });
    }
}
