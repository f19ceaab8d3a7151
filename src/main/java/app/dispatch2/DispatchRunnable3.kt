/*
 * Runs one UI or callback action on a target passed as Any, with the action chosen by the kind
 * code given at construction. Each branch casts target to its own type, so kind and target must
 * match or run throws ClassCastException.
 */
package app.dispatch2

import android.view.View
import app.bag.coupon.CouponListFragment
import app.chat.input.InputPanel
import StringDecoder.StringDecoder
import app.core4.ExecutorHolder
import app.core4.Logger as LogModule
import app.live.gift2.RoomControlHolder
import app.live.room3.LiveRoomView
import app.live.ui.PrivateRoomEditSheet
import app.ui14.LiveDataHolder

/**
 * target is cast only inside run, so a mismatch surfaces when the runnable executes, not when it
 * is built.
 */
class DispatchRunnable3(
    val target: Any,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            4 -> {
                val fragment = target as CouponListFragment
                // Nothing is reported when scrollListener is null.
                fragment.scrollListener?.reportVisibleItems(fragment.recyclerView)
            }
            5 -> {
                val holder = target as LiveDataHolder<*>
                holder.notifyChanged()
            }
            6 -> {
                val holder = target as ExecutorHolder
                // The exception is handed to callback rather than thrown, and is dropped if
                // callback is null.
                holder.callback?.invoke(IllegalStateException(StringDecoder.decode("Oiu nfl uu slpeltit")))
            }
            7 -> {
                val roomControlHolder = target as RoomControlHolder
                LogModule.logError(
                    StringDecoder.decode("RBoCnoomrtrlCnteahlto"),
                    StringDecoder.decode("doadnCfmeoko-t aciqshCnlR")
                )
                roomControlHolder.onMicClick()
            }
            8 -> {
                val sheet = target as PrivateRoomEditSheet
                // requireActivity throws if the sheet is no longer attached when this runs.
                apputil.AppUtils.showKeyboard(sheet.requireActivity(), sheet.nameInput)
            }
            9 -> {
                val liveRoomView = target as LiveRoomView
                liveRoomView.clearVideoViews()
            }
            else -> {
                val panel = target as InputPanel
                panel.emojiPicker?.visibility = View.VISIBLE
            }
        }
    }
}
