// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PlayerInteractEvent extends Event {

	private static final HandlerList handlers = new HandlerList();
	private final Player player;
	private final Block clickedBlock;

	/**
	 * Takes no Action, item or face, unlike Bukkit's, so all clicks look alike.
	 */
	public PlayerInteractEvent(Player player, Block clickedBlock) {
		this.player = player;
		this.clickedBlock = clickedBlock;
	}

	public Player getPlayer() { return player; }
	public Block getClickedBlock() { return clickedBlock; }
	public HandlerList getHandlers() { return handlers; }
}
