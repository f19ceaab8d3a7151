package app.status;

import app.compat.ErrorKind;

/**
 * WavReader's open failures: PRIMARY the header is too short, SECONDARY no RIFF id, TERTIARY no
 * WAVE id, QUATERNARY no fmt chunk, QUINARY no data chunk, SENARY a format other than PCM or
 * IEEE float.
 * The tree gives no numbers: they count 1 to 6 in that order; the kind (PARAMETER_ERROR) is the
 * one the other file-reading sets (ErrorCodes, TimeoutCodes) report a bad input file with.
 */
public final class ExtendedCodes extends StatusCode2 {
    public static final ExtendedCodes PRIMARY = new ExtendedCodes((short) 1);
    public static final ExtendedCodes SECONDARY = new ExtendedCodes((short) 2);
    public static final ExtendedCodes TERTIARY = new ExtendedCodes((short) 3);
    public static final ExtendedCodes QUATERNARY = new ExtendedCodes((short) 4);
    public static final ExtendedCodes QUINARY = new ExtendedCodes((short) 5);
    public static final ExtendedCodes SENARY = new ExtendedCodes((short) 6);

    private ExtendedCodes(short minor) {
        super(ErrorKind.PARAMETER_ERROR, ExtendedCodes.class.getName(), minor);
    }
}
