// Stand-in for the Bukkit server and its console: makes the one world, loads and enables the
// plug-in that plugin.yml names (with NoCheatPlus's stand-in enabled), ticks 20 times a second and
// runs the lines of its standard input on the server thread. The README lists the lines.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerVelocityEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

import fr.neatmonster.nocheatplus.checks.CheckType;
import fr.neatmonster.nocheatplus.checks.access.IViolationInfo;
import fr.neatmonster.nocheatplus.hooks.NCPHookManager;

public class ConsoleServer {

	private static JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"))) {
				for (String line; (line = in.readLine()) != null;) {
					lines.add(line);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		start();
		long next = System.currentTimeMillis();
		while (true) {
			String line = lines.poll(Math.max(0, next - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
			if (line == null) {
				BukkitRunnable.tick();
				next += 50;
				continue;
			}
			try {
				if (!handle(line)) {
					System.exit(0);
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}

	public static void start() throws ReflectiveOperationException {
		PluginDescriptionFile description = new PluginDescriptionFile(ConsoleServer.class.getResourceAsStream("/plugin.yml"));
		Bukkit.getPluginManager().enable("NoCheatPlus");
		plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
		// onLoad is never called, unlike Bukkit, which calls it on each plug-in while loading and
		// before enabling any; the plug-in is also made with a plain newInstance rather than
		// through Bukkit's plug-in class loader.
		plugin.onEnable();
		Bukkit.getPluginManager().enable(description.getName());
		System.out.println("Enabled " + description.getName() + " v" + description.getVersion());
	}

	// Runs one console line; false once the server is to stop.
	public static boolean handle(String line) {
		String[] words = line.split(" ", -1);
		if (words[0].endsWith(":")) {
			dispatch(Bukkit.getPlayerExact(words[0].substring(0, words[0].length() - 1)), line.substring(words[0].length() + 1), false);
			return true;
		}
		Player player = words.length > 1 ? Bukkit.getPlayerExact(words[1]) : null;
		switch (words[0]) {
		case "join":
			if (Bukkit.getBanList(BanList.Type.NAME).isBanned(words[1])) {
				System.out.println(words[1] + " is banned from this server");
				break;
			}
			player = new Player(words[1], new Location(Bukkit.world, 0.5, 64, 0.5));
			Bukkit.players.put(words[1], player);
			Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(player));
			System.out.println(words[1] + " joined the game");
			break;
		case "quit":
			player.quit();
			System.out.println(words[1] + " left the game");
			break;
		case "perm":
			player.addPermission(words[2]);
			break;
		case "ping":
			player.setPing(Integer.parseInt(words[2]));
			break;
		case "block":
			Bukkit.world.setType(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]), Material.valueOf(words[4].toUpperCase()));
			break;
		case "move":
			PlayerMoveEvent move = new PlayerMoveEvent(player, player.getLocation(), new Location(Bukkit.world,
					Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
			Bukkit.getPluginManager().callEvent(move);
			if (!move.isCancelled()) {
				player.teleport(move.getTo());
			}
			System.out.println(player.getName() + " is at " + player.getLocation());
			break;
		case "velocity":
			Bukkit.getPluginManager().callEvent(new PlayerVelocityEvent(player));
			break;
		case "ncp":
			double added = Double.parseDouble(words[2]), total = Double.parseDouble(words[3]);
			boolean cancel = NCPHookManager.shouldCancelVLProcessing(CheckType.MOVING_SURVIVALFLY, player, new IViolationInfo() {
				public double getAddedVl() {
					return added;
				}

				public double getTotalVl() {
					return total;
				}
			});
			System.out.println("NoCheatPlus: hooks " + (cancel ? "cancel" : "keep") + " the violation of " + player.getName());
			break;
		case "tab":
			dispatch(words[1].equals("console") ? Bukkit.getConsoleSender() : player, line.substring(words[0].length() + words[1].length() + 2), true);
			break;
		case "stop":
			plugin.onDisable();
			BukkitRunnable.tasks.clear();
			return false;
		default:
			dispatch(Bukkit.getConsoleSender(), line, false);
		}
		return true;
	}

	private static void dispatch(CommandSender sender, String commandLine, boolean tab) {
		String label = commandLine.split(" ")[0];
		PluginCommand command = plugin.getCommand(label);
		if (command == null) {
			sender.sendMessage("Unknown command.");
		} else if (tab) {
			String[] parts = commandLine.split(" ", -1);
			System.out.println(command.tabComplete(sender, label, Arrays.copyOfRange(parts, 1, parts.length)));
		} else {
			String[] parts = commandLine.split(" ");
			command.execute(sender, label, Arrays.copyOfRange(parts, 1, parts.length));
		}
	}

}
