// Stand-in for the floating-window library's window configuration and its builder; the library
// itself is not served by a registry.
package floatconfig

import android.app.Application
import android.view.Gravity
import android.view.View
import floatstyle.DisplayScope
import floatstyle.EdgeSide
import floatstyle.MotionStyle
import floatview.FloatViewCallback

/** One floating window's settings, made by [Builder.build]. */
class FloatOptions(
    val tag: String?,
    val context: Application?,
    val layoutId: Int,
    val layoutView: View?,
    val offsetX: Float,
    val offsetY: Float,
    val gravity: Int,
    val displayScope: DisplayScope,
    val excludedClasses: Set<Class<*>>,
    val draggable: Boolean,
    val immersive: Boolean,
    val showDelay: Long,
    val cancelable: Boolean,
    val animated: Boolean,
    val listener: Any?,
    /** The window's life hooks (created, view made, shown, hidden, destroyed), if any. */
    val callbacks: FloatViewCallback? = null,
) {
    class Builder {
        var tag: String? = null
        var context: Application? = null
        var layoutId: Int = 0
        var layoutView: View? = null
        var offsetX: Float = 0f
        var offsetY: Float = 0f
        var displayScope: DisplayScope = DisplayScope.CURRENT_ACTIVITY
        val excludedClasses: MutableSet<Class<*>> = LinkedHashSet()
        var draggable: Boolean = true
        var edgeEnabled: Boolean = false
        var edgeSide: EdgeSide = EdgeSide.DEFAULT
        var immersive: Boolean = false
        var motionStyle: MotionStyle = MotionStyle.None
        var listenerEnabled: Boolean = false
        var listener: Any? = null
        var showDelay: Long = 0L
        var cancelable: Boolean = true
        var callbacks: FloatViewCallback? = null

        /** The gravity [applyEdge] derives from [edgeSide] (top-left without an edge). */
        var gravity: Int = Gravity.TOP or Gravity.START
            private set
        var animated: Boolean = false
            private set

        /** Takes [edgeSide] into the window's gravity when [edgeEnabled]. */
        fun applyEdge(): Builder {
            gravity = if (!edgeEnabled) Gravity.TOP or Gravity.START else when (edgeSide) {
                EdgeSide.LEFT, EdgeSide.LEFT_OR_TOP -> Gravity.TOP or Gravity.START
                EdgeSide.RIGHT, EdgeSide.RIGHT_OR_TOP -> Gravity.TOP or Gravity.END
                EdgeSide.TOP -> Gravity.TOP or Gravity.CENTER_HORIZONTAL
                EdgeSide.BOTTOM -> Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                EdgeSide.LEFT_OR_BOTTOM -> Gravity.BOTTOM or Gravity.START
                EdgeSide.RIGHT_OR_BOTTOM -> Gravity.BOTTOM or Gravity.END
                EdgeSide.DEFAULT -> Gravity.TOP or Gravity.START
            }
            return this
        }

        /** Takes [motionStyle] into whether showing and cancelling fade. */
        fun applyMotion(): Builder {
            animated = motionStyle != MotionStyle.None
            return this
        }

        fun build(): FloatOptions = FloatOptions(
            tag, context, layoutId, layoutView, offsetX, offsetY, gravity, displayScope,
            excludedClasses.toSet(), draggable, immersive, showDelay, cancelable, animated,
            if (listenerEnabled) listener else null, callbacks,
        )
    }
}
