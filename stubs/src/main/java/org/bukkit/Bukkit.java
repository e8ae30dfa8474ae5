// Stand-in for the Bukkit API: the server's worlds and plug-in manager, set by server.Server.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	public static final Map<String, World> worlds = new HashMap<String, World>();
	public static PluginManager pluginManager;

	public static World getWorld(String name) {
		return worlds.get(name);
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}
}
