/*
 * Runs AsyncTask work one task at a time on a shared single-thread executor, and offers a
 * main-looper Handler. WeakCallbackTask reports start and completion to a weakly held callback,
 * skipping it once it has been collected.
 */
package app.device;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskRunner2 {


    public static final class WeakCallbackTask extends BaseTask {

        /**
         * Weak, so the task never keeps its callback alive; each phase re-reads it and may find
         * null.
         */
        public final WeakReference<Callback> ref;
        /**
         * Unboxed when passed to the callback, so it must not be null while a callback is
         * reachable.
         */
        public final Integer id;
        public final boolean cancellable;

        public WeakCallbackTask(final Integer id, final boolean cancellable,
                                final Callback callback) {
            this.ref = new WeakReference<>(callback);
            this.id = id;
            this.cancellable = cancellable;
        }

        @Override
        public Object doInBackground(final Object[] params) {
            // Runs on the executor thread, so onStart is not called on the main thread.
            final Callback callback = this.ref.get();
            if (callback != null) {
                callback.onStart(this.id);
            }
            return null;
        }

        @Override
        public void onPostExecute(final Object o) {
            super.onPostExecute(o);
            // AsyncTask delivers onPostExecute on the main thread.
            final Callback callback = this.ref.get();
            if (callback != null) {
                callback.onDone(this.id);
            }
        }

        public interface Callback {
            void onStart(int id);

            void onDone(int id);
        }


    }

    public abstract static class BaseTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
        /**
         * All tasks share one executor, so each waits for every earlier task; AsyncTask allows one
         * execution per instance.
         */
        public final void executeSerially() {
            super.executeOnExecutor(executor);
        }
    }

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
