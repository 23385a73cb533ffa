/*
 * Holds the anticheat modules by type and sets each one's enabled state from config.yml as it is
 * registered. It also broadcasts flag messages. loadModules must run after the config is loaded,
 * because register reads each module's enabled flag from it.
 */
package me.jumper251.search.anticheat;

import java.util.LinkedHashMap;

import me.jumper251.search.anticheat.modules.FlyNCPModule;
import me.jumper251.search.anticheat.modules.WaterwalkModule;
import me.jumper251.search.anticheat.types.Module;
import me.jumper251.search.anticheat.types.ModuleType;
import me.jumper251.search.config.ConfigManager;
import me.jumper251.search.player.PlayerData;
import me.jumper251.search.player.PlayerManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ModuleManager {

	/**
	 * The map is linked, so modules keep their registration order, which is the order the listener
	 * visits them, the report lists them and toggle completes them.
	 */
	public static LinkedHashMap<ModuleType, Module> modules = new LinkedHashMap<>();

	public static void loadModules() {
		// The Fly module depends on NoCheatPlus, so it is registered only when that plugin is
		// enabled.
		if (Bukkit.getPluginManager().isPluginEnabled("NoCheatPlus")) {
			register(new FlyNCPModule());
		}
		register(new WaterwalkModule());
	}

	private static void register(Module module) {
		modules.put(module.getType(), module);
		module.setEnabled(ConfigManager.isModuleEnabled(module.getType().getName()));
	}

	public static Module getModule(ModuleType type) {
		return modules.get(type);
	}

	public static int getActiveModules() {
		return (int) modules.values().stream().filter(Module::isEnabled).count();
	}

	// Sends the message to every online player who turned notifications on, and to the console.
	public static void notify(String message) {
		for (Player p : Bukkit.getOnlinePlayers()) {
			PlayerData pd = PlayerManager.getPlayerData(p.getName());

			if (pd != null && pd.receivesNotifications()) {
				p.sendMessage(message);
			}
		}
		Bukkit.getConsoleSender().sendMessage(message);
	}

}
