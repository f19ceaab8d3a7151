/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.io.File;

/** Records a voice message from the microphone. */
public class AudioRecorder {
    private final Context context;
    private final RecordType recordType;
    private final int maxSeconds;
    private final IAudioRecordCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private File audioFile;
    private long startTime;

    private final Runnable maxTimeCheck = new Runnable() {
        @Override
        public void run() {
            if (recorder != null) {
                callback.onRecordReachedMaxTime(maxSeconds);
            }
        }
    };

    public AudioRecorder(Context context, RecordType recordType, int maxSeconds, IAudioRecordCallback callback) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.recordType = recordType == null ? RecordType.AAC : recordType;
        this.maxSeconds = maxSeconds;
        this.callback = callback;
    }

    public boolean isRecording() {
        return recorder != null;
    }

    /** Starts recording into a new file in the cache folder; tells the callback it started or failed. */
    public void startRecord() {
        if (recorder != null) {
            return;
        }
        callback.onRecordReady();
        try {
            audioFile = File.createTempFile("audio_", recordType.getFileSuffix(), context.getCacheDir());
            MediaRecorder mr = new MediaRecorder();
            mr.setAudioSource(MediaRecorder.AudioSource.MIC);
            mr.setOutputFormat(recordType.getOutputFormat());
            mr.setAudioEncoder(recordType.getAudioEncoder());
            mr.setOutputFile(audioFile.getAbsolutePath());
            mr.prepare();
            mr.start();
            recorder = mr;
            startTime = SystemClock.elapsedRealtime();
            if (maxSeconds > 0) {
                handler.postDelayed(maxTimeCheck, maxSeconds * 1000L);
            }
            callback.onRecordStart(audioFile, recordType);
        } catch (Exception e) {
            release();
            callback.onRecordFail();
        }
    }

    /** Stops: with success the file goes to onRecordSuccess, else it is deleted and onRecordCancel told. */
    public void completeRecord(boolean success) {
        if (recorder == null) {
            return;
        }
        long duration = SystemClock.elapsedRealtime() - startTime;
        boolean stopped = release();
        if (success && stopped && audioFile != null && audioFile.length() > 0) {
            callback.onRecordSuccess(audioFile, duration, recordType);
        } else {
            if (audioFile != null) {
                audioFile.delete();
            }
            callback.onRecordCancel();
        }
    }

    /** After the maximum time was reached: keep the recording (isOk) or drop it. */
    public void handleEndRecord(boolean isOk, int maxTime) {
        completeRecord(isOk);
    }

    public void destroyAudioRecorder() {
        release();
    }

    private boolean release() {
        handler.removeCallbacks(maxTimeCheck);
        MediaRecorder mr = recorder;
        recorder = null;
        if (mr == null) {
            return false;
        }
        boolean ok = true;
        try {
            mr.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        mr.release();
        return ok;
    }
}
