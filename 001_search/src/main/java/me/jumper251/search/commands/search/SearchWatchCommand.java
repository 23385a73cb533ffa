/*
 * Handles the watch subcommand, which plays a saved replay back to the sending player. The numeric
 * ID the user types is turned into a stored replay name, loaded through ReplaySaver and started
 * for the sender. The command is enabled or disabled from the create_replay config flag, and
 * execute checks the same flag again.
 */
package me.jumper251.search.commands.search;

import java.util.ArrayList;
import java.util.List;

import me.jumper251.replay.filesystem.saving.ReplaySaver;
import me.jumper251.replay.replaysystem.Replay;
import me.jumper251.replay.replaysystem.replaying.ReplayHelper;
import me.jumper251.search.commands.AbstractCommand;
import me.jumper251.search.commands.SubCommand;
import me.jumper251.search.config.ConfigManager;
import me.jumper251.search.utils.MathUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SearchWatchCommand extends SubCommand {

	public SearchWatchCommand(AbstractCommand parent) {
		super(parent, "watch", "Watch a recorded replay", "watch <ID>", true);
		
		setEnabled(ConfigManager.CREATE_REPLAY);
	}

	@Override
	public boolean execute(CommandSender cs, Command cmd, String label, String[] args) {
		if (args.length != 2)
			return false;

		// The sender is cast to Player with no instanceof check.
		Player p = (Player) cs;
		
		if (ConfigManager.CREATE_REPLAY) {
			// All three conditions must hold: the ID must be an integer, a replay named "search_"
			// plus that ID must exist, and the player must not already have a replay session under
			// their name. For example "watch 12" loads "search_12". If any of the three fails, the
			// same "No replay found." message is sent.
			if (MathUtils.isInt(args[1]) && ReplaySaver.exists("search_" + args[1]) && !ReplayHelper.replaySessions.containsKey(p.getName())) {
				p.sendMessage("§8[§cSEARCH§8] §r§7Loading Replay, ID: §e" + args[1]);

				Replay replay = ReplaySaver.load("search_" + args[1]);
				replay.play(p);
			} else {
				p.sendMessage("§8[§cSEARCH§8] §r§7§cNo replay found.");
			}
		} else {
			p.sendMessage("§8[§cSEARCH§8] §r§7This command requires §ocreate_replay: true §r§7in the config.yml");
		}
		return true;
	}

	/**
	 * An empty list gives the user no tab suggestions for the ID.
	 */
	@Override
	public List<String> onTab(CommandSender cs, Command cmd, String label, String[] args) {
		return new ArrayList<>();
	}

}
