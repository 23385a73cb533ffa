// Stand-in for the replay plug-in's ReplayHelper: the open replay sessions by player name.
package me.jumper251.replay.replaysystem.replaying;

import java.util.HashMap;

import me.jumper251.replay.replaysystem.Replay;

public class ReplayHelper {

	public static HashMap<String, Replay> replaySessions = new HashMap<>();

}
