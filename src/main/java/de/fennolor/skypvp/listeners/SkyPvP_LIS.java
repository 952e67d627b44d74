/*
 * Runs a SkyPvP round from Bukkit events: a joining player is put into one of three kit-tier name
 * sets in Utils by permission, teleported to "Spawn" and given a chest that opens a kit menu where
 * the tier can be switched. onMove hands out the chosen kit when the player's block Y equals
 * SpawnHeight and marks them in Utils.isjumpdown; below DeathHeight it drops them into the void
 * and respawns them at Spawn 10 ticks later. onDeath and onQuit clear the tier and the isjumpdown
 * mark, so the next round starts again from the chest. The remaining handlers cancel item drops,
 * hunger, block physics, burning and dispensing, and restrict building to skypvp.build.
 */
package de.fennolor.skypvp.listeners;

import de.fennolor.skypvp.main.Main;
import de.fennolor.skypvp.utils.LocationManager;
import de.fennolor.skypvp.utils.Utils;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.event.block.BlockPhysicsEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class SkyPvP_LIS implements Listener {

	/**
	 * Names of players already sent into the void by onMove and still waiting for the delayed
	 * respawn; it stops the below-DeathHeight branch from firing again on each further move event
	 * until the scheduled task removes the name.
	 */
	public ArrayList<String> dead = new ArrayList<String>();

	/**
	 * Tier order matters: a player holding both skypvp.premium and skypvp.ultra ends up in the
	 * premium set only, because premium is tested first. The chest put in slot 4 carries the
	 * display name "§6Kits" that onInteract matches to open the menu.
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();
		Utils.setScoreboard();
		e.setJoinMessage("");
		if(p.hasPermission("skypvp.premium")){
			Utils.isUsingPremiumKit.add(p.getName());
		} else if(p.hasPermission("skypvp.ultra")){
			Utils.isUsingUltraKit.add(p.getName());
		} else {
			Utils.isUsingStarterKit.add(p.getName());
		}
		p.teleport(LocationManager.getLocation("Spawn"));
		p.setGameMode(GameMode.ADVENTURE);
		p.getInventory().setItem(4, Utils.createItem(Material.CHEST, 1, "§6Kits"));
	}
	/**
	 * Clears the isjumpdown mark and every tier set for the leaving player, so a rejoin goes
	 * through onJoin's permission check again.
	 */
	@EventHandler
	public void onQuit(PlayerQuitEvent e){
		e.setQuitMessage("");
		Player p = e.getPlayer();
		Utils.isjumpdown.remove(p.getName());
		Utils.isUsingStarterKit.remove(p.getName());
		Utils.isUsingPremiumKit.remove(p.getName());
		Utils.isUsingUltraKit.remove(p.getName());
	}
	@EventHandler
	public void onItemDrop(PlayerDropItemEvent e){
		e.setCancelled(true);
	}
	/**
	 * Creative-mode breaks are not touched, leaving the event's cancel state unchanged; in any
	 * other mode the break only goes through with skypvp.build.
	 */
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e){
		Player p = e.getPlayer();
		if(!p.getGameMode().equals(GameMode.CREATIVE)){
			if(p.hasPermission("skypvp.build")){
				e.setCancelled(false);
			} else {
				e.setCancelled(true);
			}
		}
	}
	/**
	 * Without skypvp.build placing is cancelled; with it, the event is uncancelled only in
	 * creative mode and otherwise left as it was.
	 */
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e){
		Player p = e.getPlayer();
		if(p.hasPermission("skypvp.build")){
			if(p.getGameMode().equals(GameMode.CREATIVE)){
				e.setCancelled(false);
			}
		} else {
			e.setCancelled(true);
		}
	}
	/**
	 * Players strictly above SpawnHeight take no damage, those at or below it can: with
	 * SpawnHeight 100, a player at block Y 101 is protected and one at Y 100 is not.
	 */
	@EventHandler
	public void onDamage(EntityDamageEvent e){
		if(e.getEntity().getLocation().getBlockY() > LocationManager.getHeight("SpawnHeight")){
			if(e.getEntity() instanceof Player){
				e.setCancelled(true);
			}
		} else {
			if(e.getEntity() instanceof Player){
				e.setCancelled(false);
			}
		}
		// This runs after the height check, so fall damage is cancelled for every entity at any
		// height, even where the check above had just uncancelled it.
		if(e.getCause().equals(EntityDamageEvent.DamageCause.FALL)){
			e.setCancelled(true);
		}
	}
	/**
	 * Only a right-click with a chest named "§6Kits" opens the menu; any other item or a
	 * left-click is ignored.
	 */
	@EventHandler
	public void onInteract(PlayerInteractEvent e){
		Player p = e.getPlayer();
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK){
			if(e.getMaterial().equals(Material.CHEST)){
				if("§6Kits".equals(p.getItemInHand().getItemMeta().getDisplayName())){
					// Utils.Shop is a single shared field rebuilt on every open, 27 slots as three
					// rows of nine, so each open replaces the previous menu object.
					Utils.Shop = p.getServer().createInventory(null, 3*9, "§6Kits");

					// Row one is glass filler; onInventoryClick ignores glass except for
					// cancelling the click.
					Utils.Shop.setItem(0, Utils.createItem(Material.STAINED_GLASS_PANE, 1, "§6"));
					Utils.Shop.setItem(1, Utils.createItem(Material.STAINED_GLASS_PANE, 1, "§6"));
					Utils.Shop.setItem(2, Utils.createItem(Material.STAINED_GLASS_PANE, 1, "§6"));
					Utils.Shop.setItem(3, Utils.createItem(Material.STAINED_GLASS_PANE, 1, "§6"));
					Utils.Shop.setItem(4, Utils.createItem(Material.STAINED_GLASS_PANE, 1, "§6"));
					Utils.Shop.setItem(5, Utils.createItem(Material.STAINED_GLASS_PANE, 1, "§6"));
					Utils.Shop.setItem(6, Utils.createItem(Material.STAINED_GLASS_PANE, 1, "§6"));
					Utils.Shop.setItem(7, Utils.createItem(Material.STAINED_GLASS_PANE, 1, "§6"));
					Utils.Shop.setItem(8,Utils.createItem(Material.STAINED_GLASS_PANE, 1, "§6"));

					Utils.Shop.setItem(9,Utils.createItem(Material.STAINED_GLASS_PANE, 1, "§6"));
					Utils.Shop.setItem(10,Utils.createItem(Material.STAINED_GLASS_PANE, 1, "§6"));
					// The three selectable swords sit at slots 11, 13 and 15; onInventoryClick
					// tells them apart by material, not by slot or display name.
					Utils.Shop.setItem(11,Utils.createItem(Material.WOOD_SWORD, 1, "§7Starter"));
					Utils.Shop.setItem(12,Utils.createItem(Material.STAINED_GLASS_PANE, 1, "§6"));
					Utils.Shop.setItem(13,Utils.createItem(Material.IRON_SWORD, 1, "§6Premium"));
					Utils.Shop.setItem(14,Utils.createItem(Material.STAINED_GLASS_PANE, 1, "§6"));
					Utils.Shop.setItem(15,Utils.createItem(Material.DIAMOND_SWORD, 1, "§5Ultra"));
					Utils.Shop.setItem(16,Utils.createItem(Material.STAINED_GLASS_PANE, 1, "§6"));
					Utils.Shop.setItem(17,Utils.createItem(Material.STAINED_GLASS_PANE, 1, "§6"));

					// Row three is filler only.
					Utils.Shop.setItem(18,Utils.createItem(Material.STAINED_GLASS_PANE, 1, "§6"));
					Utils.Shop.setItem(19,Utils.createItem(Material.STAINED_GLASS_PANE, 1, "§6"));
					Utils.Shop.setItem(20,Utils.createItem(Material.STAINED_GLASS_PANE, 1, "§6"));
					Utils.Shop.setItem(21,Utils.createItem(Material.STAINED_GLASS_PANE, 1, "§6"));
					Utils.Shop.setItem(22,Utils.createItem(Material.STAINED_GLASS_PANE, 1, "§6"));
					Utils.Shop.setItem(23,Utils.createItem(Material.STAINED_GLASS_PANE, 1, "§6"));
					Utils.Shop.setItem(24,Utils.createItem(Material.STAINED_GLASS_PANE, 1, "§6"));
					Utils.Shop.setItem(25,Utils.createItem(Material.STAINED_GLASS_PANE, 1, "§6"));
					Utils.Shop.setItem(26,Utils.createItem(Material.STAINED_GLASS_PANE, 1, "§6"));

					p.openInventory(Utils.Shop);
				}
			}
		}
	}
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e){
		Player p = (Player)e.getWhoClicked();
		// Every click in a window titled "§6Kits" is cancelled so nothing can be taken out; any
		// non-glass item also closes the menu before the tier blocks below run.
		if("§6Kits".equals(e.getInventory().getName())){
			e.setCancelled(true);
			// An empty slot returns here, before the sword checks below read getCurrentItem.
			if(e.getCurrentItem() == null) return;
			if(!e.getCurrentItem().getType().equals(Material.STAINED_GLASS_PANE)){
				p.closeInventory();
			}
		}
		if(e.getInventory().getName().equalsIgnoreCase("§6Kits")){
			// The starter tier needs no permission. Its else-if removes the player from at most
			// one other set, which is enough while onJoin, onDeath and these blocks keep each
			// player in no more than one set.
			if(e.getCurrentItem().getType() == Material.WOOD_SWORD){
				if(Utils.isUsingStarterKit.contains(p.getName())){
					p.sendMessage(Utils.PREFIX + "§7This is is §calready active");
				} else {
					if(Utils.isUsingPremiumKit.contains(p.getName())){
						Utils.isUsingPremiumKit.remove(p.getName());
					} else if(Utils.isUsingUltraKit.contains(p.getName())){
						Utils.isUsingUltraKit.remove(p.getName());
					}
					// Only the set changes here; the items are handed out by onMove, so a new
					// choice takes effect at the next pass through SpawnHeight without an
					// isjumpdown mark.
					Utils.isUsingStarterKit.add(p.getName());
					p.sendMessage(Utils.PREFIX + "§7This is is now§8: §aACTIVE");
				}
			}	
		}
		if(e.getInventory().getName().equalsIgnoreCase("§6Kits")){
			if(e.getCurrentItem().getType() == Material.IRON_SWORD){
				// Without skypvp.premium the player is told so and the menu closes, leaving the
				// tier sets unchanged.
				if(p.hasPermission("skypvp.premium")){
					if(Utils.isUsingPremiumKit.contains(p.getName())){
						p.sendMessage(Utils.PREFIX + "§7This is is §calready active");
					} else {
						if(Utils.isUsingStarterKit.contains(p.getName())){
							Utils.isUsingStarterKit.remove(p.getName());
						} else if(Utils.isUsingUltraKit.contains(p.getName())){
							Utils.isUsingUltraKit.remove(p.getName());
						}
						Utils.isUsingPremiumKit.add(p.getName());
						p.sendMessage(Utils.PREFIX + "§7This is is now§8: §aACTIVE");
					}
				} else {
					p.sendMessage(Utils.PREFIX + "§7You dont't have the permission §eskypvp.premium §7to use this kit!");
					p.closeInventory();
				}
			}
		}
		if(e.getInventory().getName().equalsIgnoreCase("§6Kits")){
			if(e.getCurrentItem().getType() == Material.DIAMOND_SWORD){
				// Same pattern for ultra: permission gate, already-active notice, or removal from
				// the other tier before adding.
				if(p.hasPermission("skypvp.ultra")){
					if(Utils.isUsingUltraKit.contains(p.getName())){
						p.sendMessage(Utils.PREFIX + "§7This is is §calready active");
					} else {
						if(Utils.isUsingPremiumKit.contains(p.getName())){
							Utils.isUsingPremiumKit.remove(p.getName());
						} else if(Utils.isUsingStarterKit.contains(p.getName())){
							Utils.isUsingStarterKit.remove(p.getName());
						}
						Utils.isUsingUltraKit.add(p.getName());
						p.sendMessage(Utils.PREFIX + "§7This is is now§8: §aACTIVE");
					}
				} else {
					p.sendMessage(Utils.PREFIX + "§7You dont't have the permission §eskypvp.ultra §7to use this kit!");
					p.closeInventory();
				}
			}
		}
	}
	@EventHandler
	public void onMove(PlayerMoveEvent e){
		Player p = e.getPlayer();
		// The kit is handed out only at exactly SpawnHeight. The isjumpdown mark stops it from
		// being handed out again until onDeath or onQuit clears the mark. Slot 9 is the first
		// main-inventory slot above the hotbar.
		if(p.getLocation().getBlockY() == LocationManager.getHeight("SpawnHeight") && !Utils.isjumpdown.contains(p.getName())){
			// Premium is tested before ultra, as in onJoin; a player in neither set, including one
			// whose tier onDeath cleared, gets the starter kit.
			if(Utils.isUsingPremiumKit.contains(p.getName())){
				// Each kit overwrites hotbar slots 0 to 2, slot 9 and all four armour slots; the
				// tiers differ only in sword and armour material and arrow count, 24 here, 32 for
				// ultra and 16 for starter.
				p.getInventory().setItem(0, Utils.createItem(Material.IRON_SWORD, 1, "§6SkyPvP"));
				p.getInventory().setItem(1, Utils.createItem(Material.FISHING_ROD, 1, "§6SkyPvP"));
				p.getInventory().setItem(2, Utils.createItem(Material.BOW, 1, "§6SkyPvP"));
				p.getInventory().setItem(9, Utils.createItem(Material.ARROW, 24, "§6SkyPvP"));
				p.getInventory().setHelmet(Utils.createItem(Material.IRON_HELMET, 1, "§6SkyPvP"));
				p.getInventory().setChestplate(Utils.createItem(Material.IRON_CHESTPLATE, 1, "§6SkyPvP"));
				p.getInventory().setLeggings(Utils.createItem(Material.IRON_LEGGINGS, 1, "§6SkyPvP"));
				p.getInventory().setBoots(Utils.createItem(Material.IRON_BOOTS, 1, "§6SkyPvP"));
				// Slot 4 held the Kits chest from onJoin or the respawn task, so clearing it takes
				// away the menu until the next respawn gives the chest back.
				p.getInventory().clear(4);
				Utils.isjumpdown.add(p.getName());
			} else if(Utils.isUsingUltraKit.contains(p.getName())){
				p.getInventory().setItem(0, Utils.createItem(Material.DIAMOND_SWORD, 1, "§6SkyPvP"));
				p.getInventory().setItem(1, Utils.createItem(Material.FISHING_ROD, 1, "§6SkyPvP"));
				p.getInventory().setItem(2, Utils.createItem(Material.BOW, 1, "§6SkyPvP"));
				p.getInventory().setItem(9, Utils.createItem(Material.ARROW, 32, "§6SkyPvP"));
				p.getInventory().setHelmet(Utils.createItem(Material.DIAMOND_HELMET, 1, "§6SkyPvP"));
				p.getInventory().setChestplate(Utils.createItem(Material.DIAMOND_CHESTPLATE, 1, "§6SkyPvP"));
				p.getInventory().setLeggings(Utils.createItem(Material.DIAMOND_LEGGINGS, 1, "§6SkyPvP"));
				p.getInventory().setBoots(Utils.createItem(Material.DIAMOND_BOOTS, 1, "§6SkyPvP"));
				p.getInventory().clear(4);
				Utils.isjumpdown.add(p.getName());
			} else {
				p.getInventory().setItem(0, Utils.createItem(Material.WOOD_SWORD, 1, "§6SkyPvP"));
				p.getInventory().setItem(1, Utils.createItem(Material.FISHING_ROD, 1, "§6SkyPvP"));
				p.getInventory().setItem(2, Utils.createItem(Material.BOW, 1, "§6SkyPvP"));
				p.getInventory().setItem(9, Utils.createItem(Material.ARROW, 16, "§6SkyPvP"));
				p.getInventory().setHelmet(Utils.createItem(Material.CHAINMAIL_HELMET, 1, "§6SkyPvP"));
				p.getInventory().setChestplate(Utils.createItem(Material.CHAINMAIL_CHESTPLATE, 1, "§6SkyPvP"));
				p.getInventory().setLeggings(Utils.createItem(Material.CHAINMAIL_LEGGINGS, 1, "§6SkyPvP"));
				p.getInventory().setBoots(Utils.createItem(Material.CHAINMAIL_BOOTS, 1, "§6SkyPvP"));
				p.getInventory().clear(4);
				Utils.isjumpdown.add(p.getName());
			}
		}
		// With DeathHeight 20, a player at block Y 19 triggers this branch once; the dead mark
		// keeps further move events from repeating it before the respawn.
		if(p.getLocation().getBlockY() < LocationManager.getHeight("DeathHeight") && !dead.contains(p.getName())){
			p.setHealth(1.0);
			// Drop the player far below the world so the void kills them
			p.teleport(p.getLocation().subtract(0, 1000000, 0));
			dead.add(p.getName());
			// The task runs 10 ticks later, half a second at 20 ticks per second, on the same
			// captured player: it clears the dead mark first, forces the respawn, returns the Kits
			// chest and teleports to Spawn.
			Bukkit.getScheduler().runTaskLater(Main.getPlugin(Main.class), new Runnable() {			
				public void run() {
					dead.remove(p.getName());
					p.spigot().respawn();
					p.getInventory().setItem(4, Utils.createItem(Material.CHEST, 1, "§6Kits"));
					p.teleport(LocationManager.getLocation("Spawn"));
				}
			}, 10);
		}
	}
	/**
	 * Death messages are suppressed in both branches; only a kill by another player sends private
	 * notices to killer and victim.
	 */
	@EventHandler
	public void onDeath(PlayerDeathEvent e){
		Player p = e.getEntity();
		if(p.getKiller() == null){
			e.setDeathMessage(null);
		} else {
			p.getKiller().sendMessage(Utils.PREFIX + "§7you killed §6" + p.getName());
			p.sendMessage(Utils.PREFIX + "§7you are killed by §6" + p.getKiller().getName());
			e.setDeathMessage(null);
		}
		// Clearing every tier set and the isjumpdown mark means the next onMove handout falls back
		// to the starter kit unless a kit is picked again from the chest.
		Utils.isjumpdown.remove(p.getName());
		Utils.isUsingStarterKit.remove(p.getName());
		Utils.isUsingPremiumKit.remove(p.getName());
		Utils.isUsingUltraKit.remove(p.getName());
	}
	/**
	 * Cancelling keeps the hunger bar from changing; the level is also set to 20, a full bar.
	 */
	@EventHandler
	public void FoodChange(FoodLevelChangeEvent e){
		e.setFoodLevel(20);
		e.setCancelled(true);
	}
	/**
	 * This and the two handlers below cancel every block physics update, fire burn-up and
	 * dispenser output in all worlds, with no condition on player or location.
	 */
	@EventHandler
	public void BlockChange(BlockPhysicsEvent e){
		e.setCancelled(true);
	}
	@EventHandler
	public void BlockBurn(BlockBurnEvent e){
		e.setCancelled(true);
	}
	@EventHandler
	public void BlockDispense(BlockDispenseEvent e){
		e.setCancelled(true);
	}
}
