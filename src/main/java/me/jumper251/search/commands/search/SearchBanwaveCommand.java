/*
 * Handles the bw subcommand, which manages the banwave map in ActionManager. With one argument it
 * lists the players, runs the banwave, or prints usage for add and remove. With two arguments it
 * adds or removes a player. Map keys are player names taken from PlayerData, and added entries
 * store null as their value. Tab completion offers the action words and, for remove, the names
 * already in the banwave.
 */
package me.jumper251.search.commands.search;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import me.jumper251.search.commands.AbstractCommand;
import me.jumper251.search.commands.SubCommand;
import me.jumper251.search.config.ConfigManager;
import me.jumper251.search.player.ActionManager;
import me.jumper251.search.player.PlayerData;
import me.jumper251.search.player.PlayerManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.util.StringUtil;

public class SearchBanwaveCommand extends SubCommand {

	public SearchBanwaveCommand(AbstractCommand parent) {
		super(parent, "bw", "Manages the banwaves", "bw <List|Run|Remove|Add>", false);
		setEnabled(ConfigManager.BAN_WAVE);
	}

	@Override
	public boolean execute(CommandSender cs, Command cmd, String label, String[] args) {
		// Only two or three args (subcommand, action, optional name) are handled; any other count
		// returns false.
		if (args.length > 1 && args.length <= 3) {
			String action = args[1];

			if (args.length == 2) {

				// An unknown action prints usage and returns true rather than false.
				if (!action.equalsIgnoreCase("list") && !action.equalsIgnoreCase("remove") && !action.equalsIgnoreCase("run") && !action.equalsIgnoreCase("add")) {
					cs.sendMessage("§8[§cSEARCH§8] §r§7Usage: §6/SEARCH bw <List|Run|Remove|Add>");
					return true;
				}

				if (action.equalsIgnoreCase("list")) {

					if (ActionManager.banwave.size() > 0) {
						cs.sendMessage("§8[§cSEARCH§8] §r§7Players in banwave:");

						List<String> list = new ArrayList<>();

						for (String name : ActionManager.banwave.keySet()) {
							list.add("§c" + name + "§7");
						}
						// list.toString() gives "[§ca§7, §cb§7]", and stripping the brackets
						// leaves a comma-separated line such as "§ca§7, §cb§7".
						String showList = list.toString().replace("[", "").replace("]", "");
						cs.sendMessage(showList);
					} else
						cs.sendMessage("§8[§cSEARCH§8] §r§7§cThere are no players in the banwave.");
				}

				if (action.equalsIgnoreCase("run")) {
					cs.sendMessage("§8[§cSEARCH§8] §r§7Starting banwave...");
					ActionManager.executeBanwave();
				}

				// add and remove need a name, so with only the action given they just print their
				// own usage.
				if (action.equalsIgnoreCase("remove") || action.equalsIgnoreCase("add")) {
					cs.sendMessage("§8[§cSEARCH§8] §r§7Usage: §6/SEARCH bw " + action + " <Name>");
				}

			} else {
				// With three args, list and run fall through both branches below and send nothing.
				String name = args[2];

				PlayerData target = PlayerManager.getPlayerData(name);

				if (action.equalsIgnoreCase("remove")) {

					// The key is target.getName(), not the typed text, so it matches whatever name
					// PlayerData holds; an unknown player gives the "not in the banwave" message.
					if (target != null && ActionManager.banwave.containsKey(target.getName())) {
						ActionManager.banwave.remove(target.getName());
						cs.sendMessage("§8[§cSEARCH§8] §r§7§aPlayer removed from the banwave.");
					} else
						cs.sendMessage("§8[§cSEARCH§8] §r§7§cPlayer is not in the banwave.");

				}

				if (action.equalsIgnoreCase("add")) {

					if (target == null) {
						cs.sendMessage("§8[§cSEARCH§8] §r§7§cNo entries found.");
					} else if (!ActionManager.banwave.containsKey(target.getName())) {
						// Each added player is stored as a key with a null value; a player already
						// in the map is not added again.
						ActionManager.banwave.put(target.getName(), null);
						cs.sendMessage("§8[§cSEARCH§8] §r§7§aPlayer added to the banwave.");
					} else {
						cs.sendMessage("§8[§cSEARCH§8] §r§7§cPlayer is already in the banwave.");
					}

				}

			}
			return true;
		}
		return false;
	}

	@Override
	public List<String> onTab(CommandSender cs, Command cmd, String label, String[] args) {
		if (args.length == 2) {
			return Arrays.asList("list", "run", "remove", "add").stream().filter(name -> StringUtil.startsWithIgnoreCase(name, args[1])).collect(Collectors.toList());
		} else if (args.length == 3 && args[1].equalsIgnoreCase("remove")) {
			// Suggestions for remove come from the current banwave keys, filtered by the typed
			// prefix ignoring case.
			return ActionManager.banwave.keySet().stream().filter(name -> StringUtil.startsWithIgnoreCase(name, args[2])).collect(Collectors.toList());
		}
		return null;
	}

}
