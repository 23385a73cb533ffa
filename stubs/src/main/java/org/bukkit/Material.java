// Stand-in for Bukkit's Material, with the legacy numeric ids of 1.12.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), WATER(8), STATIONARY_WATER(9), STEP(44), VINE(106), WATER_LILY(111);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

}
