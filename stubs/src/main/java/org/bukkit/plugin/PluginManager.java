// Bukkit stand-in.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;

public class PluginManager {
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();
	public void registerEvents(Listener listener, Object plugin){ for(Method m : listener.getClass().getMethods()) if(m.isAnnotationPresent(EventHandler.class)) handlers.put(m, listener); }
	public void callEvent(Event event){
		// Runs matching handlers in registration order, with no priorities.
		for(Map.Entry<Method, Listener> h : handlers.entrySet()) if(h.getKey().getParameterTypes()[0].isInstance(event)){
			try { h.getKey().invoke(h.getValue(), event); } catch(Exception e){ System.out.println("error in " + h.getKey().getName() + ": " + e.getCause()); }
		}
	}
}
