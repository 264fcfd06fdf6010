// Stand-in for the Bukkit API, written for this project.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/** The base class of a plug-in; PluginManager.loadPlugin calls init before onEnable. */
public class JavaPlugin {
    private Server server;
    private File dataFolder;
    private URLClassLoader loader;
    private Logger logger;

    public final void init(final Server server, File dataFolder, URLClassLoader loader, final String name) {
        this.server = server;
        this.dataFolder = dataFolder;
        this.loader = loader;
        logger = new Logger(name, null) {
            public void log(LogRecord record) {
                server.print("[" + name + "]" + record.getMessage());
            }
        };
    }

    public Server getServer() {
        return server;
    }

    /** Prints each message behind the plug-in's name. */
    public Logger getLogger() {
        return logger;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /** Copies a resource out of the plug-in's jar into its data folder; a present file is kept unless replace. */
    public void saveResource(String path, boolean replace) {
        URL resource = loader.findResource(path);
        File target = new File(dataFolder, path);
        if (target.exists() && !replace) {
            return;
        }
        target.getParentFile().mkdirs();
        try (InputStream in = resource.openStream()) {
            Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
