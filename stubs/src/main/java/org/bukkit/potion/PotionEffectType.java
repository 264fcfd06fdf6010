// Stand-in for the Bukkit API, written for this project.
package org.bukkit.potion;

public enum PotionEffectType { SLOW, SPEED, INVISIBILITY, JUMP, BLINDNESS, REGENERATION, NIGHT_VISION }
