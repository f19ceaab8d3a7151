package app.util.layout

import android.database.Cursor
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import constraints.ConstraintsFactory
import core.DebugLog
import insets.InsetsListener
import insets.WindowInsetsCompat
import java.util.ArrayList
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass
import measure.DirectionalScope
import measure.LayoutChild
import measure.LayoutScope
import node.Dimension
import node.Extent
import node.IntrinsicWrapper
import node.MeasuringNode
import res.Dimens
import StringDecoder.StringDecoder as StringDecoder2

/**
 * Applies only the bottom IME inset as view padding. Also holds static helpers for logging, string
 * building, view models and intrinsic measurement.
 */
class LayoutMeasureHelper : InsetsListener {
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
        @JvmStatic
        fun putPrefixedValue(label: String, entryId: String, section: DebugLog, value: String) {
            // The decoded label and entryId are joined with no separator.
            section.d(value, StringDecoder2.decode(label) + entryId)
        }

        @JvmStatic
        fun recordLongEntry(
            builder: StringBuilder,
            index: Long,
            target: ArrayList<String>,
            input: String,
        ): String {
            // builder is appended to, never cleared, so target receives everything accumulated so
            // far plus index. The return value is the decoded input, not the builder text.
            builder.append(index)
            target.add(builder.toString())
            return StringDecoder2.decode(input)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun createViewModel(viewModelFactory: ViewModelProvider.Factory, modelClass: KClass<*>, extras: CreationExtras): ViewModel {
            // The cast succeeds only for a KClass backed by ClassReference, as produced by
            // Foo::class; any other KClass throws ClassCastException.
            return viewModelFactory.create((modelClass as ClassReference).jClass as Class<ViewModel>, extras)
        }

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
        fun buildFloatString(builder: StringBuilder, value: Float, suffix: Char): String {
            // The builder keeps its earlier contents: "w=" then 1.5f and 'x' yield "w=1.5x".
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun minIntrinsicHeight(node: MeasuringNode, scope: LayoutScope, height: LayoutChild, receiver: Int): Int {
            // Identical to maxIntrinsicWidth except for Extent.Min.
            val measurable = IntrinsicWrapper(height, Extent.Min, Dimension.Height)
            val constraints = ConstraintsFactory.create(receiver, 0, 13)
            return node.measure(DirectionalScope(scope, scope.getLayoutDirection()), measurable, constraints).getHeight()
        }

        /**
         * Returns the string in the [Cursor] column named by the decoded [name]. The column must exist.
         */
        @JvmStatic
        fun getColumnString(name: String, cursor: Cursor): String {
            // getColumnIndexOrThrow throws IllegalArgumentException when the decoded column name
            // is absent.
            return cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder2.decode(name)))
        }

        @JvmStatic
        fun minIntrinsicWidth(node: MeasuringNode, scope: LayoutScope, height: LayoutChild, receiver: Int): Int {
            // Identical to maxIntrinsicHeight except for Extent.Min.
            val measurable = IntrinsicWrapper(height, Extent.Min, Dimension.Width)
            val constraints = ConstraintsFactory.create(0, receiver, 7)
            return node.measure(DirectionalScope(scope, scope.getLayoutDirection()), measurable, constraints).getWidth()
        }

        @JvmStatic
        fun buildKeyValueString(
            label: String,
            builder: StringBuilder,
            value: Int,
            input: String,
            reset: Int,
        ): String {
            // Appends to the existing builder contents, for example decoded label, then 3, then
            // decoded input, then 0.
            builder.append(StringDecoder2.decode(label))
            builder.append(value)
            builder.append(StringDecoder2.decode(input))
            builder.append(reset)
            return builder.toString()
        }
    }
}
