package me.jumper251.search.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

public class LaggUtils {

	/**
	 * The TPS and every online player's ping of each of the last 60 seconds.
	 */
	public static List<Double> tpsRecords = new ArrayList<>();

	public static HashMap<String, List<Integer>> pingRecords = new HashMap<>();

	private static double tps = 20;

	// Measures the TPS from the time that 20 ticks really take, and records it with the pings.
	public static void startTracking(Plugin plugin) {
		new BukkitRunnable() {
			private long last = System.currentTimeMillis();

			@Override
			public void run() {
				long now = System.currentTimeMillis();
				tps = Math.min(20, 20000.0 / Math.max(1, now - last));
				last = now;

				record(tpsRecords, tps);
				for (Player p : Bukkit.getOnlinePlayers()) {
					record(pingRecords.computeIfAbsent(p.getName(), name -> new ArrayList<>()), p.getPing());
				}
			}
		}.runTaskTimer(plugin, 20, 20);
	}

	private static <T> void record(List<T> records, T value) {
		records.add(value);
		if (records.size() > 60) {
			records.remove(0);
		}
	}

	public static double getTPS() {
		return tps;
	}

	// One lag point per 100 ms of ping and two per tick a second below 20.
	public static int getLagPoints(int ping, double tps) {
		return ping / 100 + (int) ((20 - Math.min(20, tps)) * 2);
	}

	public static String getStringTPS(double tps) {
		return (tps >= 18 ? "§a" : tps >= 15 ? "§e" : "§c") + String.format("%.2f", tps);
	}

	public static String getPingString(int ping) {
		return (ping < 100 ? "§a" : ping < 250 ? "§e" : "§c") + ping + "ms";
	}

}
