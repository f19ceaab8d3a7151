package app.player

import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.view.Surface
import app.media2.DataSource2

/**
 * The decode run PlaybackController.startWhenReady posts on the video output's decode thread: it
 * opens the source's video track, points a decoder at a surface over the renderer's texture (whose
 * frames the output draws on its start thread) and runs VideoDecoder.decodeLoop. Without a renderer
 * or a video track, or when the set-up fails, the run ends as a released decode does.
 */
class FollowHolder(private val decoder: VideoDecoder, private val source: DataSource2) : Runnable {
    override fun run() {
        val extractor = MediaExtractor()
        var codec: MediaCodec? = null
        try {
            val renderer = decoder.renderer
            source.attachTo(extractor)
            val track = (0 until extractor.trackCount).firstOrNull {
                extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("video/") == true
            }
            if (renderer == null || track == null) {
                extractor.release()
                decoder.notifyReleased()
                return
            }
            extractor.selectTrack(track)
            val format = extractor.getTrackFormat(track)
            decoder.videoWidth = format.getInteger(MediaFormat.KEY_WIDTH)
            decoder.videoHeight = format.getInteger(MediaFormat.KEY_HEIGHT)
            val texture = SurfaceTexture(renderer.textureId)
            texture.setOnFrameAvailableListener(decoder)
            decoder.surfaceTexture = texture
            val surface = Surface(texture)
            decoder.outputSurface = surface
            val created = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME)!!)
            codec = created
            created.configure(format, surface, null, 0)
            created.start()
            decoder.decoding = true
            VideoDecoder.decodeLoop(created, extractor, decoder)
        } catch (e: Exception) {
            val opened = codec
            if (opened != null) {
                decoder.postRelease(opened, extractor)
            } else {
                extractor.release()
                decoder.notifyReleased()
            }
        }
    }
}
