/*
 * Number helpers: an integer check for text and averages of lists.
 */
package me.jumper251.search.utils;

import java.util.List;

public class MathUtils {

	/**
	 * Returns false for null, blank text, decimals and values outside the int range.
	 */
	public static boolean isInt(String value) {
		try {
			Integer.parseInt(value);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	// An empty or missing list averages to 0.
	public static double getAverageDouble(List<Double> values) {
		return values == null ? 0 : values.stream().mapToDouble(Double::doubleValue).average().orElse(0);
	}

	public static int getAverageInt(List<Integer> values) {
		// The average is truncated to an int, so 1 and 2 average to 1.
		return values == null ? 0 : (int) values.stream().mapToInt(Integer::intValue).average().orElse(0);
	}

}
