// Bukkit stand-in.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
	private int held;
	public PlayerInventory(){ super("container.inventory", 40); }
	public int getHeldItemSlot(){ return held; }
	/**
	 * Accepts any slot, while Bukkit allows only 0 to 8.
	 */
	public void setHeldItemSlot(int slot){ held = slot; }
	public void setBoots(ItemStack item){ setItem(36, item); }
	public void setLeggings(ItemStack item){ setItem(37, item); }
	public void setChestplate(ItemStack item){ setItem(38, item); }
	public void setHelmet(ItemStack item){ setItem(39, item); }
}
