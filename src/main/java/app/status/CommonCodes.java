package app.status;

import app.compat.ErrorKind;

/**
 * FlacAudioEncoder's state failures: PRIMARY prepare called again, SECONDARY the native encoder
 * could not be created, TERTIARY a call made before prepare created a handle. The tree gives no
 * numbers: they count 1, 2, 3 in that order; the kind (STATE_ERROR) follows from what the caller
 * reports with them.
 */
public final class CommonCodes extends StatusCode2 {
    public static final CommonCodes PRIMARY = new CommonCodes((short) 1);
    public static final CommonCodes SECONDARY = new CommonCodes((short) 2);
    public static final CommonCodes TERTIARY = new CommonCodes((short) 3);

    private CommonCodes(short minor) {
        super(ErrorKind.STATE_ERROR, CommonCodes.class.getName(), minor);
    }
}
