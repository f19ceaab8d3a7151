package app.bridge;

import StringDecoder.ResumableContinuation;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Resumes the waiting continuation when the scan completes. Path and uri are ignored, so
 * completion always reports TRUE.
 */
public final class ScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {
    public final ResumableContinuation<Boolean> continuation;

    public ScanCompletionListener(ResumableContinuation<? super Boolean> continuation) {
        this.continuation = (ResumableContinuation<Boolean>) continuation;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        this.continuation.resumeWith(Boolean.TRUE);
    }
}
