// Bukkit stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public class FoodLevelChangeEvent extends PlayerEvent {
	public FoodLevelChangeEvent(Player player){ super(player); }
	/**
	 * Ignores the level, unlike Bukkit.
	 */
	public void setFoodLevel(int level){}
}
