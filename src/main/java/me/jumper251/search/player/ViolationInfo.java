/*
 * Keeps one Entry per module type, created on first access by any getter or setter. A module never
 * seen therefore reads as zero strikes, zero VL, not flagged and zero averages. Records are
 * appended by the caller, and averages go through MathUtils. flag is the only method that reaches
 * the database.
 */
package me.jumper251.search.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jumper251.search.anticheat.types.ModuleType;
import me.jumper251.search.config.ConfigManager;
import me.jumper251.search.database.SQLManager;
import me.jumper251.search.utils.MathUtils;

/**
 * A player's strikes, highest violation level, ping and TPS records and flag, per module.
 */
public class ViolationInfo {

	private PlayerData pd;

	private HashMap<ModuleType, Entry> entries = new HashMap<>();

	public ViolationInfo(PlayerData pd) {
		this.pd = pd;
	}

	private Entry get(ModuleType type) {
		// Reads also create an empty entry; it holds zero strikes, so hasStrikes is unaffected.
		return entries.computeIfAbsent(type, key -> new Entry());
	}

	public int getStrikes(ModuleType type) {
		return get(type).strikes;
	}

	public void addStrikes(ModuleType type, int strikes) {
		get(type).strikes += strikes;
	}

	public boolean hasStrikes() {
		return entries.values().stream().anyMatch(entry -> entry.strikes > 0);
	}

	public int getHighest(ModuleType type) {
		return get(type).highest;
	}

	public void setHighest(ModuleType type, int highest) {
		get(type).highest = highest;
	}

	public void addPingRecord(ModuleType type, int ping) {
		get(type).pingRecords.add(ping);
	}

	public void addTpsRecord(ModuleType type, double tps) {
		get(type).tpsRecords.add(tps);
	}

	public int getAveragePing(ModuleType type) {
		// The average is truncated to an integer; for example, records of 40 and 45 give 42.
		return MathUtils.getAverageInt(get(type).pingRecords);
	}

	public double getAverageTps(ModuleType type) {
		return MathUtils.getAverageDouble(get(type).tpsRecords);
	}

	public boolean isFlagged(ModuleType type) {
		return get(type).flagged;
	}

	// Flags the player for the module, and stores the flag when log_violations is on.
	public void flag(ModuleType type) {
		get(type).flagged = true;

		if (ConfigManager.LOG_VIOLATIONS) {
			// The flag is set before logging, so it holds even when logging is off.
			SQLManager.addAsyncLog(pd, type);
		}
	}

	public void reset() {
		// Drops the records of every module at once.
		entries.clear();
	}

	public void resetType(ModuleType type) {
		// Removes all of one module's records, so its strikes, VL, flag and averages start again
		// from zero.
		entries.remove(type);
	}

	private static class Entry {

		private int strikes, highest;

		private boolean flagged;

		private List<Integer> pingRecords = new ArrayList<>();

		private List<Double> tpsRecords = new ArrayList<>();

	}

}
