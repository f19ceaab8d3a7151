/*
 * Holds a MediaFormat and, on receive, takes the format from another MediaFormatHolder, throwing a
 * RuntimeException for any other argument.
 */
package app.media3;

import app.api.FormatReceiver;
import app.media.Marker;
import android.media.MediaFormat;
import StringDecoder.StringDecoder;

public final class MediaFormatHolder implements FormatReceiver, Marker {
    public MediaFormat format;

    @Override
    public final void receive(FormatReceiver holder) {
        // Another holder type, or null, fails this check and throws.
        if (!(holder instanceof MediaFormatHolder)) {
            throw new RuntimeException(StringDecoder.decode("c yoeormrporFr"));
        } else {
            // Only the reference is copied, so both holders then point at the same MediaFormat
            // object.
            this.format = ((MediaFormatHolder) holder).format;
        }
    }
}
