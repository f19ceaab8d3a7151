package app.compat;

/**
 * Kind of a media-pipeline result. {@link #getCode()} is the kind's number, packed into the high
 * part of a result code: SUCCESS is 0, the error kinds follow from 1.
 */
public enum ErrorKind {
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
}
