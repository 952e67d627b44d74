// Bukkit stand-in.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;

public class JavaPlugin {
	private static JavaPlugin loaded;
	public JavaPlugin(){ loaded = this; }
	/**
	 * Returns the last plugin constructed, whatever class it is.
	 */
	public static <T extends JavaPlugin> T getPlugin(Class<T> type){ return type.cast(loaded); }
	public void onEnable(){}
	public Server getServer(){ return Bukkit.getServer(); }
	public Command getCommand(String name){ return getServer().getPluginCommand(name); }
}
