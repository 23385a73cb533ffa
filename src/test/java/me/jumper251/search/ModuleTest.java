/*
 * Drives the anticheat modules through console lines on the shared server. It checks the chat they
 * print and the players' live violation records. It covers module listing and toggling,
 * NoCheatPlus fly failures turning into strikes and a flag, water walking being flagged and held
 * back, and a config reload changing the strike limit.
 */
package me.jumper251.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import me.jumper251.search.anticheat.types.ModuleType;
import me.jumper251.search.player.PlayerManager;
import me.jumper251.search.player.ViolationInfo;

import org.junit.Test;

public class ModuleTest extends ServerTest {

	/**
	 * Grants search.command first so the player may run search notify and get flag notices as
	 * "[name] ..." lines; returns the live ViolationInfo, so later checks see later strikes.
	 */
	private static ViolationInfo join(String name) {
		run("join " + name, "perm " + name + " search.command", name + ": search notify");
		return PlayerManager.getPlayerData(name).getViolationInfo();
	}

	@Test
	public void modulesListAndToggle() {
		// §a marks an enabled module and §c a disabled one; toggle names match in any case.
		assertTrue(run("search modules").contains("§aFly§7, §aWaterwalk§7"));
		assertTrue(run("search toggle waterwalk").contains("§eWaterwalk §7is now §cdisabled"));
		assertTrue(run("search modules").contains("§aFly§7, §cWaterwalk§7"));
		assertTrue(run("search toggle Waterwalk").contains("§aenabled"));
		assertTrue(run("search toggle Nosuch").contains("Module not found."));
	}

	@Test
	public void flyStrikesFlagAndNotify() {
		ViolationInfo vli = join("Flyer");
		run("ncp Flyer 5 40", "ncp Flyer 5 120");
		assertEquals(2, vli.getStrikes(ModuleType.FLY_NCP));
		assertTrue(run("search info Flyer").contains("§eFly§7: Strikes: §62 §7ViolationLevel: §6120"));
		run("ncp Flyer 5 120");
		// The fourth failure flags Flyer at 7 strikes; the fifth leaves the count at 7.
		assertTrue(run("ncp Flyer 5 150").contains("[Flyer] §8[§cSEARCH§8] §r§7§eFlyer §7was flagged for §6Fly §8(§7Strikes: §67 §7VL: §6150§8)"));
		assertTrue(run("ncp Flyer 5 150").contains("hooks keep"));
		assertEquals(7, vli.getStrikes(ModuleType.FLY_NCP));

		ViolationInfo lagging = join("Lagger");
		// A 2000 ms ping keeps the same failure from adding a strike.
		run("ping Lagger 2000", "ncp Lagger 5 120");
		assertFalse(lagging.hasStrikes());
	}

	@Test
	public void waterwalkFlagsAndCancels() {
		ViolationInfo vli = join("Walker");
		String walked = walk("Walker", 0, 12, false);
		assertTrue(walked.contains("[Walker] §8[§cSEARCH§8] §r§7§eWalker §7was flagged for §6Waterwalk"));
		assertTrue(vli.isFlagged(ModuleType.WATERWALK));
		// Walker is held at x 12.5 instead of moving on.
		assertEquals("Walker is at 12.5 63.0 0.5\n", run("move Walker 13.5 63 0.5"));

		ViolationInfo ground = join("Runner");
		walk("Runner", 4, 13, true);
		assertFalse(ground.hasStrikes());

		ViolationInfo bypass = join("Admin");
		run("perm Admin search.bypass.waterwalk");
		walk("Admin", 0, 13, false);
		assertFalse(bypass.hasStrikes());
	}

	@Test
	public void reloadReadsTheConfigAgain() throws Exception {
		Path config = Paths.get("plugins/SEARCH/config.yml");
		byte[] original = Files.readAllBytes(config);
		try {
			Files.write(config, new String(original, "UTF-8").replace("strikes: 6", "strikes: 2").getBytes("UTF-8"));
			assertTrue(run("search reload").contains("Successfully reloaded"));
			ViolationInfo vli = join("Quick");
			run("ncp Quick 5 100");
			assertTrue(vli.isFlagged(ModuleType.FLY_NCP));
		} finally {
			Files.write(config, original);
			run("search reload");
		}
	}

}
