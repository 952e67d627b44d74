// Bukkit stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

/**
 * Has no drops list, unlike Bukkit's death event.
 */
public class PlayerDeathEvent extends PlayerEvent {
	public PlayerDeathEvent(Player player, String message){ super(player); this.message = message; }
	public Player getEntity(){ return getPlayer(); }
	public String getDeathMessage(){ return message; }
	public void setDeathMessage(String message){ this.message = message; }
}
