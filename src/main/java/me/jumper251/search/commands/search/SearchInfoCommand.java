/*
 * Handles the info subcommand, which has three forms. With no name it shows server TPS, RAM usage
 * and the active modules. With a name it shows the player's live and average ping and the strikes
 * and highest violation level for each module. With a name and "-all" it asynchronously lists
 * every logged violation for that name from the database, each with its ID and date.
 */
package me.jumper251.search.commands.search;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

import me.jumper251.search.anticheat.ModuleManager;
import me.jumper251.search.anticheat.types.ModuleType;
import me.jumper251.search.commands.AbstractCommand;
import me.jumper251.search.commands.SubCommand;
import me.jumper251.search.config.ConfigManager;
import me.jumper251.search.database.DatabaseRegistry;
import me.jumper251.search.player.PlayerData;
import me.jumper251.search.player.PlayerManager;
import me.jumper251.search.player.ViolationLog;
import me.jumper251.search.utils.Consumer;
import me.jumper251.search.utils.LaggUtils;
import me.jumper251.search.utils.MathUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class SearchInfoCommand extends SubCommand {

	public SearchInfoCommand(AbstractCommand parent) {
		super(parent, "info", "Information about a player/server", "info [Name] [-all]", false);
	}

	@Override
	public boolean execute(CommandSender cs, Command cmd, String label, String[] args) {
		// More than two arguments after the subcommand returns false.
		if (args.length > 3) {
			return false;
		}

		if (args.length == 1) {
			cs.sendMessage("§8[§cSEARCH§8] §r§7Showing information about the Server:");
			cs.sendMessage("§7TPS: " + LaggUtils.getStringTPS(LaggUtils.getTPS()) + " §8(Average: "
					+ LaggUtils.getStringTPS(MathUtils.getAverageDouble(LaggUtils.tpsRecords)) + "§8)");
			// Used heap as a whole percent of the current total heap, truncated by long division:
			// a total of 1000 MB with 250 MB free gives 750*100/1000 = 75.
			cs.sendMessage("§7RAM usage: §6" + (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) * 100 / Runtime.getRuntime().totalMemory() + "%");
			cs.sendMessage("§7Active modules: §6" + ModuleManager.getActiveModules());
		}
		
		else if (args.length == 2) {
			
			String name = args[1];
			
			// This form only reports on players PlayerManager knows about; others get "No entries
			// found."
			if (PlayerManager.exists(name)) {
				PlayerData target = PlayerManager.getPlayerData(name);

				cs.sendMessage("§8[§cSEARCH§8] §r§7Information about §e" + target.getName());
				cs.sendMessage("§7Ping: §6" + LaggUtils.getPingString(target.getPing()) + " §8(Average: "
						+ LaggUtils.getPingString(MathUtils.getAverageInt(LaggUtils.pingRecords.get(target.getName()))) + "§8)");

				if (target.getViolationInfo().hasStrikes()) {
					cs.sendMessage("§7§lModules:");

					// GLOBAL is skipped, and only modules with at least one strike are printed.
					for (ModuleType type : ModuleType.values()) {
						if (type == ModuleType.GLOBAL)
							continue;
						if (target.getViolationInfo().getStrikes(type) > 0) {
							cs.sendMessage("§e" + type.getName() + "§7: Strikes: §6" + target.getViolationInfo().getStrikes(type)
									+ " §7ViolationLevel: §6" + target.getViolationInfo().getHighest(type));
						}

					}
				}
			}
			
			else cs.sendMessage("§8[§cSEARCH§8] §r§7§cNo entries found.");
			
		}
		
		else if (args[2].equalsIgnoreCase("-all")) {
			if (ConfigManager.LOG_VIOLATIONS) {
				// The name goes straight to the database query without a PlayerManager lookup, so
				// logs of players who are not loaded can still be listed.
				final String name = args[1];
				final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				
				cs.sendMessage("§8[§cSEARCH§8] §r§7Information about §e" + name);	
				
				DatabaseRegistry.getDatabase().getService().getPlayerLogs(name, new Consumer<List<ViolationLog>>() {
					@Override
					public void accept(List<ViolationLog> t) {
						// A null list signals a loading error, while an empty list means there are
						// no logs.
						if (t == null) {
							cs.sendMessage("§8[§cSEARCH§8] §r§7§cError while loading the logs.");
						} else if (t.size() > 0) {
							for (ViolationLog log : t) {
								// Dates are shown as year-month-day only, for example 2020-01-31,
								// using the format created above.
								cs.sendMessage("§e "+log.getType().getName()+"§7: ID: §6"+log.getId()+"§7 Date: §6"+format.format(log.getDate()));
							}
						} else
							cs.sendMessage("§8[§cSEARCH§8] §r§7No results found.");
						
					}
				});
			} else {
				cs.sendMessage("§8[§cSEARCH§8] §r§7This command requires §olog_violations: true §r§7in the config.yml");
			}
		}

		return true;
	}

	@Override
	public List<String> onTab(CommandSender cs, Command cmd, String label, String[] args) {
		if (args.length == 3) {
			// Only the third argument gets a suggestion, the "-all" flag.
			return Arrays.asList("-all");
		}
		return null;
	}

}
