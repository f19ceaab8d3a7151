/*
 * Shows a title and a live hours:minutes:seconds countdown in a dialog. The caller sets title and
 * endTimeMillis before the view is created. onViewCreated binds both views and runs tick at once.
 * tick re-posts itself every second on the main-looper handler until time runs out, and
 * onDestroyView removes it.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.prirerex.lite.vibe.app.R
import java.util.Locale

/**
 * The countdown dialog GuideDialogKt.showCountdownDialog shows: its [title] and the time left
 * until [endTimeMillis] (hours:minutes:seconds), ticking each second; it closes itself when the
 * time is up.
 */
class ProfileViewModel : DialogFragment() {

    /**
     * title is read only once, when the view is created. endTimeMillis is read on every tick, and
     * an end at or before now dismisses the dialog on the first tick.
     */
    var title: String = ""
    var endTimeMillis: Long = 0L

    private val handler = Handler(Looper.getMainLooper())
    private var timeView: TextView? = null

    private val tick = object : Runnable {
        override fun run() {
            val left = endTimeMillis - System.currentTimeMillis()
            if (left <= 0L) {
                dismissAllowingStateLoss()
                return
            }
            // For 3725400 ms left this is 3725 s, shown as 01:02:05.
            val seconds = left / 1000
            timeView?.text = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
            handler.postDelayed(this, 1000)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_guide_countdown, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.countdownTitle).text = title
        timeView = view.findViewById(R.id.countdownTime)
        tick.run()
    }

    override fun onDestroyView() {
        // Without this, the queued tick would keep re-posting itself after the view is gone.
        handler.removeCallbacks(tick)
        timeView = null
        super.onDestroyView()
    }
}
