package com.prirerex.lib.goldeneye.largeimagemonitor

import android.graphics.drawable.Drawable
import android.os.MessageQueue
import android.widget.ImageView
import app.support.TaskRunnable
import java.lang.ref.WeakReference

/**
 * The image and background last set on a monitored view (held weakly) and the check of their
 * sizes: TaskRunnable's task 4 reports a drawable or background larger than the view allows and
 * clears the resource ids it reported. Queued as an idle handler while the view is attached, so
 * the check also runs once the main thread is idle (after layout, when the view is measured).
 */
class ImageCheckTask(@JvmField val viewRef: WeakReference<ImageView>) : MessageQueue.IdleHandler {
    @JvmField var drawable: Drawable? = null
    @JvmField var background: Drawable? = null
    @JvmField var drawableResId: Int = 0
    @JvmField var backgroundResId: Int = 0

    /** Whether checks are queued for this view: always, the checker itself reports only while the monitor runs. */
    @JvmField var enabled: Boolean = true

    /** The image set on the view (MonitorImageView's name for [drawable]). */
    var imageDrawable: Drawable?
        get() = drawable
        set(value) { drawable = value }

    /** The background set on the view (MonitorImageView's name for [background]). */
    var backgroundDrawable: Drawable?
        get() = background
        set(value) { background = value }

    /** The resource id of the image (MonitorImageView's name for [drawableResId]). */
    var imageResId: Int
        get() = drawableResId
        set(value) { drawableResId = value }

    /** Checks the view's current image and background now (main thread). */
    fun check() {
        TaskRunnable(this, 4).run()
    }

    fun checkDrawable() = check()

    fun checkBackground() = check()

    /** One check when the main thread goes idle; the view re-queues it when attached again. */
    override fun queueIdle(): Boolean {
        check()
        return false
    }
}

/** MonitorImageView's name for the check state of a view. */
typealias AfterCallAction = ImageCheckTask
