/*
 * Sets the spawn point: a player with skypvp.setup has LocationManager.setLocation store "Spawn",
 * the point SkyPvP_LIS teleports players to on join and after each respawn.
 */
package de.fennolor.skypvp.commands;

import de.fennolor.skypvp.utils.LocationManager;
import de.fennolor.skypvp.utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetSpawn_CMD implements CommandExecutor {

	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		// Only players can run it; other senders get false, and Bukkit then shows the usage text.
		if(!(cs instanceof Player)) return false;
		Player p = (Player)cs;
		if(p.hasPermission("skypvp.setup")){
			LocationManager.setLocation(p, "Spawn");
			p.sendMessage(Utils.PREFIX + "§7The Spawn was set!");
		} else {
			p.sendMessage(Utils.PREFIX + "§cNo permissions!");
		}
		return true;
	}

}
