/*
 * Any interaction made while holding an item similar to the configured activator_item runs
 * Commands.executeTflyCommand for that player, which is the same path as typing /tfly.
 */
package com.sollenex.tempfly.events;

import com.sollenex.tempfly.main.Commands;
import com.sollenex.tempfly.main.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerInteractEvt implements Listener{

	public PlayerInteractEvt(Main instance) {
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		if( e.getPlayer().getInventory().getItemInHand().isSimilar(Main.getInstance().getConfig().getItemStack("activator_item")) ) {
			Commands.executeTflyCommand(e.getPlayer());
		}
	}
	
}
