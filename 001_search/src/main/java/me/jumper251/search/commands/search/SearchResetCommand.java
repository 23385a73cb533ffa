/*
 * Handles the reset subcommand, which clears the stored violation data of one named player. It
 * looks the player up through PlayerManager and resets the player's violation info in place.
 */
package me.jumper251.search.commands.search;

import me.jumper251.search.commands.AbstractCommand;
import me.jumper251.search.commands.SubCommand;
import me.jumper251.search.player.PlayerData;
import me.jumper251.search.player.PlayerManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class SearchResetCommand extends SubCommand {

	public SearchResetCommand(AbstractCommand parent) {
		super(parent, "reset", "Resets all entries of a player", "reset <Name>", false);
	}

	
	
	@Override
	public boolean execute(CommandSender cs, Command cmd, String label, String[] args) {
		// args[0] holds the subcommand name, so exactly one extra argument, the player name, is
		// accepted; any other count returns false.
		if (args.length != 2) return false;
		
		String name = args[1];
		
		// Checking exists first means getPlayerData is only called for known names.
		if (PlayerManager.exists(name)) {
			PlayerData target = PlayerManager.getPlayerData(name);
			
			target.getViolationInfo().reset();
			
			cs.sendMessage("§8[§cSEARCH§8] §r§7§aSuccessfully reseted players violation data.");
		} else {
			cs.sendMessage("§8[§cSEARCH§8] §r§7§cNo entries found.");
		}
		
		// Returns true even when no entries were found.
		return true;
	}

}
