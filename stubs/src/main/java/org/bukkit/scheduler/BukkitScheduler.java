// Stand-in for the Bukkit API (not Bukkit's code): runs a task on the server's main thread after a delay in ticks.
package org.bukkit.scheduler;

import java.util.Queue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final Queue<Runnable> mainThread;
	private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(task -> {
		Thread thread = new Thread(task, "Scheduler");
		thread.setDaemon(true);
		return thread;
	});
	private int lastTaskId;

	public BukkitScheduler(Queue<Runnable> mainThread) {
		this.mainThread = mainThread;
	}

	public synchronized int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		timer.schedule(() -> mainThread.add(task), delay * 50, TimeUnit.MILLISECONDS);
		return ++lastTaskId;
	}
}
