/*
 * Adapts several player, SDK and geometry callback interfaces, mostly by handing each call to a
 * stock implementation. Cache keys come from the default cache key factory, extractors from the
 * WAV extractor factory, and bundles are restored as timeline windows. The companion offers static
 * helpers that build strings or logger objects, decoding encoded labels through StringDecoder. No
 * state is kept between calls.
 */
package app.media.units

import android.net.Uri
import android.os.Bundle
import com.facebook.FacebookSdk
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.wav.WavExtractor
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
import evaluation.EvaluationCallInfo
import android.graphics.RectF
import logging.ErrorLogger
import logging.Logger as Container
import logging.TaggedLogger as ContainerItem
import StringDecoder.StringDecoder

class MediaHelper : EvaluationCallInfo, FacebookSdk.InitializeCallback, Bundleable.Creator<Bundleable>,
    ExtractorsFactory, CacheKeyFactory, com.luck.picture.lib.L.RectContainment {

    companion object {
        @JvmStatic
        fun createPair(container: Container, owner: Container, first: String, second: String): ContainerItem {
            return ContainerItem(owner, first, second)
        }

        @JvmStatic
        fun concat(capacity: Int, text: String, number: Int): String {
            return StringBuilder(capacity).append(text).append(number).toString()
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
    }

    override fun buildCacheKey(dataSpec: DataSpec): String {
        return CacheKeyFactory.DEFAULT.buildCacheKey(dataSpec)
    }

    /**
     * Only the WAV extractor is offered, so other container formats get no extractor from here.
     */
    override fun createExtractors(): Array<Extractor> {
        return WavExtractor.FACTORY.createExtractors()
    }

    /**
     * Every bundle is read as a timeline window.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        return Timeline.Window.CREATOR.fromBundle(bundle)
    }

    /** Whether [rect] lies completely inside the non-empty [bounds]. */
    override fun isInside(rect: RectF, bounds: RectF): Boolean {
        // Empty bounds always give false, even when rect equals them; edges are inclusive, so rect
        // (2,2,10,8) in bounds (0,0,10,10) is inside.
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

    /**
     * The URI and headers do not affect the choice; this returns the same extractors as the
     * no-argument overload.
     */
    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> {
        return createExtractors()
    }
}
