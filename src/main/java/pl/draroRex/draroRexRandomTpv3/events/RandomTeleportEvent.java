/*
 * Custom Bukkit event carrying a player and a teleport location. Both getHandlers and
 * getHandlerList return one static HandlerList, the pair Bukkit requires for event types.
 */
package pl.draroRex.draroRexRandomTpv3.events;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class RandomTeleportEvent extends Event {
	
	private static final HandlerList handlers = new HandlerList();
	
	private Player p;
	private Location TpLoc;
	
	public RandomTeleportEvent(Player p, Location TpLoc) {
		this.p = p;
		this.TpLoc =TpLoc;
	}
	
	public Player getPlayer() {
		return p;
	}
	
	public Location getTpLocation() {
		return TpLoc;
	}
	
	public HandlerList getHandlers() {
        return handlers;
    }
 
    public static HandlerList getHandlerList() {
        return handlers;
    }

}
