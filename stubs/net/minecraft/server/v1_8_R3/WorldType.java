// Stand-in for the server's WorldType.
package net.minecraft.server.v1_8_R3;

public enum WorldType {
    FLAT
}
