// Stand-in for the server's PacketPlayOutNamedEntitySpawn.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutNamedEntitySpawn implements Packet {
    private final String name;

    /**
     * Only the name is kept, unlike the real packet.
     */
    public PacketPlayOutNamedEntitySpawn(EntityHuman human) { name = human.profile.getName(); }

    public String toString() { return "NamedEntitySpawn " + name; }
}
