// Bukkit stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.inventory.*;

/**
 * Has no slot number or click type, unlike Bukkit's event.
 */
public class InventoryClickEvent extends PlayerEvent {
	private final Inventory inventory;
	private final ItemStack current;
	public InventoryClickEvent(Player who, Inventory inventory, ItemStack current){ super(who); this.inventory = inventory; this.current = current; }
	public Player getWhoClicked(){ return getPlayer(); }
	public Inventory getInventory(){ return inventory; }
	public ItemStack getCurrentItem(){ return current; }
}
