/*
 * Handles the report subcommand, which writes a report file through LogUtils and tells the sender
 * its path. The constructor always disables the subcommand.
 */
package me.jumper251.search.commands.search;

import me.jumper251.search.commands.AbstractCommand;
import me.jumper251.search.commands.SubCommand;
import me.jumper251.search.player.PlayerManager;
import me.jumper251.search.utils.LogUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class SearchReportCommand extends SubCommand {

	public SearchReportCommand(AbstractCommand parent) {
		super(parent, "report", "Creates a report file", "report [Name]", false);
		setEnabled(false);
	}

	@Override
	public boolean execute(CommandSender cs, Command cmd, String label, String[] args) {
		if (args.length > 2)
			return false;

		// With no name, null is passed to LogUtils.createReportFile; with a name, that player's
		// PlayerData is passed instead.
		if (args.length == 1) {
			String path = LogUtils.createReportFile(null);
			cs.sendMessage("§8[§cSEARCH§8] §r§7Successfully created log file in §o" + path);
		} else {
			String path = LogUtils.createReportFile(PlayerManager.getPlayerData(args[1]));
			cs.sendMessage("§8[§cSEARCH§8] §r§7Successfully created log file in §o" + path);
		}

		// Both branches report success with the returned path; no failure case is checked here.
		return true;
	}


}
