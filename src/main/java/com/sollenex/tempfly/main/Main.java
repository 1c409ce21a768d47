/*
 * Plugin entry point that loads three timer settings from the config, registers the listeners and
 * the tfly command, and runs a once-per-second task. That task counts down each player's cooldown,
 * flight and invulnerability seconds. The timers live in public maps on the single instance
 * exposed through getInstance, which the command and listeners update. Ending a flight moves the
 * player from the flight map into the invulnerability map.
 */
package com.sollenex.tempfly.main;

import com.sollenex.tempfly.events.PlayerDamageEvt;
import com.sollenex.tempfly.events.PlayerInteractEvt;
import com.sollenex.tempfly.events.PlayerJoinLeftEvt;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin {
	private static Main instance;
	public static Main getInstance() {return instance;}
	public static int invulnerabilityTime;
	public static int flyTime;
	public static int flyCooldownTime;

	public Main() {
		instance = this;
	}

	//get variables loaded
	private void initializeVariables() {
		invulnerabilityTime = instance.getConfig().getInt("fall_invulnerability_time");
		flyTime = instance.getConfig().getInt("fly_time");
		flyCooldownTime = instance.getConfig().getInt("fly_cooldown_time");
	}

	@Override
	public void onEnable() {
		// set config loaded
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		initializeVariables();
		// register events
		Bukkit.getPluginManager().registerEvents(new PlayerJoinLeftEvt(this), this);
		Bukkit.getPluginManager().registerEvents(new PlayerInteractEvt(this), this);
		Bukkit.getPluginManager().registerEvents(new PlayerDamageEvt(this), this);
		// register command
		getCommand("tfly").setExecutor(new Commands(this));
		// player cooldown init
		for(Player p : Bukkit.getOnlinePlayers()) {
			// Players who are already online, as after a reload, get no join event, so they are
			// seeded here with -1, the ready state.
			playerCooldownTime.put(p, -1);
		}
		// global runnable
		BukkitRunnable task = new BukkitRunnable() {
			public void run() {
				for(Player p : playerCooldownTime.keySet()) {
					// A value of 3 goes 3, 2, 1, 0 (message sent once), then -1, and stays at -1.
					if(playerCooldownTime.get(p) == 0) {
						p.sendMessage(getConfig().getString("message_tempfly_useagain").replace("&", "§"));
					}
					if(playerCooldownTime.get(p) > -1) {
						// Replacing the value of an existing key is not a structural change, so
						// the keySet loop stays valid.
						playerCooldownTime.put(p, playerCooldownTime.get(p)-1 );
					}
				}
				// iterators allow removing entries while looping
				for(Iterator<Player> it = playerFlyTime.keySet().iterator(); it.hasNext();) {
					Player p = it.next();
					// The player is grounded on the run after the value reaches 0, so fly_time 30
					// keeps flight for about 31 runs.
					if(playerFlyTime.get(p) == 0) {
						p.setFlying(false);
						p.setAllowFlight(false);
						p.sendMessage(getConfig().getString("message_tempfly_ended").replace("&", "§"));
						it.remove();
						playerInvincibilityTime.put(p,invulnerabilityTime);
					}
					else
						playerFlyTime.put(p, playerFlyTime.get(p)-1 );
				}
				for(Iterator<Player> it = playerInvincibilityTime.keySet().iterator(); it.hasNext();) {
					Player p = it.next();
					if(playerInvincibilityTime.get(p) == 0) {
						it.remove();
					}
					else
						playerInvincibilityTime.put(p, playerInvincibilityTime.get(p)-1 );
				}
			}
		};
		// The task starts with delay 0 and repeats every 20 ticks, which is one second at the
		// normal 20 ticks per second.
		task.runTaskTimer(this, 0, 20);
	}
	public Map<Player,Integer> playerCooldownTime = new HashMap<Player,Integer>();
	public Map<Player,Integer> playerFlyTime = new HashMap<Player,Integer>();
	public Map<Player,Integer> playerInvincibilityTime = new HashMap<Player,Integer>();
	public Map<String,Integer> offlinePlayerCooldownTime = new HashMap<String,Integer>();
	@Override
	public void onDisable() {
		for(Player p : playerFlyTime.keySet()) {
			p.setFlying(false);
			p.setAllowFlight(false);
		}
	}

}
