/*
 * The main-looper Handler is static and shared, so every task posts to and is removed from the UI
 * thread queue.
 */
package app.config8;

import android.os.Handler;
import android.os.Looper;

import com.prirerex.lib.cloudconfig.core.ConfigManager;

// Refreshes the config and reschedules itself every intervalSeconds
public final class ConfigRefreshTask implements Runnable {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public long intervalSeconds;

    @Override
    public final void run() {
        ConfigManager.refresh();
        // Seconds become milliseconds, so 300 schedules the next run 300000 ms later.
        ConfigRefreshTask.handler.postDelayed(this, this.intervalSeconds * 1000);
    }
}
