// Stand-in for NoCheatPlus's hook manager: hooks per check type, told of each failure that the
// console reports.
package fr.neatmonster.nocheatplus.hooks;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.entity.Player;

import fr.neatmonster.nocheatplus.checks.CheckType;
import fr.neatmonster.nocheatplus.checks.access.IViolationInfo;

public class NCPHookManager {

	private static final List<Object[]> hooks = new CopyOnWriteArrayList<>();

	public static Integer addHook(CheckType checkType, NCPHook hook) {
		hooks.add(new Object[] {checkType, hook});
		return hooks.size();
	}

	public static void removeHook(NCPHook hook) {
		hooks.removeIf(entry -> entry[1] == hook);
	}

	// Returns whether a hook asked to cancel the violation processing of this failure.
	public static boolean shouldCancelVLProcessing(CheckType checkType, Player player, IViolationInfo info) {
		boolean cancel = false;
		for (Object[] entry : hooks) {
			if (entry[0] == checkType) {
				cancel |= ((NCPHook) entry[1]).onCheckFailure(checkType, player, info);
			}
		}
		return cancel;
	}

}
