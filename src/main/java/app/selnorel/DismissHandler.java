/*
 * Dismiss listener that cleans up after a closing dialog, with the branch chosen by the kind given
 * at construction. For kind 0 it posts a DispatchRunnable to the upload presenter's handler, but
 * only while that presenter is not active. For any other kind it stops and frees the shared voice
 * player and then destroys the recorder.
 */
package app.selnorel;

import android.content.DialogInterface;
import android.media.MediaPlayer;

import app.dispatch2.DispatchRunnable;

import com.prirerex.lite.vibe.app.internal.dialog.VoiceRecordState;
import com.netease.nimlib.sdk.media.record.AudioRecorder;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // kind 0: target is an upload presenter; otherwise target is an audio recorder to release
        switch (this.kind) {
            case 0:
                VideoUploadPresenter videoUploadPresenter = (VideoUploadPresenter) this.target;
                // An active presenter is left untouched on dismiss.
                if (!videoUploadPresenter.active) {
                    videoUploadPresenter.handler.post(new DispatchRunnable(videoUploadPresenter, 3));
                    break;
                }
                break;
            default:
                AudioRecorder audioRecorder = (AudioRecorder) this.target;
                MediaPlayer mediaPlayer = VoiceRecordState.currentPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }
                // Clearing the static slot keeps later code from reusing a released MediaPlayer,
                // whose methods throw after release.
                VoiceRecordState.currentPlayer = null;
                audioRecorder.destroyAudioRecorder();
                break;
        }
    }
}
