// Bukkit stand-in.
package org.bukkit;

import java.util.Collection;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
	private static Server server;
	public static void setServer(Server s){ server = s; }
	public static Server getServer(){ return server; }
	public static World getWorld(String name){ return server.getWorld(name); }
	public static Collection<? extends Player> getOnlinePlayers(){ return server.getOnlinePlayers(); }
	public static BukkitScheduler getScheduler(){ return server.getScheduler(); }
	/**
	 * Each call returns a new manager here, while Bukkit returns the server's single manager.
	 */
	public static ScoreboardManager getScoreboardManager(){ return new ScoreboardManager(); }
}
