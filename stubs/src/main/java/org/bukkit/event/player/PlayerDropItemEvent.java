// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Carries no dropped item, unlike Bukkit.
 */
public class PlayerDropItemEvent extends PlayerEvent {
	public PlayerDropItemEvent(Player player){ super(player); }
}
