// Bukkit stand-in.
package org.bukkit.event.block;

/**
 * Carries no block, unlike Bukkit's event.
 */
public class BlockBurnEvent extends org.bukkit.event.Event {}
