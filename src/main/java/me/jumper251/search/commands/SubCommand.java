/*
 * One subcommand of an AbstractCommand. Its name, aliases, usage and description feed the parent's
 * overview, syntax and tab lines, and a false result from execute makes the parent print the
 * syntax line.
 */
package me.jumper251.search.commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class SubCommand {

	protected AbstractCommand parent;

	/**
	 * These fields are package-private, so AbstractCommand reads them directly.
	 */
	String name, description, usage;

	boolean playerOnly, enabled = true;

	List<String> aliases = new ArrayList<>();

	public SubCommand(AbstractCommand parent, String name, String description, String usage, boolean playerOnly) {
		this.parent = parent;
		this.name = name;
		this.description = description;
		this.usage = usage;
		this.playerOnly = playerOnly;
	}

	public abstract boolean execute(CommandSender cs, Command cmd, String label, String[] args);

	// null lets the server complete the names of online players.
	public List<String> onTab(CommandSender cs, Command cmd, String label, String[] args) {
		return null;
	}

	public SubCommand addAlias(String alias) {
		this.aliases.add(alias);
		return this;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	boolean matches(String label) {
		// A disabled subcommand matches nothing, so it is neither run nor listed. Matching ignores
		// case, so "TOGGLE" matches the name "toggle".
		return enabled && (name.equalsIgnoreCase(label) || aliases.stream().anyMatch(alias -> alias.equalsIgnoreCase(label)));
	}

}
