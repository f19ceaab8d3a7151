/*
 * Sets up one worker HandlerThread and one cached thread pool for the process, both held in static
 * fields under a static lock. Each instance gets a handler for the main thread and one for that
 * worker.
 */
package app.dispatch;

import StringDecoder.StringDecoder;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final
class Threads {
    public static final Object lock = new Object();
    public static ExecutorService executor;
    public static HandlerThread workerThread;
    public final Handler mainHandler;
    public final Handler workerHandler;

    public
    Threads() {
        // A dead worker is replaced, so every new instance gets a live looper, while instances
        // made while the worker is alive share it.
        synchronized (lock) {
            //  make sure there is a valid worker
            if (workerThread == null || !workerThread.isAlive()) {
                workerThread = new HandlerThread(StringDecoder.decode("KrrvTahPdrihcaaaemoy"));
                workerThread.start();
            }

            //  make sure there is a valid executor
            if (executor == null) {
                executor = Executors.newCachedThreadPool();
            }

            // getLooper waits until the started thread has its looper and returns null if the
            // thread is no longer alive.
            final Looper workerLooper = workerThread.getLooper();
            if (workerLooper == null) {
                throw new RuntimeException(StringDecoder.decode("FoKrrdtPetcrl aehhtm isToiaavyarada "));
            }

            mainHandler = new Handler(Looper.getMainLooper());
            workerHandler = new Handler(workerLooper);
        }
    }

    public static
    ExecutorService getExecutor() {
        // Throws until some Threads instance has been constructed; reading into a local makes the
        // check and the return use the same value.
        ExecutorService current = executor;
        if (current == null) {
            throw new RuntimeException(StringDecoder.decode("Fotothatd edasl ael toprir"));
        }

        return current;
    }
}
