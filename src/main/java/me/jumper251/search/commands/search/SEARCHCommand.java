/*
 * Defines the root SEARCH command. Its header text includes the plugin version, and it requires
 * the "search.command" permission. It supplies the message templates used for overview, usage,
 * permission and unknown-command output, and the fixed list of subcommands that the parent
 * dispatches to.
 */
package me.jumper251.search.commands.search;

import me.jumper251.search.SEARCH;
import me.jumper251.search.commands.AbstractCommand;
import me.jumper251.search.commands.MessageFormat;
import me.jumper251.search.commands.SubCommand;

public class SEARCHCommand extends AbstractCommand {

	public SEARCHCommand() {
		super("SEARCH", "§8[§cSEARCH§8] §r§7§eSEARCH §7Anticheat §ev"
				+ SEARCH.getInstance().getDescription().getVersion(), "search.command");
	}

	@Override
	protected MessageFormat setupFormat() {
		// {command}, {args} and {desc} are placeholders that MessageFormat fills for each
		// subcommand.
		return new MessageFormat().overview("§6/{command} {args} §7 - {desc}")
				.syntax("§8[§cSEARCH§8] §r§7Usage: §6/{command} {args}")
				.permission("§8[§cSEARCH§8] §r§7§cInsufficient permissions")
				.notFound("§8[§cSEARCH§8] §r§7§7Command not found.");
	}

	@Override
	protected SubCommand[] setupCommands() {
		// The banwave subcommand keeps its own name "bw" and also gets the alias "banwave".
		return new SubCommand[] {new SearchInfoCommand(this), new SearchResetCommand(this),
				new SearchModuleCommand(this), new SearchToggleCommand(this), new SearchNotifyCommand(this),
				new SearchReloadCommand(this), new SearchCheckCommand(this),
				new SearchBanwaveCommand(this).addAlias("banwave"), new SearchWatchCommand(this), new SearchReportCommand(this)};
	}

}
