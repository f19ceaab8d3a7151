package app.compat;

import app.api.MediaInfo;

/**
 * Kind of a media-pipeline result. {@link #getCode()} is the kind's number, packed into the high
 * part of a result code: SUCCESS is 0, the error kinds follow from 1.
 */
public enum ErrorKind implements MediaInfo {
    SUCCESS,
    PARAMETER_ERROR,
    STATE_ERROR,
    DEVICE_ERROR,
    ALLOCATOR_ERROR,
    CODEC_ERROR,
    PROCESSOR_ERROR;

    public long getCode() {
        return ordinal();
    }

    /**
     * A kind is also a pipeline result with only its kind set: the kind sits in bits 48-59 of the
     * packed value, as in {@code app.state.PackedResult}, and the other fields are 0.
     */
    @Override
    public long getTimestamp() {
        return getCode() << 48;
    }

    /** The kind field of the packed result. */
    @Override
    public short getWidth() {
        return (short) getCode();
    }

    @Override
    public short getHeight() {
        return 0;
    }

    @Override
    public short getFormat() {
        return 0;
    }

    @Override
    public short getFlags() {
        return 0;
    }

    /** The success test of a result: true only for SUCCESS. */
    @Override
    public boolean isKeyFrame() {
        return this == SUCCESS;
    }
}
