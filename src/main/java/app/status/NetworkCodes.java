package app.status;

import app.compat.ErrorKind;

/**
 * Bento4MediaExtractor's prepare failures: PRIMARY already prepared, SECONDARY the native
 * extractor could not be created.
 * The tree gives no numbers: they count 1, 2, 3 in the order PRIMARY, SECONDARY, TERTIARY; the
 * kind (STATE_ERROR) follows from what the callers report with them.
 */
public final class NetworkCodes extends StatusCode2 {
    public static final NetworkCodes PRIMARY = new NetworkCodes((short) 1);
    public static final NetworkCodes SECONDARY = new NetworkCodes((short) 2);

    private NetworkCodes(short minor) {
        super(ErrorKind.STATE_ERROR, NetworkCodes.class.getName(), minor);
    }
}
