package app.core4;

import com.netease.nimlib.net.download.d;
import com.netease.nimlib.net.download.e;

/**
 * Mode 1 of {@link DeferredTask} moved unchanged here: its
 * constructor and its branch of run(). Nothing in the tree constructs that mode (the only
 * {@code new DeferredTask} is RecorderStopTask's mode 0), and it names the NIM SDK's shrunk download
 * internals {@code com.netease.nimlib.net.download.d/e} and {@code d.cv}, declared nowhere. This file
 * stays out of the build.
 */
final class DeferredTaskInternals {
    public Object source;
    public int mode;
    public long durationMillis;
    public Object argument;

    public DeferredTaskInternals(d dVar, e request, long j) {
        this.mode = 1;
        this.source = dVar;
        this.argument = request;
        this.durationMillis = j;
    }

    public final void run() {
        switch (this.mode) {
            default:
                d.cv((d) this.source, (e) this.argument, this.durationMillis);
                break;
        }
    }
}
