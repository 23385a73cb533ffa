// Stand-in for Bukkit's server access: the one world, the online players, plug-ins and ban list.
package org.bukkit;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	public static final World world = new World();
	public static final Map<String, Player> players = new LinkedHashMap<>();
	private static final CommandSender console = new CommandSender("console");
	private static final PluginManager pluginManager = new PluginManager();
	private static final BanList banList = new BanList();

	static {
		console.addPermission("*");
	}

	public static Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	/**
	 * Exact-case map lookup here, unlike Bukkit, whose getPlayerExact ignores case.
	 */
	public static Player getPlayerExact(String name) {
		return players.get(name);
	}

	public static CommandSender getConsoleSender() {
		return console;
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Ignores the type, unlike Bukkit.
	 */
	public static BanList getBanList(BanList.Type type) {
		return banList;
	}

	public static String getBukkitVersion() {
		return "1.12.2-R0.1-SNAPSHOT";
	}

}
