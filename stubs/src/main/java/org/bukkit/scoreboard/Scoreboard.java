// Bukkit stand-in.
package org.bukkit.scoreboard;

public class Scoreboard {
	private Objective objective;
	/**
	 * Keeps one objective and replaces any earlier one.
	 */
	public Objective registerNewObjective(String name, String criteria){ return objective = new Objective(); }
	public String toString(){ return objective != null && objective.getDisplaySlot() == DisplaySlot.SIDEBAR ? objective.toString() : "none"; }
}
