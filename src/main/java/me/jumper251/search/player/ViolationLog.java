/*
 * An immutable value built from one stored row, exposing each column through a getter.
 */
package me.jumper251.search.player;

import java.sql.Timestamp;

import me.jumper251.search.anticheat.types.ModuleType;

/**
 * A flag as stored in the search_vl table.
 */
public class ViolationLog {

	private int id, strikes, avgPing;

	private String name;

	private ModuleType type;

	/**
	 * highest is a double here, while ViolationInfo keeps it as an int.
	 */
	private double highest, avgTps;

	/**
	 * The date is filled by the database on insert.
	 */
	private Timestamp date;

	public ViolationLog(int id, String name, ModuleType type, int strikes, double highest, int avgPing, double avgTps, Timestamp date) {
		this.id = id;
		this.name = name;
		this.type = type;
		this.strikes = strikes;
		this.highest = highest;
		this.avgPing = avgPing;
		this.avgTps = avgTps;
		this.date = date;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public ModuleType getType() {
		return type;
	}

	public int getStrikes() {
		return strikes;
	}

	public double getHighest() {
		return highest;
	}

	public int getAvgPing() {
		return avgPing;
	}

	public double getAvgTps() {
		return avgTps;
	}

	public Timestamp getDate() {
		return date;
	}

}
