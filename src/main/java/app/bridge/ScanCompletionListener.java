/*
 * Media-scan callback that resumes the given continuation with true when scanning finishes,
 * ignoring the reported path and uri.
 */
package app.bridge;

import kotlinx.coroutines.CancellableContinuation;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class ScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {
    public final CancellableContinuation<Boolean> continuation;

    public ScanCompletionListener(CancellableContinuation<? super Boolean> continuation) {
        this.continuation = (CancellableContinuation<Boolean>) continuation;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // This reports success even when the scanner passes a null uri.
        this.continuation.resumeWith(Boolean.TRUE);
    }
}
