// Bukkit stand-in.
package org.bukkit.scoreboard;

import java.util.*;

public class Objective {
	private String displayName;
	private DisplaySlot slot;
	private final Map<String, Score> scores = new LinkedHashMap<>();
	public void setDisplayName(String name){ displayName = name; }
	public DisplaySlot getDisplaySlot(){ return slot; }
	public void setDisplaySlot(DisplaySlot slot){ this.slot = slot; }
	/**
	 * Never checks registration, unlike Bukkit, which throws once the objective is unregistered.
	 */
	public Score getScore(String entry){ return scores.computeIfAbsent(entry, e -> new Score()); }
	public String toString(){ String s = displayName; for(Map.Entry<String, Score> e : scores.entrySet()) s += "\n  " + e.getKey() + " " + e.getValue().getScore(); return s; }
}
