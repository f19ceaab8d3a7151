/*
 * Wraps a NamedTask so that calling run from another thread posts it to a HandlerThread2 worker
 * and waits on a shared lock. The posted Completion runs the task there and then notifies that
 * lock. When blocking is set the wrapper goes to the front of the worker's queue, otherwise to the
 * back. Calling run on the worker's own thread throws. If the worker is stopping or stopped, run
 * logs and returns without waiting.
 */
package app.task3;

import app.api.NamedTask;
import app.device.util.AppUtils;
import app.media.Marker;
import app.state.HandlerThread2;
import StringDecoder.StringDecoder;

public final class BlockingTask implements NamedTask, Marker {
    public final boolean blocking;
    public final Completion wrapper;
    public final String label;
    public final HandlerThread2 worker;
    public final Object lock = new Object();

    public BlockingTask(String label, HandlerThread2 worker, NamedTask<Object> task, boolean blocking) {
        this.label = label;
        this.worker = worker;
        // The Completion uses this object's lock as its monitor, which ties its notify to the wait
        // in run.
        this.wrapper = new Completion(task, lock);
        this.blocking = blocking;
    }

    @Override
    public final String getName() {
        return label;
    }

    @Override
    public final Object getResult() {
        // Reads the wrapped task's result, which is set once the worker has run it.
        return wrapper.task.getResult();
    }


    @Override
    public final void run() {
        // Posting while holding the lock means the Completion cannot reach its notify until wait
        // releases the lock, so the signal cannot come before the wait.
        synchronized (lock) {
            if (Thread.currentThread().getId() == worker.getId()) {
                throw new RuntimeException(StringDecoder.decode("t i erlotbneka  nschia dotemcah"));
            }
            if (blocking) {
                worker.postAtFront(wrapper);
            } else {
                worker.post(wrapper);
            }
            // Returning here avoids waiting for a wrapper that a stopping worker may never run.
            if (worker.state == HandlerThread2.PayAction.STOPPING || worker.state == HandlerThread2.PayAction.STOPPED) {
                AppUtils.logError(StringDecoder.decode("BAcocnigioltkn"), StringDecoder.decode(" =  haetdr") + worker.getName() + StringDecoder.decode(" psgo  =itnis p") + (worker.state == HandlerThread2.PayAction.STOPPING) + StringDecoder.decode(" p =eotp sids ") + (worker.state == HandlerThread2.PayAction.STOPPED) + StringDecoder.decode(" nnuicoi cgexta=  et") + wrapper.task.getClass().getName() + StringDecoder.decode(" ") + wrapper.task.getName() + StringDecoder.decode(" i sostl"));
                return;
            }
            try {
                // Any exception from wait ends the wait; an interruption is re-asserted on the caller.
                lock.wait();
            } catch (InterruptedException interrupted) {
                Thread.currentThread().interrupt();
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Runs on the worker thread and wakes the caller waiting in BlockingTask.run once the task is
     * done.
     */
    public static final class Completion implements Runnable, Marker {
        public final NamedTask<Object> task;
        public final Object monitor;

        public Completion(NamedTask<Object> task, Object monitor) {
            this.task = task;
            this.monitor = monitor;
        }

        @Override
        public final void run() {
            // The notify happens after the task finishes, whether it returns or throws.
            try {
                task.run();
            } finally {
                synchronized (monitor) {
                    monitor.notify();
                }
            }
        }
    }
}
