// Stand-in for Bukkit's CommandSender: prints what it is sent as "[<name>] <text>"; holds the
// permissions that the console gave it ("*" for all).
package org.bukkit.command;

import java.util.HashSet;
import java.util.Set;

public class CommandSender {

	private final String name;
	private final Set<String> permissions = new HashSet<>();

	public CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public boolean hasPermission(String node) {
		return permissions.contains(node) || permissions.contains("*");
	}

	public void addPermission(String node) {
		permissions.add(node);
	}

}
