// Stand-in for the server's PacketPlayOutRespawn.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutRespawn implements Packet {
    private final String text;

    public PacketPlayOutRespawn(int dimension, EnumDifficulty difficulty, WorldType type, WorldSettings.EnumGamemode gamemode) {
        text = "Respawn " + dimension + " " + difficulty + " " + type + " " + gamemode;
    }

    public String toString() { return text; }
}
