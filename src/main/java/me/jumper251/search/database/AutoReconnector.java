/*
 * Schedules itself when constructed to run off the main server thread every 1200 ticks, a minute
 * at 20 TPS, sending a USE statement for the configured database.
 */
package me.jumper251.search.database;

import me.jumper251.search.config.ConfigManager;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

public class AutoReconnector extends BukkitRunnable {

    protected Plugin plugin;

    public AutoReconnector(Plugin plugin) {
        this.plugin = plugin;
        this.runTaskTimerAsynchronously(plugin, 1200L, 1200L);
    }

    @Override
    public void run() {
        ConfigManager.sql.update("USE " + ConfigManager.sql.getDatabase());
    }
}
