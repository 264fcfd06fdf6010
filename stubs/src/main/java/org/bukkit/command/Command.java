// Stand-in for the Bukkit API, written for this project.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

/** A command that a plug-in declares in its plugin.yml. */
public class Command {
    private final String usage;
    private final JavaPlugin plugin;

    public Command(String usage, JavaPlugin plugin) {
        this.usage = usage;
        this.plugin = plugin;
    }

    /** Hands the command to its plug-in; when that returns false, the sender gets the usage. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        boolean done = plugin.onCommand(sender, this, label, args);
        if (!done) {
            sender.sendMessage(usage.replace("<command>", label));
        }
        return done;
    }
}
