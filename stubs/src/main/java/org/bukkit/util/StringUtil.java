// Stand-in for Bukkit's StringUtil.
package org.bukkit.util;

public class StringUtil {

	/**
	 * A null string gives NullPointerException here; Bukkit throws IllegalArgumentException
	 * instead.
	 */
	public static boolean startsWithIgnoreCase(String string, String prefix) {
		return string.regionMatches(true, 0, prefix, 0, prefix.length());
	}

}
