/*
 * Logs each finished media scan with the scanned path and the content Uri the scanner assigned;
 * the Uri is null when the scan failed.
 */
package app.core4;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Logger.info(StringDecoder.StringDecoder.decode("MjeaodiiHorltcnerPpee"),
                StringDecoder.StringDecoder.decode("Scndea n") + path + StringDecoder.StringDecoder.decode(",- ir>=u") + uri);
    }
}
