/*
 * Loads config.yml from the plugin's data folder into JVM system properties, where the command
 * handler reads its messages and permission node. On the first run it creates the file and writes
 * default German messages first. Every value except the permission node has '&' turned into '§' so
 * the client renders it as a color code. It is called on enable and by /skin rl, and each call
 * overwrites the properties.
 */
package drabeza.skinchanger.manager;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

import drabeza.skinchanger.main.SkinChanger;

public class FileManager {
    /**
     * An existing config must hold all eight keys, because get returns null for a missing key and
     * the toString call would then throw a NullPointerException.
     */
    public void createFiles(){
        // The folder has to exist before createNewFile, which cannot create missing parent
        // directories.
        if (!SkinChanger.instance.getDataFolder().exists()) {
            SkinChanger.instance.getDataFolder().mkdirs();
        }
        File config = new File(SkinChanger.instance.getDataFolder(), "config.yml");
        if(!config.exists()){
            try {
                // The new file is empty, so loadConfiguration returns an empty config that the
                // defaults below fill in.
                config.createNewFile();

                YamlConfiguration yamlConfiguration = YamlConfiguration.loadConfiguration(config);
                yamlConfiguration.set("prefix", "&6&lSkinChanger &8| &e");
                yamlConfiguration.set("permission", "skinchanger.admin");
                yamlConfiguration.set("permission_required", "&cKeine Berechtigung!");
                yamlConfiguration.set("error_message", "&cEs ist ein Fehler aufgetreten!");
                yamlConfiguration.set("command_syntax", "&eBitte benutze /skin <Name/reset/rl>");
                yamlConfiguration.set("skin_reset", "&eDein Skin wurde wiederhergestellt!");
                yamlConfiguration.set("skin_changed", "&eDu hast nun den Skin von &7[name] &aerhalten!");
                yamlConfiguration.set("plugin_reloaded", "&eDas Plugin wurde neu geladen");

                // Every '&' is replaced, so "&6&lSkinChanger &8| &e" becomes a run of '§' codes
                // the client shows as colors. A literal '&' in text is converted too.
                System.getProperties().setProperty("prefix", yamlConfiguration.get("prefix").toString().replace("&", "§"));
                // Left unconverted because it is a permission node, not displayed text.
                System.getProperties().setProperty("permission", yamlConfiguration.get("permission").toString());
                System.getProperties().setProperty("error_message", yamlConfiguration.get("error_message").toString().replace("&", "§"));
                System.getProperties().setProperty("command_syntax", yamlConfiguration.get("command_syntax").toString().replace("&", "§"));
                System.getProperties().setProperty("skin_reset", yamlConfiguration.get("skin_reset").toString().replace("&", "§"));
                System.getProperties().setProperty("skin_changed", yamlConfiguration.get("skin_changed").toString().replace("&", "§"));
                System.getProperties().setProperty("permission_required", yamlConfiguration.get("permission_required").toString().replace("&", "§"));
                System.getProperties().setProperty("plugin_reloaded", yamlConfiguration.get("plugin_reloaded").toString().replace("&", "§"));
                // Saved only after the properties are set, so they are usable even if writing the
                // file then fails.
                yamlConfiguration.save(config);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else{
            // An existing file is read as it is, so hand edits take effect on the next reload.
            YamlConfiguration yamlConfiguration = YamlConfiguration.loadConfiguration(config);
            System.getProperties().setProperty("prefix", yamlConfiguration.get("prefix").toString().replace("&", "§"));
            System.getProperties().setProperty("permission", yamlConfiguration.get("permission").toString());
            System.getProperties().setProperty("error_message", yamlConfiguration.get("error_message").toString().replace("&", "§"));
            System.getProperties().setProperty("command_syntax", yamlConfiguration.get("command_syntax").toString().replace("&", "§"));
            System.getProperties().setProperty("skin_reset", yamlConfiguration.get("skin_reset").toString().replace("&", "§"));
            System.getProperties().setProperty("skin_changed", yamlConfiguration.get("skin_changed").toString().replace("&", "§"));
            System.getProperties().setProperty("permission_required", yamlConfiguration.get("permission_required").toString().replace("&", "§"));
            System.getProperties().setProperty("plugin_reloaded", yamlConfiguration.get("plugin_reloaded").toString().replace("&", "§"));
        }
    }
}
