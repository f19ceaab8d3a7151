/*
 * Handler that startCountdown passes to collectTicks. Unless payment already succeeded, it tracks
 * an event and launches FinishCallJob, built with the holder and null, in the holder's lifecycle
 * scope.
 */
package app.live.gift2

import app.core.CoroutineLauncher
import StringDecoder.StringDecoder
import app.chat.message.ContextHolder as LifecycleScopes

class StopOnTimeoutHandler(private val holder: RechargeRewardHolder) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        if (!holder.paidSuccess) {
            holder.trackEvent(StringDecoder.decode("r_pg_eywaedrahercar"), StringDecoder.decode("eimtdLoniT"))
            CoroutineLauncher.launch(LifecycleScopes.scopeOf(holder.lifecycleOwner), null, null, FinishCallJob(holder, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit, 3)
        }
    }
}
