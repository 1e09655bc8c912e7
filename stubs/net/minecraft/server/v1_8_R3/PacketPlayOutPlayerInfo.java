// Stand-in for the server's PacketPlayOutPlayerInfo.
package net.minecraft.server.v1_8_R3;

import com.mojang.authlib.properties.Property;

public class PacketPlayOutPlayerInfo implements Packet {
    private String text;

    public PacketPlayOutPlayerInfo(EnumPlayerInfoAction action, EntityPlayer... players) {
        text = "PlayerInfo " + action;
        for (EntityPlayer player : players) {
            text += " " + player.profile.getName() + " textures=";
            // Only the textures values go into the text, so signatures and other properties are
            // left out.
            for (Property property : player.profile.getProperties().get("textures")) {
                text += property.getValue();
            }
        }
    }

    public String toString() { return text; }

    public enum EnumPlayerInfoAction {
        ADD_PLAYER, REMOVE_PLAYER
    }
}
