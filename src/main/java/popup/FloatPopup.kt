package popup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import popupstyle.PopupGravity
import popupstyle.PopupStyle
import popupview.PopupHandle

/**
 * A view floating over a screen: [attachTo] adds its content to the screen's root view, hidden,
 * in the corner its gravity names ([Builder.marginX] in from that side, [Builder.marginY] down
 * from the bottom edge, so a negative value lifts it), and the owner shows and hides it (the
 * sign-in entry of the Me tab and of the dialog).
 */
class FloatPopup private constructor(private val config: Builder) : PopupHandle {

    private var content: View? = null

    /** Adds the content to [root] (hidden) and returns this popup; a second call moves it there. */
    fun attachTo(root: ViewGroup): PopupHandle {
        val view = config.contentView
            ?: if (config.layoutRes != 0) LayoutInflater.from(root.context).inflate(config.layoutRes, root, false) else null
            ?: return this
        (view.parent as? ViewGroup)?.removeView(view)
        view.visibility = View.GONE
        config.onClick?.let { view.setOnClickListener(it) }
        root.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        view.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ -> place(root, v) }
        content = view
        return this
    }

    /** Puts the view in its corner of [root]. */
    private fun place(root: ViewGroup, view: View) {
        val left = config.resolvedGravity == android.view.Gravity.LEFT
        val x = if (left) config.marginX else root.width - view.width - config.marginX
        val maxX = (root.width - view.width).toFloat().coerceAtLeast(0f)
        view.x = if (config.snapToEdge) x.coerceIn(0f, maxX) else x
        view.y = root.height - view.height + config.marginY
    }

    override fun show() {
        val view = content ?: return
        view.visibility = View.VISIBLE
        if (config.fadeMillis > 0L) {
            view.alpha = 0f
            view.animate().alpha(1f).setDuration(config.fadeMillis).start()
        }
    }

    override fun hide() {
        content?.visibility = View.GONE
    }

    override fun isShowing(): Boolean = content?.visibility == View.VISIBLE

    /** The popup's options; [build] makes the popup. */
    class Builder {
        /** Distance in px from the side edge. */
        var marginX: Float = 0f

        /** Offset in px from the bottom edge (negative = upwards). */
        var marginY: Float = 0f

        /** A layout to inflate when no [contentView] is given (0 = none). */
        var layoutRes: Int = 0

        var contentView: View? = null

        /** Whether [contentView] is the caller's own view (not inflated from [layoutRes]). */
        var customContent: Boolean = false

        var gravity: PopupGravity = PopupGravity.RIGHT_OR_BOTTOM

        /** Keep the popup inside the screen's width. */
        var snapToEdge: Boolean = false

        var style: PopupStyle = PopupStyle.Normal

        /**
         * Whether touches outside the popup reach the screen below; a view on the screen's root
         * never takes touches outside itself, so both values behave alike here.
         */
        var outsideTouchable: Boolean = true

        /** Runs when the popup's content is tapped. */
        var onClick: View.OnClickListener? = null

        /** The horizontal gravity [gravity] resolves to (set by [applyGravity]). */
        var resolvedGravity: Int = PopupGravity.RIGHT_OR_BOTTOM.horizontal
            private set

        /** Takes [gravity] into the side the popup is placed on. */
        fun applyGravity() {
            resolvedGravity = gravity.horizontal
        }

        /** How long showing fades in, from [style] (set by [applyStyle]; 0 = at once). */
        var fadeMillis: Long = 0L
            private set

        /** Takes [style] into the popup's showing. */
        fun applyStyle() {
            fadeMillis = style.fadeMillis
        }

        fun build(): FloatPopup {
            applyGravity()
            applyStyle()
            return FloatPopup(this)
        }
    }
}
