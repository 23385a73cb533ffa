// Stand-in for NoCheatPlus's IViolationInfo.
package fr.neatmonster.nocheatplus.checks.access;

public interface IViolationInfo {

	double getAddedVl();

	double getTotalVl();

}
