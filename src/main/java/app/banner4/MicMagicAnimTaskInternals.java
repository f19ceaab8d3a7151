package app.banner4;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;

/**
 * State 1 of {@link MicMagicAnimTask} moved unchanged here: nothing in the
 * tree constructs it (only MicMagicAnimView posts state 0), and it calls ExoPlayer's shrunk
 * DrmSessionEventListener.EventDispatcher.jh, which no public API gives. This file stays out of the build.
 */
final class MicMagicAnimTaskInternals {
    public final int state;
    public final Object source;
    public final int index;
    public final Object target;
    MicMagicAnimTaskInternals(DrmSessionEventListener.EventDispatcher dispatcher, DrmSessionEventListener listener, int index) { this.state = 1; this.source = dispatcher; this.target = listener; this.index = index; }

    public final void run() {
        // State 1 only forwards a DRM event. In that case source and target hold the dispatcher
        // and the listener, not animation objects.
        if (this.state != 0) {
            DrmSessionEventListener.EventDispatcher.jh((DrmSessionEventListener.EventDispatcher) source, (DrmSessionEventListener) target, index);
            return;
        }
    }
}
