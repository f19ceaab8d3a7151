package app.status;

import app.compat.ErrorKind;

/**
 * ExtractorSource's open failures: PRIMARY the platform extractor threw, SECONDARY no
 * track could be opened, TERTIARY the file is empty (EstimatingExtractorSource).
 * The tree gives no numbers: they count 1, 2, 3 in the order PRIMARY, SECONDARY, TERTIARY; the
 * kind (PARAMETER_ERROR) follows from what the callers report with them.
 */
public final class ErrorCodes extends StatusCode2 {
    public static final ErrorCodes PRIMARY = new ErrorCodes((short) 1);
    public static final ErrorCodes SECONDARY = new ErrorCodes((short) 2);
    public static final ErrorCodes TERTIARY = new ErrorCodes((short) 3);

    private ErrorCodes(short minor) {
        super(ErrorKind.PARAMETER_ERROR, ErrorCodes.class.getName(), minor);
    }
}
