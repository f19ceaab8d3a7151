package app.base;

import app.core.Logger;
import app.core.ThreadUtils;

import StringDecoder.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import ui.DestroyListener;

/**
 * Holds background tasks and logs when it is destroyed.
 */
public abstract class AsyncTaskHost implements DestroyListener {
    public final Logger.LogTag logger = new Logger.LogTag(StringDecoder.decode("ABrbseaPtyrsarnaPeetctes"));
    /**
     * Tasks are keyed by name, and a key may map to null.
     */
    public final HashMap<String, ThreadUtils.BackgroundTask> tasks=new HashMap<>();

    @Override
    public void onDestroy() {
        Logger.logDebug(logger, StringDecoder.decode("oyrto:eD sn")+this);
        // Entries with a null task are skipped, and each other task is cancelled.
        for (Map.Entry<String, ThreadUtils.BackgroundTask> entry : tasks.entrySet()) {
            final ThreadUtils.BackgroundTask task = entry.getValue();
            if (task != null) {
                task.getStatus();
                task.cancel(true);
            }
        }
        tasks.clear();
    }

}
