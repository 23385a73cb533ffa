package me.jumper251.search.listener.listenerbase;

import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.player.PlayerVelocityEvent;

/**
 * A module that is handed every move, teleport and velocity event while it is enabled.
 */
public interface IMovementBase {

	void onMove(PlayerMoveEvent e);

	void onTeleport(PlayerTeleportEvent e);

	void onVelocity(PlayerVelocityEvent e);

}
