package app.call.dialog

import com.prirerex.lite.vibe.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * The reward panel's countdown, started with the call timer (CoinRewardFragment.startCallTimer
 * keeps the job and cancels it on restart and on destroy): the count label, which shows the
 * call's seconds (callInfo.status) when the view is made, goes down once a second to 0.
 * What the panel does when it reaches 0 is not in the tree; nothing more happens here.
 */
class ChatPanelMode(
    private val fragment: CoinRewardFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var left = fragment.callInfo?.status ?: 0
        while (left > 0) {
            delay(1000L)
            left--
            fragment.countText?.text = fragment.hostActivity?.getString(R.string.q_5, left.toString())
        }
    }
}
