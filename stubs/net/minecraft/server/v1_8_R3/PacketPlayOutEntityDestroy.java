// Stand-in for the server's PacketPlayOutEntityDestroy.
package net.minecraft.server.v1_8_R3;

import java.util.Arrays;

public class PacketPlayOutEntityDestroy implements Packet {
    private final int[] ids;

    public PacketPlayOutEntityDestroy(int... ids) { this.ids = ids; }

    /**
     * Only this stub prints the ids, for the test output.
     */
    public String toString() { return "EntityDestroy " + Arrays.toString(ids); }
}
