// Stand-in for Bukkit's Player: its ping is set by the console; it never flies or glides.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.player.PlayerQuitEvent;

public class Player extends Entity {

	private int ping;

	public Player(String name, Location location) {
		super(name, EntityType.PLAYER, location);
	}

	public int getPing() {
		return ping;
	}

	public void setPing(int ping) {
		this.ping = ping;
	}

	public boolean isFlying() {
		return false;
	}

	public boolean isGliding() {
		return false;
	}

	public void kickPlayer(String message) {
		sendMessage("Kicked: " + message);
		quit();
	}

	public void quit() {
		Bukkit.getPluginManager().callEvent(new PlayerQuitEvent(this));
		Bukkit.players.remove(getName());
	}

}
