package me.jumper251.search.player;

import java.util.HashMap;

import org.bukkit.entity.Player;

/**
 * The data of every player seen since the start, by name in any case; it stays when they leave.
 */
public class PlayerManager {

	public static HashMap<String, PlayerData> players = new HashMap<>();

	public static void addPlayer(Player p) {
		players.computeIfAbsent(p.getName().toLowerCase(), name -> new PlayerData(p)).player = p;
	}

	public static PlayerData getPlayerData(String name) {
		return players.get(name.toLowerCase());
	}

	public static boolean exists(String name) {
		return players.containsKey(name.toLowerCase());
	}

}
