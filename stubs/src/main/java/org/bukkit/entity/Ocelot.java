// Stand-in for the Bukkit API, written for this project.
package org.bukkit.entity;

import org.bukkit.Server;

public class Ocelot extends Tameable {
    public Ocelot(Server server) {
        super(server);
    }
}
