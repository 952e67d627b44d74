// Bukkit stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

/**
 * Holds no damage amount, unlike Bukkit's event.
 */
public class EntityDamageEvent extends PlayerEvent {
	public enum DamageCause { ENTITY_ATTACK, FALL, VOID }
	private final DamageCause cause;
	public EntityDamageEvent(Player entity, DamageCause cause){ super(entity); this.cause = cause; }
	public Player getEntity(){ return getPlayer(); }
	public DamageCause getCause(){ return cause; }
}
