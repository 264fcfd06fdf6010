// Stand-in for the Bukkit API, written for this project.
package org.bukkit;

public final class Bukkit {
    /** Set by the Server's constructor, so it is there before any plug-in class is created. */
    static Server server;

    public static Server getServer() {
        return server;
    }
}
