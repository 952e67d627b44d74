// Bukkit stand-in.
package org.bukkit.scheduler;

import java.util.*;

public class BukkitScheduler {
	private long now;
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	/**
	 * Returns no task, unlike Bukkit.
	 */
	public void runTaskLater(Object plugin, Runnable task, long delay){ tasks.put(task, now + delay); }
	public void tick(){ now++; for(Runnable r : new ArrayList<>(tasks.keySet())) if(tasks.get(r) <= now){ tasks.remove(r); r.run(); } }
}
