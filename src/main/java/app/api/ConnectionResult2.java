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

    /**
     * The outcome for a format match result (app.state.FormatMatcher.Result): a match connects,
     * any other result is the refusal of the same name; an unknown name fails.
     */
    public static ConnectionResult2 fromMatchResult(Enum<?> result) {
        if (result == null) {
            return CONNECTED_FAILED;
        }
        if ("MEDIA_FORMAT_MATCHED".equals(result.name())) {
            return CONNECTED_SUCCESS;
        }
        for (ConnectionResult2 value : values()) {
            if (value.name().equals(result.name())) {
                return value;
            }
        }
        return CONNECTED_FAILED;
    }

    /** {@link #fromMatchResult} under the name the mixer and game nodes use. */
    public static ConnectionResult2 fromResult(Enum<?> result) {
        return fromMatchResult(result);
    }

    /** {@link #fromMatchResult} under the name the beauty video node uses. */
    public static ConnectionResult2 fromMatch(Enum<?> result) {
        return fromMatchResult(result);
    }

    /** {@link #fromMatchResult} under the name the anti-mix stream uses. */
    public static ConnectionResult2 of(Enum<?> result) {
        return fromMatchResult(result);
    }

    /** True only for CONNECTED_SUCCESS. */
    public static boolean isSuccess(ConnectionResult2 result) {
        return result == CONNECTED_SUCCESS;
    }
}
