// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	final Material type;

	public ItemStack(Material type) {this.type = type;}
	public Material getType() {return type;}
	/**
	 * Compares the material only, not item meta.
	 */
	public boolean isSimilar(ItemStack item) {return item != null && item.type == type;}
}
