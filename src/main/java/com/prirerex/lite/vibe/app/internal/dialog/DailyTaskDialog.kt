/*
 * Shows the user's daily task as a centered dialog whose content depends on task.status 1, 2 or 3,
 * and reports show and close events tagged with source. DailyTaskDialogShower registers it in
 * activeDialog before showing it. Statuses 1 and 3 start a once-a-second countdown that writes
 * only while this dialog is still activeDialog. dismiss unregisters the dialog and cancels that
 * countdown.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.message2.AnalyticsTracker.RequestSender
import app.chat.message.ContextHolder as LaunchHelper
import app.svga.CommonUtils
import app.ui14.LifecycleHooks
import app.util7.UiHelper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.UserDailyTaskModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.home.live.room.ui.LiveRoomActivity
import pay.net.MediaUtils

class DailyTaskDialog(
    @JvmField
    val activity: FragmentActivity,
    val task: UserDailyTaskModel,
    @JvmField
    val source: String): Dialog(activity) {

    /**
     * Countdown started in onCreate for statuses 1 and 3; cancelled and cleared by dismiss.
     */
    private var refreshJob      : Job?           = null
    private var titleView       : TextView?      = null
    private var iconView        : ImageView?     = null
    @JvmField var countdownView   : TextView?      = null
    private var subtitleView    : TextView?      = null
    private var messageView     : TextView?      = null
    private var listView        : RecyclerView?  = null
    private var actionView      : TextView?      = null
    private var closeButton     : ImageView?     = null
    private var bannerView      : ImageView?     = null

    companion object {
        /**
         * Set by DailyTaskDialogShower before show; dismiss clears it only if it still holds the
         * dismissing dialog, so a newer registration survives.
         */
        var activeDialog: Dialog? = null
        /** 一次性标记：下一次 "after_live" 检查只在任务状态为 2 时弹出 */
        var afterLiveArmed: Boolean = false
    }

    /**
     * Dismisses a still-showing dialog when the host activity is destroyed, so its window does not
     * outlive the activity.
     */
    init {
        CommonUtils.attachObserver(activity.lifecycle, object : LifecycleHooks {
            override fun onCreateHook() {}
            override fun onStart() {}
            override fun onResume() {}
            override fun onPause() {}
            override fun onStop() {}
            override fun onDestroy(owner: LifecycleOwner) {
                if (isShowing) dismiss()
            }
        })
    }

    override fun dismiss() {
        super.dismiss()
        // Reported after the window closes and labelled by status; statuses outside 1 to 3 use a
        // separate fallback label.
        RequestSender.sendDailyTaskEvent(StringDecoder.StringDecoder.decode("csoel"), when(task.status) {
            1 -> StringDecoder.StringDecoder.decode("uehdfinnsi")
            2 -> StringDecoder.StringDecoder.decode("no_estdu")
            3 -> StringDecoder.StringDecoder.decode("ckocwteroab_omom_r")
            else -> StringDecoder.StringDecoder.decode("")
            }, source)
        if (activeDialog == this) activeDialog = null
        // Nulling the field makes a repeated dismiss skip the job.
        refreshJob?.cancel()
        refreshJob = null
    }

    override fun onCreate(p0: Bundle?) {
        super.onCreate(p0)
        setContentView(R.layout.ma3)

        closeButton = findViewById(R.id.ohs)
        bannerView = findViewById(R.id.of9)
        iconView = findViewById(R.id.ofu)
        subtitleView = findViewById(R.id.hwy)
        titleView = findViewById(R.id.hoj)
        countdownView = findViewById(R.id.hww)
        messageView = findViewById(R.id.hws)
        actionView = findViewById(R.id.hvq)
        listView = findViewById(R.id.ols)

        // The transparent window lets the layout draw its own background, and outside touches do
        // not cancel the dialog.
        this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.window?.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)

        closeButton?.setOnClickListener { dismiss() }

        val adapter = DailyTaskAdapter(task, activity)
        listView?.adapter = adapter
        // DailyTaskDialogShower never shows status 0; any other status outside 1 to 3 leaves the
        // layout's defaults, apart from the close button and list.
        when (task.status) {
            1 -> {
                RequestSender.sendDailyTaskEvent(StringDecoder.StringDecoder.decode("shwo"), StringDecoder.StringDecoder.decode("uehdfinnsi"), source)
                subtitleView?.visibility    = View.GONE
                titleView?.text             = UiHelper.getString(R.string.q7z)
                // Shows the full refreshSecond until the first countdown write a second later.
                countdownView?.text         = MediaUtils.formatDurationClamped(task.refreshSecond)
                messageView?.text           = String.format(UiHelper.getString(R.string.q7y), task.giftTimes)
                actionView?.setOnClickListener {
                    dismiss()
                }
                refreshJob = LaunchHelper.scopeOf(activity).launch {
                    countdown(task.refreshSecond)
                }
            }
            2 -> {
                RequestSender.sendDailyTaskEvent(StringDecoder.StringDecoder.decode("shwo"), StringDecoder.StringDecoder.decode("no_estdu"), source)
                subtitleView?.visibility    = View.VISIBLE
                titleView?.text             = UiHelper.getString(R.string.jtw)
                countdownView?.visibility   = View.GONE
                actionView?.text            = UiHelper.getString(R.string.jts)
                actionView?.setBackgroundResource(R.drawable.brg)
                actionView?.setOnClickListener {
                    dismiss()
                }
                // In LiveRoomActivity the action button is hidden and another message is used;
                // elsewhere the banner appears.
                messageView?.text = if (activity is LiveRoomActivity) {
                    actionView?.visibility  = View.GONE
                    String.format(UiHelper.getString(R.string.jt0), task.giftTimes)
                } else {
                    bannerView?.visibility  = View.VISIBLE
                    String.format(UiHelper.getString(R.string.jty), task.giftTimes)
                }
            }
            // Status 3 hides the action button, so the close button is the on-screen exit.
            3 -> {
                RequestSender.sendDailyTaskEvent(StringDecoder.StringDecoder.decode("shwo"), StringDecoder.StringDecoder.decode("ckocwteroab_omom_r"), source)
                iconView?.setImageResource(R.mipmap.szz)
                subtitleView?.visibility    = View.GONE
                titleView?.text             = UiHelper.getString(R.string.q70)
                countdownView?.text         = MediaUtils.formatDurationClamped(task.refreshSecond)
                actionView?.visibility      = View.GONE
                messageView?.text           = String.format(UiHelper.getString(R.string.q7w), task.giftTimes)
                refreshJob = LaunchHelper.scopeOf(activity).launch {
                    countdown(task.refreshSecond)
                }
            }
        }
    }

    /**
     * Counts down once per second from time, writing to the timer on the main thread. With time =
     * 3 it waits a second, writes 3, then 2, then 1 a second apart, waits once more and returns
     * without writing 0. With time <= 0 it returns after the first second.
     */
    suspend fun countdown(time: Int) {
        var leftTime = time
        delay(1000)
        while (leftTime > 0) {
            withContext(Dispatchers.Main) {
                // Skips the write once this dialog is no longer activeDialog; the loop itself ends
                // only when leftTime reaches 0 or the job is cancelled.
                if (activeDialog != this@DailyTaskDialog) return@withContext
                countdownView?.text = MediaUtils.formatDurationClamped(leftTime)
            }
            leftTime--
            delay(1000)
        }
    }
}
