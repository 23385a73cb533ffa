// Stand-in for NoCheatPlus's NCPHook.
package fr.neatmonster.nocheatplus.hooks;

import org.bukkit.entity.Player;

import fr.neatmonster.nocheatplus.checks.CheckType;
import fr.neatmonster.nocheatplus.checks.access.IViolationInfo;

public interface NCPHook {

	String getHookName();

	String getHookVersion();

	boolean onCheckFailure(CheckType checkType, Player player, IViolationInfo info);

}
