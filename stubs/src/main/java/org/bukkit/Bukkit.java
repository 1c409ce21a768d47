// Minecraft server and Bukkit API stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	static final Map<String, Player> players = new LinkedHashMap<>();
	static final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	static PluginManager pluginManager;
	static JavaPlugin plugin;
	static long tick;

	public static void main(String[] args) throws Exception {
		load().onEnable();
		for (Scanner console = new Scanner(System.in); console.hasNextLine();) {
			console(console.nextLine());
		}
		plugin.onDisable();
	}

	public static JavaPlugin load() throws Exception {
		players.clear();
		tasks.clear();
		pluginManager = new PluginManager();
		return plugin = JavaPlugin.load();
	}

	public static PluginManager getPluginManager() {return pluginManager;}
	public static Collection<Player> getOnlinePlayers() {return players.values();}

	/**
	 * Tasks cannot be cancelled here, unlike with Bukkit's scheduler.
	 */
	public static void schedule(Runnable task, long delay, long period) {
		tasks.put(task, new long[] {tick + delay, period});
	}

	public static void console(String line) throws Exception {
		String[] words = line.split(" ");
		Player player = players.get(words[1]);
		switch (words[0]) {
		case "join":
			players.put(words[1], player = new Player(words[1], Arrays.asList(words).subList(2, words.length)));
			pluginManager.callEvent(new PlayerJoinEvent(player));
			break;
		case "quit":
			pluginManager.callEvent(new PlayerQuitEvent(players.remove(words[1])));
			break;
		case "hold":
			player.setItemInHand(new ItemStack(Material.valueOf(words[2])));
			break;
		case "use":
			pluginManager.callEvent(new PlayerInteractEvent(player));
			break;
		case "fall":
			EntityDamageEvent damage = new EntityDamageEvent(player, EntityDamageEvent.DamageCause.FALL);
			pluginManager.callEvent(damage);
			player.sendMessage("fall damage " + (damage.isCancelled() ? "cancelled" : "taken"));
			break;
		case "wait":
			// Each waited second runs 20 ticks at once, not in real time.
			for (long end = tick + 20 * Long.parseLong(words[1]); tick < end; tick++) {
				tasks.forEach((task, time) -> {
					if (tick >= time[0] && (tick - time[0]) % time[1] == 0) {
						task.run();
					}
				});
			}
			break;
		default:
			plugin.getCommand(words[1].substring(1)).execute(words[0].equals("console") ? System.out::println : players.get(words[0]), words[1], Arrays.copyOfRange(words, 2, words.length));
		}
	}
}
