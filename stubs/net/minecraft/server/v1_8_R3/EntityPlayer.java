// Stand-in for the server's EntityPlayer.
package net.minecraft.server.v1_8_R3;

import com.mojang.authlib.GameProfile;

public class EntityPlayer extends EntityHuman {
    public PlayerConnection playerConnection;

    public EntityPlayer(GameProfile profile) {
        super(profile);
        // The connection is made here, whereas the real server assigns it after login.
        playerConnection = new PlayerConnection(profile.getName());
    }
}
