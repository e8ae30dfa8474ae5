// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;

/**
 * Bukkit's Player has many more members; only these two join CommandSender's.
 */
public interface Player extends CommandSender {
	Block getTargetBlock(Set<Material> transparent, int maxDistance);
	boolean teleport(Location location);
}
