/*
 * Ends one recording. stopAndRelease first invokes the recorder's onError callback with false,
 * then stops its MediaRecorder. Whether or not stop succeeds, it always releases the recorder's
 * input surface at the end.
 */
package app.camera;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import StringDecoder.StringDecoder;

import android.util.Log;
import android.view.Surface;

import java.io.File;

public final class RecordingSession {
    public final VideoRecorder recorder;
    public final Surface surface;

    public RecordingSession(VideoRecorder videoRecorder, Surface surface) {
        this.recorder = videoRecorder;
        this.surface = surface;
    }

    /** The preview's surface, which the recording session draws to next to the recorder. */
    public final Surface getPreviewSurface() {
        return surface;
    }

    public final void stopAndRelease() {
        VideoRecorder recorder = this.recorder;
        String path = recorder.outputPath;
        try {
            Function1<Boolean, Unit> function = recorder.onError;
            function.invoke(Boolean.FALSE);
            // MediaRecorder.stop throws RuntimeException when no valid audio or video data was
            // received. The catch also covers a RuntimeException from the callback above.
            recorder.recorder.stop();
        } catch (RuntimeException error) {
            Log.d(StringDecoder.decode("xdeorr-pWcneashrEp"), StringDecoder.decode("Rx: eifrmo)dtrupplesi cd et  )nlat(etsm(iyemEicloata atitesn"));

            try {
                // The file left behind by a failed stop cannot be played, so it is removed. A
                // failed delete is only logged.
                new File(path).delete();
            } catch (Exception deleteError) {
                Log.d(StringDecoder.decode("xdeorr-pWcneashrEp"), StringDecoder.decode("daeeltp=h et") + path + StringDecoder.decode(" roerr"));
            }
        }

        ((Surface) recorder.surface.getValue()).release();
    }
}
