package app.perf;

/** Posted by FrameMetricsMonitor when an activity pauses: ends the manager's current sample. */
public final class PauseTask implements Runnable {

    public final CacheManager manager;

    public PauseTask(CacheManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.flush();
    }
}
