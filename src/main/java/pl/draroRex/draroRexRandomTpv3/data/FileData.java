/*
 * Static state shared across the plugin: serialized button strings, their matching Locations, and
 * the x/z bounds.
 */
package pl.draroRex.draroRexRandomTpv3.data;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;

public class FileData {
	
	public static List<String> locs = new ArrayList<String>();
	public static List<Location> blocs = new ArrayList<Location>();
	public static int xmin;
	public static int xmax;
	public static int zmin;
	public static int zmax;

}
