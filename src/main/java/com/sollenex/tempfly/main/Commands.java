/*
 * Handles the tfly command for players. With no arguments it tries to start a timed flight, and
 * with setitem it stores the held item in the config as activator_item. Starting a flight reads
 * and writes the shared timer maps on the plugin instance, and the plugin's repeating task counts
 * them down.
 */
package com.sollenex.tempfly.main;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor{

	public Commands(Main instance) {
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String arg, String[] args) {
		// Returning false here and for unknown arguments lets the server reply with the command's
		// usage text.
		if( !(sender instanceof Player) ) return false;
		Player p = (Player)sender;
		if( args.length == 0){
			executeTflyCommand(p);
			return true;
		}
		else if( args[0].equals("setitem") ){
			if( !p.hasPermission("tempfly.setitem") ){
				p.sendMessage("§cInsufficient permission!");
				return false;
			}
			if( p.getInventory().getItemInHand().getType().equals(Material.AIR) ) {
				p.sendMessage("§cYou need an item in hand to use this!");
				return false;
			}
			Main.getInstance().getConfig().set("activator_item", p.getInventory().getItemInHand());
			p.sendMessage("§aCurrent item affected to tempfly main command.");
			Main.getInstance().saveConfig();
			return true;
		}
		return false;
	}

	public static void executeTflyCommand(Player p) {
		// Verify permission
		if( !p.hasPermission("tempfly.use") ){
			p.sendMessage("§cInsufficient permission!");
			return;
		}
		// Check if cooldown isn't over
		if( Main.getInstance().playerCooldownTime.get(p) <= 0 ){
			Main.getInstance().playerCooldownTime.put(p, Main.flyCooldownTime);
			Main.getInstance().playerFlyTime.put(p, Main.flyTime);
			p.sendMessage( Main.getInstance().getConfig().getString("message_tempfly_activated").replace("&", "§").replace("%time%", String.valueOf( Main.flyTime ) ));
			p.setAllowFlight(true);
			p.setFlying(true);
		}
		else {
			p.sendMessage( Main.getInstance().getConfig().getString("message_tempfly_delay").replace("&", "§").replace("%time%", String.valueOf( Main.getInstance().playerCooldownTime.get(p) ) ));
		}
	}
	
}
