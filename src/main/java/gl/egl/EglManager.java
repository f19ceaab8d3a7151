/*
 * Keeps one process-wide EGL owner, created lazily under a static lock, whose GlThread attaches
 * with no shared context. Other GlThreads count themselves in its refCount.
 */
package gl.egl;

import androidx.annotation.NonNull;

import StringDecoder.StringDecoder;

import app.media.Marker;

import java.util.concurrent.atomic.AtomicInteger;

public final class EglManager implements Marker {

    public final GlThread thread;
    public final AtomicInteger refCount = new AtomicInteger();

    public static final Object lock = new Object();

    /**
     * Cleared by GlThread's release task once refCount falls to zero, so the next getInstance
     * builds a fresh manager.
     */
    public static EglManager instance;

    public EglManager() {
        StringDecoder.decode("SlPhovdtrxeoCrietregEdna");
        thread = new GlThread(StringDecoder.decode("SlPhovdtrxeoCrietregEdna"));
    }

    @NonNull
    public static EglManager getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new EglManager();
                instance.thread.attach(null);
            }
        }
        return instance;
    }
}
