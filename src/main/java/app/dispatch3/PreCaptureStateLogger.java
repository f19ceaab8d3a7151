/*
 * Capture-result check that logs the auto-exposure, auto-focus and auto-white-balance states and
 * passes the result through.
 */
package app.dispatch3;

import android.util.Log;

import androidx.camera.core.impl.CameraCaptureResult;

public final class PreCaptureStateLogger implements StillCapture.ResultMonitor.Check {

    @Override
    public final Object logPreCaptureState(CameraCaptureResult result) {
        StringBuilder builder = new StringBuilder();
        builder.append("preCaptureState, AE=").append(result.getAeState());
        builder.append(" AF =").append(result.getAfState());
        builder.append(" AWB=").append(result.getAwbState());
        Log.d(LogTags.truncateTag("ImageCapture"), builder.toString(), null);
        // Because the result itself is returned, a TimedCaptureResultChecker using this check
        // completes on the first non-null result.
        return result;
    }
}
