// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.*;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

// The saved values, over the defaults.
public class FileConfiguration extends LinkedHashMap<String, Object> {
	final Map<String, Object> defaults;

	public FileConfiguration(Map<String, Object> defaults) {this.defaults = defaults;}
	public FileConfiguration options() {return this;}
	public void copyDefaults(boolean copy) {if (copy) defaults.forEach(this::putIfAbsent);}
	public int getInt(String path) {return (Integer) getOrDefault(path, defaults.get(path));}
	public String getString(String path) {return (String) getOrDefault(path, defaults.get(path));}
	/**
	 * Stores only the material name, where Bukkit keeps the whole item.
	 */
	public void set(String path, Object value) {put(path, value instanceof ItemStack ? ((ItemStack) value).getType().name() : value);}
	public ItemStack getItemStack(String path) {return containsKey(path) ? new ItemStack(Material.valueOf(getString(path))) : null;}
}
