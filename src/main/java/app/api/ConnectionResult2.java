package app.api;

/**
 * Outcome of connecting two pins of the media pipeline: CONNECTED_SUCCESS, or why the connection
 * was refused. {@link #getValue()} is the outcome's number (CONNECTED_SUCCESS is 0).
 */
public enum ConnectionResult2 {
    CONNECTED_SUCCESS,
    CONNECTED_FAILED,
    MAJOR_TYPE_NOT_MATCHED,
    SUB_TYPE_NOT_MATCHED,
    BIT_WIDTH_NOT_MATCHED,
    CHANNEL_NOT_MATCHED,
    SAMPLE_RATE_NOT_MATCHED,
    FORMAT_TYPE_NOT_OFFER,
    EXTRA_DATA_NOT_OFFER,
    RANGE_INVALIDATE,
    RANGE_NOT_SPECIFIC,
    PIN_TYPE_NOT_MATCHED,
    PIN_ALREADY_CONNECTED,
    NODE_STATE_NOT_MATCHED,
    ALLOCATOR_NOT_CREATED,
    UPSTREAM_INPUT_PIN_NOT_CONNECTED;

    public int getValue() {
        return ordinal();
    }

    /** True only for CONNECTED_SUCCESS. */
    public static boolean isSuccess(ConnectionResult2 result) {
        return result == CONNECTED_SUCCESS;
    }
}
