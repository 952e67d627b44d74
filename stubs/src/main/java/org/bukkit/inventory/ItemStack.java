// Bukkit stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private String displayName;
	public ItemStack(Material type, int amount){ this.type = type; this.amount = amount; }
	public Material getType(){ return type; }
	/**
	 * The meta keeps only the display name.
	 */
	public ItemMeta getItemMeta(){ ItemMeta meta = new ItemMeta(); meta.setDisplayName(displayName); return meta; }
	public boolean setItemMeta(ItemMeta meta){ displayName = meta.getDisplayName(); return true; }
	public String toString(){ return type + " x" + amount + " " + displayName; }
}
