// Stand-in for the Bukkit API: a plug-in described by its plugin.yml, with data in plugins/<name>.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	private final Map<String, Object> description = FileConfiguration.read(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private FileConfiguration config;

	public void onEnable() {
	}

	public File getDataFolder() {
		return new File("plugins", (String) description.get("name"));
	}

	public PluginCommand getCommand(String name) {
		// Looks up only the exact name, without Bukkit's lowercasing or aliases, and throws on a
		// plugin.yml with no commands section, where Bukkit gives null.
		Map<?, ?> declared = (Map<?, ?>) ((Map<?, ?>) description.get("commands")).get(name);
		if (declared != null && !commands.containsKey(name)) commands.put(name, new PluginCommand((String) declared.get("usage")));
		return commands.get(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	public void reloadConfig() {
		File file = new File(getDataFolder(), "config.yml");
		try {
			config = new FileConfiguration(FileConfiguration.read(file.exists() ? new FileInputStream(file) : null),
					FileConfiguration.read(getClass().getClassLoader().getResourceAsStream("config.yml")));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(getDataFolder(), "config.yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
