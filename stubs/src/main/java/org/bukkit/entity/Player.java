// Stand-in for the Bukkit API, written for this project.
package org.bukkit.entity;

import org.bukkit.EntityEffect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

/** An online player. Each effect on it prints one line that starts with its name. */
public class Player implements CommandSender {
    private final Server server;
    private final String name;
    private final PlayerInventory inventory;
    private Location location;
    private boolean op;

    public Player(Server server, String name, Location location) {
        this.server = server;
        this.name = name;
        this.location = location;
        this.inventory = new PlayerInventory(server, name);
    }

    private void print(String effect) {
        server.print(name + " " + effect);
    }

    public String getName() {
        return name;
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
        print("op: " + op);
    }

    public void sendMessage(String message) {
        print("receives: " + message);
    }

    /** The player leaves the server: getPlayer no longer finds it. */
    public void kickPlayer(String reason) {
        server.quit(this);
        print("is kicked: " + reason);
    }

    public void setBanned(boolean banned) {
        print("banned: " + banned);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /** The item in hand is the inventory's first stack. */
    public PlayerInventory getEquipment() {
        return inventory;
    }

    public void setGameMode(GameMode mode) {
        print("game mode: " + mode);
    }

    public void addPotionEffect(PotionEffect effect) {
        print("potion effect: " + effect);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        print("hears " + sound + " at " + location + ", volume " + volume + ", pitch " + pitch);
    }

    public void playEffect(EntityEffect effect) {
        print("entity effect: " + effect);
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public void teleport(Location location) {
        this.location = location;
        print("teleported to " + location);
    }

    public void setFireTicks(int ticks) {
        print("fire ticks: " + ticks);
    }

    public void setHealth(double health) {
        print("health: " + health);
    }

    /** Runs a command line given without the slash, as if this player had typed it. */
    public boolean performCommand(String command) {
        return server.dispatchCommand(this, command);
    }
}
