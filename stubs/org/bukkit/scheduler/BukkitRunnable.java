// Stand-in for Bukkit's BukkitRunnable: a tick is 50 ms.
package org.bukkit.scheduler;

import java.util.concurrent.*;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    public BukkitTask runTaskLater(Plugin plugin, long delay) {
        // The task runs on a separate thread, not on Bukkit's main thread.
        scheduler.schedule(this, delay * 50, TimeUnit.MILLISECONDS);
        return new BukkitTask() {};
    }
}
