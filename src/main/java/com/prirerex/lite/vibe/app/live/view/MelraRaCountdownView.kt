/*
 * Shows a seconds countdown that ticks in a lifecycle-bound coroutine and can reveal a cancel text
 * when it reaches zero. updateCountdown stores the room fields, hides the cancel text and starts
 * the ticker only when none is active. At zero, the ticker shows the cancel text if flagEnabled is
 * set. Tapping the cancel text opens a centered dialog that cannot be dismissed from outside and
 * whose close button receives a MelraRaReportAction. Tapping the root opens a confirm dialog built
 * from the last stateCode, and detaching from the window cancels the ticker.
 */
package com.prirerex.lite.vibe.app.live.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.core4.Logger
import app.core4.setDebouncedClick
import app.core4.Dialogs.showCenterDialog
import app.view.hide
import app.view.show
import app.dialogs.ButtonDismissClickListener
import app.dialogs.InvokeDismissClickListener
import app.live.DialogUtils
import app.message2.AnalyticsTracker
import StringDecoder.StringDecoder as StringDecoder2
import app.ui14.RtlDialog
import app.util8.ComposeUtils
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper
import com.prirerex.lite.vibe.app.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pay.net.MediaUtils

class MelraRaCountdownView : FrameLayoutWrapper {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    private val rootLayout: ConstraintLayout
    private val countdownText: TextView
    val cancelText: TextView
    /**
     * The running ticker. cancelCountdown sets it to null, but natural completion leaves it set
     * and inactive, so a later updateCountdown still starts a new one.
     */
    private var countdownJob: Job? = null
    /**
     * Remaining count, lowered by one after each one-second delay and read back to draw the text.
     */
    var countDownTime = 0
    var liveId: String
    var modeType: String
    var roomType = 0
    /**
     * Passed to createConfirmDialog when the root is tapped; it is 0 until the first
     * updateCountdown.
     */
    private var stateCode = 0
    /**
     * Read only when a countdown ends or starts at zero, so it decides whether the cancel text
     * appears then.
     */
    var flagEnabled = false

    init {
        LayoutInflaterProvider.get(context).inflate(R.layout.sdg, this, true)
        rootLayout = findViewById(R.id.oq_)
        findViewById<ImageView>(R.id.hp6)
        findViewById<TextView>(R.id.hg7)
        countdownText = findViewById(R.id.hgb)
        findViewById<ImageView>(R.id.o7t)
        cancelText = findViewById<TextView>(R.id.htq).also {
            setDebouncedClick(it) {
                // Handed to the close button's listener together with the dialog.
                val presenter = MelraRaReportAction(this@MelraRaCountdownView)
                val dialogView = LayoutInflaterProvider.get(context).inflate(R.layout.m9n, null, false)
                val dialog: RtlDialog = showCenterDialog(context, dialogView)
                // Outside taps are ignored, so only the close and cancel buttons end the dialog.
                dialog.setCanceledOnTouchOutside(false)
                val close = dialogView.findViewById<TextView>(R.id.hrc)
                val tvCancel = dialogView.findViewById<TextView>(R.id.tvCancel)
                close.setOnClickListener(InvokeDismissClickListener(close, dialog, presenter))
                tvCancel.setOnClickListener(ButtonDismissClickListener(tvCancel, dialog))
                DialogUtils.showSafely(dialog, null)
            }
        }
        liveId = StringDecoder2.decode("")
        modeType = StringDecoder2.decode("")
        setDebouncedClick(rootLayout) {
            val dialog = ComposeUtils.AppUtils.createConfirmDialog(stateCode, context)
            DialogUtils.showSafely(dialog, null)
        }
    }

    fun cancelCountdown() {
        // A null job makes both comparisons false, so nothing is cancelled or logged; a job that
        // already finished or was cancelled is also left alone.
        if (countdownJob?.isCancelled == false && countdownJob?.isCompleted == false) {
            countdownJob?.cancel()
            countdownJob = null
            Logger.d(StringDecoder2.decode("PuiCVowdMinwektncoe"), StringDecoder2.decode("cuoobtcnDClnwnaoeJ"))
        }
    }

    fun showCancelButton() {
        cancelText.show()
        // An analytics event is sent every time the text is shown, with roomType turned into a
        // string plus the current liveId and modeType.
        AnalyticsTracker.addOutro(StringDecoder2.decode("shwo"), roomType.toString(), liveId, modeType)
    }

    fun updateCountdown(liveId: String, countdown: Int, stateCode: Int, roomType: Int, showCancelButton: Boolean, modeType: String) {
        Logger.d(
            StringDecoder2.decode("PuiCVowdMinwektncoe"),
            "scnadttDw =Snuocateoe" + countdown + " rcu=ttSiDlanotoae" + stateCode + " OiOdrwnireAsnm=" + showCancelButton
        )
        this.stateCode = stateCode
        flagEnabled = showCancelButton
        this.roomType = roomType
        this.liveId = liveId
        this.modeType = modeType
        val currentCancelText = this.cancelText
        // Each update starts with the cancel text hidden; it reappears only when a countdown
        // reaches zero with flagEnabled true.
        currentCancelText.hide()
        show()
        Logger.d(StringDecoder2.decode("PuiCVowdMinwektncoe"), "snttnawrsu=aoD toCrtt" + 0 + " xa=m" + countdown)
        // While a ticker runs, the new fields are kept but countDownTime is not replaced. The
        // running loop also reads flagEnabled at its end, so a changed flag still takes effect.
        if (countdownJob?.isActive == true) return
        countDownTime = countdown
        // Zero or negative input never ticks: the cancel text is shown at once if flagged, and the
        // fixed zero text is set.
        if (countDownTime <= 0) {
            if (flagEnabled) {
                showCancelButton()
            }
            countdownText.text = StringDecoder2.decode("00:00")
        } else {
            countdownText.text = MediaUtils.formatDuration(this.countDownTime)
            // 优先使用 tag 中指定的 LifecycleOwner，其次是视图树上的，最后从 Context 获取
            val lifecycle = (getTag(R.id.m5p) as? LifecycleOwner)?.lifecycle
                ?: findViewTreeLifecycleOwner()?.lifecycle
                ?: ComposeUtils.AppUtils.findLifecycle(context)
            // If no lifecycle is found, the job stays null and the text stays at its first value.
            // For countdown 3 the text is redrawn after about 1, 2 and 3 seconds, then the cancel
            // text may appear.
            countdownJob = lifecycle?.coroutineScope?.launch {
                while (countDownTime > 0) {
                    delay(1000)
                    countDownTime--
                    countdownText.text = MediaUtils.formatDuration(countDownTime)
                }
                // Checked after the loop, so a flag changed by a later update call during the
                // countdown is honoured.
                if (flagEnabled) {
                    showCancelButton()
                }
            }
        }
    }

    /** The room panels' name for [updateCountdown]. */
    fun setCountdown(liveId: String, countdown: Int, stateCode: Int, roomType: Int, showCancelButton: Boolean, modeType: String) =
        updateCountdown(liveId, countdown, stateCode, roomType, showCancelButton, modeType)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Ticking stops when the view leaves the window and does not resume on re-attach; the next
        // updateCountdown restarts from its argument.
        cancelCountdown()
    }
}
