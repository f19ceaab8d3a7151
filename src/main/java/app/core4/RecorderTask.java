/*
 * Runnable that, in mode 0, starts audio recording for an ExecutorHolder. It resolves the output
 * file from the path, deletes any file already there, then configures and starts a MediaRecorder.
 * On success it stores the recorder on the holder, sets the recording flag and start time, calls
 * notifyStateChanged, and posts the holder's ticker on a new main-looper handler. Any exception
 * clears the flag, notifies, posts the error to the callback in args and releases the holder.
 */
package app.core4;

import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.compat.MediaRecorderCompat;
import app.dispatch4.CallbackDispatchRunnable;
import kotlin.jvm.functions.Function1;
import StringDecoder.StringDecoder;

import app.upload4.FileUploadCoroutine;

import java.io.File;

public final class RecorderTask implements Runnable {
    public final Object owner;
    public final Object path;
    public final int mode;
    public final Object args;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Function1 function1 = (Function1) this.args;
                try {
                    ((ExecutorHolder) this.owner).outputFile = FileUploadCoroutine.getFile((String) this.path);
                    File file = ((ExecutorHolder) this.owner).outputFile;
                    // An existing file is deleted before recording starts, and the result of the
                    // delete is not checked.
                    if (file.exists()) {
                        Logger.instance.d(StringDecoder.decode("ARacueooiedAcrdr"), StringDecoder.decode("soetganrdcelid teRert"));
                        File file2 = ((ExecutorHolder) this.owner).outputFile;
                        if (file2 != null) {
                            file2.delete();
                        }
                    }
                    File file3 = ((ExecutorHolder) this.owner).outputFile;
                    Logger.instance.d(StringDecoder.decode("ARacueooiedAcrdr"), StringDecoder.decode("souecttiFeuRtd=ontrr ligap") + (file3 != null ? file3.getAbsolutePath() : null));
                    // On API 31 and later the recorder is created through MediaRecorderCompat with
                    // the holder's context. Earlier versions use the no-argument constructor.
                    MediaRecorder mediaRecorder = Build.VERSION.SDK_INT >= 31 ? MediaRecorderCompat.create(((ExecutorHolder) this.owner).context) : new MediaRecorder();
                    // These are MediaRecorder constants: audio source 1 is MIC, output format 2 is
                    // MPEG_4 and encoder 3 is AAC, recorded at 128 kbps and 44.1 kHz.
                    mediaRecorder.setAudioSource(1);
                    mediaRecorder.setOutputFormat(2);
                    mediaRecorder.setAudioEncoder(3);
                    mediaRecorder.setAudioEncodingBitRate(128000);
                    mediaRecorder.setAudioSamplingRate(44100);
                    File file4 = ((ExecutorHolder) this.owner).outputFile;
                    mediaRecorder.setOutputFile(file4 != null ? file4.getAbsolutePath() : null);
                    // prepare must come before start, and a throw from either goes to the catch.
                    mediaRecorder.prepare();
                    mediaRecorder.start();
                    ((ExecutorHolder) this.owner).mediaRecorder = mediaRecorder;
                    ((ExecutorHolder) this.owner).recording.set(true);
                    ((ExecutorHolder) this.owner).startTime.set(System.currentTimeMillis());
                    ((ExecutorHolder) this.owner).notifyStateChanged();
                    (((ExecutorHolder) this.owner).handler = new Handler(Looper.getMainLooper())).post(((ExecutorHolder) this.owner).ticker);
                } catch (Exception e) {
                    ((ExecutorHolder) this.owner).recording.set(false);
                    ((ExecutorHolder) this.owner).notifyStateChanged();
                    ((ExecutorHolder) this.owner).handler.post(new CallbackDispatchRunnable(3, function1, e));
                    ((ExecutorHolder) this.owner).release();
                }
                break;
        }
    }

    /**
     * The meaning of each field depends on mode. In mode 0, owner is an ExecutorHolder, path is a
     * String and args is a Function1 that receives any exception.
     */
    public RecorderTask(Object obj, int i, Object obj2, Object obj3) {
        this.mode = i;
        this.owner = obj;
        this.path = obj2;
        this.args = obj3;
    }
}
