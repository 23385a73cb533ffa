package me.jumper251.search.player;

import java.util.HashMap;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ActionManager {

	/**
	 * The players of the next banwave by name, with the reason they were put in it (null when added
	 * by hand).
	 */
	public static HashMap<String, String> banwave = new HashMap<>();

	// Bans everyone in the banwave, kicks those online, and empties it.
	public static void executeBanwave() {
		for (String name : banwave.keySet()) {
			Bukkit.getBanList(BanList.Type.NAME).addBan(name, "§cBanned by the SEARCH banwave", null, "SEARCH");

			Player p = Bukkit.getPlayerExact(name);

			if (p != null) {
				p.kickPlayer("§cBanned by the SEARCH banwave");
			}
		}
		banwave.clear();
	}

}
