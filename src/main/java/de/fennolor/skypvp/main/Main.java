/*
 * Enables the plugin by binding the setspawn, spawnheight and deathheight commands to their
 * executors and registering one listener for game events. Each command name must be declared in
 * plugin.yml, since getCommand gives null otherwise.
 */
package de.fennolor.skypvp.main;

import de.fennolor.skypvp.commands.DeathHeight_CMD;
import de.fennolor.skypvp.commands.SetSpawn_CMD;
import de.fennolor.skypvp.commands.SpawnHeight_CMD;
import de.fennolor.skypvp.listeners.SkyPvP_LIS;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	@Override
	public void onEnable() {
		getCommand("setspawn").setExecutor(new SetSpawn_CMD());
		getCommand("spawnheight").setExecutor(new SpawnHeight_CMD());
		getCommand("deathheight").setExecutor(new DeathHeight_CMD());
		getServer().getPluginManager().registerEvents(new SkyPvP_LIS(), this);
	}

}
