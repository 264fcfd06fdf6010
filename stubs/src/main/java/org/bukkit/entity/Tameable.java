// Stand-in for the Bukkit API, written for this project.
package org.bukkit.entity;

import org.bukkit.Server;

/** A spawned animal that can be tamed and owned by a player. */
public abstract class Tameable {
    private final Server server;

    protected Tameable(Server server) {
        this.server = server;
    }

    public void setTamed(boolean tamed) {
        server.print(this + " tamed: " + tamed);
    }

    public void setOwner(Player owner) {
        server.print(this + " owner: " + owner.getName());
    }

    public String toString() {
        return getClass().getSimpleName();
    }
}
