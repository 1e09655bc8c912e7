/*
 * Runs the /skin command for players. It checks a permission node, then uses the single argument
 * to reload the config, restore the player's own skin, or copy the skin of the account with the
 * given name. Every message and the permission node are read from system properties that
 * FileManager.createFiles fills in. A name is resolved to a UUID through UUIDFetcher's callback,
 * GameProfileBuilder fetches that profile, and SkinManager.changeSkin applies its textures.
 */
package drabeza.skinchanger.commands;

import com.mojang.authlib.GameProfile;

import java.io.IOException;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

import drabeza.skinchanger.manager.FileManager;
import drabeza.skinchanger.manager.SkinManager;
import drabeza.skinchanger.utils.GameProfileBuilder;
import drabeza.skinchanger.utils.UUIDFetcher;

public class skin implements CommandExecutor {
    public skin(){
        // Building the object is what binds it to /skin, so one instance is created when the
        // plugin is enabled.
        Bukkit.getPluginCommand("skin").setExecutor(this);
    }
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Senders that are not players, such as the console, skip every branch and get no reply.
        if (sender instanceof Player){
            Player player = (Player) sender;
            // The node to check comes from config.yml, so editing "permission" and running /skin
            // rl changes which node is required.
            if(player.hasPermission(System.getProperty("permission"))){
                if(args.length == 1){
                    if(args[0].equalsIgnoreCase("rl")){
                        // Re-reads config.yml into the system properties and does not overwrite a
                        // file that already exists.
                        new FileManager().createFiles();
                        player.sendMessage(System.getProperty("prefix")+System.getProperty("plugin_reloaded"));
                        return true;
                    }else if(args[0].equalsIgnoreCase("reset")) {
                        String name = player.getName();
                        String uuid = player.getUniqueId().toString();
                        try {
                            GameProfile profile;
                            // Offline-mode UUIDs are derived from "OfflinePlayer:" plus the name.
                            // When they match, the player's live profile is used instead of
                            // looking up that UUID.
                            if (UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes("UTF-8")).toString().equals(uuid)) {
                                profile = ((CraftPlayer) player).getProfile();
                            } else {
                                // Otherwise the profile for the player's real UUID is fetched,
                                // textures included.
                                profile = GameProfileBuilder.fetch(UUID.fromString(uuid));
                            }
                            SkinManager.changeSkin((CraftPlayer) player, profile);
                            player.sendMessage(System.getProperty("prefix")+System.getProperty("skin_reset"));
                            return true;
                        } catch (IOException e) {
                            player.sendMessage(System.getProperty("prefix")+System.getProperty("error_message"));
                        }
                    } else {
                        String name = args[0];
                        // The success or error reply is sent from inside this callback, and the
                        // command returns true right after registering it.
                        UUIDFetcher.getUUID(name, (UUID uuid) -> {
                            try {
                                GameProfile profile = GameProfileBuilder.fetch(uuid);
                                SkinManager.changeSkin((CraftPlayer) player, profile);
                                // [name] is replaced with the fetched profile's name, so its
                                // casing can differ from what was typed.
                                player.sendMessage(System.getProperty("prefix") + System.getProperty("skin_changed").replace("[name]",profile.getName()));
                            } catch (IOException ex) {
                                player.sendMessage(System.getProperty("prefix")+System.getProperty("error_message"));
                            }
                        });
                        return true;
                    }
                } else {
                    // Covers no arguments or more than one.
                    player.sendMessage(System.getProperty("prefix")+System.getProperty("command_syntax"));
                }
            } else {
                player.sendMessage(System.getProperty("prefix")+System.getProperty("permission_required"));
                return true;
            }
        }
        // Returning true in every case means Bukkit never prints a usage line of its own.
        return true;
    }
}
