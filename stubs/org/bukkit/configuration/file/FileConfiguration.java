// Stand-in for the Bukkit API: a YAML file's values on dotted paths ("a.b": key b in section a).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final File file;
    private final Map<String, Object> root;

    public FileConfiguration(File file) throws IOException {
        this.file = file;
        root = new Yaml().load(Files.readString(file.toPath()));
    }

    public void save() throws IOException {
        Files.writeString(file.toPath(), new Yaml().dump(root));
    }

    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        // A null value removes the key.
        section(keys).compute(keys[keys.length - 1], (key, old) -> value);
    }

    public String getString(String path) {
        String[] keys = path.split("\\.");
        Object value = section(keys).get(keys[keys.length - 1]);
        return value == null ? null : value.toString();
    }

    public boolean contains(String path) {
        return getString(path) != null;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> section(String[] keys) {
        Map<String, Object> section = root;
        for (int i = 0; i < keys.length - 1; i++) {
            // Reading a path here also creates its missing parent sections, whereas Bukkit's
            // getters leave the configuration unchanged.
            section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
        }
        return section;
    }
}
