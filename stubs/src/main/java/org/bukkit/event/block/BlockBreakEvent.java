// Bukkit stand-in.
package org.bukkit.event.block;

import org.bukkit.entity.Player;

/**
 * Carries no block, unlike Bukkit's event.
 */
public class BlockBreakEvent extends org.bukkit.event.player.PlayerEvent {
	public BlockBreakEvent(Player player){ super(player); }
}
