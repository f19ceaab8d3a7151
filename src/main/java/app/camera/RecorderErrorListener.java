/*
 * Receives MediaRecorder errors for one VideoRecorder. It logs the what and extra codes, then
 * invokes the owner's onError callback with false.
 */
package app.camera;

import StringDecoder.StringDecoder;

import android.media.MediaRecorder;
import android.util.Log;

import app.util.layout.LayoutMeasureHelper;

public final class RecorderErrorListener implements MediaRecorder.OnErrorListener {
    public final VideoRecorder owner;

    public RecorderErrorListener(VideoRecorder videoRecorder) {
        this.owner = videoRecorder;
    }

    @Override
    public final void onError(MediaRecorder mediaRecorder, int i, int i2) {
        Log.e(StringDecoder.decode("xdeorr-pWcneashrEp"), LayoutMeasureHelper.buildKeyValueString("rrte=oohr drwce ra", new StringBuilder(), i, ",extra=", i2));
        // The callback is invoked on whatever thread MediaRecorder delivers the error on. No
        // thread switch happens here.
        owner.onError.invoke(Boolean.FALSE);
    }
}
