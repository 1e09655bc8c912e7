// Stand-in for the server's PlayerConnection.
package net.minecraft.server.v1_8_R3;

public class PlayerConnection {
    private final String name;

    public PlayerConnection(String name) { this.name = name; }

    /**
     * Prints a line instead of sending the packet to a client.
     */
    public void sendPacket(Packet packet) { System.out.println(name + " <- " + packet); }
}
