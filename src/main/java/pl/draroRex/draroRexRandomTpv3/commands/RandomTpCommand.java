/*
 * Handles the /randomtp command, which manages the buttons stored in the config. A sender without
 * draroRexRandomTp.cmd is refused, and no arguments prints help. For a player, setbutton or
 * delbutton checks the block the player looks at, updates both FileData lists and writes the
 * string list back to the config. Other senders are rejected once an argument is given.
 */
package pl.draroRex.draroRexRandomTpv3.commands;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import pl.draroRex.draroRexRandomTpv3.data.FileData;
import pl.draroRex.draroRexRandomTpv3.utils.Utils;
import pl.draroRex.draroRexRandomTpv3.draroRexRandomTpv3;

public class RandomTpCommand implements CommandExecutor {
	
	
	/**
	 * A player's subcommand other than setbutton or delbutton falls through and returns false.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		
		if(sender.hasPermission("draroRexRandomTp.cmd")) {
		
		// Help is shown before the player check, so the console can also see it.
		if(args.length == 0) {
			
			sender.sendMessage(Utils.fixcolor("&8&m----------------[ &6&lRandomTp &8&m]----------------"));
			sender.sendMessage(Utils.fixcolor("&3» &8/&arandomtp setbutton &8- &7Set the button teleports"));
			sender.sendMessage(Utils.fixcolor("&3» &8/&arandomtp delbutton &8- &7Remove the button"));
			
			return true;
			
		}else if(!(sender instanceof Player)) {
			sender.sendMessage(Utils.fixcolor("&4Error: &cOnly players can use this command!"));
			return true;
		}else {

		    if(args[0].equalsIgnoreCase("setbutton")){
		    	
                Player p = (Player)sender;
                
                // The block is looked up again for each test within a 5-block reach, and only
                // wooden and stone buttons pass.
                if(p.getTargetBlock((java.util.Set<Material>) null, 5).getType().equals(Material.WOOD_BUTTON) || p.getTargetBlock((java.util.Set<Material>) null, 5).getType().equals(Material.STONE_BUTTON)) {
                	
                	Location bl = p.getTargetBlock((java.util.Set<Material>) null, 5).getLocation();
                	
                    // The location is built the way ConfigManager.load builds its entries, so
                    // List.remove in delbutton can match it by world and block coordinates.
                    Location hl = new Location(Bukkit.getWorld(bl.getWorld().getName()), bl.getBlockX(), bl.getBlockY(), bl.getBlockZ());
                    // Storing a button that is already stored appends a second, identical entry to
                    // both lists.
                    FileData.blocs.add(hl);
                    // Serialized as world@x@y@z, for example "world@10@64@-5", which load splits
                    // back on "@".
                    String s = bl.getWorld().getName() + "@" + bl.getBlockX() + "@" + bl.getBlockY() + "@" + bl.getBlockZ();
                    
                    FileData.locs.add(s);
                    // The whole Buttons list is replaced with locs and then saved, so the file
                    // mirrors memory after each change.
                    draroRexRandomTpv3.getInstance().getConfig().set("Buttons", FileData.locs);
                    draroRexRandomTpv3.getInstance().saveConfig();
                    
                    p.sendMessage(Utils.fixcolor("&3» &aButton has been successfully created!"));
                    
                    return true;
                	
                }else {
                	
                	p.sendMessage(Utils.fixcolor("&4Error: &cYou need to look on the button!"));
                	return true;
                }
                
                
		    }else if(args[0].equalsIgnoreCase("delbutton")) {
		    	
		    	Player p = (Player)sender;
		    	
		    	if(p.getTargetBlock((java.util.Set<Material>) null, 5).getType().equals(Material.WOOD_BUTTON) || p.getTargetBlock((java.util.Set<Material>) null, 5).getType().equals(Material.STONE_BUTTON)) {
                	
                	Location bl = p.getTargetBlock((java.util.Set<Material>) null, 5).getLocation();
                	
                    Location hl = new Location(Bukkit.getWorld(bl.getWorld().getName()), bl.getBlockX(), bl.getBlockY(), bl.getBlockZ());
                    // List.remove drops only the first equal entry, and a button that is not
                    // stored leaves the lists unchanged while still saving and reporting success.
                    FileData.blocs.remove(hl);
                    String s = bl.getWorld().getName() + "@" + bl.getBlockX() + "@" + bl.getBlockY() + "@" + bl.getBlockZ();
                    
                    FileData.locs.remove(s);
                    draroRexRandomTpv3.getInstance().getConfig().set("Buttons", FileData.locs);
                    draroRexRandomTpv3.getInstance().saveConfig();
                    
                    p.sendMessage(Utils.fixcolor("&3» &cButton has been successfully deleted!"));
                    
                    return true;
                	
                }else {
                	
                	p.sendMessage(Utils.fixcolor("&4Error: &cYou need to look on the button!"));
                	return true;
                	
                }
		    	
		    }
			
		}
		
		}else {
			sender.sendMessage(Utils.fixcolor("&8(&6draroRexRandomTp&8) &cYou don't have permission &8(&adraroRexRandomTp.cmd&8)"));
		}
		
		// Also reached when permission is denied, so that path returns false as well, and Bukkit
		// then sends the command's usage message.
		return false;
	}

}
