// Bukkit stand-in.
package org.bukkit.event.block;

/**
 * Carries no block, unlike Bukkit's event.
 */
public class BlockPhysicsEvent extends org.bukkit.event.Event {}
