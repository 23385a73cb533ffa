/*
 * Holds the settings from config.yml in static fields and builds a new MySQL object from the mysql
 * section on every load. Module settings are read from the loaded configuration on each call.
 */
package me.jumper251.search.config;

import me.jumper251.search.SEARCH;
import me.jumper251.search.database.MySQL;

import org.bukkit.configuration.file.FileConfiguration;

public class ConfigManager {

	public static MySQL sql;

	public static boolean LOG_VIOLATIONS, CREATE_REPLAY, BAN_WAVE;

	public static int CANCEL_POINTS;

	private static FileConfiguration cfg;

	// Reads config.yml; called at the start and again by /search reload.
	public static void loadConfig() {
		// Rereads the file from disk, so edits made since the start take effect.
		SEARCH.getInstance().reloadConfig();
		cfg = SEARCH.getInstance().getConfig();

		LOG_VIOLATIONS = cfg.getBoolean("log_violations");
		CREATE_REPLAY = cfg.getBoolean("create_replay");
		BAN_WAVE = cfg.getBoolean("ban_wave");
		CANCEL_POINTS = cfg.getInt("cancel_points");

		sql = new MySQL(cfg.getString("mysql.host"), cfg.getInt("mysql.port"), cfg.getString("mysql.database"),
				cfg.getString("mysql.user"), cfg.getString("mysql.password"));
	}

	public static boolean isModuleEnabled(String module) {
		// For example, module "Fly" reads modules.Fly.enabled, and a missing key reads as false.
		return cfg.getBoolean("modules." + module + ".enabled");
	}

	public static int getNeededStrikes(String module) {
		return cfg.getInt("modules." + module + ".strikes");
	}

}
