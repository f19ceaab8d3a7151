package viewext

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import views.gone
import views.setSize
import views.visible

/**
 * The view helpers of package views in call form (`ViewExt.gone(view)`), as the pay dialog calls
 * them, plus a height setter and a one-shot animation start.
 */
object ViewExt {
    @JvmStatic
    fun visible(view: View?) {
        view?.visible()
    }

    @JvmStatic
    fun gone(view: View?) {
        view?.gone()
    }

    @JvmStatic
    fun setSize(view: View?, width: Int, height: Int) {
        view?.setSize(width, height)
    }

    /** Sets the view's layout height (pixels); a view without layout params is left alone. */
    @JvmStatic
    fun setHeight(height: Int, view: View?) {
        val params = view?.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }

    /**
     * Plays the animation resource [animRes] on [view]; [mask] bit 2 means no [listener] (Kotlin's
     * default argument).
     */
    @JvmStatic
    fun startAnim(view: View?, animRes: Int, listener: Animation.AnimationListener?, mask: Int) {
        if (view == null) return
        val animation = AnimationUtils.loadAnimation(view.context, animRes)
        if (mask and 2 == 0 && listener != null) {
            animation.setAnimationListener(listener)
        }
        view.startAnimation(animation)
    }
}
