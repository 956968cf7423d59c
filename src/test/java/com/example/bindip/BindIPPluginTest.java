/*
 * Feeds console lines to the stub server and checks the plugin's replies; every run builds a new
 * server on one temporary folder, so saved bindings carry over.
 */
package com.example.bindip;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Bukkit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BindIPPluginTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // Starts the server on the test's folder; each output line is cut after its colour code.
    private List<String> run(String... lines) throws Exception {
        List<String> out = new ArrayList<>();
        // Lines without §, such as "Steve logged in", pass through whole.
        Bukkit server = new Bukkit(folder.getRoot(), line -> out.add(line.replaceAll("(§.).*", "$1")));
        for (String line : lines) {
            server.run(line);
        }
        return out;
    }

    @Test
    public void bindipBindsPlayersOnly() throws Exception {
        assertEquals(List.of("Steve logged in", "Steve <- §a", "§c"), run("login Steve 127.0.0.1", "Steve /bindip", "bindip"));
    }

    @Test
    public void loginChecksTheSavedAddress() throws Exception {
        run("login Steve 127.0.0.1", "Steve /bindip");
        assertEquals(List.of("Steve kicked: §c", "Steve logged in", "steve logged in"),
                run("login Steve 127.0.0.2", "login Steve 127.0.0.1", "login steve 127.0.0.2"));
    }

    @Test
    public void unbindipRemovesBindings() throws Exception {
        // subList(4, 11) skips the two logins and two /bindip replies, keeping one reply per
        // remaining line.
        assertEquals(List.of("Alex <- §c", "§c", "§a", "Alex <- §e", "Alex <- §a", "Alex <- §a", "Op <- §a"),
                run("login Alex 127.0.0.3", "login Op 127.0.0.4 op", "Alex /bindip", "Op /bindip", "Alex /unbindip Op", "unbindip",
                        "unbindip Alex", "Alex /unbindip", "Alex /bindip", "Alex /unbindip", "Op /unbindip Op").subList(4, 11));
        // Both logging in from a new address shows no binding remains saved.
        assertEquals(List.of("Alex logged in", "Op logged in"), run("login Alex 127.0.0.9", "login Op 127.0.0.9"));
    }
}
