/*
 * Checks against the configured database that flags are stored and shown by the info and check
 * subcommands. It also checks that unknown IDs and names give no results, and that both
 * subcommands refuse to run once log_violations is turned off.
 */
package me.jumper251.search;

import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class DatabaseTest extends ServerTest {

	@Test
	public void flagsAreStoredAndRead() throws Exception {
		// A new name each run, so that only this run's logs count.
		String name = "Logged" + System.currentTimeMillis() % 100000000;
		run("join " + name);
		// This walk is expected to produce the Waterwalk log checked below.
		walk(name, 8, 12, false);
		run("ncp " + name + " 5 150", "ncp " + name + " 5 150");

		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		String logs = "";
		// Both flags are stored asynchronously: ask until both logs are there.
		for (int i = 0; i < 25 && !(logs.contains("§e Fly§7") && logs.contains("§e Waterwalk§7")); i++) {
			run("search info " + name + " -all");
			Thread.sleep(200);
			logs = output();
		}
		// Today's date shows that the row's date column was filled on insert.
		assertTrue(logs.contains("§e Waterwalk§7: ID: §6") && logs.contains("Date: §6" + today));

		Matcher id = Pattern.compile("§e Fly§7: ID: §6(\\d+)").matcher(logs);
		assertTrue(id.find());
		assertTrue(await("search check " + id.group(1), "Module").contains("§e" + name + "§7: Module: §6Fly §7: Strikes: §66§7 VL: §6150.0 §7Ping/TPS§8(§a0ms§8/"));
	}

	@Test
	public void missingLogsAndBadInput() throws Exception {
		assertTrue(await("search check 999999", "No results").contains("No results found."));
		assertTrue(run("search check abc").contains("ID is in an invalid format."));
		assertTrue(await("search info Nobody -all", "No results").contains("No results found."));

		Path config = Paths.get("plugins/SEARCH/config.yml");
		byte[] original = Files.readAllBytes(config);
		try {
			// Turns log_violations off by text replacement, so the file must contain exactly
			// "log_violations: true".
			Files.write(config, new String(original, "UTF-8").replace("log_violations: true", "log_violations: false").getBytes("UTF-8"));
			run("search reload");
			assertTrue(run("search check 1").contains("This command requires §olog_violations: true"));
			assertTrue(run("search info Logged -all").contains("This command requires §olog_violations: true"));
		} finally {
			// Writes back the saved bytes and reloads even when an assertion fails, so later tests
			// see logging on.
			Files.write(config, original);
			run("search reload");
		}
	}

}
