/*
 * Keeps one lazily created AudioEngine, built under LOCK, whose constructor starts a named handler
 * thread; isStarted reports the started flag.
 */
package audio.sync;

import app.media.Marker;
import app.state.HandlerThread2;
import StringDecoder.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AudioEngine
implements Marker {
    public static final Object LOCK = new Object();
    public static AudioEngine instance;
    public final AtomicBoolean started = new AtomicBoolean(false);

    public static AudioEngine getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new AudioEngine();
            }
        }
        return instance;
    }

    public AudioEngine() {
        new AtomicBoolean(false);
        // Runs on each construction, so getInstance is what limits this to one thread.
        new HandlerThread2(StringDecoder.decode("FyUaitleticUn")).start();
    }

    public final boolean isStarted() {
        return this.started.get();
    }
}
