/*
 * The toggle subcommand finds a registered module by its display name and flips its enabled state.
 * For a NoCheatPlus module, this also adds or removes its hook. config.yml is not changed.
 */
package me.jumper251.search.commands.search;

import java.util.List;
import java.util.stream.Collectors;

import me.jumper251.search.anticheat.ModuleManager;
import me.jumper251.search.anticheat.types.Module;
import me.jumper251.search.anticheat.types.ModuleType;
import me.jumper251.search.commands.AbstractCommand;
import me.jumper251.search.commands.SubCommand;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.util.StringUtil;

public class SearchToggleCommand extends SubCommand {

	public SearchToggleCommand(AbstractCommand parent) {
		super(parent, "toggle", "Enables/Disables a module", "toggle <Module>", false);
	}

	@Override
	public boolean execute(CommandSender cs, Command cmd, String label, String[] args) {
		// Anything other than exactly one module name returns false, so the parent prints the
		// syntax line.
		if (args.length != 2)
			return false;

		ModuleType type = ModuleType.fromName(args[1]);

		// A known type may still be unregistered, for example Fly when NoCheatPlus is absent, so
		// both checks are needed.
		if (type != null && ModuleManager.modules.containsKey(type)) {
			Module module = ModuleManager.getModule(type);
			module.setEnabled(!module.isEnabled());

			cs.sendMessage("§8[§cSEARCH§8] §r§7Module §e" + type.getName() + " §7is now " + (module.isEnabled() ? "§aenabled" : "§cdisabled") + "§7.");
		} else {
			cs.sendMessage("§8[§cSEARCH§8] §r§7§cModule not found.");
		}

		return true;
	}

	@Override
	public List<String> onTab(CommandSender cs, Command cmd, String label, String[] args) {
		// Offers the names of registered modules that start with the second argument, and nothing
		// at any other position; for example, "w" gives Waterwalk.
		return ModuleManager.modules.keySet().stream().map(mod -> mod.getName())
				.filter(mod -> args.length == 2 && StringUtil.startsWithIgnoreCase(mod, args[1])).collect(Collectors.toList());
	}

}
