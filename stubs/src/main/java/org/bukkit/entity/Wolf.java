// Stand-in for the Bukkit API, written for this project.
package org.bukkit.entity;

import org.bukkit.Server;

public class Wolf extends Tameable {
    public Wolf(Server server) {
        super(server);
    }
}
