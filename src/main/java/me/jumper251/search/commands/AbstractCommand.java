/*
 * Asks the subclass for its message lines and subcommands, then binds itself to the command.
 * onCommand checks the permission and then lists the subcommands, runs one, or answers with an
 * error line. onTabComplete offers subcommand names for the first argument and hands later
 * arguments to the matched subcommand.
 */
package me.jumper251.search.commands;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import me.jumper251.search.SEARCH;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.util.StringUtil;

/**
 * A command of plugin.yml whose first argument picks one of its subcommands. Registers itself as
 * the command's executor and tab completer.
 */
public abstract class AbstractCommand implements CommandExecutor, TabCompleter {

	protected String command, description, permission;

	protected MessageFormat format;

	protected SubCommand[] subCommands;

	public AbstractCommand(String command, String description, String permission) {
		this.command = command;
		this.description = description;
		this.permission = permission;
		// Both hooks run inside this constructor, before a subclass's own field initialisers, so
		// they must not rely on subclass fields.
		this.format = setupFormat();
		this.subCommands = setupCommands();

		// getCommand finds only commands declared in plugin.yml.
		PluginCommand pluginCommand = SEARCH.getInstance().getCommand(command);
		pluginCommand.setExecutor(this);
		pluginCommand.setTabCompleter(this);
	}

	protected abstract MessageFormat setupFormat();

	protected abstract SubCommand[] setupCommands();

	private String fill(String line, SubCommand sub) {
		// For example, with command "search", the line "/{command} {args}" and a subcommand with
		// usage "reload", the result is "/search reload".
		return line.replace("{command}", command).replace("{args}", sub.usage).replace("{desc}", sub.description);
	}

	private SubCommand getSubCommand(String label) {
		// The first enabled subcommand whose name or alias matches wins; the result is null when
		// none matches.
		return Arrays.stream(subCommands).filter(sub -> sub.matches(label)).findFirst().orElse(null);
	}

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if (!cs.hasPermission(permission)) {
			cs.sendMessage(format.permission);
			return true;
		}

		// With no arguments, the sender gets the description and one overview line for each
		// enabled subcommand.
		if (args.length == 0) {
			cs.sendMessage(description);
			for (SubCommand sub : subCommands) {
				if (sub.enabled) {
					cs.sendMessage(fill(format.overview, sub));
				}
			}
			return true;
		}

		SubCommand sub = getSubCommand(args[0]);

		if (sub == null) {
			cs.sendMessage(format.notFound);
		} else if (sub.playerOnly && !(cs instanceof Player)) {
			cs.sendMessage("§8[§cSEARCH§8] §r§7§cThis command can only be used by players.");
		} else if (!sub.execute(cs, cmd, label, args)) {
			cs.sendMessage(fill(format.syntax, sub));
		}
		// The method always returns true, so Bukkit never prints the plugin.yml usage text.
		return true;
	}

	@Override
	public List<String> onTabComplete(CommandSender cs, Command cmd, String label, String[] args) {
		// Only names of enabled subcommands are offered, not aliases; for example, "re" gives
		// reset and reload.
		if (args.length == 1) {
			return Arrays.stream(subCommands).filter(sub -> sub.enabled && StringUtil.startsWithIgnoreCase(sub.name, args[0]))
					.map(sub -> sub.name).collect(Collectors.toList());
		}

		SubCommand sub = getSubCommand(args[0]);
		return sub == null ? Collections.emptyList() : sub.onTab(cs, cmd, label, args);
	}

}
