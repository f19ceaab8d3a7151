/*
 * Receives the media scanner's completion callback and only logs the scanned path with the content
 * Uri it was given.
 */
package app.selnorel;

import android.media.MediaScannerConnection;
import android.net.Uri;

import StringDecoder.StringDecoder;
import app.core4.Logger;

public final class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String str, Uri uri) {
        Logger.log(StringDecoder.decode("dUnqlodoVCirprldateoelo-"), StringDecoder.decode("Scndea n") + str + StringDecoder.decode(",- ir>=u") + uri);
    }
}
