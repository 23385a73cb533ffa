/*
 * Stores replays/search_7 and plays it with search watch 7; a repeat of that ID, an ID with no
 * file and a non-numeric one all get No replay found, and the console is refused.
 */
package me.jumper251.search;

import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class WatchTest extends ServerTest {

	@Test
	public void playsStoredReplayOnce() throws Exception {
		Files.createDirectories(Paths.get("replays"));
		// The file name is search_ plus the ID that search watch takes.
		Files.write(Paths.get("replays/search_7"), new byte[] {1, 2, 3});
		run("join Viewer", "perm Viewer search.command");

		String watched = run("Viewer: search watch 7");
		assertTrue(watched.contains("[Viewer] §8[§cSEARCH§8] §r§7Loading Replay, ID: §e7"));
		assertTrue(watched.contains("[Viewer] Playing replay search_7"));

		assertTrue(run("Viewer: search watch 7").contains("No replay found."));
		assertTrue(run("Viewer: search watch 8").contains("No replay found."));
		assertTrue(run("Viewer: search watch x").contains("No replay found."));
		assertTrue(run("search watch 7").contains("can only be used by players"));
	}

}
