// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerInteractEvent {
	final Player player;

	/**
	 * Holds only the player, with no action.
	 */
	public PlayerInteractEvent(Player player) {this.player = player;}
	public Player getPlayer() {return player;}
}
