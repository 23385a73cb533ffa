// Stand-in for Bukkit's PlayerVelocityEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerVelocityEvent extends PlayerEvent {

	/**
	 * No velocity, unlike Bukkit's.
	 */
	public PlayerVelocityEvent(Player player) {
		super(player);
	}

}
