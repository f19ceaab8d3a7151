/*
 * Node that offers no formats and refuses every format check; its other overridden methods end in
 * throw null, which raises a NullPointerException.
 */
package app.audio4;

import app.api.ConnectionResult2;
import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.state.FormatInfo;
import audio.sync.CompletionGate;
import audio.sync.Timestamp;

import java.util.Vector;

public final class UnsupportedPipeline extends MediaNode {

    public UnsupportedPipeline(String name) {
        super(name);
    }

    @Override
    public final boolean isEnabled() {
        throw null;
    }

    @Override
    public final Vector<FormatInfo> getFormats() {
        // Returns null rather than an empty list.
        return null;
    }

    @Override
    public final ConnectionResult2 checkFormat(FormatInfo formatInfo) {
        // Every format is refused, so no input connects through checkFormat.
        return ConnectionResult2.CONNECTED_FAILED;
    }

    @Override
    public final MediaInfo onStop(CompletionGate latch) {
        throw null;
    }

    @Override
    public final boolean acceptsInput(Timestamp time) {
        throw null;
    }

    @Override
    public final MediaInfo process(MediaBuffer sample) {
        // The sample's buffer, size and presentation time are read before the NullPointerException
        // is thrown.
        try {
            sample.getBuffer();
            sample.getSize();
            sample.getPresentationTime();
            throw null;
        } finally {
            // The sample is released in finally before the exception reaches the caller.
            sample.release();
        }
    }

}
