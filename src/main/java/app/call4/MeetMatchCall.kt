package app.call4

import androidx.fragment.app.FragmentActivity
import app.settings4.CallScene
import app.ui14.BaseActivity
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene

/**
 * Places the call of a meet match (MatchCallFragment, for each match it is handed): a call to
 * [peerId] through [placeCall] with the defaults [placeCallWithDefaults] uses, in scene [cs],
 * reported to [callback]. [bundleExtra] (the match screen's argument) goes with the call as its
 * popup data. Without a peer or outside a [BaseActivity] no call is placed and [callback] hears
 * that none started.
 */
fun startMeetMatchCall(
    activity: FragmentActivity,
    peerId: String?,
    initiator: EventScene?,
    cs: CallScene?,
    callback: CallResultCallback?,
    bundleExtra: String = "",
) {
    val host = activity as? BaseActivity
    if (host == null || peerId.isNullOrEmpty()) {
        callback?.onResult(false)
        return
    }
    placeCallWithDefaults(host, peerId, initiator, cs, callback, bundleExtra, 0)
}

/**
 * [placeCall] in the named form the random match uses: a call to [peerId] in scene
 * [randomCallScene] for [eventScene], reported to [state]. [isExperienceCall] is what [eventScene]
 * already says (EventScene.ExperienceCall), which placeCall reads from the scene it is handed.
 * Without a peer or outside a [BaseActivity] no call is placed and [state] hears that none started.
 */
fun placeCall(
    activity: FragmentActivity,
    peerId: String?,
    randomCallScene: CallScene?,
    state: CallResultCallback?,
    eventScene: EventScene?,
    isExperienceCall: Boolean = false,
) {
    val host = activity as? BaseActivity
    if (host == null || peerId.isNullOrEmpty()) {
        state?.onResult(false)
        return
    }
    placeCallWithDefaults(host, peerId, eventScene, randomCallScene, state, null, 0)
}
