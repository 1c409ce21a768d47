/*
 * Carries each player's tempfly cooldown across a logout so that rejoining does not reset it. On
 * quit, a positive remainder is saved under the player's name; on join, it is moved back into the
 * live map, and otherwise -1 (no cooldown) is stored.
 */
package com.sollenex.tempfly.events;

import com.sollenex.tempfly.main.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerJoinLeftEvt implements Listener{

	public PlayerJoinLeftEvt(Main instance) {
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		// Anti cooldown avoidance
		if( Main.getInstance().offlinePlayerCooldownTime.containsKey(e.getPlayer().getName()) ) {
			Main.getInstance().playerCooldownTime.put(e.getPlayer(), Main.getInstance().offlinePlayerCooldownTime.get(e.getPlayer().getName()));
			Main.getInstance().offlinePlayerCooldownTime.remove(e.getPlayer().getName());
		}
		else
			Main.getInstance().playerCooldownTime.put(e.getPlayer(), -1);
	}
	
	@EventHandler
	public void onLeft(PlayerQuitEvent e) {
		// Anti cooldown avoidance
		e.getPlayer().setFlying(false);
		e.getPlayer().setAllowFlight(false);
		// A remainder of 0 or -1 already means the command is usable, so nothing is saved and the
		// player rejoins with -1.
		if( Main.getInstance().playerCooldownTime.get(e.getPlayer()) > 0 ) {
			Main.getInstance().offlinePlayerCooldownTime.put(e.getPlayer().getName(), Main.getInstance().playerCooldownTime.get(e.getPlayer()));
		}
		Main.getInstance().playerCooldownTime.remove(e.getPlayer());
	}
	
}
