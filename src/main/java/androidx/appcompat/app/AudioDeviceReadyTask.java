package androidx.appcompat.app;

/**
 * The app's own posted step under the shrunk package its one caller imports (no tree class fits):
 * app.live.room3.RtcEventListener posts kind 5 with the music panel when the RTC audio device is
 * ready. Nothing else constructs it.
 */
public final class AudioDeviceReadyTask implements Runnable {
    public final Object target;
    public final int kind;

    public AudioDeviceReadyTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 5 (audio device ready): the tree gives no action for this step, so it does nothing.
    }
}
