/*
 * Scanner callback that resumes the stored Boolean continuation with true whenever a scan
 * completes, ignoring the path and uri that it receives.
 */
package app.jsbridge.command;

import kotlin.coroutines.Continuation;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Continuation<Boolean> continuation;

    public ScanCompletedListener(Continuation<? super Boolean> continuation2) {
        this.continuation = (Continuation<Boolean>) continuation2;
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        this.continuation.resumeWith(Boolean.TRUE);
    }
}
