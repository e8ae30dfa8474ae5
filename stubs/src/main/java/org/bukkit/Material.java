// Bukkit API stand-in.
package org.bukkit;

public enum Material {
	AIR, STONE, WOOD_BUTTON, STONE_BUTTON
}
