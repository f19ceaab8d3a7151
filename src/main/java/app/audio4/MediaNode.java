/*
 * Sink node with one input pin, a MediaNodeAdapter, that forwards samples, format queries, flush
 * and seek checks to hooks on the node. Samples go straight to process() on the caller's thread
 * unless the node is in STATE_STOP, in which case they are released. Subclasses supply
 * checkFormat, process and getFormats, while isEnabled and acceptsInput default to true.
 */
package app.audio4;

import app.api.ConnectionResult2;
import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.api.Pin;
import app.state.StateMachine;
import app.compat.ErrorKind;
import app.state.FormatInfo;
import audio.sync.Timestamp;
import filter.pin.SinkPin;

import java.util.Vector;

public abstract class MediaNode extends ForwardNode {
    public final MediaNodeAdapter adapter;

    @Override
    public final int getCount() {
        return 1;
    }

    /**
     * Index 0 is the only track, and any other index yields null.
     */
    @Override
    public Pin getTrack(int index) {
        if (index != 0) {
            return null;
        }
        return adapter;
    }

    public abstract ConnectionResult2 checkFormat(FormatInfo formatInfo);

    public abstract MediaInfo process(MediaBuffer mediaBuffer);

    public abstract Vector<FormatInfo> getFormats();

    public boolean isEnabled() {
        return true;
    }

    public boolean acceptsInput(Timestamp timestamp) {
        return true;
    }

    public MediaNode(String str) {
        super(str);
        this.adapter = new MediaNodeAdapter(this);
    }

    public static class MediaNodeAdapter extends SinkPin {
        public final MediaNode owner;

        @Override
        public final int getBufferCount() {
            // Returns zero buffers and alignment 1, unlike Filter's adapter, which derives both
            // from the format.
            return 0;
        }

        public MediaNodeAdapter(MediaNode mediaNode) {
            super(mediaNode);
            this.owner = mediaNode;
        }

        @Override
        public final int getAlignment() {
            return 1;
        }

        @Override
        public final MediaInfo processSample(MediaBuffer mediaBuffer) {
            MediaNode mediaNode = this.owner;
            // getClass() dereferences the owner, so a null owner fails here before any state
            // check.
            mediaNode.getClass();
            // Frames arriving after the node has stopped are dropped.
            if (mediaNode.isIn(StateMachine.State.STATE_STOP)) {
                mediaBuffer.release();
                return ErrorKind.SUCCESS;
            }
            return mediaNode.process(mediaBuffer);
        }

        @Override
        public final boolean handleFlush() {
            // Flush success comes from isEnabled, and seek success comes from acceptsInput.
            return this.owner.isEnabled();
        }

        @Override
        public final boolean handleSeek(Timestamp timestamp) {
            return this.owner.acceptsInput(timestamp);
        }

        @Override
        public final Vector<FormatInfo> getMediaTypes() {
            return this.owner.getFormats();
        }

        @Override
        public ConnectionResult2 checkMediaType(FormatInfo formatInfo) {
            return this.owner.checkFormat(formatInfo);
        }
    }
}
