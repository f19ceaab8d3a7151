package app.media.units

import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.lazy.layout.bmq
import com.facebook.FacebookSdk
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.wav.WavExtractor
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FcmBroadcastProcessor
import core.ResultChecks
import evaluation.EvaluationCallInfo
import geometry.Rect2
import kotlin.jvm.internal.aeF_2
import logging.ErrorLogger
import logging.Logger as Container
import logging.TaggedLogger as ContainerItem
import sinks.IndexedSink
import StringDecoder.StringDecoder
import units.Checks
import units.PackedSizes
import units.ScreenDensity
import units.TextUnitTypes
import units.TextUnits
import values.ValueSource

class MediaHelper : EvaluationCallInfo, FacebookSdk.InitializeCallback, Bundleable.Creator<Bundleable>,
    ExtractorsFactory, CacheKeyFactory, Continuation<Any?, Any?>, com.luck.picture.lib.L.L_2 {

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
        fun createPair(container: Container, owner: Container, first: String, second: String): ContainerItem {
            return ContainerItem(owner, first, second)
        }

        @JvmStatic
        fun concat(capacity: Int, text: String, number: Int): String {
            return StringBuilder(capacity).append(text).append(number).toString()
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
        fun appendPair(encodedFirst: String, builder: StringBuilder, first: Int, encodedSecond: String, second: Int) {
            builder.append(StringDecoder.decode(encodedFirst))
            builder.append(first)
            builder.append(StringDecoder.decode(encodedSecond))
            builder.append(second)
        }

        /** [appendPair] under the name the RTC engine's state logs call it by. */
        @JvmStatic
        fun appendLabeled(encodedFirst: String, builder: StringBuilder, first: Int, encodedSecond: String, second: Int) =
            appendPair(encodedFirst, builder, first, encodedSecond, second)

        @JvmStatic
        fun appendAndLog(builder: StringBuilder, value: Int, logger: ErrorLogger, tag: String) {
            builder.append(value)
            logger.d(tag, builder.toString())
        }

        @JvmStatic
        fun checkResultAndCreate(result: Any?): aeF_2<Any?> {
            // A failed result makes throwOnFailure throw, so no aeF_2 is created for it.
            ResultChecks.throwOnFailure(result)
            return aeF_2()
        }
    }

    override fun buildCacheKey(dataSpec: DataSpec): String {
        return CacheKeyFactory.DEFAULT.buildCacheKey(dataSpec)
    }

    override fun createExtractors(): Array<Extractor> {
        return WavExtractor.FACTORY.createExtractors()
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        return Timeline.Window.CREATOR.fromBundle(bundle)
    }

    /** Whether [rect] lies completely inside the non-empty [bounds]. */
    override fun h1(rect: Rect2, bounds: Rect2): Boolean {
        if (!bounds.isEmpty()) {
            val left = bounds.left
            if (rect.left >= left && rect.right <= bounds.right && rect.top >= bounds.top && rect.bottom <= bounds.bottom) {
                return true
            }
        }
        return false
    }

    override fun onInitialized() {
        ErrorLogger.d(StringDecoder.decode("GMcrerevSesgrmaeUi"), StringDecoder.decode("iekec noiaifnoddk tbshs if"))
    }

    override fun then(task: Task<Any?>): Any? {
        return FcmBroadcastProcessor.fE(task)
    }

    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> {
        return createExtractors()
    }
}
