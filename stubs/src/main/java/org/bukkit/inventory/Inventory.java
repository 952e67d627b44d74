// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	private final String name;
	private final ItemStack[] items;
	public Inventory(String name, int size){ this.name = name; items = new ItemStack[size]; }
	public String getName(){ return name; }
	public ItemStack getItem(int slot){ return items[slot]; }
	public void setItem(int slot, ItemStack item){ items[slot] = item; }
	public void clear(int slot){ items[slot] = null; }
	public void clear(){ Arrays.fill(items, null); }
	public String toString(){ String s = name; for(int i = 0; i < items.length; i++) if(items[i] != null) s += "\n  " + i + " " + items[i]; return s; }
}
