// Stand-in for Bukkit's PluginManager: the enabled plug-ins by name, and the listeners' event
// handlers, called for every event of exactly their parameter's class.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

	private final Set<String> enabled = new HashSet<>();
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();

	public boolean isPluginEnabled(String name) {
		return enabled.contains(name);
	}

	public void enable(String name) {
		enabled.add(name);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.put(method, listener);
			}
		}
	}

	public void callEvent(Event event) {
		handlers.forEach((method, listener) -> {
			if (method.getParameterTypes()[0] == event.getClass()) {
				try {
					method.invoke(listener, event);
				} catch (ReflectiveOperationException e) {
					e.printStackTrace();
				}
			}
		});
	}

}
