/*
 * Packs four values into one long and exposes them through getters whose names do not match the
 * constructor's parameter names. The 12-bit kind sits in bits 48-59, status in bits 32-47, width
 * in bits 16-31 and height in bits 0-15. isKeyFrame means the kind equals SUCCESS's, which
 * StateMachine treats as success.
 */
package app.state;

import app.api.MediaInfo;
import app.compat.ErrorKind;
import app.media.Marker;

public abstract class PackedResult implements MediaInfo, Marker {
    public final long timestamp;

    public PackedResult(ErrorKind errorKind, short status, short width, short height) {
        this(errorKind.getWidth(), status, width, height);
    }

    @Override
    public final short getFormat() {
        return (short) (timestamp & 65535);
    }

    @Override
	public final short getHeight() {
        return (short) ((timestamp >> 16) & 65535);
    }

    @Override
	public final short getFlags() {
        return (short) ((timestamp >> 32) & 65535);
    }

    @Override
	public final boolean isKeyFrame() {
        return getWidth() == ErrorKind.SUCCESS.getWidth();
    }

    @Override
	public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
	public final String toString() {
        return Long.toString(this.timestamp);
    }

    /**
     * Example: kind 3, status 1, width 2, height 5 give (3<<48)|(1<<32)|(2<<16)|5. Each value is
     * masked first, so a negative short keeps only its 16 bits and a kind above 4095 loses its
     * upper bits.
     */
    public PackedResult(long errorKind, short status, short width, short height) {
        this.timestamp = (errorKind & 4095) << 48 | ((status & 65535L) << 32) | ((long) (width & 65535) << 16) | (height & 65535);
    }

    @Override
	public final short getWidth() {
        return (short) ((timestamp >> 48) & 4095);
    }
}
