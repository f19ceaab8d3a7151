/*
 * Registers itself on a RecyclerView as both layout-change and scroll listener. Each height change
 * after the first measured layout scrolls to the adapter's bottom data position. The scroll runs
 * at once if layout has settled; otherwise it is posted to the view. The first drag sets a flag,
 * cancels any pending post and detaches both listeners, so the fixer stops acting for good.
 * Instances are made through fix, and only the view's listener lists keep them alive.
 */
package com.netease.nim.uikit.business.session.module.list

import app.core4.Logger
import StringDecoder.StringDecoder
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the message list scrolled to its bottom while its height changes, until the user starts dragging it.
 */
class MessageListRecyclerViewLayoutScrollFixer(
    private val adapter: MsgAdapter,
    private val recyclerView: RecyclerView
) : RecyclerView.OnScrollListener(), View.OnLayoutChangeListener {
    /**
     * Once set to true it never resets; the runnable checks it again because a post may run after
     * a drag.
     */
    private var isUserScrolled = false
    /**
     * Zero means no height has been seen yet, so the first layout only records the height.
     */
    private var lastHeight: Int = 0

    private val scrollToBottomRunnable = Runnable {
        if (!isUserScrolled) {
            try {
                val bottomDataPosition = adapter.bottomDataPosition
                Logger.d(
                    StringDecoder.decode("MilsRiLreVtecegasywecse"),
                    StringDecoder.decode("sBrtTo mcltoloo") + bottomDataPosition
                )
                // -1 is taken to mean there is no data row to scroll to.
                if (bottomDataPosition != -1) {
                    recyclerView.scrollToPosition(bottomDataPosition)
                }
            } catch (e: Exception) {
                Logger.d(
                    StringDecoder.decode("MilsRiLreVtecegasywecse"),
                    StringDecoder.decode("sBartrolTutcfollo  emoi") + e
                )
            }
        }
    }

    init {
        releaseListener()

        recyclerView.addOnLayoutChangeListener(this)
        recyclerView.addOnScrollListener(this)
    }

    private fun releaseListener() {
        recyclerView.removeOnLayoutChangeListener(this)
        recyclerView.removeOnScrollListener(this)
    }

    private fun scrollToBottom() {
        // A scroll made while a layout is pending could be overridden by that layout, so the
        // runnable is posted instead; removing it first keeps at most one copy queued.
        if (recyclerView.isLaidOut && !recyclerView.isLayoutRequested) {
            scrollToBottomRunnable.run()
        } else {
            recyclerView.apply {
                removeCallbacks(scrollToBottomRunnable)
                post(scrollToBottomRunnable)
            }
        }
    }

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val height = bottom - top
        Logger.d(
            StringDecoder.decode("MilsRiLreVtecegasywecse"),
            StringDecoder.decode("oCLnua enoahygt") + height + ' ' + lastHeight + ' ' + isUserScrolled
        )

        // Example: a first layout of 1200 only records 1200; a later layout of 900 scrolls to the
        // bottom; a further layout of 900 does nothing.
        if (lastHeight != height && !isUserScrolled && lastHeight != 0) {
            scrollToBottom()
        }
        lastHeight = height
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        Logger.d(
            StringDecoder.decode("MilsRiLreVtecegasywecse"),
            StringDecoder.decode("oSnrCSecal gtahdloetn") + newState
        )
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            isUserScrolled = true
            recyclerView.removeCallbacks(scrollToBottomRunnable)
            // After this call no further layout changes reach this instance.
            releaseListener()
        }
    }

    companion object {
        private const val TAG = "MessageListRecyclerView"

        @JvmStatic
        fun fix(adapter: MsgAdapter, recyclerView: RecyclerView) {
            MessageListRecyclerViewLayoutScrollFixer(adapter, recyclerView)
        }
    }
}
