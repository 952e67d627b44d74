/*
 * Keeps named positions and single heights in plugins/SkyPvP/locations.yml through one static
 * configuration, which is loaded once when the class is first used. Each setter rewrites the whole
 * file from memory, and getters read only the in-memory copy, so edits made to the file while
 * running are not seen. The path is relative, so it resolves against the server's working
 * directory.
 */
package de.fennolor.skypvp.utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class LocationManager {

	private static File file = new File("plugins/SkyPvP", "locations.yml");
	private static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	public static void setLocation(Player p, String name){
		Location loc = p.getLocation();
		cfg.set(name + ".world", loc.getWorld().getName());
		cfg.set(name + ".x", loc.getX());
		cfg.set(name + ".y", loc.getY());
		cfg.set(name + ".z", loc.getZ());
		cfg.set(name + ".yaw", loc.getYaw());
		cfg.set(name + ".pitch", loc.getPitch());
		save();
	}

	public static Location getLocation(String name){
		// Coordinates missing from the file read as 0, because getDouble defaults to 0.
		return new Location(Bukkit.getWorld(cfg.getString(name + ".world")), cfg.getDouble(name + ".x"), cfg.getDouble(name + ".y"),
				cfg.getDouble(name + ".z"), (float)cfg.getDouble(name + ".yaw"), (float)cfg.getDouble(name + ".pitch"));
	}

	public static void setHeight(Player p, String name){
		// Stores the floored block Y, so standing at y 80.7 stores 80.
		cfg.set(name, p.getLocation().getBlockY());
		save();
	}

	public static int getHeight(String name){
		return cfg.getInt(name);
	}

	private static void save(){
		try {
			cfg.save(file);
		} catch (IOException e) {
			// A failed write is only printed, and the values stay in memory for the next save.
			e.printStackTrace();
		}
	}

}
