/*
 * Cancels fall damage for any entity that is a key in the plugin's playerInvincibilityTime map, so
 * players stay safe from falls while they are listed there.
 */
package com.sollenex.tempfly.events;

import com.sollenex.tempfly.main.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class PlayerDamageEvt implements Listener{

	public PlayerDamageEvt(Main instance) {
	}

	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		if( e.getCause() == EntityDamageEvent.DamageCause.FALL && Main.getInstance().playerInvincibilityTime.containsKey(e.getEntity()) ) {
			e.setCancelled(true);
		}
	}
	
}
