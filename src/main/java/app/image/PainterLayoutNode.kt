/*
 * Sizes its content from the current painter's intrinsic size and draws that painter scaled and
 * aligned inside the node. measure narrows the constraints with constrainSize and passes the
 * result's maximum size into flowState, where the load coroutine of AsyncPainterNode uses it to
 * size the request. measure also records whether both dimensions are fixed, so that painter
 * changes can skip remeasuring. draw scales the painter with FitScale, offsets it by
 * layoutStrategy and draws it before the child content.
 */
package app.image

import android.os.Trace
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.times
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import app.glide.compose.GlideImageConfig
import kotlin.math.roundToInt
import StringDecoder.StringDecoder as StringDecoder2

class PainterLayoutNode(
    model: Any?,
    placeholder: Painter?,
    transformation: ImageTransformation?,
    requestConfig: GlideImageConfig,
    scaleType: ContentScale?,
) : AsyncPainterNode(model, placeholder, transformation, requestConfig, scaleType), LayoutModifierNode, DrawModifierNode {
    /**
     * Must be assigned before the first draw, because draw reads it and throws if it is unset.
     */
    lateinit var layoutStrategy: Alignment
    /**
     * The colour filter passed to the painter's draw call; null draws without a filter.
     */
    var painter: ColorFilter? = null
    /**
     * True when the last measure pass had fixed width and height, letting painter changes trigger
     * only a redraw.
     */
    var hasResolvedSize: Boolean = false
    /**
     * Opacity passed to the painter; the starting value 0f draws it fully transparent until it is
     * set.
     */
    var alpha: Float = 0f

    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int {
        val minIntrinsicWidth = measurable.minIntrinsicWidth(height)
        // Without a painter size the child's value is used as is; otherwise the painter-derived
        // minimum width for this height is taken if it is larger. The other three intrinsic
        // methods follow the same pattern.
        return if (!hasSpecifiedSize()) minIntrinsicWidth else Math.max(constrainSize(Constraints(maxHeight = height)).minWidth, minIntrinsicWidth)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int {
        val maxIntrinsicWidth = measurable.maxIntrinsicWidth(height)
        return if (!hasSpecifiedSize()) maxIntrinsicWidth else Math.max(constrainSize(Constraints(maxHeight = height)).minWidth, maxIntrinsicWidth)
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int {
        val minIntrinsicHeight = measurable.minIntrinsicHeight(width)
        return if (!hasSpecifiedSize()) minIntrinsicHeight else Math.max(constrainSize(Constraints(maxWidth = width)).minHeight, minIntrinsicHeight)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int {
        val maxIntrinsicHeight = measurable.maxIntrinsicHeight(width)
        return if (!hasSpecifiedSize()) maxIntrinsicHeight else Math.max(constrainSize(Constraints(maxWidth = width)).minHeight, maxIntrinsicHeight)
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        Trace.beginSection(StringDecoder2.decode("Gn.leaPeddeetesoNmriauri"))
        try {
            val constrained = constrainSize(constraints)
            // Unbounded dimensions are reported as Int.MIN_VALUE.
            val requestSize = Size(
                if (constrained.hasBoundedWidth) constrained.maxWidth.toFloat() else Int.MIN_VALUE.toFloat(),
                if (constrained.hasBoundedHeight) constrained.maxHeight.toFloat() else Int.MIN_VALUE.toFloat(),
            )
            val chatViewModel = this@PainterLayoutNode.flowState
            chatViewModel.initialized = true
            chatViewModel.events.tryEmit(requestSize)
            // Constraints.fixed(100, 100) sets this flag, while any range on either axis clears
            // it.
            this@PainterLayoutNode.hasResolvedSize = constrained.hasFixedWidth && constrained.hasFixedHeight
            val placeable = measurable.measure(constrained)
            return layout(placeable.width, placeable.height) {
                placeable.placeRelative(0, 0)
            }
        } finally {
            Trace.endSection()
        }
    }

    override fun ContentDrawScope.draw() {
        Trace.beginSection(StringDecoder2.decode("Gn.eoiNdeiwdredaaPrtl"))
        try {
            val intrinsicSize = currentPainter.intrinsicSize
            // Each axis without a finite intrinsic size falls back to the node size, so a painter
            // of unspecified size fills the node before scaling.
            val srcSize = Size(
                if (AsyncPainterNode.hasFiniteWidth(intrinsicSize)) intrinsicSize.width else size.width,
                if (AsyncPainterNode.hasFiniteHeight(intrinsicSize)) intrinsicSize.height else size.height,
            )
            // If either node dimension is zero, the painter is drawn at the node size without
            // scaling.
            val scaledSize = if (size.width == 0f || size.height == 0f) size else srcSize * FitScale.scaleFactor(srcSize, size)
            val alignment = this@PainterLayoutNode.layoutStrategy
            val offset = alignment.align(
                IntSize(scaledSize.width.roundToInt(), scaledSize.height.roundToInt()),
                IntSize(size.width.roundToInt(), size.height.roundToInt()),
                layoutDirection,
            )
            val dx = offset.x.toFloat()
            val dy = offset.y.toFloat()
            translate(dx, dy) {
                with(currentPainter) {
                    draw(scaledSize, this@PainterLayoutNode.alpha, this@PainterLayoutNode.painter)
                }
            }
            // The child content is drawn after the painter, so it appears on top of the image.
            drawContent()
        } finally {
            Trace.endSection()
        }
    }

    override fun onMeasureResultChanged() {
    }

    /**
     * The node does not invalidate itself when its properties change; AsyncPainterNode calls
     * invalidateMeasurement and invalidateDraw when the painter changes.
     */
    override val shouldAutoInvalidate: Boolean
        get() = false

    fun hasSpecifiedSize(): Boolean {
        // False while the painter reports Size.Unspecified, which makes the layout methods rely on
        // the constraints and child alone.
        return this.currentPainter.intrinsicSize != Size.Unspecified
    }

    fun constrainSize(constraints: Constraints): Constraints {
        Trace.beginSection(StringDecoder2.decode("Gn.otimsiNysrCdeaettrdlfoaPoiniden"))
        try {
            // Fully fixed constraints are returned unchanged, as are bounded constraints when the
            // painter has no size.
            if (constraints.hasFixedWidth && constraints.hasFixedHeight) {
                return constraints
            }
            val hasBoundedSize = constraints.hasBoundedWidth && constraints.hasBoundedHeight
            if (!hasSpecifiedSize() && hasBoundedSize) {
                return constraints
            }
            val intrinsicSize = currentPainter.intrinsicSize
            // A non-finite intrinsic axis falls back to the constraint's minimum, so an
            // unspecified width with minWidth 0 starts at 0 before clamping.
            val intrinsicWidth = if (AsyncPainterNode.hasFiniteWidth(intrinsicSize)) intrinsicSize.width.roundToInt() else constraints.minWidth
            val intrinsicHeight = if (AsyncPainterNode.hasFiniteHeight(intrinsicSize)) intrinsicSize.height.roundToInt() else constraints.minHeight
            val scaledSize = scaleToFit(
                Size(
                    constraints.constrainWidth(intrinsicWidth).toFloat(),
                    constraints.constrainHeight(intrinsicHeight).toFloat(),
                )
            )
            // Only the minimums are raised to the clamped, scaled painter size; the maximums from
            // the parent stay the same.
            return constraints.copy(
                minWidth = constraints.constrainWidth(scaledSize.width.roundToInt()),
                minHeight = constraints.constrainHeight(scaledSize.height.roundToInt()),
            )
        } finally {
            Trace.endSection()
        }
    }

    fun scaleToFit(dstSize: Size): Size {
        // Without a painter size the destination is returned unchanged; a zero destination
        // dimension gives Size.Zero.
        var result = dstSize
        if (hasSpecifiedSize()) {
            val srcSize = Size(
                if (!AsyncPainterNode.hasFiniteWidth(currentPainter.intrinsicSize)) dstSize.width else currentPainter.intrinsicSize.width,
                if (!AsyncPainterNode.hasFiniteHeight(currentPainter.intrinsicSize)) dstSize.height else currentPainter.intrinsicSize.height,
            )
            result = if (dstSize.width == 0f || dstSize.height == 0f) {
                Size.Zero
            } else {
                srcSize * FitScale.scaleFactor(srcSize, dstSize)
            }
        }
        return result
    }
}
