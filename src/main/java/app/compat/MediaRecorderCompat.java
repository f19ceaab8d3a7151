package app.compat;

import android.content.Context;
import android.media.MediaRecorder;

import androidx.annotation.RequiresApi;

/**
 * Creates a MediaRecorder bound to a context (the API 31 constructor RecorderTask uses from Android 12 on).
 */
public final class MediaRecorderCompat {

    private MediaRecorderCompat() {
    }

    @RequiresApi(31)
    public static MediaRecorder create(Context context) {
        return new MediaRecorder(context);
    }
}
