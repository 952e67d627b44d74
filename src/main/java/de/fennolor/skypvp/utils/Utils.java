/*
 * Holds state shared across the plugin: the chat prefix, four name lists for the kit choices and a
 * jump mark, and the shop inventory, all static and mutable. createItem builds a stack with a
 * display name, and setScoreboard gives every online player a new sidebar that shows the online
 * count.
 */
package de.fennolor.skypvp.utils;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class Utils {

	public static String PREFIX = "§6SkyPvP §8» ";

	/**
	 * ArrayList allows duplicates, and nothing here stops a name from being added twice or from
	 * sitting in several lists.
	 */
	public static ArrayList<String> isUsingStarterKit = new ArrayList<String>();
	public static ArrayList<String> isUsingPremiumKit = new ArrayList<String>();
	public static ArrayList<String> isUsingUltraKit = new ArrayList<String>();
	public static ArrayList<String> isjumpdown = new ArrayList<String>();

	public static Inventory Shop;

	public static ItemStack createItem(Material material, int amount, String name){
		ItemStack item = new ItemStack(material, amount);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}

	public static void setScoreboard(){
		for(Player p : Bukkit.getOnlinePlayers()){
			// Each call builds a new board for each player and replaces whatever board the player
			// had before.
			Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
			Objective obj = board.registerNewObjective("skypvp", "dummy");
			obj.setDisplaySlot(DisplaySlot.SIDEBAR);
			obj.setDisplayName("§6SkyPvP");
			// The count is taken when the call runs, so with 4 players online the sidebar shows
			// Online: 4.
			obj.getScore("§7Online§8:").setScore(Bukkit.getOnlinePlayers().size());
			p.setScoreboard(board);
		}
	}

}
