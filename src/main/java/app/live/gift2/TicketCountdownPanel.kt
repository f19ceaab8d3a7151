/*
 * Shows a ticket countdown overlay in a live room. A ticket reaches startCountdown either from the
 * view model when room info arrives or from an event-bus message with code 4194. In both cases it
 * must match the current room. startCountdown inflates the overlay from a ViewStub once and fills
 * in the coin amount. It then restarts a single CountDownTimer, which updates the seconds label
 * and hides the overlay at the end. onRelease cancels that timer.
 */
package app.live.gift2

import android.os.CountDownTimer
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import org.greenrobot.eventbus.Subscribe as OnEvent
import StringDecoder.StringDecoder
import app.core4.ErrorLogger
import app.dialog.internal.ViewUtils
import app.event2.Subscribe
import app.live.base.RoomPresenter
import app.live.ctrl.ValueBox
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.TicketEntity
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import org.greenrobot.eventbus.ThreadMode

@Subscribe
class TicketCountdownPanel(view: View, lifecycleOwner: LifecycleOwner) : RoomPresenter(view, lifecycleOwner) {
    private var countdownView: View? = null
    private var countdownTimer: CountDownTimer? = null
    private var countdownText: TextView? = null

    override fun bindView(view: View) {
    }

    override fun onRelease() {
        countdownTimer?.cancel()
        countdownTimer = null
    }

    override fun onRoomInfoUpdated(info: LiveRoomInfo) {
        roomViewModel!!.ticket?.let {
            if (info.liveId == it.liveId) {
                startCountdown(it)
            }
        }
    }

    private fun startCountdown(ticket: TicketEntity) {
        // The duration is fSec minus wSec. A negative result is logged and nothing is shown, while
        // zero still proceeds.
        val time = ticket.fSec - ticket.wSec
        if (time < 0) {
            ErrorLogger.e(
                StringDecoder.decode("xeooTnt-tlkCswhncrutreionoCld"),
                StringDecoder.decode("c deor rr") + ticket.fSec + "," + ticket.wSec
            )
            return
        }
        ErrorLogger.e(
            StringDecoder.decode("xeooTnt-tlkCswhncrutreionoCld"),
            StringDecoder.decode("su  wtno:dnrac dctto") + time
        )
        // A ViewStub can be inflated only once, so the inflated view is kept and reused. If the
        // host or stub is missing, the failure is logged and no overlay is shown.
        if (countdownView == null) {
            val stub = host?.findViewById<ViewStub>(R.id.m1n) ?: run {
                ErrorLogger.e(
                    StringDecoder.decode("xeooTnt-tlkCswhncrutreionoCld"),
                    StringDecoder.decode("vseor rr")
                )
                return
            }
            countdownView = stub.inflate()
        }
        ViewUtils.show(countdownView)
        countdownText = countdownView?.findViewById<TextView>(R.id.hkt)
        val ticketText = countdownView?.findViewById<TextView>(R.id.hfq)
        ticketText?.text = ticket.ticketCoin.toString()
        countdownText?.text = "${ticket.fSec}s"
        // Any running timer is cancelled first, so a newer ticket replaces the old countdown.
        countdownTimer?.cancel()
        countdownTimer = object : CountDownTimer(time.toLong(), 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Remaining time is shown in whole seconds, truncated; for example, 2500 ms shows
                // "2s".
                countdownText?.text = "${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                countdownTimer?.cancel()
                countdownTimer = null
                ViewUtils.hide(countdownView)
                ErrorLogger.log(
                    StringDecoder.decode("xeooTnt-tlkCswhncrutreionoCld"),
                    StringDecoder.decode("tieisihkf cnt")
                )
            }
        }.also { countdownTimer = it }.start()
    }

    /**
     * The handler is delivered on the main thread, as the view updates in startCountdown require.
     */
    @OnEvent(threadMode = ThreadMode.MAIN)
    fun ticketEvent(valueBox: ValueBox) {
        val code = valueBox.first
        // Only code 4194 with a TicketEntity payload is handled; any other event is ignored.
        if (code == 4194 && valueBox.second is TicketEntity) {
            val ticketEntity = valueBox.second as TicketEntity
            if (ticketEntity.liveId == roomViewModel!!.getRoomName()) {
                startCountdown(ticketEntity)
            }
        }
    }
}
