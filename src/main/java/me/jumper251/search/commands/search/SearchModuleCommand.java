/*
 * Handles the modules subcommand, which prints every registered module on one line, green if
 * enabled and red if disabled. It takes no arguments.
 */
package me.jumper251.search.commands.search;

import java.util.ArrayList;
import java.util.List;

import me.jumper251.search.anticheat.ModuleManager;
import me.jumper251.search.anticheat.types.ModuleType;
import me.jumper251.search.commands.AbstractCommand;
import me.jumper251.search.commands.SubCommand;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class SearchModuleCommand extends SubCommand {

	public SearchModuleCommand(AbstractCommand parent) {
		super(parent, "modules", "Shows all modules", "modules", false);
	}

	@Override
	public boolean execute(CommandSender cs, Command cmd, String label, String[] args) {
		cs.sendMessage("§8[§cSEARCH§8] §r§7§7Overview of the modules: §8(§c✘ Disabled §a✔ Enabled§8)");

		List<String> moduleList = new ArrayList<>();

		// The order follows iteration over ModuleManager.modules keys, and each type is looked up
		// again through getModule to read its enabled state.
		for (ModuleType type : ModuleManager.modules.keySet()) {
			if (ModuleManager.getModule(type).isEnabled())
				moduleList.add("§a" + type.getName() + "§7");
			else
				moduleList.add("§c" + type.getName() + "§7");

		}
		// Bracket stripping turns the list into a comma-separated line such as "§aSpeed§7,
		// §cFly§7".
		String showList = moduleList.toString().replace("[", "").replace("]", "");
		cs.sendMessage(showList);

		return true;
	}

	
	
}
