/*
 * Checks the info, reset, notify and banwave subcommands and the report file on the shared server,
 * then the averaging and lag helpers on their own, mostly by matching the colour-coded chat the
 * commands print.
 */
package me.jumper251.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Collections;

import me.jumper251.search.anticheat.types.ModuleType;
import me.jumper251.search.player.ViolationInfo;
import me.jumper251.search.utils.LaggUtils;
import me.jumper251.search.utils.LogUtils;
import me.jumper251.search.utils.MathUtils;
import me.jumper251.search.player.PlayerManager;

import org.bukkit.Bukkit;
import org.junit.Test;

public class PlayerCommandsTest extends ServerTest {

	@Test
	public void infoShowsServerAndPlayers() {
		String server = run("search info");
		// (?s) lets .* cross line breaks; the server summary must show TPS with two decimals, RAM
		// as a percentage and two active modules.
		assertTrue(server.matches("(?s).*TPS: §a\\d+\\.\\d\\d §8\\(Average: .*RAM usage: §6\\d+%.*Active modules: §62.*"));

		run("join Steve", "ping Steve 120");
		// Player names are matched in any case: Steve is found as steve.
		assertTrue(run("search info steve").contains("Ping: §6§e120ms §8(Average: §a0ms§8)"));
		// Strikes added straight to the record leave the violation level at 0, as the next line
		// shows.
		PlayerManager.getPlayerData("Steve").getViolationInfo().addStrikes(ModuleType.WATERWALK, 3);
		assertTrue(run("search info Steve").contains("§eWaterwalk§7: Strikes: §63 §7ViolationLevel: §60"));
		assertTrue(run("search info Nobody").contains("No entries found."));
	}

	@Test
	public void resetClearsAllOrOneModule() {
		run("join Sam");
		ViolationInfo vli = PlayerManager.getPlayerData("Sam").getViolationInfo();
		vli.addStrikes(ModuleType.WATERWALK, 2);
		vli.addStrikes(ModuleType.FLY_NCP, 2);
		vli.flag(ModuleType.FLY_NCP);

		// Naming a module clears only that module's strikes; with no module named, the strikes and
		// the fly flag are cleared too.
		assertTrue(run("search reset Sam waterwalk").contains("Successfully reseted"));
		assertEquals(0, vli.getStrikes(ModuleType.WATERWALK));
		assertEquals(2, vli.getStrikes(ModuleType.FLY_NCP));
		run("search reset Sam");
		assertFalse(vli.hasStrikes() || vli.isFlagged(ModuleType.FLY_NCP));
		assertTrue(run("search reset Nobody").contains("No entries found."));
	}

	@Test
	public void notifyToggles() {
		run("join Alex", "perm Alex search.command");
		assertTrue(run("Alex: search notify").contains("You will now receive notifications."));
		assertTrue(run("Alex: search notify").contains("You will no longer receive notifications."));
	}

	@Test
	public void banwaveBansAndKicks() {
		run("join Wave", "join Other");
		// bw and banwave reach the same subcommand, as the run below shows; a name with no entry
		// is refused.
		run("search bw add Wave", "search bw add Other");
		String list = run("search bw list");
		assertTrue(list.contains("§cWave§7") && list.contains("§cOther§7"));
		assertTrue(run("search bw remove Other").contains("Player removed from the banwave."));
		assertTrue(run("search bw add Nobody").contains("No entries found."));
		// Running the banwave kicks Wave, takes it offline, bans the name against rejoining and
		// empties the list.
		assertTrue(run("search banwave run").contains("[Wave] Kicked: §cBanned by the SEARCH banwave"));
		assertNull(Bukkit.getPlayerExact("Wave"));
		assertTrue(run("join Wave").contains("Wave is banned"));
		assertTrue(run("search bw list").contains("There are no players in the banwave."));
	}

	@Test
	public void reportFileIsWritten() throws Exception {
		run("join Steve");
		String path = LogUtils.createReportFile(PlayerManager.getPlayerData("Steve"));
		String report = new String(java.nio.file.Files.readAllBytes(new File(path).toPath()), "UTF-8");
		assertTrue(report.contains("Steve: ping") && report.contains("Waterwalk: strikes"));
		// A null player still yields a report file.
		assertTrue(new File(LogUtils.createReportFile(null)).isFile());
	}

	@Test
	public void rulesOfLagAndAverages() {
		// Null and empty lists average to 0 rather than failing; the integer average of 10 and 20
		// is 15.
		assertEquals(0, MathUtils.getAverageInt(null));
		assertEquals(0, MathUtils.getAverageDouble(Collections.emptyList()), 0);
		assertEquals(15, MathUtils.getAverageInt(java.util.Arrays.asList(10, 20)));
		assertEquals(1, LaggUtils.getLagPoints(120, 20));
		assertEquals(24, LaggUtils.getLagPoints(2000, 18));
		assertFalse(MathUtils.isInt("abc"));
	}

}
