// Stand-in for the server's WorldSettings.
package net.minecraft.server.v1_8_R3;

public class WorldSettings {
    public enum EnumGamemode {
        SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
    }
}
