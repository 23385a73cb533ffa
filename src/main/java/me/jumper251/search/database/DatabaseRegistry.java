/*
 * Gives the database object of the last config load.
 */
package me.jumper251.search.database;

import me.jumper251.search.config.ConfigManager;

public class DatabaseRegistry {

	public static MySQL getDatabase() {
		return ConfigManager.sql;
	}

}
