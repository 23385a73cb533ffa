/*
 * Handles the check subcommand, which looks up one logged violation by its numeric ID. The lookup
 * runs asynchronously through the database service, and a callback reports the player, module,
 * strikes, highest violation level and average ping and TPS. The command is enabled from the
 * log_violations config flag, and execute checks that flag again.
 */
package me.jumper251.search.commands.search;

import java.util.ArrayList;
import java.util.List;

import me.jumper251.search.commands.AbstractCommand;
import me.jumper251.search.commands.SubCommand;
import me.jumper251.search.config.ConfigManager;
import me.jumper251.search.database.DatabaseRegistry;
import me.jumper251.search.player.ViolationLog;
import me.jumper251.search.utils.Consumer;
import me.jumper251.search.utils.LaggUtils;
import me.jumper251.search.utils.MathUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class SearchCheckCommand extends SubCommand {

	public SearchCheckCommand(AbstractCommand parent) {
		super(parent, "check", "Checks a Log ID", "check <ID>", false);
		setEnabled(ConfigManager.LOG_VIOLATIONS);
	}

	@Override
	public boolean execute(CommandSender cs, Command cmd, String label, String[] args) {
		if (args.length != 2)
			return false;
		
		// The format check comes first, so a non-numeric ID is rejected even when logging is off.
		if (MathUtils.isInt(args[1])) {

			if (ConfigManager.LOG_VIOLATIONS) {
				// isInt has already passed, so Integer.valueOf here is expected to succeed.
				final int id = Integer.valueOf(args[1]);

				// This message is sent right away; the result arrives later in the callback.
				cs.sendMessage("§8[§cSEARCH§8] §r§7SEARCHing for results, ID: §e" + id);

				DatabaseRegistry.getDatabase().getService().getViolationLogAsync(id, new Consumer<ViolationLog>() {

					@Override
					public void accept(ViolationLog t) {
						// A null log means no entry was found for that ID.
						if (t != null) {
							cs.sendMessage("§e" + t.getName() + "§7: Module: §6" + t.getType().getName()
									+ " §7: Strikes: §6" + t.getStrikes() + "§7 VL: §6" + t.getHighest()
									+ " §7Ping/TPS§8(" + LaggUtils.getPingString(t.getAvgPing()) + "§8/"
									+ LaggUtils.getStringTPS(t.getAvgTps()) + "§8)");
						} else
							cs.sendMessage("§8[§cSEARCH§8] §r§7No results found.");
					}

				});
			} else {
				cs.sendMessage("§8[§cSEARCH§8] §r§7This command requires §olog_violations: true §r§7in the config.yml");
			}

		} else {
			cs.sendMessage("§8[§cSEARCH§8] §r§7§cID is in an invalid format.");
		}
		return true;
	}

	@Override
	public List<String> onTab(CommandSender cs, Command cmd, String label, String[] args) {
		// No tab suggestions are offered for the ID.
		return new ArrayList<>();
	}

}
