/*
 * Subcommand that loads a stored replay by numeric ID and plays it to the sending player. It is
 * enabled only when replay creation is on in the config, and that setting is checked again at run
 * time.
 */
package me.jumper251.search.commands.search;

import java.util.ArrayList;
import java.util.List;

import me.jumper251.replay.filesystem.saving.ReplaySaver;
import me.jumper251.replay.replaysystem.Replay;
import me.jumper251.replay.replaysystem.replaying.ReplayHelper;
import me.jumper251.replay.utils.fetcher.Consumer;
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

		if (args.length != 2) {
			return false;
		}
		
		Player p = (Player) cs;

		if (ConfigManager.CREATE_REPLAY) {

			// The ID must be an integer with a saved replay named search_ plus that ID, and the
			// player must not already hold a replay session. Otherwise the player is told no
			// replay was found.
			if (MathUtils.isInt(args[1]) && ReplaySaver.exists("search_" + args[1])
					&& !ReplayHelper.replaySessions.containsKey(p.getName())) {

				p.sendMessage("§8[§cSEARCH§8] §r§7Loading Replay, ID: §e" + args[1]);
				ReplaySaver.load("search_" + args[1], new Consumer<Replay>() {

					@Override
					public void accept(Replay replay) {
						// Playback starts only once the load hands the finished replay to this
						// callback.
						replay.play(p);
					}
				});

			} else {
				p.sendMessage("§8[§cSEARCH§8] §r§7§cNo replay found.");
			}

		} else {
			p.sendMessage("§8[§cSEARCH§8] §r§7This command requires §ocreate_replay: true §r§7in the config.yml");
		}

		return true;

	}

	@Override
	public List<String> onTab(CommandSender cs, Command cmd, String label, String[] args) {
		return new ArrayList<>();
	}

}
