// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
	final String name;
	final List<String> permissions;
	ItemStack itemInHand = new ItemStack(Material.AIR);

	public Player(String name, List<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public String getName() {return name;}
	public boolean hasPermission(String permission) {return permissions.contains(permission);}
	public Player getInventory() {return this;}
	public ItemStack getItemInHand() {return itemInHand;}
	public void setItemInHand(ItemStack item) {itemInHand = item;}
	public void sendMessage(String message) {System.out.println("[" + name + "] " + message);}
	/**
	 * Only prints; Bukkit throws if flying is turned on while flight is not allowed.
	 */
	public void setFlying(boolean value) {sendMessage("flying=" + value);}
	public void setAllowFlight(boolean value) {sendMessage("allowFlight=" + value);}
}
