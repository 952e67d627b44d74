// Bukkit stand-in.
package org.bukkit.entity;

import java.util.Set;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements CommandSender {
	private final String name;
	private final Set<String> permissions;
	private final PlayerInventory inventory = new PlayerInventory();
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20;
	private Player killer;
	private Inventory open;
	private Scoreboard scoreboard;
	public Player(String name, Set<String> permissions, Location location){ this.name = name; this.permissions = permissions; this.location = location; }
	public String getName(){ return name; }
	public boolean hasPermission(String permission){ return permissions.contains(permission); }
	public void sendMessage(String message){ System.out.println("[" + name + "] " + message); }
	public Location getLocation(){ return location.clone(); }
	public boolean teleport(Location to){ if(to.getWorld() == null) throw new IllegalArgumentException("no world"); location = to.clone(); return true; }
	public GameMode getGameMode(){ return gameMode; }
	public void setGameMode(GameMode mode){ gameMode = mode; }
	public double getHealth(){ return health; }
	public void setHealth(double health){ this.health = health; }
	/**
	 * Nothing here applies armor, fires events or grants invulnerability. Health floors at 0, and
	 * the source becomes the killer directly.
	 */
	public void damage(double amount, Player source){ health = Math.max(0, health - amount); if(source != null) killer = source; }
	public boolean isDead(){ return health <= 0; }
	public Player getKiller(){ return killer; }
	public PlayerInventory getInventory(){ return inventory; }
	public ItemStack getItemInHand(){ return inventory.getItem(inventory.getHeldItemSlot()); }
	public Inventory getOpenInventory(){ return open == null ? inventory : open; }
	public void openInventory(Inventory inv){ open = inv; }
	public void closeInventory(){ open = null; }
	public Scoreboard getScoreboard(){ return scoreboard; }
	public void setScoreboard(Scoreboard board){ scoreboard = board; }
	public Server getServer(){ return Bukkit.getServer(); }
	public Player spigot(){ return this; }
	/**
	 * Only restores 20 health and clears the killer, without moving the player or firing a respawn
	 * event as Bukkit does.
	 */
	public void respawn(){ if(isDead()){ health = 20; killer = null; } }
}
