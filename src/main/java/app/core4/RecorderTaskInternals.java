package app.core4;

import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.netease.nimlib.net.download.d;
import com.netease.nimlib.net.download.e;

/**
 * Modes 1 and 2 of {@link RecorderTask} and the constructor that builds mode 2, moved unchanged here:
 * the tree builds RecorderTask only with mode 0 (IxreVioView); mode 1 calls ExoPlayer's
 * shrunk internal {@code EventDispatcher.jf} (no public API) and mode 2 the shrunk {@code net.download.d/e}, declared
 * nowhere. This file stays out of the build.
 */
final class RecorderTaskInternals {

    public final Object owner;
    public final Object path;
    public final int mode;
    public final Object args;

    /**
     * Always selects the default branch.
     */
    public RecorderTaskInternals(d dVar, e request, String str) {
        this.mode = 2;
        this.owner = dVar;
        this.args = request;
        this.path = str;
    }

    public final void run() {
        switch (this.mode) {
            case 1:
                MediaSourceEventListener.EventDispatcher.jf((MediaSourceEventListener.EventDispatcher) this.owner,
                        (MediaSourceEventListener) this.path, (MediaLoadData) this.args);
                break;
            default:
                d.fE((d) this.owner, (e) this.args, (String) this.path);
                break;
        }
    }
}
