/*
 * Drives /search through ServerTest's run helper. It checks the overview, permission, unknown and
 * disabled subcommands, syntax and player-only errors, case-insensitive matching and tab
 * completion.
 */
package me.jumper251.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CommandTest extends ServerTest {

	@Test
	public void dispatchesToSubcommands() {
		String overview = run("search");
		assertTrue(overview.contains("[console] §6/SEARCH info [Name] [-all] §7 - Information about a player/server"));
		assertTrue(overview.contains("§6/SEARCH bw <List|Run|Remove|Add>"));
		// A disabled subcommand is left out of the overview and is treated as unknown below.
		assertTrue(!overview.contains("/SEARCH report"));

		run("join Cmd");
		assertTrue(run("Cmd: search").contains("[Cmd] §8[§cSEARCH§8] §r§7§cInsufficient permissions"));
		run("perm Cmd search.command");
		assertTrue(run("Cmd: search nosuch").contains("Command not found."));
		assertTrue(run("Cmd: search report").contains("Command not found."));
		assertTrue(run("Cmd: search reset").contains("Usage: §6/SEARCH reset <Name> [Module]"));
		assertTrue(run("search notify").contains("can only be used by players"));
		// Uppercase BANWAVE still matches, because names and aliases are compared ignoring case.
		assertTrue(run("Cmd: search BANWAVE list").contains("banwave"));
	}

	@Test
	public void completesSubcommandsAndArguments() {
		run("join Cmd");
		// Only enabled names are offered, in the order the subcommands are set up.
		assertEquals("[reset, reload]\n", run("tab Cmd search re"));
		assertEquals("[run, remove]\n", run("tab console search bw r"));
		assertEquals("[Waterwalk]\n", run("tab console search toggle w"));
		assertEquals("[Fly]\n", run("tab console search reset Cmd f"));
		assertEquals("[-all]\n", run("tab console search info Cmd "));
		assertEquals("[Cmd]\n", run("tab console search info Cm"));
	}

}
