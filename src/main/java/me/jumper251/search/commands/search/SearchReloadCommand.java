/*
 * The reload subcommand rereads config.yml through ConfigManager and confirms to the sender; the
 * console may use it too.
 */
package me.jumper251.search.commands.search;

import java.util.ArrayList;
import java.util.List;

import me.jumper251.search.commands.AbstractCommand;
import me.jumper251.search.commands.SubCommand;
import me.jumper251.search.config.ConfigManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class SearchReloadCommand extends SubCommand {

	public SearchReloadCommand(AbstractCommand parent) {
		super(parent, "reload", "Reloads the config", "reload", false);
	}

	@Override
	public boolean execute(CommandSender cs, Command cmd, String label, String[] args) {
		// Refreshes the flags and the database settings that ConfigManager holds.
		ConfigManager.loadConfig();
		cs.sendMessage("§8[§cSEARCH§8] §r§7§aSuccessfully reloaded the config.yml.");
		return true;
	}

	@Override
	public List<String> onTab(CommandSender cs, Command cmd, String label, String[] args) {
		// Returns an empty list, not null, so no player names are offered after reload.
		return new ArrayList<>();
	}

}
