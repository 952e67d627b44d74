// Bukkit stand-in.
package org.bukkit.event.block;

/**
 * Carries no block or item, unlike Bukkit's event.
 */
public class BlockDispenseEvent extends org.bukkit.event.Event {}
