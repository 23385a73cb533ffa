// Stand-in for the replay plug-in's Replay: playing it opens a session for the player.
package me.jumper251.replay.replaysystem;

import org.bukkit.entity.Player;

import me.jumper251.replay.replaysystem.replaying.ReplayHelper;

public class Replay {

	private final String id;
	private final byte[] data;

	public Replay(String id, byte[] data) {
		this.id = id;
		this.data = data;
	}

	public void play(Player player) {
		ReplayHelper.replaySessions.put(player.getName(), this);
		player.sendMessage("Playing replay " + id + " (" + data.length + " bytes)");
	}

}
