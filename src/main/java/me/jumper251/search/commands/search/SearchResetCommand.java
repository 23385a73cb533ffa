/*
 * Subcommand that clears stored violation data for a named player, either all of it or only one
 * module's entries, and completes module names on tab.
 */
package me.jumper251.search.commands.search;

import java.util.List;
import java.util.stream.Collectors;

import me.jumper251.search.anticheat.ModuleManager;
import me.jumper251.search.anticheat.types.ModuleType;
import me.jumper251.search.commands.AbstractCommand;
import me.jumper251.search.commands.SubCommand;
import me.jumper251.search.player.PlayerData;
import me.jumper251.search.player.PlayerManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.util.StringUtil;

public class SearchResetCommand extends SubCommand {

	public SearchResetCommand(AbstractCommand parent) {
		super(parent, "reset", "Resets entries of a player", "reset <Name> [Module]", false);
	}

	@Override
	public boolean execute(CommandSender cs, Command cmd, String label, String[] args) {

		// Expects reset plus a name and an optional module; any other argument count returns
		// false.
		if (args.length < 2 || args.length > 3)
			return false;

		String name = args[1];

		// Unknown names only get a message, and no player data is fetched for them.
		if (PlayerManager.exists(name)) {
			PlayerData target = PlayerManager.getPlayerData(name);

			if (args.length == 2) {
				target.getViolationInfo().reset();
			} else {
				target.getViolationInfo().resetType(ModuleType.fromName(args[2]));
			}

			cs.sendMessage("§8[§cSEARCH§8] §r§7§aSuccessfully reseted players violation data.");
		} else {
			cs.sendMessage("§8[§cSEARCH§8] §r§7§cNo entries found.");
		}

		return true;
	}

	@Override
	public List<String> onTab(CommandSender cs, Command cmd, String label, String[] args) {
		if (args.length <= 2) {
			return super.onTab(cs, cmd, label, args);
		}

		// From the third argument on, suggests each registered module name that starts with the
		// text typed in the third position, ignoring case.
		return ModuleManager.modules.keySet().stream().map(mod -> mod.getName())
				.filter(mod -> StringUtil.startsWithIgnoreCase(mod, args.length > 2 ? args[2] : null))
				.collect(Collectors.toList());
	}

}
