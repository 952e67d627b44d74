// Minecraft server stand-in: loads the plug-in and carries out typed actions.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final World world = () -> "world";
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();

	/**
	 * In Bukkit, Server is an interface. This constructor instead registers itself with Bukkit,
	 * makes one Command for each plugin.yml command and enables the main class.
	 */
	public Server() throws Exception {
		Bukkit.setServer(this);
		Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		for(Object name : ((Map<?, ?>)yml.get("commands")).keySet()) commands.put((String)name, new Command());
		((JavaPlugin)Class.forName((String)yml.get("main")).getDeclaredConstructor().newInstance()).onEnable();
	}
	/**
	 * Knows only one world, named world, and any other name gives null.
	 */
	public World getWorld(String name){ return world.getName().equals(name) ? world : null; }
	public Collection<Player> getOnlinePlayers(){ return players.values(); }
	public Player getPlayer(String name){ return players.get(name); }
	public PluginManager getPluginManager(){ return pluginManager; }
	public BukkitScheduler getScheduler(){ return scheduler; }
	public Inventory createInventory(Object owner, int size, String title){ return new Inventory(title, size); }
	public Command getPluginCommand(String name){ return commands.get(name); }

	public void run(String line){
		String[] w = line.trim().split("\\s+");
		Player p = players.get(w.length > 1 ? w[1] : "");
		if(p == null && !w[0].matches("join|tick|physics|burn|dispense")) throw new IllegalArgumentException("no such player or action: " + line);
		switch(w[0]){
		case "join":
			players.put(w[1], p = new Player(w[1], new HashSet<>(Arrays.asList(w).subList(2, w.length)), new Location(world, 0, 64, 0, 0, 0)));
			say(call(new PlayerJoinEvent(p, w[1] + " joined the game")).getJoinMessage());
			break;
		case "tick":
			for(int i = Integer.parseInt(w[1]); i > 0; i--){
				scheduler.tick();
				// Void damage of 4 per tick below y -64 is a rule of this class only.
				for(Player q : new ArrayList<>(players.values())) if(!q.isDead() && q.getLocation().getY() < -64) damage(q, DamageCause.VOID, 4, null);
			}
			break;
		case "physics": fire(new BlockPhysicsEvent()); break;
		case "burn": fire(new BlockBurnEvent()); break;
		case "dispense": fire(new BlockDispenseEvent()); break;
		case "quit":
			say(call(new PlayerQuitEvent(p, w[1] + " left the game")).getQuitMessage());
			players.remove(w[1]);
			break;
		case "cmd":
			if(!commands.containsKey(w[2])) throw new IllegalArgumentException("unknown command " + w[2]);
			commands.get(w[2]).execute(p, w[2], Arrays.copyOfRange(w, 3, w.length));
			break;
		case "move":
			Location from = p.getLocation();
			// The typed target is applied only if the event is not cancelled and no listener has
			// moved the player. Bukkit's move event carries from and to locations instead.
			if(!call(new PlayerMoveEvent(p)).isCancelled() && p.getLocation().toString().equals(from.toString())) p.teleport(new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), 0, 0));
			break;
		case "use":
			p.getInventory().setHeldItemSlot(Integer.parseInt(w[2]));
			ItemStack hand = p.getItemInHand();
			call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, hand == null ? Material.AIR : hand.getType()));
			break;
		case "click":
			Inventory inv = p.getOpenInventory();
			fire(new InventoryClickEvent(p, inv, inv.getItem(Integer.parseInt(w[2]))));
			break;
		case "drop": fire(new PlayerDropItemEvent(p)); break;
		case "break": fire(new BlockBreakEvent(p)); break;
		case "place": fire(new BlockPlaceEvent(p)); break;
		case "food": fire(new FoodLevelChangeEvent(p)); break;
		case "mode": p.setGameMode(GameMode.valueOf(w[2].toUpperCase())); break;
		case "damage": damage(p, DamageCause.valueOf(w[2].toUpperCase()), Double.parseDouble(w[3]), w.length > 4 ? players.get(w[4]) : null); break;
		case "show":
			Inventory open = p.getOpenInventory();
			say(p.getName() + " at " + p.getLocation() + ", " + p.getGameMode() + ", health " + p.getHealth() + "\n inventory " + p.getInventory()
				+ "\n open " + (open == p.getInventory() ? "none" : open) + "\n sidebar " + p.getScoreboard());
			break;
		default: throw new IllegalArgumentException("unknown action " + w[0]);
		}
	}
	private <E extends Event> E call(E e){ pluginManager.callEvent(e); return e; }
	private boolean fire(Event e){
		call(e);
		System.out.println(e.getClass().getSimpleName() + " cancelled: " + e.isCancelled());
		return e.isCancelled();
	}
	private void damage(Player p, DamageCause cause, double amount, Player killer){
		if(fire(new EntityDamageEvent(p, cause))) return;
		p.damage(amount, killer);
		if(!p.isDead()) return;
		// The inventory is cleared before the death event, which here has no drops list.
		p.getInventory().clear();
		say(call(new PlayerDeathEvent(p, p.getName() + " died")).getDeathMessage());
	}
	private static void say(String s){ if(s != null && !s.isEmpty()) System.out.println(s); }

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for(String line; (line = in.readLine()) != null; ){
			if(line.trim().isEmpty()) continue;
			if(System.console() == null) System.out.println("> " + line);
			try { server.run(line); } catch(Exception e){ System.out.println("error: " + e); }
		}
	}
}
