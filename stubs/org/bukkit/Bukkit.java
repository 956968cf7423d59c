// Stand-in for the Minecraft server: loads the plugin that plugin.yml names, runs console lines.
// It is also the plugin manager, which hands events to the listeners' @EventHandler methods.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.function.Consumer;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
    private static Bukkit server;
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> online = new HashMap<>();
    private final Consumer<String> out;
    private final JavaPlugin plugin;

    public Bukkit(File folder, Consumer<String> out) throws Exception {
        this.out = out;
        server = this;
        Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put((String) name, new Command());
        }
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(new File(folder, (String) description.get("name")), commands);
        plugin.onEnable();
    }

    public static Bukkit getPluginManager() {
        return server;
    }

    /**
     * The plugin argument is ignored here, while Bukkit ties each registered listener to its
     * plugin.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public boolean run(String line) throws Exception {
        String[] words = line.split(" ");
        if (words[0].equals("stop")) {
            plugin.onDisable();
            return false;
        }
        if (words[0].equals("login")) {
            login(words[1], InetAddress.getByName(words[2]), words.length > 3);
        } else if (words.length > 1 && words[1].startsWith("/")) {
            String label = words[1].substring(1);
            commands.get(label).execute(online.get(words[0]), label, Arrays.copyOfRange(words, 2, words.length));
        } else {
            commands.get(words[0]).execute(out::accept, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
        return true;
    }

    private void login(String name, InetAddress address, boolean op) throws Exception {
        Player player = new Player() {
            public String getName() {
                return name;
            }

            public InetSocketAddress getAddress() {
                // The port is always 25565 here; Bukkit reports the client's own remote address
                // and port.
                return new InetSocketAddress(address, 25565);
            }

            public boolean hasPermission(String permission) {
                // Any permission name gets the op flag here, whereas Bukkit checks each
                // permission's own setting and default.
                return op;
            }

            public void sendMessage(String message) {
                out.accept(name + " <- " + message);
            }
        };
        PlayerLoginEvent event = new PlayerLoginEvent(player);
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Handlers run in reflection order here; Bukkit orders them by each
                // @EventHandler's priority.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                    method.invoke(listener, event);
                }
            }
        }
        if (event.getResult() == PlayerLoginEvent.Result.ALLOWED) {
            online.put(name, player);
            out.accept(name + " logged in");
        } else {
            out.accept(name + " kicked: " + event.getKickMessage());
        }
    }

    public static void main(String[] args) throws Exception {
        Bukkit server = new Bukkit(new File("plugins"), System.out::println);
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine() && server.run(in.nextLine())) {
        }
    }
}
