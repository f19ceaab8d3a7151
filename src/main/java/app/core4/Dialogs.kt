package app.core4

import android.content.Context
import android.view.View
import app.ui14.RtlDialog

/**
 * [DialogFactory] with its default arguments, for Kotlin callers: the Java class takes every
 * argument plus a mask of the ones left at their defaults, while Kotlin code passes only some,
 * positionally or by name. Each function fills in the defaults DialogFactory documents and builds
 * the dialog there.
 */
object Dialogs {

    /**
     * A centred dialog holding [view]. Defaults: dimmed, focusable, full width with [margin] dp on
     * each side, cancelable by a touch outside and by back, no animation.
     */
    @JvmStatic
    fun showCenterDialog(
        context: Context,
        view: View,
        dim: Boolean = false,
        notFocusable: Boolean = false,
        wrapContent: Boolean = false,
        cancelOnTouchOutside: Boolean = true,
        cancelable: Boolean = true,
        animate: Boolean = false,
        margin: Float = 30f,
    ): RtlDialog = DialogFactory.showCenterDialog(
        context, view, dim, notFocusable, wrapContent, cancelOnTouchOutside, cancelable, animate, margin, 0,
    )

    /** The same, with the side margin given as [cornerRadius] (the name some callers use). */
    @JvmStatic
    fun showCenterDialog(context: Context, view: View, cornerRadius: Float): RtlDialog =
        showCenterDialog(context, view, margin = cornerRadius)

    /** The Java form: every argument plus the mask of those left at their defaults. */
    @JvmStatic
    fun showCenterDialog(
        context: Context, view: View, dim: Boolean, notFocusable: Boolean, wrapContent: Boolean,
        cancelOnTouchOutside: Boolean, cancelable: Boolean, animate: Boolean, margin: Float, defaults: Int,
    ): RtlDialog = DialogFactory.showCenterDialog(
        context, view, dim, notFocusable, wrapContent, cancelOnTouchOutside, cancelable, animate, margin, defaults,
    )

    /** A dialog at the bottom, full width; light theme unless [isDarkTheme]. */
    @JvmStatic
    fun showBottomDialog(context: Context, view: View, isDarkTheme: Boolean = false): RtlDialog =
        DialogFactory.showBottomDialog(context, view, isDarkTheme, 0)

    /** The Java form with the defaults mask (bit 4 forces the light theme). */
    @JvmStatic
    fun showBottomDialog(context: Context, view: View, isDarkTheme: Boolean, defaults: Int): RtlDialog =
        DialogFactory.showBottomDialog(context, view, isDarkTheme, defaults)

    /** A bottom dialog raised by [yOffset] px; [isDimmed] lets touches through and drops the dim. */
    @JvmStatic
    fun createBottomDialog(
        context: Context,
        view: View,
        isDarkTheme: Boolean = false,
        yOffset: Int = 0,
        isDimmed: Boolean = false,
    ): RtlDialog = DialogFactory.createBottomDialog(context, view, isDarkTheme, yOffset, isDimmed)

    /** DialogFactory.create (a centred dialog, as [showCenterDialog]) with its defaults; the side margin is [horizontalMargin] dp. */
    @JvmStatic
    fun create(
        context: Context,
        view: View,
        dim: Boolean = false,
        notFocusable: Boolean = false,
        wrapContent: Boolean = false,
        cancelOnTouchOutside: Boolean = true,
        cancelable: Boolean = true,
        animate: Boolean = false,
        horizontalMargin: Float = 30f,
    ): RtlDialog = DialogFactory.create(
        context, view, dim, notFocusable, wrapContent, cancelOnTouchOutside, cancelable, animate, horizontalMargin, 0,
    )

    /** A dialog filling the screen. */
    @JvmStatic
    fun createFullScreenDialog(context: Context, view: View): RtlDialog =
        DialogFactory.createFullScreenDialog(context, view)
}
