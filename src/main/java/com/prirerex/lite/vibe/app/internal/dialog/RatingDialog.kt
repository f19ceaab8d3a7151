package com.prirerex.lite.vibe.app.internal.dialog

import StringDecoder.StringDecoder
import app.prefs3.AppPrefs
import kotlinx.coroutines.Job

/**
 * The app rating prompt offered after calls. The call screen counts the calls the user hung up
 * (once per peer) and, once [threshold] of them are counted, [RatingPromptTask] shows the
 * review prompt; after that the prompt is [disabled].
 */
class RatingDialog {
    companion object {
        @JvmField
        val TAG: String = RatingDialog::class.java.simpleName

        /** Peers whose hang-up was already counted in this process. */
        @JvmField
        val promptedIds: MutableSet<String> = HashSet()

        /** Set once the prompt was shown: no more counting or prompting. */
        @JvmField
        var disabled: Boolean = false

        /** Counted hang-ups; the call screen stores each new value under the same key. */
        @JvmField
        var hangupCount: Int = AppPrefs.prefs.getInt(StringDecoder.decode("e_h_dctmuann"), 0)

        /** Hang-ups before the prompt shows (no setting in the tree gives this number). */
        @JvmField
        var threshold: Int = 3

        /** The prompt task waiting to run; a newer hang-up cancels and replaces it. */
        @JvmField
        var pendingJob: Job? = null
    }
}
