/*
 * Starts the plugin by loading config.yml and preparing violation logging when log_violations is
 * on. It then registers the players already online, the listener, the modules and the /search
 * command, and starts TPS and ping tracking. The order matters, because later steps read the
 * loaded config and the static instance.
 */
package me.jumper251.search;

import me.jumper251.search.anticheat.ModuleManager;
import me.jumper251.search.commands.search.SEARCHCommand;
import me.jumper251.search.config.ConfigManager;
import me.jumper251.search.database.AutoReconnector;
import me.jumper251.search.database.SQLManager;
import me.jumper251.search.listener.PlayerListener;
import me.jumper251.search.player.PlayerManager;
import me.jumper251.search.utils.LaggUtils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class SEARCH extends JavaPlugin {

	private static SEARCH instance;

	@Override
	public void onEnable() {
		// This is set first, because the config loader and the command setup both reach the plugin
		// through getInstance.
		instance = this;

		saveDefaultConfig();
		ConfigManager.loadConfig();

		if (ConfigManager.LOG_VIOLATIONS) {
			SQLManager.createLogTable();
			new AutoReconnector(this);
		}

		// Players who were online before the plugin was enabled get no join event, so they are
		// registered here.
		for (Player p : Bukkit.getOnlinePlayers()) {
			PlayerManager.addPlayer(p);
		}

		Bukkit.getPluginManager().registerEvents(new PlayerListener(), this);
		ModuleManager.loadModules();
		new SEARCHCommand();
		LaggUtils.startTracking(this);
	}

	public static SEARCH getInstance() {
		return instance;
	}

}
