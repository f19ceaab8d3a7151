/*
 * Stops an active recording held by ExecutorHolder and reports the result on its handler. The
 * recording flag, MediaRecorder and output file all live in the holder. This task clears the flag
 * and releases the holder at the end, even when nothing was recording or stopping failed.
 */
package app.core4;

import android.media.MediaRecorder;
import android.os.Handler;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import app.dispatch2.DispatchRunnable3;
import app.dispatch4.MessageStreamApi;
import StringDecoder.StringDecoder;

public final class RecorderStopTask implements Runnable {

    public final ExecutorHolder recorder;
    /**
     * When true, the task stops without posting any result or error.
     */
    public final boolean discard;

    public RecorderStopTask(ExecutorHolder recorder,  boolean discardBoolean) {
        this.recorder = recorder;
        this.discard = discardBoolean;
    }

    @Override
    public final void run() {
        boolean discardValue = this.discard;
        ExecutorHolder recorder = this.recorder;
        Handler handler = recorder.handler;
        AtomicBoolean recording = recorder.recording;
        try {
            // Only a running recording is stopped; otherwise the task goes straight to release.
            if (recording.get()) {
                String TAG = StringDecoder.decode("ARacueooiedAcrdr");
                String discardMsg = StringDecoder.decode("srRtieespiRld=a geeocsno");
                ErrorLogger.INSTANCE.d(TAG, discardMsg + discardValue);
                // Length is measured before stopping, from the holder's start time to now.
                long duration = System.currentTimeMillis() - recorder.startTime.get();
                MediaRecorder mediaRecorder = recorder.mediaRecorder;
                if (mediaRecorder != null) {
                    // stop followed by reset readies the recorder for reuse; a failing stop lands
                    // in the catch.
                    mediaRecorder.stop();
                    mediaRecorder.reset();
                }
                recording.set(false);
                recorder.onRecordingStopped();
                if (!discardValue) {
                    File outputFile = recorder.outputFile;
                    if (outputFile != null) {
                        // The file and measured length go to DeferredTask on the handler; with no
                        // file, DispatchRunnable3 with code 6 is posted instead.
                        handler.post(new DeferredTask(duration, outputFile, recorder));
                    } else {
                        handler.post(new DispatchRunnable3(recorder, 6));
                    }
                }
            }
        } catch (Exception e) {
            String TAG = StringDecoder.decode("ARacueooiedAcrdr");
            String catchMsg = StringDecoder.decode("srrR ogpro onie:cerdt");
            ErrorLogger.INSTANCE.e(TAG, catchMsg + e);
            if (!discardValue) {
                // The failure goes to MessageStreamApi on the handler unless the task is
                // discarding.
                handler.post(new MessageStreamApi(1, recorder, e));
            }
        } finally {
            recorder.release();
        }

    }
}
