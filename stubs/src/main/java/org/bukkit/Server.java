// Stand-in for the Bukkit API, written for this project.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;

/**
 * A stand-in server that does the host's part: it loads the plug-ins in plugins/, takes lines from
 * standard input, routes the commands that players type, and prints each effect as one line.
 */
public class Server {
    private final PrintStream out;
    private final World world = new World(this, "world");
    private final Map<String, Player> players = new LinkedHashMap<String, Player>();
    private final PluginManager pluginManager = new PluginManager(this);

    /** The named players are online, each at its own spot of one world. */
    public Server(PrintStream out, String... names) {
        this.out = out;
        Bukkit.server = this;
        for (int i = 0; i < names.length; i++) {
            Player player = new Player(this, names[i], new Location(world, 10 * i, 64, 0));
            players.put(names[i].toLowerCase(), player);
            print(names[i] + " is online at " + player.getLocation());
        }
    }

    /** Start in the server folder, with the names of the players who are online. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new PrintStream(System.out, true, "UTF-8"), args);
        File plugins = new File("plugins");
        for (File jar : plugins.listFiles()) {
            if (jar.getName().endsWith(".jar")) {
                server.pluginManager.loadPlugin(jar, plugins);
            }
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        do {
            line = in.readLine();
        } while (server.line(line == null ? "stop" : line));
    }

    /**
     * Takes one line of standard input: op NAME, give NAME ITEM [AMOUNT], NAME: /LABEL ARGS... or
     * stop, which disables the plug-ins and returns false.
     */
    public boolean line(String line) {
        String[] words = line.trim().split(" +");
        int colon = line.indexOf(": /");
        try {
            if (colon > 0) {
                dispatchCommand(online(line.substring(0, colon)), line.substring(colon + 3));
            } else if (words[0].equals("op") && words.length == 2) {
                online(words[1]).setOp(true);
            } else if (words[0].equals("give") && (words.length == 3 || words.length == 4)) {
                int amount = words.length == 4 ? Integer.parseInt(words[3]) : 1;
                online(words[1]).getInventory().addItem(new ItemStack(words[2].toUpperCase(), amount));
            } else if (words[0].equals("stop")) {
                pluginManager.disablePlugins();
                return false;
            }
        } catch (RuntimeException e) {
            print(e.toString());
        }
        return true;
    }

    private Player online(String name) {
        Player player = getPlayer(name.trim());
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    /** Routes a command line given without the slash to the plug-in that declares its label. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        Command command = pluginManager.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command.");
            return false;
        }
        try {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            sender.sendMessage("An internal error occurred while performing this command: " + e);
        }
        return true;
    }

    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    /** The player leaves the server. */
    public void quit(Player player) {
        players.remove(player.getName().toLowerCase());
        try {
            pluginManager.callEvent(new PlayerQuitEvent(player));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Prints one effect line. */
    public void print(String line) {
        out.println(line);
    }
}
