// Stand-in for the Bukkit API, written for this project.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;

public class PlayerInventory {
    private final Server server;
    private final String owner;
    private final List<ItemStack> stacks = new ArrayList<ItemStack>();

    public PlayerInventory(Server server, String owner) {
        this.server = server;
        this.owner = owner;
    }

    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            stacks.add(item);
            server.print(owner + " gets " + item);
        }
    }

    /** The first stack, or no item (0 x AIR) in an empty inventory. */
    public ItemStack getItemInHand() {
        return stacks.isEmpty() ? new ItemStack("AIR", 0) : stacks.get(0);
    }

    public void clear() {
        stacks.clear();
        server.print(owner + " inventory cleared");
    }
}
