// Stand-in for the server's EnumDifficulty.
package net.minecraft.server.v1_8_R3;

public enum EnumDifficulty {
    PEACEFUL
}
