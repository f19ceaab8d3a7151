/*
 * Runs a wrapped task while timing it and recording it in CallScene.threadRecords under the
 * current thread. Runs longer than 500 ms are reported to the monitor callback with the task's
 * text and duration.
 */
package app.lifecycle7;

public final class TimedRunnable implements Runnable {
        public final Runnable task;

        @Override
        public final void run() {
            long start = System.currentTimeMillis();
            Runnable handler = task;
            CallScene.Record record = CallScene.Record.Factory.create(handler);
            CallScene.threadRecords.put(Thread.currentThread(), record);
            try {
                handler.run();
            } finally {
                // Inside finally, so the thread's entry is reset to a null-task record even if the
                // task throws.
                CallScene.threadRecords.put(Thread.currentThread(), CallScene.Record.Factory.create(null));
                long end = System.currentTimeMillis();
                // For example, a start of 1000 and an end of 1700 gives 700, which is reported.
                long duration = end - start;
                // Report tasks that ran longer than half a second
                if (duration > 500L) {
                    CallScene.monitor.callback.invoke(handler.toString(), duration);
                }
            }
        }

        @Override
        public final String toString() {
            return task.toString();
        }

        public TimedRunnable(Runnable task) {
            this.task = task;
        }
    }
