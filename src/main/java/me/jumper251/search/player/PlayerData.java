/*
 * Per-player state: the current Player object, the violation info, the time of the last velocity
 * event and whether flag notifications are on. Name, ping and bypass permission are read from the
 * Player on each call.
 */
package me.jumper251.search.player;

import me.jumper251.search.anticheat.types.ModuleType;

import org.bukkit.entity.Player;

public class PlayerData {

	/**
	 * This field is package-private, so PlayerManager can put in the new Player object when the
	 * player rejoins.
	 */
	Player player;

	private ViolationInfo violationInfo = new ViolationInfo(this);

	private Long lastVelocity;

	private boolean notifications;

	public PlayerData(Player player) {
		this.player = player;
	}

	public String getName() {
		return player.getName();
	}

	public int getPing() {
		return player.getPing();
	}

	public ViolationInfo getViolationInfo() {
		return violationInfo;
	}

	public boolean canBypass(ModuleType type) {
		// For example, FLY_NCP checks the permission search.bypass.fly.
		return player.hasPermission("search.bypass." + type.getName().toLowerCase());
	}

	// The time of the last velocity event, null before the first.
	public Long getLastVelocity() {
		return lastVelocity;
	}

	public void setLastVelocity(long lastVelocity) {
		this.lastVelocity = lastVelocity;
	}

	public void toggleNotifications() {
		notifications = !notifications;
	}

	public boolean receivesNotifications() {
		return notifications;
	}

}
