package calling

import androidx.fragment.app.FragmentActivity
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene

/**
 * The photo wall's call start (CallLauncher): places the call to [peerId] through the tree's call
 * start (app.call4.placeCall, as the recommended-video list does), an experience call when
 * [isEncoder] is set. The rebate flag and the tab/call sources are report fields the tree's call
 * start does not take; nothing here reports them.
 */
fun placeCall(
    activity: FragmentActivity,
    peerId: String?,
    scene: EventScene?,
    isEncoder: Boolean,
    imageReceptionRebate: Boolean,
    tabSource: String?,
    tabId: String?,
    callSource: String?,
) {
    app.call4.placeCall(activity, peerId, randomCallScene = null, state = null, eventScene = scene, isExperienceCall = isEncoder)
}
