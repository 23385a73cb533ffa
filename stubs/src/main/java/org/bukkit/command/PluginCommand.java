// Stand-in for Bukkit's PluginCommand: a plugin.yml command, run and completed through the
// executor and completer that the plug-in set; a null completion lists online players' names.
package org.bukkit.command;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.util.StringUtil;

public class PluginCommand extends Command {

	private CommandExecutor executor;
	private TabCompleter completer;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public void setTabCompleter(TabCompleter completer) {
		this.completer = completer;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		return executor.onCommand(sender, this, label, args);
	}

	public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
		List<String> result = completer.onTabComplete(sender, this, alias, args);
		if (result != null) {
			return result;
		}
		return Bukkit.getOnlinePlayers().stream().map(p -> p.getName())
				.filter(name -> StringUtil.startsWithIgnoreCase(name, args[args.length - 1])).collect(Collectors.toList());
	}

}
