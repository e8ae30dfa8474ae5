/*
 * Sends a player who clicks any block stored in FileData.blocs to a random surface spot inside
 * FileData's x and z bounds, announcing a RandomTeleportEvent first.
 */
package pl.draroRex.draroRexRandomTpv3.listeners;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

import pl.draroRex.draroRexRandomTpv3.data.FileData;
import pl.draroRex.draroRexRandomTpv3.events.RandomTeleportEvent;

public class RandomTpListener implements Listener {
	
	private final Random random = new Random();
	
	// A registered button sends the player to a random x and z in the range, both ends included.
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		
		// Clicks on air give no block, hence the null check.
		if(e.getClickedBlock() != null && FileData.blocs.contains(e.getClickedBlock().getLocation())) {
			
			World w = e.getClickedBlock().getLocation().getWorld();
			// With xmin 10 and xmax 12, nextInt(3) adds 0 to 2, so x is 10 to 12; xmax below xmin
			// makes the bound non-positive and nextInt throws.
			int x = FileData.xmin + random.nextInt(FileData.xmax - FileData.xmin + 1);
			int z = FileData.zmin + random.nextInt(FileData.zmax - FileData.zmin + 1);
			Location tp = new Location(w, x, w.getHighestBlockYAt(x, z), z);
			
			Bukkit.getPluginManager().callEvent(new RandomTeleportEvent(e.getPlayer(), tp));
			e.getPlayer().teleport(tp);
			
		}
		
	}

}
