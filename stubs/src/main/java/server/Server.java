// Stand-in for a Minecraft server: a flat world with a stone button in front of an operator,
// the plug-in loaded by its plugin.yml, then each typed line: "press" or a command.
package server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	public static FlatWorld world;
	public static Person player;
	public static JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) run(line);
	}

	public static void start() throws Exception {
		Bukkit.pluginManager = new Events();
		world = new FlatWorld();
		Bukkit.worlds.put("world", world);
		world.blocks.put(new Location(world, 0, 2, 2), Material.STONE_BUTTON);
		player = new Person();
		player.location = new Location(world, 0.5, 1, 0.5);
		String main = (String) FileConfiguration.read(Server.class.getClassLoader().getResourceAsStream("plugin.yml")).get("main");
		plugin = (JavaPlugin) Class.forName(main).newInstance();
		plugin.onEnable();
	}

	public static void run(String line) {
		String[] words = line.trim().replaceFirst("^/", "").split(" +");
		if (words[0].equals("press")) {
			Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(player, player.getTargetBlock(null, 5)));
			Location l = player.location;
			System.out.println("Player stands at " + l.getBlockX() + " " + l.getBlockY() + " " + l.getBlockZ());
			return;
		}
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) System.out.println("Unknown command: " + words[0]);
		else command.execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/** Stone up to y 0, air above, but for the blocks put in. */
	public static class FlatWorld implements World {

		public final Map<Location, Material> blocks = new HashMap<Location, Material>();

		public String getName() {
			return "world";
		}

		public int getHighestBlockYAt(int x, int z) {
			int y = 0;
			for (Location l : blocks.keySet()) {
				if (l.getBlockX() == x && l.getBlockZ() == z) y = Math.max(y, l.getBlockY());
			}
			return y + 1;
		}

		/**
		 * Keeps the given Location as is, while Bukkit's getBlockAt floors it, so fractional
		 * coordinates here miss placed blocks.
		 */
		Block getBlockAt(final Location at) {
			return new Block() {
				public Material getType() {
					Material m = blocks.get(at);
					return m != null ? m : at.getBlockY() <= 0 ? Material.STONE : Material.AIR;
				}

				public Location getLocation() {
					return at;
				}
			};
		}
	}

	public static class Person implements Player {

		public Location location;
		public double yaw;
		public boolean op = true;

		public void sendMessage(String message) {
			System.out.println(message);
		}

		public boolean hasPermission(String name) {
			return op;
		}

		public boolean teleport(Location location) {
			// Fires no teleport event and never fails, unlike Bukkit's teleport.
			this.location = location;
			return true;
		}

		/** Walks from the eyes the way the player faces to the first block that is not air. */
		public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
			// Ignores the transparent set and pitch: the ray stays level one block above the feet,
			// while Bukkit's also tilts with pitch.
			double dx = -Math.sin(Math.toRadians(yaw)), dz = Math.cos(Math.toRadians(yaw));
			Block block = null;
			for (double d = 0; d <= maxDistance && (block == null || block.getType() == Material.AIR); d += 0.1) {
				block = world.getBlockAt(new Location(world, Math.floor(location.getX() + dx * d), location.getBlockY() + 1, Math.floor(location.getZ() + dz * d)));
			}
			return block;
		}
	}

	static class Events implements PluginManager {

		private final List<Listener> listeners = new ArrayList<Listener>();

		public void registerEvents(Listener listener, Plugin plugin) {
			// Ignores the plugin; Bukkit refuses listeners from a disabled plugin.
			listeners.add(listener);
		}

		/** Calls each @EventHandler method of the listeners whose parameter takes the event. */
		public void callEvent(Event event) {
			for (Listener listener : listeners) {
				for (Method m : listener.getClass().getMethods()) {
					// Bukkit instead orders handlers by priority, also finds non-public ones, and
					// logs a handler's exception rather than throwing it.
					if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
						try {
							m.setAccessible(true);
							m.invoke(listener, event);
						} catch (Exception e) {
							throw new RuntimeException(e);
						}
					}
				}
			}
		}
	}
}
