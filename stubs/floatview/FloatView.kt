// Stand-in for the floating-window library's window: a view laid over the app's screens. The
// library itself is not served by a registry; this one puts the view into the content frame of
// each resumed activity the options allow, at the configured gravity and offsets.
package floatview

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import floatconfig.FloatOptions
import floatstyle.DisplayScope

class FloatView(val options: FloatOptions, private val owner: Activity?) {

    private val handler = Handler(Looper.getMainLooper())
    private var view: View? = options.layoutView
    private var host: ViewGroup? = null
    private var cancelled = false
    private var shown = false
    private var viewAnnounced = false

    init {
        options.callbacks?.onCreate()
    }

    /** Called after the window is cancelled, so its manager forgets it. */
    var onCancel: ((FloatView) -> Unit)? = null

    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) = attachTo(activity)
        override fun onActivityPaused(activity: Activity) {
            if (host != null && host === contentOf(activity)) detach()
        }
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /** The window's content view, once it has been shown. */
    fun getView(): View? = view

    /** Shows the window after the configured delay. */
    fun show() {
        shown = true
        handler.postDelayed({
            if (cancelled) return@postDelayed
            if (options.displayScope == DisplayScope.APP) {
                options.context?.registerActivityLifecycleCallbacks(callbacks)
            }
            owner?.let { attachTo(it) }
            options.callbacks?.onShow()
        }, options.showDelay)
    }

    /** True from [show] until [hide] or [cancel]. */
    fun isShowing(): Boolean = shown && !cancelled

    /** Takes the window off the screen for now; [show] puts it back. */
    fun hide() {
        shown = false
        handler.removeCallbacksAndMessages(null)
        options.context?.unregisterActivityLifecycleCallbacks(callbacks)
        detach()
        options.callbacks?.onHide()
    }

    /** Removes the window for good. */
    fun cancel() {
        if (cancelled) return
        cancelled = true
        handler.removeCallbacksAndMessages(null)
        options.context?.unregisterActivityLifecycleCallbacks(callbacks)
        detach()
        options.callbacks?.onDestroy()
        onCancel?.invoke(this)
    }

    private fun contentOf(activity: Activity): ViewGroup? = activity.findViewById(android.R.id.content)

    private fun attachTo(activity: Activity) {
        if (cancelled || options.excludedClasses.any { it.isInstance(activity) }) return
        val content = contentOf(activity) ?: return
        if (host === content) return
        detach()
        val v = view ?: LayoutInflater.from(activity).inflate(options.layoutId, content, false).also { view = it }
        (options.listener as? View.OnClickListener)?.let { v.setOnClickListener(it) }
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, options.gravity
        )
        v.translationX = options.offsetX
        v.translationY = options.offsetY
        content.addView(v, params)
        if (!viewAnnounced) {
            viewAnnounced = true
            options.callbacks?.onViewCreated(v)
        }
        if (options.animated) {
            v.alpha = 0f
            v.animate().alpha(1f).setDuration(200L).start()
        }
        host = content
    }

    private fun detach() {
        val v = view
        host?.removeView(v)
        host = null
    }
}
