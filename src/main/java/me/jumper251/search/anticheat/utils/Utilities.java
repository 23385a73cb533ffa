package me.jumper251.search.anticheat.utils;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

/**
 * Checks of the blocks and entities around a player.
 */
public class Utilities {

	private static boolean isWater(Material type) {
		return type == Material.WATER || type == Material.STATIONARY_WATER;
	}

	public static boolean isInWater(Player p) {
		return isWater(p.getLocation().getBlock().getType());
	}

	// Whether water lies the given depth below every corner of the player's footprint.
	public static boolean isOnWater(Player p, double depth) {
		for (double x = -0.3; x <= 0.3; x += 0.6) {
			for (double z = -0.3; z <= 0.3; z += 0.6) {
				if (!isWater(p.getLocation().add(x, -depth, z).getBlock().getType())) {
					return false;
				}
			}
		}
		return true;
	}

	public static boolean isHoveringOverWater(Location loc) {
		return isWater(loc.clone().subtract(0, 1, 0).getBlock().getType());
	}

	public static boolean isOnEntity(Player p, EntityType type) {
		for (Entity entity : p.getNearbyEntities(1, 1, 1)) {
			if (entity.getType() == type) {
				return true;
			}
		}
		return false;
	}

	public static boolean isOnLilyPad(Player p) {
		return isBlockNear(p, Material.WATER_LILY);
	}

	public static boolean isOnSteps(Player p) {
		return isBlockNear(p, Material.STEP);
	}

	public static boolean isOnVine(Player p) {
		return isBlockNear(p, Material.VINE);
	}

	public static boolean isGlidingWithElytra(Player p) {
		return p.isGliding();
	}

	// Whether the block at the player's feet or the one below is of this type.
	private static boolean isBlockNear(Player p, Material type) {
		return p.getLocation().getBlock().getType() == type || p.getLocation().subtract(0, 0.5, 0).getBlock().getType() == type;
	}

}
