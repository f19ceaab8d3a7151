/*
 * A plain ImageView with the same hooks as MonitorImageView. A lazily created AfterCallAction,
 * which holds the view weakly, records each image and background drawable or resource id. Drawable
 * changes trigger the action's check on the main thread. Attach and detach add and remove the
 * action as an idle handler of the current looper.
 */
package com.prirerex.lib.goldeneye.largeimagemonitor

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Looper
import android.util.AttributeSet
import android.widget.ImageView
import coroutine.UiScope as MainLauncher
import java.lang.ref.WeakReference

open class MonitorImageViewNormal : ImageView {
    /**
     * Created by whichever callback or setter below runs first and reused afterwards.
     */
    var state: AfterCallAction? = null

    protected constructor() : super(null)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    public final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val s = state ?: AfterCallAction(WeakReference(this))
        state = s
        // The action is registered only when it reports itself enabled; exceptions from the queue
        // are caught.
        if (s.enabled) {
            try {
                // re-register so the idle handler is queued only once
                val queue = Looper.myQueue()
                queue.removeIdleHandler(s)
                queue.addIdleHandler(s)
            } catch (e: Exception) {
            }
        }
    }

    public final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val s = state ?: AfterCallAction(WeakReference(this))
        state = s
        if (s.enabled) {
            try {
                Looper.myQueue().removeIdleHandler(s)
            } catch (e: Exception) {
            }
        }
    }

    override fun setBackgroundDrawable(background: Drawable?) {
        super.setBackgroundDrawable(background)
        val s = state ?: AfterCallAction(WeakReference(this))
        state = s
        // The drawable is stored first, and then the check runs on the main thread, launched
        // through the UI scope when called from another thread.
        s.backgroundDrawable = background
        val task = Runnable { s.checkBackground() }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run()
        } else {
            MainLauncher.launchOnMain { task.run() }
        }
    }

    override fun setBackgroundResource(resId: Int) {
        val s = state ?: AfterCallAction(WeakReference(this))
        state = s
        // The id is recorded before super because View.setBackgroundResource passes the resolved
        // drawable on to setBackgroundDrawable above.
        s.backgroundResId = resId

        super.setBackgroundResource(resId)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        val s = state ?: AfterCallAction(WeakReference(this))
        state = s
        s.imageDrawable = drawable
        val task = Runnable { s.checkDrawable() }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run()
        } else {
            MainLauncher.launchOnMain { task.run() }
        }
    }

    override fun setImageResource(resId: Int) {
        val s = state ?: AfterCallAction(WeakReference(this))
        state = s
        s.imageResId = resId

        super.setImageResource(resId)
    }
}
