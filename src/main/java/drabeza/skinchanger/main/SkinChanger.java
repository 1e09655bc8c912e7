/*
 * Enables the plugin. It stores the static instance that FileManager and SkinManager read, loads
 * the config into system properties, and then registers the /skin handler, in that order.
 */
package drabeza.skinchanger.main;

import org.bukkit.plugin.java.JavaPlugin;

import drabeza.skinchanger.commands.skin;
import drabeza.skinchanger.manager.FileManager;

public class SkinChanger extends JavaPlugin {
    public static SkinChanger instance;
    public void onEnable(){
        instance = this;
        new FileManager().createFiles();
        new skin();
        System.out.println("[SkinChanger] Plugin wurde aktiviert!");
        System.out.println("[SkinChanger] entwickelt von Nordwind");
        System.out.println("[SkinChanger] Fehler bitte im SpigotMC Forum melden");
    }
}
