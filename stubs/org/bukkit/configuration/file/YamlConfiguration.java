// Stand-in for Bukkit's YamlConfiguration, on SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration configuration = new YamlConfiguration();
        try (InputStream in = new FileInputStream(file)) {
            Object loaded = new Yaml().load(in);
            if (loaded != null) {
                configuration.values.putAll((Map) loaded);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return configuration;
    }

    /**
     * Keys are top-level only, whereas Bukkit resolves dotted paths into nested sections.
     */
    public Object get(String path) { return values.get(path); }

    public void set(String path, Object value) { values.put(path, value); }

    public void save(File file) throws IOException {
        Files.write(file.toPath(), new Yaml().dumpAsMap(values).getBytes("UTF-8"));
    }
}
