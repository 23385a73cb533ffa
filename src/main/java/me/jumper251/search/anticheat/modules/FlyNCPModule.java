/*
 * Hooks into NoCheatPlus survival-fly failures and turns them into this plugin's own strike
 * counts. For a player who may not bypass the module, heavy lag or a water case ends handling
 * early. Otherwise the failure's total violation level becomes strikes, ping and TPS are recorded,
 * and the highest level is kept. Once strikes reach the configured count, the player is flagged
 * and staff are notified. Later failures for a flagged player return false without adding strikes.
 */
package me.jumper251.search.anticheat.modules;

import fr.neatmonster.nocheatplus.checks.CheckType;
import fr.neatmonster.nocheatplus.checks.access.IViolationInfo;
import fr.neatmonster.nocheatplus.hooks.NCPHook;

import me.jumper251.search.SEARCH;
import me.jumper251.search.anticheat.ModuleManager;
import me.jumper251.search.anticheat.types.Category;
import me.jumper251.search.anticheat.types.ModuleType;
import me.jumper251.search.anticheat.types.NCPModule;
import me.jumper251.search.anticheat.utils.Utilities;
import me.jumper251.search.config.ConfigManager;
import me.jumper251.search.player.PlayerData;
import me.jumper251.search.player.PlayerManager;
import me.jumper251.search.player.ViolationInfo;
import me.jumper251.search.utils.LaggUtils;
import me.jumper251.search.utils.VersionUtil;

import org.bukkit.entity.Player;

public class FlyNCPModule extends NCPModule {

	public FlyNCPModule() {
		super(ModuleType.FLY_NCP, Category.MOVEMENT, CheckType.MOVING_SURVIVALFLY);
	}

	@Override
	protected NCPHook setupHook() {
		return new NCPHook() {
			@Override
			public String getHookVersion() {
				return SEARCH.getInstance().getDescription().getVersion();
			}

			@Override
			public String getHookName() {
				return getType().getName();
			}

			@Override
			public boolean onCheckFailure(final CheckType check, final Player p, final IViolationInfo violation) {
				PlayerData pd = PlayerManager.getPlayerData(p.getName());
				ViolationInfo vli = pd.getViolationInfo();

				if (!pd.canBypass(getType())) {
					if (LaggUtils.getLagPoints(pd.getPing(), LaggUtils.getTPS()) >= ConfigManager.CANCEL_POINTS) {
						return false;
					}

					if (VersionUtil.isCompatible(VersionUtil.VersionEnum.V1_13)) {

						// Precedence makes this waterwalk OR (in water AND added level below 4.2),
						// so a waterwalk hit counts whatever the added level is.
						boolean inWater = (((WaterwalkModule) ModuleManager.getModule(ModuleType.WATERWALK))
								.isWaterWalking(p))
								|| Utilities.isInWater(p) && violation.getAddedVl() < 4.2;

						if (inWater) {
							return true;
						}

					}

					if (!vli.isFlagged(getType())) {
						// The cast applies before the division, so a total of 149.7 gives 149 / 50
						// = 2 strikes, and any total under 50 gives none.
						int toAdd = (int) violation.getTotalVl() / 50;

						if (toAdd > 0) {
							vli.addStrikes(getType(), toAdd);
							vli.addPingRecord(getType(), pd.getPing());
							vli.addTpsRecord(getType(), LaggUtils.getTPS());

							if (violation.getTotalVl() > vli.getHighest(getType())) {
								vli.setHighest(getType(), (int) violation.getTotalVl());
							}
						}

						if (vli.getStrikes(getType()) >= ConfigManager.getNeededStrikes(getType().getName())) {
							vli.flag(getType());
							ModuleManager.notify(getMessage().setData(pd, getType()).build());
						}
					} else {
						return false;
					}
				}

				return true;
			}
		};
	}

}
