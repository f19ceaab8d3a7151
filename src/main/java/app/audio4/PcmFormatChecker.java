/*
 * Accepts any audio PCM input and discards every buffer it receives, reporting success for each.
 */
package app.audio4;

import app.api.ConnectionResult2;
import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.compat.ErrorKind;
import app.state.FormatInfo;

import java.util.Vector;

public final class PcmFormatChecker extends Filter {

    public PcmFormatChecker(String name) {
        super(name);
    }

    @Override
    public final Vector<FormatInfo> getSupportedFormats() {
        // Offers no formats; whether a connection is accepted is decided only by checkFormat.
        return new Vector<>();
    }

    @Override
    public final ConnectionResult2 checkFormat(FormatInfo formatInfo) {
        // The major type is checked before the subtype, so a non-audio format reports
        // MAJOR_TYPE_NOT_MATCHED even if its subtype also differs.
        if (formatInfo.kind != FormatInfo.MediaKind.AUDIO) {
            return ConnectionResult2.MAJOR_TYPE_NOT_MATCHED;
        }
        if (formatInfo.subKind != FormatInfo.SubKind.PCM_DATA) {
            return ConnectionResult2.SUB_TYPE_NOT_MATCHED;
        }
        return ConnectionResult2.CONNECTED_SUCCESS;
    }

    @Override
    public final MediaInfo consume(MediaBuffer buffer) {
        try {
            return ErrorKind.SUCCESS;
        } finally {
            // The buffer is released in finally, after the return value is computed.
            buffer.release();
        }
    }

}
