/*
 * Checks the state a plug-in start leaves on the shared server: the config file, the version line,
 * both modules registered in FLY_NCP then WATERWALK order, an AutoReconnector among the scheduled
 * tasks, a queryable search_vl table, and TPS sampling.
 */
package me.jumper251.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.ResultSet;

import me.jumper251.search.anticheat.ModuleManager;
import me.jumper251.search.config.ConfigManager;
import me.jumper251.search.database.AutoReconnector;
import me.jumper251.search.utils.LaggUtils;

import org.bukkit.scheduler.BukkitRunnable;
import org.junit.Test;

public class StartTest extends ServerTest {

	@Test
	public void startEnablesEverything() throws Exception {
		assertTrue(new File("plugins/SEARCH/config.yml").isFile());
		assertTrue(run("search").contains("§eSEARCH §7Anticheat §ev1.0"));
		assertEquals("[FLY_NCP, WATERWALK]", ModuleManager.modules.keySet().toString());
		assertTrue(BukkitRunnable.tasks.stream().anyMatch(task -> task instanceof AutoReconnector));

		ResultSet rs = ConfigManager.sql.query("SELECT COUNT(*) FROM search_vl");
		assertTrue(rs.next());

		// Forty scheduler ticks must yield two TPS records averaging 20 within 0.5.
		for (int i = 0; i < 40; i++) {
			BukkitRunnable.tick();
		}
		assertEquals(2, LaggUtils.tpsRecords.size());
		assertEquals(20, LaggUtils.getTPS(), 0.5);
	}

}
