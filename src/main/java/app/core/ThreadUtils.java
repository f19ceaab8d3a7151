package app.core;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtils {

    /**
     * Runnables posted here run on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One thread, so submitted tasks run one at a time, in submission order.
     */
    public static final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();

    /**
     * AsyncTask enables proper and easy use of the UI thread. This class allows to perform background operations and
     * publish results on the UI thread without having to manipulate threads and/or handlers.
     */
    public abstract static class AsyncTaskBase <Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {}

    public static final class BackgroundTask extends AsyncTaskBase {

        @Override
        public final Object doInBackground(Object[] params) {
            throw null;
        }

        @Override
        public final void onPostExecute(Object result) {
            super.onPostExecute(result);
            throw null;
        }
    }


}
