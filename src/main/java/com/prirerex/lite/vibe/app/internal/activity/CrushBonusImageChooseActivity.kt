/*
 * Shows a photo wall fragment for a tag passed in the launching intent, with a banner above it
 * that displays a bonus count. The count comes from two sources. A rebate fetch starts on every
 * resume, and a main-thread event bus subscription delivers pushed refresh commands. Both sources
 * feed updateBonusCount, which highlights the number, or finishes the activity when the count is
 * zero or less. A missing tag extra also closes the screen right after the content is set.
 */
package com.prirerex.lite.vibe.app.internal.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import app.ui14.BaseActivity
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.CallOffRefreshCmd
import StringDecoder.StringDecoder
import app.event2.BindEventBus
import extensions.addTaggedFragment
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.panel.createLazyHolder
import app.photowall.PhotoWallFragment2
import app.proto2.CallRebateMessage
import app.core3.Failure
import app.core3.Success
import app.service.lazy.AppServiceHolder

@BindEventBus
class CrushBonusImageChooseActivity : BaseActivity() {

    private val headerView by createLazyHolder { findViewById<View>(R.id.h76) }
    /**
     * Resolved on first access, so the layout must already be set. No locking is used because all
     * reads happen on the main thread.
     */
    private val bonusContainer by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.oe7) }
    private val bonusNumText by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.hn6) }

    override fun initComponents() {
    }

    override fun onAfterContent() {

        headerView.avatar?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Disabling the view until 600 ms later ignores repeated taps while the activity
                // is finishing.
                v.isClickable = false
                this@CrushBonusImageChooseActivity.finish()
                v.postDelayed(object : Runnable {
                    override fun run() {
                        v.isClickable = true
                    }
                }, 600)
            }
        })

        headerView.nameText?.text = getString(R.string.jgh)

        // The tag is copied into the fragment's arguments. Without the extra, nothing is added and
        // the activity closes.
        intent?.getStringExtra(StringDecoder.decode("key_tag"))?.let { tag ->
            addTaggedFragment(supportFragmentManager,
                R.id.doa,
                PhotoWallFragment2().apply {
                    arguments = Bundle().apply {
                        putString(StringDecoder.decode("cneao_r_lba_lsggihsuat_muw"), tag)
                    }
                },
                StringDecoder.decode("CuhghgrsemnsuorooaastnBmFeIeC"))
        } ?: finish()
    }

    override fun isSpecialScreen(): Boolean {
        return true
    }


    override fun getLayoutId(): Int {
        return R.layout.m7d
    }

    fun updateBonusCount(count: Int) {
        // Any count of zero or below hides the banner, and the else branch below then closes the
        // screen.
        bonusContainer.visibility = if (count > 0) View.VISIBLE else View.GONE

        if (count > 0) {
            val template = getString(R.string.q5q, count)
            val spannable = SpannableStringBuilder(template)
            val countStr = count.toString()
            // This finds the first place the digits appear in the formatted text. A result of -1
            // leaves the text unstyled.
            val start = template.indexOf(countStr)

            if (start >= 0) {
                // The highlight covers the count plus the four characters after it. For example,
                // count 15 found at index 9 gives the span 9..15. It is skipped if the end would
                // exceed the template's length.
                val end = start + countStr.length + 4
                if (end >= 0 && end <= template.length) {
                    spannable.setSpan(
                        ForegroundColorSpan(Color.parseColor(StringDecoder.decode("#FFE40C"))),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            bonusNumText.text = spannable
        } else {
            // For example, a count of 0 both hides the banner and finishes the activity.
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallOffRefreshCmd(cmd: CallOffRefreshCmd) {
        // Runs on the main thread because of the subscription mode, so it can touch views
        // directly.
        updateBonusCount(cmd.rebateMinute)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen re-fetches the count. The lifecycle
        // scope cancels the work when the activity is destroyed.
        lifecycle.coroutineScope.launch {
            // 通过 rebate 接口获取返现信息
            val result = AppServiceHolder.appService.value.fetchRebate()
            when (result) {
                is Failure -> {
                    bonusContainer.visibility = View.GONE
                    finish()
                }
                is Success<*> -> {
                    // The cast throws if the success payload has any other type.
                    val rebateMessage = result.value as CallRebateMessage
                    // A missing rebate info block counts as 0, which closes the activity.
                    val count = rebateMessage.rebateInfo?.rebateMinute ?: 0
                    updateBonusCount(count)
                }
            }
        }
    }

    companion object {
        /** Read by the photo wall's bonus list click (SelnoRelStateCollector) into an unused local. */
        const val COMPANION_MARKER = 0
    }
}
