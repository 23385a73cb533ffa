package me.jumper251.search.anticheat.types;

import fr.neatmonster.nocheatplus.checks.CheckType;
import fr.neatmonster.nocheatplus.hooks.NCPHook;
import fr.neatmonster.nocheatplus.hooks.NCPHookManager;

/**
 * A module fed by a NoCheatPlus check: its hook is registered for that check while the module is
 * enabled.
 */
public abstract class NCPModule extends Module {

	private CheckType checkType;

	private NCPHook hook;

	public NCPModule(ModuleType type, Category category, CheckType checkType) {
		super(type, category);
		this.checkType = checkType;
	}

	protected abstract NCPHook setupHook();

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);

		if (enabled && hook == null) {
			hook = setupHook();
			NCPHookManager.addHook(checkType, hook);
		} else if (!enabled && hook != null) {
			NCPHookManager.removeHook(hook);
			hook = null;
		}
	}

}
