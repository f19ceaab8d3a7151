package app.stats

import app.message2.RequestSender

/**
 * The call screens' statistics events, sent through RequestSender: the talk time at the end of a
 * call (the six-value event a connecting call card sends with the same values), and the camera's
 * open/close state (the three-value event with its defaults mask).
 */
object CallStatsReporter {

    @JvmStatic
    fun reportDuration(time: String, reason: String, env: String, fromUid: String, toUid: String, tagId: String) {
        RequestSender.sendSixFieldsTwo(time, reason, env, fromUid, toUid, tagId)
    }

    /** Bits 1, 2 and 4 of [mask] send the default in place of [first], [source] and [state]. */
    @JvmStatic
    fun reportCameraState(first: String?, source: String?, state: String?, mask: Int) {
        RequestSender.sendTripleHeWithOptions(first, source, state, mask)
    }

    /** The camera state alone: the first two values are sent as their defaults. */
    @JvmStatic
    fun sendWithOptionalFields(state: String) {
        reportCameraState(null, null, state, 3)
    }
}
