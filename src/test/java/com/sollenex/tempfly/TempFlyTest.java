/*
 * Checks Main by the exact text players get on a scripted stub server: each test deletes the saved
 * config, captures standard output and reloads the server, and run plays script lines through
 * Bukkit.console, returning only what they printed.
 */
package com.sollenex.tempfly;

import static org.junit.Assert.*;

import com.sollenex.tempfly.main.Main;
import java.io.*;
import org.bukkit.Bukkit;
import org.bukkit.event.entity.EntityDamageEvent;
import org.junit.*;

public class TempFlyTest {
	/**
	 * A started flight prints its message, then allows flight before switching flying on.
	 */
	private static final String FLIGHT = "[Alice] §aFlying for 10 seconds.\n[Alice] allowFlight=true\n[Alice] flying=true\n";
	private static final String GROUNDED = "[Alice] flying=false\n[Alice] allowFlight=false\n";
	private final File config = new File("plugins/TempFly/config.yml");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@Before
	public void start() throws Exception {
		config.delete();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.load();
	}

	// The line enable enables Main.
	private String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			if (line.equals("enable")) {
				Main.getInstance().onEnable();
			} else {
				Bukkit.console(line);
			}
		}
		return out.toString("UTF-8");
	}

	@Test
	public void cooldownOutlastsLeaving() throws Exception {
		// One waited second takes the cooldown to 59, and quitting mid-flight grounds Alice
		// without resetting it.
		String delay = "[Alice] §cTempfly again in 59 seconds.\n";
		assertEquals(FLIGHT + delay + GROUNDED + delay,
				run("join Alice tempfly.use", "enable", "Alice /tfly", "wait 1", "Alice /tfly", "quit Alice", "join Alice tempfly.use", "Alice /tfly"));
		assertTrue(config.exists());
	}

	@Test
	public void refusals() throws Exception {
		// Bob has only setitem and holds AIR, Carol has only use, and the console prints nothing.
		assertEquals("[Bob] §cInsufficient permission!\n[Bob] §cYou need an item in hand to use this!\n[Carol] §cInsufficient permission!\n",
				run("enable", "join Bob tempfly.setitem", "Bob /tfly", "Bob /tfly setitem", "join Carol tempfly.use", "Carol /tfly setitem", "console /tfly"));
	}

	@Test
	public void activatorItemSurvivesRestart() throws Exception {
		// Before setitem the feather does nothing; afterwards only the feather, not stone, starts
		// a flight.
		assertEquals("[Alice] §aCurrent item affected to tempfly main command.\n" + FLIGHT, run("enable", "join Alice tempfly.use tempfly.setitem",
				"hold Alice FEATHER", "use Alice", "Alice /tfly setitem", "hold Alice STONE", "use Alice", "hold Alice FEATHER", "use Alice"));
		Bukkit.load();
		assertEquals(FLIGHT, run("enable", "join Alice tempfly.use", "hold Alice FEATHER", "use Alice"));
	}

	@Test
	public void flightEndsThenFallsAreSafeForAWhile() throws Exception {
		assertEquals(FLIGHT, run("enable", "join Alice tempfly.use", "join Bob", "Alice /tfly", "wait 10"));
		// The ten-second flight ends on the next waited second, and then only Alice's fall is
		// cancelled.
		assertEquals(GROUNDED + "[Alice] §eTempfly is over.\n[Alice] fall damage cancelled\n[Bob] fall damage taken\n",
				run("wait 1", "fall Alice", "fall Bob"));
		EntityDamageEvent lava = new EntityDamageEvent(Bukkit.getOnlinePlayers().iterator().next(), EntityDamageEvent.DamageCause.LAVA);
		Bukkit.getPluginManager().callEvent(lava);
		assertFalse(lava.isCancelled());
		// Five seconds on, the protection is gone, and the ready message comes during the last 50
		// seconds.
		assertEquals("[Alice] fall damage taken\n[Alice] §aTempfly is ready.\n", run("wait 5", "fall Alice", "wait 50"));
	}
}
