/*
 * Base of every anticheat module, holding its type, category and enabled flag. Its Message builds
 * the chat line announcing a flag from the player's strikes and highest VL for that type.
 */
package me.jumper251.search.anticheat.types;

import me.jumper251.search.player.PlayerData;
import me.jumper251.search.player.ViolationInfo;

public abstract class Module {

	private ModuleType type;

	private Category category;

	private boolean enabled;

	public Module(ModuleType type, Category category) {
		this.type = type;
		this.category = category;
	}

	public ModuleType getType() {
		return type;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Each call gives a new message, and setData must be called before build, because build reads
	 * the player data and type set there.
	 */
	public Message getMessage() {
		return new Message();
	}

	/**
	 * The notification sent when a player is flagged.
	 */
	public static class Message {

		private PlayerData pd;

		private ModuleType type;

		public Message setData(PlayerData pd, ModuleType type) {
			this.pd = pd;
			this.type = type;
			return this;
		}

		public String build() {
			ViolationInfo vli = pd.getViolationInfo();
			return "§8[§cSEARCH§8] §r§7§e" + pd.getName() + " §7was flagged for §6" + type.getName() + " §8(§7Strikes: §6"
					+ vli.getStrikes(type) + " §7VL: §6" + vli.getHighest(type) + "§8)";
		}

	}

}
