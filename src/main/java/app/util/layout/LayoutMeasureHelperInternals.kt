package app.util.layout

import android.view.View
import constraints.ConstraintsFactory
import insets.InsetsListener
import androidx.core.view.WindowInsetsCompat
import measure.DirectionalScope
import measure.LayoutChild
import measure.LayoutScope
import node.Dimension
import node.Extent
import node.IntrinsicWrapper
import node.MeasuringNode
import res.Dimens

/**
 * LayoutMeasureHelper's members that nothing calls and that cannot compile: its window-insets
 * callback (nothing installs a LayoutMeasureHelper as a listener; res.Dimens is declared nowhere)
 * and the intrinsic measurement helpers (copies of Compose layout internals). Moved here unchanged,
 * out of the build.
 */
class LayoutMeasureHelperInternals : InsetsListener {
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        val basePadding = Dimens.basePadding
        // Type mask 8 selects the IME insets; only their bottom edge is applied
        view.setPadding(0, 0, 0, insets.impl.getInsets(8).bottom)
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    companion object {
        /**
         * Measures [height] as a maximum-height intrinsic and returns the resulting height.
         */
        @JvmStatic
        fun maxIntrinsicWidth(node: MeasuringNode, scope: LayoutScope, height: LayoutChild, receiver: Int): Int {
            val measurable = IntrinsicWrapper(height, Extent.Max, Dimension.Height)
            val constraints = ConstraintsFactory.create(receiver, 0, 13)
            return node.measure(DirectionalScope(scope, scope.getLayoutDirection()), measurable, constraints).getHeight()
        }

        /**
         * Measures [height] as a maximum-width intrinsic and returns the resulting width.
         */
        @JvmStatic
        fun maxIntrinsicHeight(node: MeasuringNode, scope: LayoutScope, height: LayoutChild, receiver: Int): Int {
            // Same pattern as maxIntrinsicWidth, but on the width axis: receiver becomes the
            // second argument and the width is returned.
            val measurable = IntrinsicWrapper(height, Extent.Max, Dimension.Width)
            val constraints = ConstraintsFactory.create(0, receiver, 7)
            return node.measure(DirectionalScope(scope, scope.getLayoutDirection()), measurable, constraints).getWidth()
        }

        @JvmStatic
        fun minIntrinsicHeight(node: MeasuringNode, scope: LayoutScope, height: LayoutChild, receiver: Int): Int {
            // Identical to maxIntrinsicWidth except for Extent.Min.
            val measurable = IntrinsicWrapper(height, Extent.Min, Dimension.Height)
            val constraints = ConstraintsFactory.create(receiver, 0, 13)
            return node.measure(DirectionalScope(scope, scope.getLayoutDirection()), measurable, constraints).getHeight()
        }

        @JvmStatic
        fun minIntrinsicWidth(node: MeasuringNode, scope: LayoutScope, height: LayoutChild, receiver: Int): Int {
            // Identical to maxIntrinsicHeight except for Extent.Min.
            val measurable = IntrinsicWrapper(height, Extent.Min, Dimension.Width)
            val constraints = ConstraintsFactory.create(0, receiver, 7)
            return node.measure(DirectionalScope(scope, scope.getLayoutDirection()), measurable, constraints).getWidth()
        }
    }
}
