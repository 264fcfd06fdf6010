// Stand-in for the Bukkit API, written for this project.
package org.bukkit;

public enum EntityEffect { WOLF_SMOKE }
