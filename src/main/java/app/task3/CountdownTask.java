/*
 * Joins two callers on one task: the task is posted to the executor only when run is entered a
 * second time, and every caller blocks until it finishes. The CountdownRunnable wrapper runs the
 * task and, even if it throws, calls signal, which resets the count and wakes all waiters; each
 * waiter then copies the task's result into value.
 */
package app.task3;

import app.api.NamedTask;
import app.device.util.AppUtils;
import app.media.Marker;
import app.state.HandlerThread2;
import StringDecoder.StringDecoder;

public class CountdownTask implements NamedTask, Marker {
    public final boolean open;
    public final String name;
    public final CountdownRunnable completion;
    public final HandlerThread2 executor;
    public Object value;
    public int count;
    public final int target;
    public final Object lock = new Object();

    public CountdownTask(String name, HandlerThread2 executor, NamedTask task) {
        open = true;
        this.name = name;
        this.executor = executor;
        // With a target of 2, the first run only raises count to 1 and waits; the second raises it
        // to 2, posts the wrapper and then waits as well.
        target = 2;
        completion = new CountdownRunnable(this, task);
    }

    public final String getName() {
        return name;
    }

    public final Object getResult() {
        return value;
    }

    public final void run() {
        synchronized (lock) {
            if (!open) {
                AppUtils.logWarn(StringDecoder.decode("WcFaointArito"), StringDecoder.decode("Di r:n ptcooa") + completion.task.getName());
                return;
            }
            count++;
            if (count == target) {
                executor.post(completion);
            }
            try {
                lock.wait();
            } catch (InterruptedException ignore) {
            }
        }
        // Read after signal has woken this thread, so value holds whatever the task reported when
        // it finished.
        value = completion.task.getResult();
    }


    public void onComplete(NamedTask<Object> task) {
    }

    public static void signal(CountdownTask countdown) {
        synchronized (countdown.lock) {
            // Resetting count to 0 lets a later pair of run calls post the task again.
            if (countdown.open) {
                countdown.count = 0;
                countdown.lock.notifyAll();
            }
        }
    }

    public static final class CountdownRunnable implements NamedTask, Marker {
        public final CountdownTask owner;
        public final NamedTask<Object> task;

        public CountdownRunnable(CountdownTask owner, NamedTask task) {
            this.owner = owner;
            this.task = task;
        }

        @Override
        public final String getName() {
            return task.getName() + StringDecoder.decode("Wrapper");
        }

        @Override
        public final Object getResult() {
            return task.getResult();
        }

        public final void run() {
            CountdownTask owner = this.owner;
            try {
                task.run();
            } finally {
                CountdownTask.signal(owner);
            }
        }
    }
}
