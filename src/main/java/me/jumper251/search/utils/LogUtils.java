/*
 * Writes console messages with a [SEARCH] prefix. It also writes text reports of the server's
 * state and the players' violation info into the plugin's reports folder, one file per call.
 */
package me.jumper251.search.utils;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import me.jumper251.search.SEARCH;
import me.jumper251.search.anticheat.ModuleManager;
import me.jumper251.search.anticheat.types.ModuleType;
import me.jumper251.search.player.PlayerData;
import me.jumper251.search.player.PlayerManager;
import me.jumper251.search.player.ViolationInfo;

import org.bukkit.Bukkit;

public class LogUtils {

	public static void log(String message) {
		Bukkit.getConsoleSender().sendMessage("[SEARCH] " + message);
	}

	// Writes the server's state and the violation info of this player, or of every player for null,
	// to a new file in the reports folder, and returns its path.
	public static String createReportFile(PlayerData pd) {
		// The file is named by the current second, so two reports in the same second go to the
		// same file, and the second replaces the first.
		File file = new File(SEARCH.getInstance().getDataFolder(), "reports/report_" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date()) + ".txt");
		// Creates the reports folder on first use.
		file.getParentFile().mkdirs();

		try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
			out.println("SEARCH report of " + new Date());
			out.println("TPS: " + String.format("%.2f", LaggUtils.getTPS()) + ", players online: " + Bukkit.getOnlinePlayers().size()
					+ ", active modules: " + ModuleManager.getActiveModules());

			// A null argument reports every player seen since the start, including those who are
			// offline.
			for (PlayerData data : pd == null ? PlayerManager.players.values() : Collections.singletonList(pd)) {
				ViolationInfo vli = data.getViolationInfo();
				out.println(data.getName() + ": ping " + data.getPing() + "ms");

				// Every registered module is listed for each player, even those with no strikes.
				for (ModuleType type : ModuleManager.modules.keySet()) {
					out.println("  " + type.getName() + ": strikes " + vli.getStrikes(type) + ", VL " + vli.getHighest(type) + ", ping "
							+ vli.getAveragePing(type) + "ms, TPS " + String.format("%.2f", vli.getAverageTps(type)) + (vli.isFlagged(type) ? ", flagged" : ""));
				}
			}
		} catch (IOException e) {
			log("Could not write the report: " + e.getMessage());
		}
		// The path is returned even when writing failed; the failure only shows in the console.
		return file.getPath();
	}

}
