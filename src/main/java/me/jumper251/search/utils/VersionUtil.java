package me.jumper251.search.utils;

import org.bukkit.Bukkit;

public class VersionUtil {

	public enum VersionEnum {
		V1_11, V1_12, V1_13
	}

	// Whether the server runs this version, e.g. V1_12 for 1.12.2.
	public static boolean isCompatible(VersionEnum version) {
		String[] server = Bukkit.getBukkitVersion().split("-")[0].split("\\.");
		return version.name().equals("V" + server[0] + "_" + server[1]);
	}

}
