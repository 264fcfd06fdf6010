// Stand-in for the Bukkit API, written for this project.
package org.bukkit;

public enum ChatColor {
    GOLD('6'), GRAY('7'), GREEN('a'), RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    /** The colour code as chat text: the section sign and the code. */
    public String toString() {
        return "\u00A7" + code;
    }
}
