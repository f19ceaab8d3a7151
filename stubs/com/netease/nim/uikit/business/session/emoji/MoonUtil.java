/* Stand-in for part of the NIM UI kit (its emoticon text helper), which no registry serves: only the members the app calls. */
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.text.Editable;

/**
 * Turns emoticon codes typed into a text into their images. The stand-in kit ships no emoticon
 * set (the picker stand-in has no emoji pages either), so there is no code to replace and the
 * text is left as typed.
 */
public final class MoonUtil {
    private MoonUtil() {
    }

    /** Replaces the emoticon codes in {@code editable} from {@code start} over {@code count} characters. */
    public static void replaceEmoticons(Context context, Editable editable, int start, int count) {
    }
}
