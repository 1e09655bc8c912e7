// Stand-in for the server's EntityHuman.
package net.minecraft.server.v1_8_R3;

import com.mojang.authlib.GameProfile;

public abstract class EntityHuman {
    public final GameProfile profile;

    public EntityHuman(GameProfile profile) { this.profile = profile; }
}
