package app.dialog.internal

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner

/**
 * Small view helpers: visibility, size and margins, click handlers and a few animations.
 * A null view is ignored everywhere.
 */
object ViewUtils {

    // visibility

    @JvmStatic fun show(view: View?) { view?.visibility = View.VISIBLE }
    @JvmStatic fun visible(view: View?) = show(view)
    @JvmStatic fun makeVisible(view: View?) = show(view)

    @JvmStatic fun hide(view: View?) { view?.visibility = View.GONE }
    @JvmStatic fun gone(view: View?) = hide(view)

    /** Back to the resting state, hidden (GONE): what a panel's error handler does with its layout. */
    @JvmStatic fun reset(view: View?) = hide(view)

    @JvmStatic fun makeInvisible(view: View?) { view?.visibility = View.INVISIBLE }
    @JvmStatic fun invisible(view: View?) = makeInvisible(view)

    /** VISIBLE when [visible], else GONE. */
    @JvmStatic fun setVisible(view: View?, visible: Boolean) { if (visible) show(view) else hide(view) }

    @JvmStatic fun setVisibleOrGone(view: View?, visible: Boolean) = setVisible(view, visible)

    /** GONE when [hidden], else VISIBLE. */
    @JvmStatic fun setHidden(view: View?, hidden: Boolean) = setVisible(view, !hidden)

    @JvmStatic fun isVisible(view: View?): Boolean = view != null && view.visibility == View.VISIBLE
    @JvmStatic fun isBannerVisible(view: View?): Boolean = isVisible(view)

    // size and margins (pixels)

    @JvmStatic
    fun setSize(view: View?, width: Int, height: Int) {
        val v = view ?: return
        val lp = v.layoutParams ?: ViewGroup.LayoutParams(width, height)
        lp.width = width
        lp.height = height
        v.layoutParams = lp
    }

    @JvmStatic
    fun setWidth(width: Int, view: View?) {
        val v = view ?: return
        val lp = v.layoutParams ?: return
        lp.width = width
        v.layoutParams = lp
    }

    @JvmStatic
    fun setHeight(height: Int, view: View?) {
        val v = view ?: return
        val lp = v.layoutParams ?: return
        lp.height = height
        v.layoutParams = lp
    }

    @JvmStatic
    fun setMargins(view: View?, left: Int, top: Int, right: Int, bottom: Int) {
        val lp = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        lp.setMargins(left, top, right, bottom)
        view.layoutParams = lp
    }

    @JvmStatic
    fun setTopMargin(view: View?, top: Int) {
        val lp = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        lp.topMargin = top
        view.layoutParams = lp
    }

    @JvmStatic
    fun updateMargins(view: View?, topMargin: Int) = setTopMargin(view, topMargin)

    /** Places the view [top] pixels from its parent's top (its top margin). */
    @JvmStatic
    fun applyTopOffset(view: View?, top: Int) = setTopMargin(view, top)

    /** Sets the given margins (pixels); a null one keeps its current value. */
    @JvmStatic
    fun setMarginsDp(view: View?, left: Int?, top: Int?, right: Int?, bottom: Int?) {
        val lp = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        lp.setMargins(left ?: lp.leftMargin, top ?: lp.topMargin, right ?: lp.rightMargin, bottom ?: lp.bottomMargin)
        view.layoutParams = lp
    }

    /** Sets the given padding (pixels); a null one keeps its current value. */
    @JvmStatic
    fun setPaddingDp(view: View?, left: Int?, top: Int?, right: Int?, bottom: Int?) {
        val v = view ?: return
        v.setPadding(left ?: v.paddingLeft, top ?: v.paddingTop, right ?: v.paddingRight, bottom ?: v.paddingBottom)
    }

    /** Converts dp to pixels with the system display density. */
    @JvmStatic
    fun dp2px(dp: Number): Int = (dp.toFloat() * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    // clicks

    @JvmStatic
    fun setClickHandler(view: View?, handler: (View) -> Unit) {
        view?.setOnClickListener { handler(it) }
    }

    /** True when the touch is outside the view's area on screen (or there is no view). */
    @JvmStatic
    fun isTouchOutside(event: MotionEvent?, view: View?): Boolean {
        if (event == null || view == null) return view == null
        val loc = IntArray(2)
        view.getLocationOnScreen(loc)
        val x = event.rawX
        val y = event.rawY
        return x < loc[0] || x > loc[0] + view.width || y < loc[1] || y > loc[1] + view.height
    }

    @JvmStatic
    fun isTouchOutsideEditText(event: MotionEvent?, view: View?): Boolean = isTouchOutside(event, view)

    @JvmStatic
    fun setOnClick(view: View?, handler: (View) -> Unit) = setClickHandler(view, handler)

    /** Records [owner] as the view tree's lifecycle owner (what lifecycle-aware views look up). */
    @JvmStatic
    fun setLifecycleOwnerTag(view: View?, owner: LifecycleOwner?) {
        view?.setViewTreeLifecycleOwner(owner)
    }

    // context

    /** The activity that the view's context is, or wraps; null when there is none. */
    @JvmStatic
    fun getActivity(view: View?): Activity? {
        var context: Context? = view?.context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }

    /** The text of a value, "" for null. */
    @JvmStatic
    fun safeString(value: Any?): String = value?.toString() ?: ""

    // looks and animations

    /** Gives the text the emphasised (bold) style of an amount, keeping its colour and size. */
    @JvmStatic
    fun applyStyle(textView: TextView?) {
        val tv = textView ?: return
        tv.setTypeface(tv.typeface, android.graphics.Typeface.BOLD)
    }

    /** Paints the text with a left-to-right gradient between two color resources. */
    @JvmStatic
    fun applyGradient(textView: TextView?, startColorRes: Int, endColorRes: Int) {
        val tv = textView ?: return
        val start = tv.context.getColor(startColorRes)
        val end = tv.context.getColor(endColorRes)
        val width = tv.paint.measureText(tv.text?.toString() ?: "")
        tv.paint.shader = LinearGradient(0f, 0f, width, 0f, start, end, Shader.TileMode.CLAMP)
        tv.invalidate()
    }

    /** Fades and scales the view in. */
    @JvmStatic
    fun startEntryAnimation(view: View?) {
        val v = view ?: return
        v.alpha = 0f
        v.scaleX = 0.8f
        v.scaleY = 0.8f
        v.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(ENTRY_DURATION_MS).start()
    }

    /** Plays an animation resource on the view. */
    @JvmStatic
    fun animateWithListener(view: View?, animRes: Int) {
        val v = view ?: return
        v.startAnimation(AnimationUtils.loadAnimation(v.context, animRes))
    }

    /** Grows the view a little and back, once. */
    @JvmStatic
    fun pulse(view: View?) {
        val v = view ?: return
        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofFloat(v, View.SCALE_X, 1f, PULSE_SCALE, 1f),
            ObjectAnimator.ofFloat(v, View.SCALE_Y, 1f, PULSE_SCALE, 1f),
        )
        set.duration = PULSE_DURATION_MS
        set.start()
    }

    const val ENTRY_DURATION_MS = 200L
    const val PULSE_DURATION_MS = 300L
    const val PULSE_SCALE = 1.1f
}
