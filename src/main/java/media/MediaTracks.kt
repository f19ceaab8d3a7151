/*
 * Checks whether the device has an encoder for one fixed mime type, and finds the first track of a
 * MediaExtractor whose mime starts with a fixed prefix. On its first call, EncoderTypeLoader fills
 * the shared encoderTypes map from MediaCodecList, guarded by codecsLoaded, and later calls only
 * look up the map. findVideoTrack returns the first match, or -1.
 */
package media

import android.media.MediaCodecList
import android.media.MediaExtractor
import StringDecoder.StringDecoder as StringDecoder2
import app.call5.LogHelper
import app.core4.Logger
import java.util.Locale

object MediaTracks {
    /**
     * Keys are lowercased encoder mime types. Only true is stored, so the presence of a key is the
     * whole test.
     */
    @JvmField
    val encoderTypes = HashMap<String, Boolean>()

    @JvmField
    var codecsLoaded = false

    // Collects the encoder mime types once, then checks them for one fixed type.
    object EncoderTypeLoader : () -> Boolean {
        override fun invoke(): Boolean {
            val targetMime = StringDecoder2.decode("vvecd/oihe")
            if (!codecsLoaded) {
                // Set before the scan, so a scan that throws is not retried and the map keeps
                // whatever it had added.
                codecsLoaded = true
                try {
                    val count = MediaCodecList.getCodecCount()
                    for (i in 0 until count) {
                        val info = MediaCodecList.getCodecInfoAt(i)
                        if (!info.isEncoder) continue
                        val types = info.supportedTypes
                        for (type in types) {
                            // Lowercased with the same locale as the lookup below, so case
                            // differences between codecs and the target do not matter.
                            encoderTypes[type.lowercase(Locale.getDefault())] = true
                        }
                    }
                } catch (t: Throwable) {
                    // The error is logged and swallowed, and the check then answers from the types
                    // collected so far.
                    LogHelper.logError("grtypS eepTtupo", StringBuilder(), t, Logger, StringDecoder2.decode("dUdM-ealiiqt"))
                }
            }
            return encoderTypes.containsKey(targetMime.lowercase(Locale.getDefault()))
        }
    }

    init {
        // Only loads the loader; the scan runs when it is invoked.
        EncoderTypeLoader
    }

    @JvmStatic
    fun findVideoTrack(extractor: MediaExtractor): Int {
        val total = extractor.trackCount
        // Tracks are checked in index order. With a non-matching track at 0 and a matching one at
        // 1, it logs track 1 and returns 1.
        for (index in 0 until total) {
            val format = extractor.getTrackFormat(index)
            val mime = format.getString(StringDecoder2.decode("miem")) ?: StringDecoder2.decode("")
            if (mime.startsWith(StringDecoder2.decode("vdoi/e"))) {
                Logger.log(
                    StringDecoder2.decode("dUdM-ealiiqt"),
                    StringDecoder2.decode("Ere   rekecltdoaarxttccts") + index + StringDecoder2.decode(" (") + mime +
                            StringDecoder2.decode(") :") + format
                )
                return index
            }
        }
        // Also returned when the extractor has no tracks.
        return -1
    }
}
