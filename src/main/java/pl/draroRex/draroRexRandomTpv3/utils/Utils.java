/*
 * Turns '&' color codes into chat colors, for example "&aHi" shows "Hi" in green.
 */
package pl.draroRex.draroRexRandomTpv3.utils;

import org.bukkit.ChatColor;

public class Utils {

	
	public static String fixcolor(final String msg) {
		return ChatColor.translateAlternateColorCodes('&', msg);
	}
}
