// Bukkit stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public class FoodLevelChangeEvent extends PlayerEvent {
	private int level;
	public FoodLevelChangeEvent(Player player){ super(player); }
	public void setFoodLevel(int level){ this.level = level; }
}
