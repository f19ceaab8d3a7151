package com.prirerex.lite.vibe.app.internal.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.panel.CountDownFlow
import app.panel.CountDownTickCoroutine
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * The countdown on the monthly VIP card offer: hours, minutes, seconds and milliseconds left of
 * the current day. CountDownFlow emits the time left; CountDownTickCoroutine writes it into the
 * four texts.
 */
class VipCardCountDownView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    @JvmField
    val hourText = TextView(context)

    @JvmField
    val minuteText = TextView(context)

    @JvmField
    val secondText = TextView(context)

    @JvmField
    val millisText = TextView(context)

    private var countDownJob: Job? = null
    private var autoCountDown = false

    init {
        orientation = HORIZONTAL
        addView(hourText)
        addView(minuteText)
        addView(secondText)
        addView(millisText)
    }

    /** Starts the countdown (while the view is attached) or stops it. */
    fun setAutoCountDown(auto: Boolean) {
        autoCountDown = auto
        countDownJob?.cancel()
        countDownJob = null
        if (auto && isAttachedToWindow) {
            start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoCountDown && countDownJob == null) {
            start()
        }
    }

    override fun onDetachedFromWindow() {
        countDownJob?.cancel()
        countDownJob = null
        super.onDetachedFromWindow()
    }

    @Suppress("UNCHECKED_CAST")
    private fun start() {
        val view = this
        countDownJob = CoroutineScope(Dispatchers.Main).launch {
            val emitter = CountDownFlow(view, null) as suspend FlowCollector<Long>.() -> Unit
            flow(emitter).collect { remaining ->
                (CountDownTickCoroutine(view, null) as suspend (Long) -> Unit).invoke(remaining)
            }
        }
    }

    companion object {
        /** Two digits at least: 5 gives "05", 25 stays "25". */
        @JvmStatic
        fun formatTwoDigits(view: VipCardCountDownView, value: Long): String =
            if (value < 10L) "0$value" else value.toString()

        /** Milliseconds left until the end of the current day. */
        @JvmStatic
        fun getRemainingMillis(view: VipCardCountDownView): Long {
            val end = Calendar.getInstance()
            end.add(Calendar.DAY_OF_YEAR, 1)
            end.set(Calendar.HOUR_OF_DAY, 0)
            end.set(Calendar.MINUTE, 0)
            end.set(Calendar.SECOND, 0)
            end.set(Calendar.MILLISECOND, 0)
            return end.timeInMillis - System.currentTimeMillis()
        }
    }
}
