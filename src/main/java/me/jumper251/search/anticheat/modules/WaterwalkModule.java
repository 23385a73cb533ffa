/*
 * Detects players moving horizontally across the surface of water. Each horizontal move that
 * passes isWaterWalking raises a per-name counter, and any horizontal move that fails it clears
 * the counter, so the count is a run of consecutive surface moves. Once the run exceeds a
 * threshold, strikes are added. A flagged or lagging player instead has the move pulled down or
 * cancelled. The fly hook also calls isWaterWalking.
 */
package me.jumper251.search.anticheat.modules;

import java.util.HashMap;

import me.jumper251.search.anticheat.ModuleManager;
import me.jumper251.search.anticheat.types.Category;
import me.jumper251.search.anticheat.types.CustomModule;
import me.jumper251.search.anticheat.types.ModuleType;
import me.jumper251.search.anticheat.utils.Utilities;
import me.jumper251.search.config.ConfigManager;
import me.jumper251.search.listener.listenerbase.IMovementBase;
import me.jumper251.search.player.PlayerData;
import me.jumper251.search.player.PlayerManager;
import me.jumper251.search.player.ViolationInfo;
import me.jumper251.search.utils.LaggUtils;
import me.jumper251.search.utils.VersionUtil;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.player.PlayerVelocityEvent;

public class WaterwalkModule extends CustomModule implements IMovementBase {

	/**
	 * Consecutive water-surface moves per player name; an absent name means zero.
	 */
	private HashMap<String, Integer> inWater = new HashMap<>();

	public WaterwalkModule() {
		super(ModuleType.WATERWALK, Category.MOVEMENT);
	}

	@Override
	public void onVelocity(PlayerVelocityEvent e) {

	}

	@Override
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		PlayerData pd = PlayerManager.getPlayerData(p.getName());

		if (pd.canBypass(getType())) {
			return;
		}

		if (p.isFlying() || p.isInsideVehicle()) {
			return;
		}

		Location from = e.getFrom(), to = e.getTo();
		ViolationInfo vli = pd.getViolationInfo();

		// Moves with no X or Z change, such as standing still or moving straight up or down,
		// neither count nor reset the run.
		if (from.getX() != to.getX() || from.getZ() != to.getZ()) {
			// Moves within one second of the last recorded velocity are skipped without touching
			// the counter.
			if (pd.getLastVelocity() != null && System.currentTimeMillis() - pd.getLastVelocity() <= 1000) {
				return;
			}

			if (isWaterWalking(p)) {
				double yDistance = Math.abs(e.getTo().getY() - e.getFrom().getY());
				addCount(p.getName());

				int count = inWater.get(p.getName());
				int defaultThreshold = (yDistance > 0.02 && yDistance < 0.15) ? 8 : 5;
				// Example: before 1.13, a vertical step of 0.05 uses base 8, giving 8 + 0.825 =
				// 8.825, so the ninth move exceeds it. From 1.13 on, the base is always 7.
				double threshold = ((VersionUtil.isCompatible(VersionUtil.VersionEnum.V1_13) ? 7 : defaultThreshold))
						+ yDistance * 16.5;

				if (count > threshold) {
					if (vli.isFlagged(getType())
							|| LaggUtils.getLagPoints(pd.getPing(), LaggUtils.getTPS()) >= ConfigManager.CANCEL_POINTS) {

						// Small vertical steps put the player 0.1 below the starting point, and
						// other moves are cancelled outright; this path adds no strikes.
						if (yDistance > 0.01 && yDistance < 0.2) {
							e.setTo(e.getFrom().clone().subtract(0, 0.1, 0));
						} else {
							e.setCancelled(true);
						}

						return;
					}

					// Integer division of the run by the truncated threshold: a count of 9 over
					// 8.825 gives 9 / 8 = 1 strike.
					int toAdd = count / (int) threshold;

					if (toAdd > 0) {
						vli.addStrikes(getType(), toAdd);
						vli.addPingRecord(getType(), pd.getPing());
						vli.addTpsRecord(getType(), LaggUtils.getTPS());

						if (count > vli.getHighest(getType())) {
							vli.setHighest(getType(), count);
						}

						if (vli.getStrikes(getType()) >= ConfigManager.getNeededStrikes(getType().getName())) {
							vli.flag(getType());
							ModuleManager.notify(getMessage().setData(pd, getType()).build());
						}
					}
				}
			} else {
				resetCount(p.getName());
			}
		}
	}

	@Override
	public void onTeleport(PlayerTeleportEvent e) {

	}

	private void addCount(String name) {
		int curr = 0;

		if (inWater.containsKey(name)) {
			curr = inWater.get(name);
		}

		this.inWater.put(name, curr + 1);
	}

	private void resetCount(String name) {
		if (inWater.containsKey(name)) {
			inWater.remove(name);
		}
	}

	/**
	 * Before 1.13 it needs stationary water 0.3 below, the on-water test, and no stationary water
	 * 0.5 above. From 1.13 on, it compares the material ids 0.3 below and 0.2 above with 8. Boats,
	 * lily pads, steps, vines and elytra gliding exclude the player, and the position must still
	 * hover over water.
	 */
	public boolean isWaterWalking(Player p) {
		boolean normalCondition = ((!VersionUtil.isCompatible(VersionUtil.VersionEnum.V1_13))
				&& (p.getLocation().clone().add(0, -0.3, 0).getBlock().getType() == Material.STATIONARY_WATER)
				&& Utilities.isOnWater(p, 0.3)
				&& (p.getLocation().clone().add(0, 0.5, 0).getBlock().getType() != Material.STATIONARY_WATER));
		boolean newCondition = (VersionUtil.isCompatible(VersionUtil.VersionEnum.V1_13))
				&& (p.getLocation().clone().add(0, -0.3, 0).getBlock().getType().getId() == 8)
				&& (p.getLocation().clone().add(0, 0.2, 0).getBlock().getType().getId() != 8);

		if ((normalCondition || newCondition)) {

			if (!Utilities.isOnEntity(p, EntityType.BOAT) && !Utilities.isOnLilyPad(p) && !Utilities.isOnSteps(p)
					&& !Utilities.isOnVine(p) && !Utilities.isGlidingWithElytra(p)) {

				if (Utilities.isHoveringOverWater(p.getLocation())) {
					return true;
				}
			}
		}

		return false;
	}

}
