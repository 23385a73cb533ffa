/*
 * Handles the notify subcommand, which toggles whether the sending player receives notifications
 * and then reports the new state.
 */
package me.jumper251.search.commands.search;

import me.jumper251.search.commands.AbstractCommand;
import me.jumper251.search.commands.SubCommand;
import me.jumper251.search.player.PlayerData;
import me.jumper251.search.player.PlayerManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SearchNotifyCommand extends SubCommand {

	public SearchNotifyCommand(AbstractCommand parent) {
		super(parent, "notify", "Enables/Disables the notifications", "notify", true);
	}

	@Override
	public boolean execute(CommandSender cs, Command cmd, String label, String[] args) {
		
		// The sender is cast to Player with no instanceof check, and the player's data is assumed
		// to exist.
		Player p = (Player) cs;
		
		PlayerData pd = PlayerManager.getPlayerData(p.getName());
		pd.toggleNotifications();
		
		// The state is read after the toggle, so the message describes the setting that is now in
		// effect.
		p.sendMessage("§8[§cSEARCH§8] §r§7"+(pd.receivesNotifications() ? "You will now receive notifications." : "You will no longer receive notifications."));
		
		return true;
	}

}
