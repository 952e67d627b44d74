// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

/**
 * Has no item or clicked block, so the material is passed in directly.
 */
public class PlayerInteractEvent extends PlayerEvent {
	private final Action action;
	private final Material material;
	public PlayerInteractEvent(Player player, Action action, Material material){ super(player); this.action = action; this.material = material; }
	public Action getAction(){ return action; }
	public Material getMaterial(){ return material; }
}
