/*
 * Sets the spawn height: a player with skypvp.setup has LocationManager.setHeight store
 * "SpawnHeight", which SkyPvP_LIS uses as the damage-free ceiling and as the level where kits are
 * handed out.
 */
package de.fennolor.skypvp.commands;

import de.fennolor.skypvp.utils.LocationManager;
import de.fennolor.skypvp.utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SpawnHeight_CMD implements CommandExecutor {

	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		// A non-player sender gets false; every player gets true, even without permission, so no
		// usage text shows.
		if(!(cs instanceof Player)) return false;
		Player p = (Player)cs;
		if(p.hasPermission("skypvp.setup")){
			LocationManager.setHeight(p, "SpawnHeight");
			p.sendMessage(Utils.PREFIX + "§7The SpawnHeight was set!");
		} else {
			p.sendMessage(Utils.PREFIX + "§cNo permissions!");
		}
		return true;
	}

}
