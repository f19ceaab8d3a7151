/*
 * Holds the audio content URI, fixed at class load: a named-volume URI on API 29 and above, and
 * the legacy external URI below that.
 */
package media.library;

import StringDecoder.StringDecoder;

import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

public final class MediaUris {
    public static final Uri audioUri = Build.VERSION.SDK_INT >= 29
            ? MediaStore.Audio.Media.getContentUri(StringDecoder.decode("exeantlr"))
            : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
}
