/*
 * Given a slot index and an animator, ends the animator if it has started or is running, records
 * this in the shared endFlag, and logs when the layout's debugLogging is on. An idle animator is
 * left alone and the flag is not touched.
 */
package gift.streamer

import android.animation.Animator
import com.prirerex.lib.gift.view.LiveRoomGiftStreamerLayout
import kotlin.jvm.internal.Ref
import app.call5.LogHelper
import app.core4.LogLevel
import StringDecoder.StringDecoder as StringDecoder2

internal class AnimationStopAction(
    private val endFlag: Ref.BooleanRef,
    private val streamerLayout: LiveRoomGiftStreamerLayout,
) : Function2<Int, Animator, Unit> {

    override fun invoke(slot: Int, animator: Animator) {
        if (animator.isStarted || animator.isRunning) {
            animator.end()
            // The flag is shared by reference, so the caller sees true after invoke returns;
            // nothing here resets it to false.
            endFlag.element = true
            if (streamerLayout.debugLogging) {
                LogHelper.logFormatted(
                    "casrseim =daorsnlidDiimistnaet tA nooap",
                    StringBuilder(),
                    slot,
                    LogLevel.INFO,
                    StringDecoder2.decode("LGaorRemrSievotemfit")
                )
            }
        }
    }
}
