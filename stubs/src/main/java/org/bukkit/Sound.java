// Stand-in for the Bukkit API, written for this project.
package org.bukkit;

public enum Sound { GHAST_SCREAM2 }
