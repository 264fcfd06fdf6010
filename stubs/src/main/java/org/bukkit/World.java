// Stand-in for the Bukkit API, written for this project.
package org.bukkit;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Tameable;
import org.bukkit.entity.Wolf;

public class World {
    private final Server server;
    private final String name;

    public World(Server server, String name) {
        this.server = server;
        this.name = name;
    }

    /** Spawns a wolf or an ocelot, the two entity types that there are. */
    public Tameable spawnEntity(Location location, EntityType type) {
        Tameable entity = type == EntityType.WOLF ? new Wolf(server) : new Ocelot(server);
        server.print(entity + " spawned at " + location);
        return entity;
    }

    public void strikeLightning(Location location) {
        server.print("Lightning strikes at " + location);
    }

    public String toString() {
        return name;
    }
}
