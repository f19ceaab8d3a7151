package app.media.units

import androidx.compose.foundation.lazy.layout.bmq
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FcmBroadcastProcessor
import core.ResultChecks
import kotlin.jvm.internal.aeF_2
import sinks.IndexedSink
import StringDecoder.StringDecoder
import units.Checks
import units.PackedSizes
import units.ScreenDensity
import units.TextUnitTypes
import units.TextUnits
import values.ValueSource

/**
 * Members moved unchanged out of [MediaHelper] that nothing in the tree calls and that
 * cannot compile against any public API: copies of Compose's Density unit conversions over packed value-class
 * forms (units.ScreenDensity/PackedSizes/TextUnitTypes, bmq.h1), a decoded-key write through reader/sink types
 * declared nowhere (values.ValueSource, sinks.IndexedSink), a Result check through kotlin's internal aeF_2, and
 * the Task continuation face of the class (MediaHelper is never used as a Continuation), whose body is a private
 * lambda of firebase-messaging's FcmBroadcastProcessor. This file stays out of the build.
 */
class MediaHelperInternals : Continuation<Any?, Any?> {

    companion object {
        // 9205357640488583168L marks an unspecified packed size in the helpers below.

        @JvmStatic
        fun roundToPx(dp: Float, density: ScreenDensity): Int {
            val px = density.dpToPx(dp)
            // Math.round maps NaN to 0. Infinite values are clamped to Int.MAX_VALUE. Otherwise
            // the value rounds half up, so 2.5f gives 3.
            return if (px.isInfinite()) Int.MAX_VALUE else Math.round(px)
        }

        @JvmStatic
        fun toDpSize(packedSize: Long, density: ScreenDensity): Long {
            // The unspecified marker is passed through unchanged rather than unpacked and
            // converted.
            return if (packedSize != 9205357640488583168L)
                bmq.h1(
                    density.pxToDp(Float.fromBits((packedSize shr 32).toInt())),
                    density.pxToDp(Float.fromBits((packedSize and 0xffffffffL).toInt()))
                ) else 9205357640488583168L
        }

        @JvmStatic
        fun spToPx(packedSp: Long, density: ScreenDensity): Float {
            // Any value whose unit type differs from the checked one goes to Checks.fail before
            // conversion. Sp is converted to dp first, then to px.
            if (!TextUnitTypes.isSameType(TextUnits.typeOf(packedSp), 4294967296L)) {
                Checks.fail("Only Sp can convert to Px")
            }
            return density.dpToPx(density.spToDp(packedSp))
        }

        @JvmStatic
        fun toPxSize(packedSize: Long, density: ScreenDensity): Long {
            var result = 9205357640488583168L
            // Unspecified input stays unspecified. Every other value is converted per axis and
            // repacked in the same width-high, height-low layout.
            if (packedSize != 9205357640488583168L) {
                val width = density.dpToPx(PackedSizes.width(packedSize))
                val height = density.dpToPx(PackedSizes.height(packedSize))
                val widthBits = width.toRawBits().toLong()
                // The mask is required because toLong sign-extends. A height with the sign bit
                // set, such as -1f (0xBF800000), would otherwise fill the high 32 bits and
                // overwrite the width.
                result = (height.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
            }
            return result
        }

        /** Puts the value read for the decoded key at [index] and returns the decoded result text. */
        @JvmStatic
        fun writeDecoded(
            encodedKey: String,
            reader: ValueSource.Reader,
            sink: IndexedSink,
            index: Int,
            encodedResult: String
        ): String {
            // The key is decoded before the read. The value is stored at index before the decoded
            // result is returned.
            sink.put(index, reader.read(StringDecoder.decode(encodedKey)))
            return StringDecoder.decode(encodedResult)
        }

        @JvmStatic
        fun checkResultAndCreate(result: Any?): aeF_2<Any?> {
            // A failed result makes throwOnFailure throw, so no aeF_2 is created for it.
            ResultChecks.throwOnFailure(result)
            return aeF_2()
        }
    }

    override fun then(task: Task<Any?>): Any? {
        return FcmBroadcastProcessor.fE(task)
    }
}
