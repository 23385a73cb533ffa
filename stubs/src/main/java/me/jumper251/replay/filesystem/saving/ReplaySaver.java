// Stand-in for the replay plug-in's ReplaySaver: each replay is a file named after it in the
// replays/ folder of the server folder.
package me.jumper251.replay.filesystem.saving;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import me.jumper251.replay.replaysystem.Replay;
import me.jumper251.replay.utils.fetcher.Consumer;

public class ReplaySaver {

	public static boolean exists(String name) {
		return new File("replays", name).isFile();
	}

	public static void load(String name, Consumer<Replay> consumer) {
		try {
			consumer.accept(new Replay(name, Files.readAllBytes(new File("replays", name).toPath())));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
