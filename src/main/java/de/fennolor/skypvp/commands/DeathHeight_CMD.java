/*
 * Sets the death height: a player with skypvp.setup has LocationManager.setHeight store a value
 * under "DeathHeight", which SkyPvP_LIS.onMove reads to send players below it into the void.
 */
package de.fennolor.skypvp.commands;

import de.fennolor.skypvp.utils.LocationManager;
import de.fennolor.skypvp.utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DeathHeight_CMD implements CommandExecutor {

	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		// Returning false for a non-player sender makes Bukkit show the command's usage text.
		if(!(cs instanceof Player)) return false;
		Player p = (Player)cs;
		if(p.hasPermission("skypvp.setup")){
			LocationManager.setHeight(p, "DeathHeight");
			p.sendMessage(Utils.PREFIX + "§7The DeathHeight was set!");
		} else {
			p.sendMessage(Utils.PREFIX + "§cNo permissions!");
		}
		return true;
	}

}
