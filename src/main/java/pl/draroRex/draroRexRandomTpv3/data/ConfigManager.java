/*
 * Prepares the data folder and config file, and loads the stored buttons and x/z bounds into
 * FileData's static fields. The mainDir and cfgFile paths are fixed when the class is first used,
 * taken from the plugin instance at that moment. reloadConfig rereads the file from disk, saves
 * it, and then runs load.
 */
package pl.draroRex.draroRexRandomTpv3.data;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;

import pl.draroRex.draroRexRandomTpv3.draroRexRandomTpv3;

public class ConfigManager {
	
	private static File mainDir = draroRexRandomTpv3.getInstance().getDataFolder();
    private static File cfgFile = new File(mainDir, "config.yml");
	
	public static void checkMainDir(){
	    if(!mainDir.exists()){
	      mainDir.mkdir();
	    }
    }
	public static void checkCfg(){
	    if(!cfgFile.exists()){
	      try{
	        cfgFile.createNewFile();
	      }catch (Exception e){
	        e.printStackTrace();
	      }
	      // Writes the plugin's default values into the newly created empty file.
	      draroRexRandomTpv3.getInstance().getConfig().options().copyDefaults(true);
	      draroRexRandomTpv3.getInstance().saveConfig();
	    }
    }
	
	public static void load() {
		
		// Cleared first so that repeated loads rebuild blocs instead of appending duplicates.
		FileData.blocs.clear();
		FileData.locs = draroRexRandomTpv3.getInstance().getConfig().getStringList("Buttons");
	
		for (String s : FileData.locs) {
			
            String[] str = s.split("@");
            // Each entry must have four @-separated parts, the last three integers; otherwise the
            // parse throws out of load.
            Location l = new Location(Bukkit.getWorld(str[0]), Integer.parseInt(str[1]), Integer.parseInt(str[2]), Integer.parseInt(str[3]));
            FileData.blocs.add(l);
            
        }
		
		// Keys that are missing read as 0.
		FileData.xmin = draroRexRandomTpv3.getInstance().getConfig().getInt("x.min");
		FileData.xmax = draroRexRandomTpv3.getInstance().getConfig().getInt("x.max");
		FileData.zmin = draroRexRandomTpv3.getInstance().getConfig().getInt("z.min");
		FileData.zmax = draroRexRandomTpv3.getInstance().getConfig().getInt("z.max");
		
	}
	public static void reloadConfig() {
		
		draroRexRandomTpv3.getInstance().reloadConfig();
		draroRexRandomTpv3.getInstance().saveConfig();
		load();
		
	}
	
}
