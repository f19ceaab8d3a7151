package app.player

import android.media.MediaExtractor
import android.media.MediaFormat
import app.media2.DataSource2
import java.io.IOException

/**
 * The player's loader (PlaybackController.loader): before playback, PrepareTask has it read the
 * source's video track into [frameInfo] — size, frame rate, length and frame count — and the decode
 * loop reports frames against [totalFrames]. The source is read through a MediaExtractor
 * (DataSource2.attachTo); the tree gives no other header for it, so the whole frame is both the crop
 * and the display rect.
 */
class ChatViewModel(@JvmField val controller: PlaybackController) {

    /** What the last successful [load] read; null before one. */
    @JvmField
    var frameInfo: FrameInfo? = null

    /** The frame count of [frameInfo] (0 when the track gives no frame rate or length). */
    @JvmField
    var totalFrames: Int = 0

    /**
     * Reads [source]'s first video track; false when it has none or it cannot be read after [retries]
     * more tries. [sessionId] is the controller's session the load belongs to.
     */
    fun load(source: DataSource2, sessionId: Int, retries: Int): Boolean {
        var attempt = 0
        while (true) {
            val extractor = MediaExtractor()
            try {
                source.attachTo(extractor)
                for (track in 0 until extractor.trackCount) {
                    val format = extractor.getTrackFormat(track)
                    val mime = format.getString(MediaFormat.KEY_MIME) ?: continue
                    if (!mime.startsWith("video/")) continue
                    val info = FrameInfo()
                    info.width = format.intOr(MediaFormat.KEY_WIDTH)
                    info.height = format.intOr(MediaFormat.KEY_HEIGHT)
                    info.fps = format.intOr(MediaFormat.KEY_FRAME_RATE)
                    info.bitrate = format.intOr(MediaFormat.KEY_BIT_RATE)
                    val durationMs = if (format.containsKey(MediaFormat.KEY_DURATION)) {
                        format.getLong(MediaFormat.KEY_DURATION) / 1000L
                    } else {
                        0L
                    }
                    info.duration = durationMs.toInt()
                    info.frameCount = (durationMs * info.fps / 1000L).toInt()
                    info.cropRect = Rect2(0, 0, info.width, info.height)
                    info.displayRect = Rect2(0, 0, info.width, info.height)
                    frameInfo = info
                    totalFrames = info.frameCount
                    return true
                }
                return false
            } catch (e: IOException) {
                if (attempt++ >= retries) return false
            } finally {
                extractor.release()
            }
        }
    }

    private fun MediaFormat.intOr(key: String): Int = if (containsKey(key)) getInteger(key) else 0
}
