/*
 * Truncates log tags longer than 23 characters, but only below API 24.
 */
package app.dispatch3;

import android.os.Build;

public final class LogTags {

    //tag不能长度不能超过 23.
    public static String truncateTag(String tag) {
        int length = tag.length();
        // E.g. a 30-character tag on API 23 keeps its first 23 characters.
        if (! (length > 23 && Build.VERSION.SDK_INT < 24)){
            return tag;
        }
        return tag.substring(0, 23);
    }
}
