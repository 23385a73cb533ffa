// Stand-in for Bukkit's BukkitRunnable and its scheduler: tick() runs on the server thread 20 times
// a second and starts the tasks that are due, sync ones on that thread and async ones on a pool.
package org.bukkit.scheduler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

	public static final List<BukkitRunnable> tasks = new CopyOnWriteArrayList<>();
	private static final ExecutorService pool = Executors.newCachedThreadPool(r -> {
		Thread thread = new Thread(r);
		thread.setDaemon(true);
		return thread;
	});
	private static long currentTick;

	private long nextTick, period;
	private boolean async;

	public static void tick() {
		currentTick++;
		for (BukkitRunnable task : tasks) {
			if (task.nextTick <= currentTick) {
				task.nextTick += task.period;
				if (task.async) {
					pool.execute(task);
				} else {
					task.run();
				}
			}
		}
	}

	public void runTaskTimer(Plugin plugin, long delay, long period) {
		schedule(delay, period, false);
	}

	public void runTaskTimerAsynchronously(Plugin plugin, long delay, long period) {
		schedule(delay, period, true);
	}

	private void schedule(long delay, long period, boolean async) {
		this.nextTick = currentTick + Math.max(1, delay);
		this.period = Math.max(1, period);
		this.async = async;
		tasks.add(this);
	}

	public void cancel() {
		tasks.remove(this);
	}

}
