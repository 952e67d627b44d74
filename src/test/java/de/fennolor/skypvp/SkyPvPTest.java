/*
 * Drives the plugin through the scripted Server with text actions and checks the printed output,
 * the saved YAML and the static kit lists in Utils. Before each test a new server starts, and
 * Admin, who holds skypvp.setup, saves spawn at y 100, spawn height 80 and death height 20.
 * System.out is replaced, so each run returns only what was printed since its own reset.
 */
package de.fennolor.skypvp;

import static org.junit.Assert.*;

import de.fennolor.skypvp.utils.Utils;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

import org.bukkit.Material;
import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class SkyPvPTest {

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * These are the same static lists Utils holds, and they outlive each server, so start clears
	 * them first.
	 */
	private final List<List<String>> kitLists = Arrays.asList(Utils.isUsingStarterKit, Utils.isUsingPremiumKit, Utils.isUsingUltraKit, Utils.isjumpdown);
	private Server server;

	@Before
	public void start() throws Exception {
		System.setOut(new PrintStream(out, true, "UTF-8"));
		for(List<String> list : kitLists) list.clear();
		server = new Server();
		run("join Admin skypvp.setup", "move Admin 10 100 10", "cmd Admin setspawn", "move Admin 10 80 10", "cmd Admin spawnheight", "move Admin 10 20 10", "cmd Admin deathheight");
	}

	private String run(String... lines){
		out.reset();
		for(String line : lines) server.run(line);
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	@Test
	public void setupCommandsSaveOnlyWithPermission() throws Exception {
		Path file = Paths.get("plugins/SkyPvP/locations.yml");
		// The file exists after start's setup, and Bob, who lacks the permission, must not create
		// it again.
		Files.delete(file);
		assertTrue(run("join Bob", "move Bob 5 50 5", "cmd Bob spawnheight").contains("[Bob] §6SkyPvP §8» §cNo permissions!"));
		assertFalse(Files.exists(file));
		run("cmd Admin deathheight");
		// One save writes every value held in memory, so spawn and spawn height come back along
		// with the new death height, with the keys sorted.
		assertTrue(new String(Files.readAllBytes(file)).matches("(?s).*DeathHeight: 20.*Spawn.y: 100.0.*SpawnHeight: 80.*"));
	}

	@Test
	public void joinSendsToSpawnWithKitsChestAndKitByPermission() {
		run("join Bob", "join Carl skypvp.premium skypvp.ultra", "join Dan skypvp.ultra", "quit Admin", "join Admin");
		// Bob has no kit permission and is expected at spawn in adventure mode with the Kits chest
		// in slot 4. Four players are online.
		assertTrue(run("show Bob").matches("(?s)Bob at world 10.0 100.0 10.0, ADVENTURE.*\n  4 CHEST x1 §6Kits\n.*Online§8: 4\n"));
		// Carl holds premium and ultra but is expected only in the premium list. Admin is listed
		// after Bob because Admin rejoined later.
		assertEquals("[[Bob, Admin], [Carl], [Dan], []]", kitLists.toString());
	}

	@Test
	public void kitMenuOpensFromKitsChestAndSwitchesKits() {
		run("join Bob skypvp.ultra");
		server.getPlayer("Bob").getInventory().setItem(5, Utils.createItem(Material.CHEST, 1, "§6Chest"));
		// A chest with any other name opens nothing.
		assertTrue(run("use Bob 5", "show Bob").contains("open none"));
		// Bob joined with skypvp.ultra, and clicking slot 15 is expected to report that kit
		// already active.
		assertTrue(run("use Bob 4", "click Bob 15").contains("§calready active"));
		assertTrue(run("use Bob 4", "click Bob 11").contains("§aACTIVE"));
		// Slot 13 needs skypvp.premium, which Bob lacks, so he keeps the slot 11 kit and the menu
		// closes.
		assertTrue(run("use Bob 4", "click Bob 13", "show Bob").matches("(?s).*permission §eskypvp.premium.*open none.*"));
		// Admin carries the jump mark from start, where it moved from spawn height down to 20.
		assertEquals("[[Admin, Bob], [], [], [Admin]]", kitLists.toString());
	}

	@Test
	public void kitIsHandedOutOnceAtSpawnHeight() {
		run("join Bob", "join Carl skypvp.premium", "join Dan skypvp.ultra");
		// Moving from 80 to 70 goes down through spawn height 80, which is where the kit is handed
		// out.
		for(String name : new String[] { "Bob", "Carl", "Dan" }) run("move " + name + " 10 80 10", "move " + name + " 10 70 10");
		// The three tiers are expected to give wood, iron and diamond gear with stacks of 16, 24
		// and 32.
		assertTrue(run("show Bob", "show Carl", "show Dan").matches("(?s).*0 WOOD_SWORD.*x16.*CHAINMAIL_BOOTS.*IRON_SWORD.*x24.*IRON_BOOTS.*DIAMOND_SWORD.*x32.*DIAMOND_BOOTS.*"));
		server.getPlayer("Bob").getInventory().clear(0);
		// A second descent must not restore the sword, and the Kits chest must not come back.
		assertFalse(run("move Bob 10 80 10", "move Bob 10 70 10", "show Bob").matches("(?s).*(WOOD_SWORD|CHEST x1).*"));
	}

	@Test
	public void fallBelowDeathHeightRespawnsAtSpawnAfterTenTicks() {
		// Moving below death height 20 kills Bob, and after nine ticks he is still at 0 health.
		assertTrue(run("join Bob", "move Bob 10 19 10", "move Bob 10 5 10", "tick 9", "show Bob").contains("health 0.0"));
		// The tenth tick respawns him at spawn with full health and only the Kits chest.
		assertTrue(run("tick 1", "show Bob").matches("(?s)Bob at world 10.0 100.0 .*health 20.0\n inventory container.inventory\n  4 CHEST x1 §6Kits\n open.*"));
	}

	@Test
	public void pvpDeathTellsBothAndClearsKitAndJumpMark() {
		String said = run("join Bob", "join Carl", "move Bob 10 80 10", "move Bob 10 70 10", "damage Bob ENTITY_ATTACK 20 Carl");
		// Both players are told, and the killer's message is printed first.
		assertTrue(said.endsWith("\n[Carl] §6SkyPvP §8» §7you killed §6Bob\n[Bob] §6SkyPvP §8» §7you are killed by §6Carl\n"));
		// Bob leaves both the starter list and the jump list, and Carl stays in the starter list.
		assertEquals("[[Admin, Carl], [], [], [Admin]]", kitLists.toString());
	}

	@Test
	public void damageOnlyAtOrBelowSpawnHeightAndNeverFromFalling() {
		// Bob is still at spawn y 100, above spawn height 80, so the hit is cancelled.
		assertTrue(run("join Bob", "damage Bob ENTITY_ATTACK 1").contains("cancelled: true"));
		assertTrue(run("move Bob 10 80 10", "move Bob 10 70 10", "damage Bob ENTITY_ATTACK 1").contains("cancelled: false"));
		// Fall damage is cancelled even below spawn height.
		assertTrue(run("damage Bob FALL 1").contains("cancelled: true"));
	}

	@Test
	public void worldIsProtected() {
		run("join Bob", "join Ben skypvp.build");
		assertEquals("BlockBreakEvent cancelled: true\nBlockBreakEvent cancelled: false\n", run("break Bob", "break Ben"));
		// Creative mode lets Bob break blocks but not place them.
		assertEquals("BlockBreakEvent cancelled: false\nBlockPlaceEvent cancelled: true\n", run("mode Bob creative", "break Bob", "place Bob"));
		// Drops, hunger, physics, burning and dispensing must all be reported as cancelled.
		assertFalse(run("drop Bob", "food Bob", "physics", "burn", "dispense").contains("false"));
	}
}
