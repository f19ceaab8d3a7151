package app.status;

import app.compat.ErrorKind;

/**
 * RawFileSource's prepare failure: PRIMARY the file could not be read.
 * The tree gives no numbers: they count 1, 2, 3 in the order PRIMARY, SECONDARY, TERTIARY; the
 * kind (PARAMETER_ERROR) follows from what the callers report with them.
 */
public final class TimeoutCodes extends StatusCode2 {
    public static final TimeoutCodes PRIMARY = new TimeoutCodes((short) 1);

    private TimeoutCodes(short minor) {
        super(ErrorKind.PARAMETER_ERROR, TimeoutCodes.class.getName(), minor);
    }
}
