/*
 * Plugin entry point. It stores itself as the shared instance, writes default config values,
 * parses the Buttons list into FileData the same way ConfigManager.load does, reads the x/z
 * bounds, and then registers the listener and the randomtp command executor.
 */
package pl.draroRex.draroRexRandomTpv3;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import pl.draroRex.draroRexRandomTpv3.commands.RandomTpCommand;
import pl.draroRex.draroRexRandomTpv3.data.FileData;
import pl.draroRex.draroRexRandomTpv3.listeners.RandomTpListener;

public class draroRexRandomTpv3 extends JavaPlugin {
	
	private static draroRexRandomTpv3 xfreakrandomtpv3;
	
	public void onEnable() {
		// Set first, because the config and command code reach the plugin through getInstance.
		xfreakrandomtpv3 = this;
		getConfig().options().copyDefaults(true);
		saveConfig();
		
		// Unlike load, blocs is not cleared here before entries are appended.
		FileData.locs = getConfig().getStringList("Buttons");
		for (String s : FileData.locs) {
            String[] str = s.split("@");
            Location l = new Location(Bukkit.getWorld(str[0]), Integer.parseInt(str[1]), Integer.parseInt(str[2]), Integer.parseInt(str[3]));
            FileData.blocs.add(l);
        }
		
		FileData.xmin = getConfig().getInt("x.min");
		FileData.xmax = getConfig().getInt("x.max");
		FileData.zmin = getConfig().getInt("z.min");
		FileData.zmax = getConfig().getInt("z.max");
		
		
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new RandomTpListener(), this);
		getCommand("randomtp").setExecutor(new RandomTpCommand());
	}
	public static draroRexRandomTpv3 getInstance() {
		if(xfreakrandomtpv3 == null){
			return new draroRexRandomTpv3();
		}else{
			return xfreakrandomtpv3;
		}
	}
}
