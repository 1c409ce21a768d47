// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	static Map<String, Object> description;
	final File configFile = new File("plugins/" + description.get("name") + "/config.yml");
	FileConfiguration config;

	public static JavaPlugin load() throws Exception {
		description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
		((Map<String, Object>) description.get("commands")).replaceAll((name, properties) -> new Command());
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.config = new FileConfiguration(new Yaml().load(plugin.getClass().getResourceAsStream("/config.yml")));
		if (plugin.configFile.exists()) {
			plugin.config.putAll(new Yaml().load(new String(Files.readAllBytes(plugin.configFile.toPath()), "UTF-8")));
		}
		return plugin;
	}

	public void onEnable() {}
	public void onDisable() {}
	public Command getCommand(String name) {return (Command) ((Map<?, ?>) description.get("commands")).get(name);}
	public FileConfiguration getConfig() {return config;}

	/**
	 * Writes the current values, where Bukkit copies the bundled config.yml resource.
	 */
	public void saveDefaultConfig() {if (!configFile.exists()) saveConfig();}

	public void saveConfig() {
		try {
			configFile.getParentFile().mkdirs();
			Files.write(configFile.toPath(), new Yaml().dump(config).getBytes("UTF-8"));
		} catch (IOException e) {
			// Bukkit logs this failure instead of throwing.
			throw new RuntimeException(e);
		}
	}
}
