// Stand-in for the Bukkit API, written for this project.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Loads and enables plug-ins by their plugin.yml and holds the commands that they declare. */
public class PluginManager {
    private final Server server;
    private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
    private final Map<String, Command> commands = new HashMap<String, Command>();
    private final List<Listener> listeners = new ArrayList<Listener>();

    public PluginManager(Server server) {
        this.server = server;
    }

    /**
     * Loads the plug-in in a jar or a folder of classes, gives it the data folder pluginsDir/NAME,
     * registers its commands with their aliases and enables it.
     */
    @SuppressWarnings("unchecked")
    public void loadPlugin(File file, File pluginsDir) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        URL yml = loader.findResource("plugin.yml");
        Map<String, Object> description;
        try (InputStream in = yml.openStream()) {
            description = (Map<String, Object>) new Yaml().load(in);
        }
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
        plugin.init(server, new File(pluginsDir, name), loader, name);
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
            Command command = new Command((String) entry.getValue().get("usage"), plugin);
            commands.put(entry.getKey().toLowerCase(), command);
            for (String alias : (List<String>) entry.getValue().get("aliases")) {
                commands.put(alias.toLowerCase(), command);
            }
        }
        plugins.add(plugin);
        plugin.onEnable();
    }

    /** The command whose name or alias is the label, ignoring case. */
    public Command getCommand(String label) {
        return commands.get(label.toLowerCase());
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
        server.print("Listener registered: " + listener.getClass().getName());
    }

    /** Hands the event to the listeners' @EventHandler methods that take it. */
    public void callEvent(Object event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    public void disablePlugins() {
        for (JavaPlugin plugin : plugins) {
            plugin.onDisable();
        }
    }
}
