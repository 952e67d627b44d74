// Bukkit stand-in.
package org.bukkit.event.block;

import org.bukkit.entity.Player;

/**
 * Carries no block, unlike Bukkit's event.
 */
public class BlockPlaceEvent extends org.bukkit.event.player.PlayerEvent {
	public BlockPlaceEvent(Player player){ super(player); }
}
