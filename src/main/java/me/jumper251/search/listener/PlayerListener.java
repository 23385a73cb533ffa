/*
 * Feeds player events to the modules. A join registers the player's data. Move, teleport and
 * velocity events go to every enabled module that implements IMovementBase, in registration order.
 */
package me.jumper251.search.listener;

import java.util.function.Consumer;

import me.jumper251.search.anticheat.ModuleManager;
import me.jumper251.search.anticheat.types.Module;
import me.jumper251.search.listener.listenerbase.IMovementBase;
import me.jumper251.search.player.PlayerManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.player.PlayerVelocityEvent;

public class PlayerListener implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		// Reuses the data kept under the player's name, so strikes and flags survive a rejoin.
		PlayerManager.addPlayer(e.getPlayer());
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		handle(base -> base.onMove(e));
	}

	@EventHandler
	public void onTeleport(PlayerTeleportEvent e) {
		handle(base -> base.onTeleport(e));
	}

	@EventHandler
	public void onVelocity(PlayerVelocityEvent e) {
		// The time is stored before the modules run, so they see this event as the latest
		// velocity.
		PlayerManager.getPlayerData(e.getPlayer().getName()).setLastVelocity(System.currentTimeMillis());
		handle(base -> base.onVelocity(e));
	}

	private void handle(Consumer<IMovementBase> action) {
		for (Module module : ModuleManager.modules.values()) {
			if (module.isEnabled() && module instanceof IMovementBase) {
				action.accept((IMovementBase) module);
			}
		}
	}

}
