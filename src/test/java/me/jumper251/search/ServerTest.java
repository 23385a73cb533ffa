package me.jumper251.search;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.BeforeClass;

import standin.ConsoleServer;

/**
 * Starts the stand-in server with SEARCH once for all tests, with log_violations and create_replay
 * on, and runs console lines on it.
 */
public abstract class ServerTest {

	private static final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@BeforeClass
	public static void startServer() throws Exception {
		if (SEARCH.getInstance() != null) {
			return;
		}
		Path config = Paths.get("plugins/SEARCH/config.yml");
		Files.createDirectories(config.getParent());
		String yml = new String(Files.readAllBytes(Paths.get(ServerTest.class.getResource("/config.yml").toURI())), StandardCharsets.UTF_8);
		Files.write(config, yml.replace("log_violations: false", "log_violations: true").replace("create_replay: false", "create_replay: true").getBytes(StandardCharsets.UTF_8));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		ConsoleServer.start();
	}

	// Runs the lines and returns what they printed.
	protected static String run(String... lines) {
		synchronized (out) {
			out.reset();
		}
		for (String line : lines) {
			ConsoleServer.handle(line);
		}
		return output();
	}

	protected static String output() {
		synchronized (out) {
			return new String(out.toByteArray(), StandardCharsets.UTF_8);
		}
	}

	// Runs the line and waits up to five seconds for the async answer that contains the text.
	protected static String await(String line, String text) throws InterruptedException {
		run(line);
		for (int i = 0; i < 50 && !output().contains(text); i++) {
			Thread.sleep(100);
		}
		return output();
	}

	// Sets water under a row, or stone when solid, and walks the player along it from x 0.5.
	protected static String walk(String name, int z, int moves, boolean solid) {
		for (int x = 0; x <= moves; x++) {
			run("block " + x + " 62 " + z + (solid ? " STONE" : " STATIONARY_WATER"));
		}
		String[] lines = new String[moves + 1];
		for (int x = 0; x <= moves; x++) {
			lines[x] = "move " + name + " " + (x + 0.5) + " 63 " + (z + 0.5);
		}
		return run(lines);
	}

}
