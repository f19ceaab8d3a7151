package sampling;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs the samplers' repeating tasks on one background thread. Each task gets a non-zero id;
 * 0 stands for "none scheduled".
 */
public final class SamplingScheduler {

    private static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "sampling");
        thread.setDaemon(true);
        return thread;
    });

    private static final AtomicInteger nextId = new AtomicInteger();

    private static final Map<Integer, ScheduledFuture<?>> tasks = new ConcurrentHashMap<>();

    private SamplingScheduler() {
    }

    /** Runs {@code task} every {@code periodMillis} ms, the first time after one period. */
    public static int schedule(Runnable task, long periodMillis) {
        int id = nextId.incrementAndGet();
        if (id == 0) {
            id = nextId.incrementAndGet();
        }
        tasks.put(id, executor.scheduleAtFixedRate(task, periodMillis, periodMillis, TimeUnit.MILLISECONDS));
        return id;
    }

    /** Stops the task with this id; an unknown id or 0 does nothing. */
    public static void cancel(int id) {
        ScheduledFuture<?> future = tasks.remove(id);
        if (future != null) {
            future.cancel(false);
        }
    }
}
