/*
 * Stateless static helpers that run encoded strings through StringDecoder2.decode and pass the
 * results to a logger, a caller's StringBuilder, a Cursor column lookup or a
 * ViewModelProvider.Factory. The builder helpers append to the StringBuilder they receive and
 * never clear it, so a reused builder carries its earlier contents into every later result.
 */
package app.util.layout

import android.database.Cursor
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.core4.Logger as DebugLog
import java.util.ArrayList
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass
import StringDecoder.StringDecoder as StringDecoder2

/**
 * Static helpers for logging, string building, cursors and view models. Its window-insets callback
 * and the intrinsic measurement helpers are in LayoutMeasureHelperInternals (out of the build).
 */
class LayoutMeasureHelper {
    companion object {
        @JvmStatic
        fun putPrefixedValue(label: String, entryId: String, section: DebugLog, value: String) {
            section.d(value, StringDecoder2.decode(label) + entryId)
        }

        /**
         * The target gets the whole builder after the index is appended, so builder "id=" with
         * index 7 adds "id=7". The return value is only the decoded input.
         */
        @JvmStatic
        fun recordLongEntry(
            builder: StringBuilder,
            index: Long,
            target: ArrayList<String>,
            input: String,
        ): String {
            builder.append(index)
            target.add(builder.toString())
            return StringDecoder2.decode(input)
        }

        /**
         * Throws ClassCastException when modelClass is not a ClassReference. Its Java class is
         * then cast unchecked to Class<ViewModel> for the factory.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun createViewModel(viewModelFactory: ViewModelProvider.Factory, modelClass: KClass<*>, extras: CreationExtras): ViewModel {
            return viewModelFactory.create((modelClass as ClassReference).jClass as Class<ViewModel>, extras)
        }

        /**
         * Mutates builder: starting from "x" with 1.5f and 'f', it becomes and returns "x1.5f".
         */
        @JvmStatic
        fun buildFloatString(builder: StringBuilder, value: Float, suffix: Char): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        /**
         * Returns the string in the [Cursor] column named by the decoded [name]. The column must exist.
         */
        @JvmStatic
        fun getColumnString(name: String, cursor: Cursor): String {
            return cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder2.decode(name)))
        }

        /**
         * Appends the decoded label, value, the decoded input, then reset, in that order, and
         * returns the whole builder.
         */
        @JvmStatic
        fun buildKeyValueString(
            label: String,
            builder: StringBuilder,
            value: Int,
            input: String,
            reset: Int,
        ): String {
            builder.append(StringDecoder2.decode(label))
            builder.append(value)
            builder.append(StringDecoder2.decode(input))
            builder.append(reset)
            return builder.toString()
        }
    }
}
