// Stand-in for Bukkit's ban list: banned names, which the console server refuses to let join.
package org.bukkit;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class BanList {

	public enum Type {
		NAME
	}

	private final Set<String> banned = new HashSet<>();

	public void addBan(String target, String reason, Date expires, String source) {
		banned.add(target.toLowerCase());
	}

	public boolean isBanned(String target) {
		return banned.contains(target.toLowerCase());
	}

}
