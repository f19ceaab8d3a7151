/*
 * Decodes one video track with MediaCodec: extractor samples go in, each decoded buffer is held
 * until its presentation time relative to a wall-clock anchor, and it is then either released to
 * the codec's surface or copied into Y and two quarter-size chroma arrays for the renderer.
 * decodeLoop blocks the calling thread until stopped is set or an end-of-stream buffer arrives
 * with no loops left, and then posts a ReleaseTask. ReleaseTask, shutdown and onFrameAvailable all
 * post their work to the startHolder handler. The loop count is written on each end-of-stream
 * buffer into this decoder, the controller, its videoOutput and its audioDecoder.
 */
package app.player

import StringDecoder.StringDecoder
import attribution.Helpers as Messages
import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaExtractor
import android.media.MediaFormat
import android.view.Surface
import java.nio.ByteBuffer

/**
 * Decodes a video track with [MediaCodec], paces the output by presentation time and
 * optionally copies the decoded YUV planes to the renderer.
 */
class VideoDecoder(controller: PlaybackController) : PlaybackCallback(controller),
    SurfaceTexture.OnFrameAvailableListener {
    /**
     * Size of the arrays built in decodeLoop when copyFrames is set: the Y array is
     * targetWidth*targetHeight bytes and each chroma array a quarter of that, so 640x360 gives
     * 230400 and 57600 bytes.
     */
    var targetWidth = 0
    var targetHeight = 0

    /**
     * Released and set to null by ReleaseTask after the codec and extractor are released.
     */
    @JvmField
    var surfaceTexture: SurfaceTexture? = null
    /**
     * Released and set to null by ReleaseTask only after renderer.destroy() has run.
     */
    var outputSurface: Surface? = null
    /**
     * Replaced on every INFO_OUTPUT_FORMAT_CHANGED; while null, the copy path treats decoded data
     * as already planar.
     */
    var outputFormat: MediaFormat? = null
    /**
     * Updated only when the format reports both dimensions above zero, and 0 until then; used as
     * the source stride and row count in every copyPlane call.
     */
    var videoWidth = 0
    var videoHeight = 0
    /**
     * Checked at the very end of ReleaseTask; when true, shutdown runs after notifyReleased.
     */
    @JvmField
    var recreateOnStop = false
    /**
     * When true, decoded frames are copied to the renderer and releaseOutputBuffer is told not to
     * render; when false, the codec renders to its surface.
     */
    var copyFrames = false
    /**
     * Posts teardown to the startHolder handler: every errorHandlers task gets onDestroy, then the
     * renderer is released, nulled and cleared; the two handler threads are stopped only if
     * controller.released is already true.
     */
    override fun shutdown() {
        StringDecoder.decode("Aeemar.eHiDyPdonadrlcr")
        StringDecoder.decode("dnotsrIreyen")
        startHolder.handler?.post(object : Runnable {
            override fun run() {
                val pipe = controller.errorHandlers
                StringDecoder.decode("AelalmnaurAarM.ePPnnigminigy")
                StringDecoder.decode("oynertDos")
                for (listener in pipe.tasks) {
                    listener.onDestroy()
                }
                renderer?.release()
                renderer = null
                clearRenderer()
                if (controller.released) {
                    StringDecoder.decode("Aeeyr.moDalrcinePd")
                    StringDecoder.decode("dhreaedtTysro")
                    // Pending messages on both handlers are dropped before quitSafely, so nothing
                    // queued earlier runs after this task, and handler references are nulled last
                    // so later ?.post calls do nothing.
                    startHolder.handler?.removeCallbacksAndMessages(null)
                    endHolder.handler?.removeCallbacksAndMessages(null)
                    startHolder.thread?.quitSafely()
                    startHolder.thread = null
                    endHolder.thread?.quitSafely()
                    endHolder.thread = null
                    startHolder.handler = null
                    endHolder.handler = null
                }
            }
        })
    }

    /**
     * Skipped once stopped; otherwise queues the same FrameRenderTask that the copy path posts
     * after uploadFrame.
     */
    override fun onFrameAvailable(st: SurfaceTexture) {
        if (stopped) {
            return
        }
        StringDecoder.decode("Aeemar.eHiDyPdonadrlcr")
        StringDecoder.decode("ovniallAeabrFame")
        startHolder.handler?.post(FrameRenderTask(this))
    }

    /**
     * Called by decodeLoop both on stop and after the final end-of-stream buffer, so release work
     * runs on the startHolder thread instead of the decode thread.
     */
    fun postRelease(codec: MediaCodec, extractor: MediaExtractor) {
        startHolder.handler?.post(ReleaseTask(codec, extractor, this))
    }

    /**
     * Teardown order: clear the screen, stop the codec (an IllegalStateException there is ignored
     * so release still runs), release codec and extractor, free the texture, zero the frame
     * anchors, send onStop, destroy the renderer, free the surface. A Throwable skips the
     * remaining steps, but decoding, notifyReleased and recreateOnStop below still run.
     */
    class ReleaseTask(codec: MediaCodec, extractor: MediaExtractor, decoder: VideoDecoder) :
        Runnable {
        val decoder = decoder
        val codec = codec
        val extractor = extractor
        override fun run() {
            val videoDecoder: VideoDecoder = decoder
            videoDecoder.renderer?.clearScreen()
            try {
                StringDecoder.decode("Aeemar.eHiDyPdonadrlcr")
                StringDecoder.decode("release")
                try {
                    codec.stop()
                } catch (e: IllegalStateException) {
                    e.toString()
                }
                codec.release()
                extractor.release()
                videoDecoder.surfaceTexture?.release()
                videoDecoder.surfaceTexture = null
                // Zeroing the anchors makes the next decodeLoop treat its first frame as a fresh
                // start, because height 0 means no anchor yet.
                val frameTime = videoDecoder.frame()
                frameTime.width = 0
                frameTime.height = 0

                val pipe = videoDecoder.controller.errorHandlers
                StringDecoder.decode("AelalmnaurAarM.ePPnnigminigy")
                StringDecoder.decode("oeneaeRsl")
                for (listener in pipe.tasks) {
                    listener.onStop()
                }
                videoDecoder.renderer?.destroy()
                videoDecoder.outputSurface?.release()
                videoDecoder.outputSurface = null
            } catch (t: Throwable) {
                StringDecoder.decode("Aeemar.eHiDyPdonadrlcr")
                StringDecoder.decode("re =lsaeee")
                t.toString()
            }
            videoDecoder.decoding = false
            videoDecoder.notifyReleased()
            if (videoDecoder.recreateOnStop) {
                videoDecoder.shutdown()
            }
        }
    }

    /**
     * One instance reused by every dequeueOutputBuffer call; decodeLoop reads its flags,
     * presentationTimeUs, offset and size right after each dequeue, before the next call
     * overwrites them.
     */
    val bufferInfo: MediaCodec.BufferInfo by lazy { MediaCodec.BufferInfo() }

    companion object {
        /**
         * Each pass feeds at most one input buffer and drains at most one output buffer, each
         * dequeue waiting up to 10000 us (10 ms). Exits by posting a release on stop or final end
         * of stream; a negative status other than the three INFO codes throws out of the loop.
         */
        @JvmStatic
        fun decodeLoop(codec: MediaCodec, extractor: MediaExtractor, decoder: VideoDecoder) {
            @Suppress("DEPRECATION")
            val inBuffers: Array<ByteBuffer> = codec.inputBuffers

            var inputDone = false
            var outputDone = false
            // frameCount restarts at each rewind; rewound stays true afterwards so onFirstFrame
            // fires only on the first pass.
            var frameCount = 0
            var rewound = false
            while (!outputDone) {
                if (decoder.stopped) {
                    StringDecoder.decode("Aeemar.eHiDyPdonadrlcr")
                    StringDecoder.decode("soedcepod t")
                    decoder.postRelease(codec, extractor)
                    break
                }

                // Feed more data to the decoder.
                if (!inputDone) {
                    // The index returned here also indexes the deprecated inputBuffers array
                    // fetched once above.
                    val inputBufIndex: Int = codec.dequeueInputBuffer(10000L)
                    if (inputBufIndex >= 0) {
                        val inputBuf = inBuffers[inputBufIndex]
                        val sampleSize: Int = extractor.readSampleData(inputBuf, 0)
                        // A negative size means no samples remain; the empty buffer flagged
                        // END_OF_STREAM makes the codec emit an output buffer with the same flag,
                        // which drives the loop and rewind logic below.
                        if (sampleSize < 0) {
                            // End of stream -- send empty frame with EOS flag set.
                            codec.queueInputBuffer(
                                inputBufIndex,
                                0,
                                0,
                                0, MediaCodec.BUFFER_FLAG_END_OF_STREAM
                            )
                            StringDecoder.decode("Aeemar.eHiDyPdonadrlcr")
                            StringDecoder.decode("dOEScede o")
                            inputDone = true
                        } else {
                            // The extractor's sample time becomes the presentation time later read
                            // back from bufferInfo for pacing.
                            codec.queueInputBuffer(
                                inputBufIndex,
                                0,
                                sampleSize,
                                extractor.sampleTime,
                                0
                            )
                            StringDecoder.decode("Aeemar.eHiDyPdonadrlcr")
                            StringDecoder.decode("sdufieret mmbat ")
                            StringDecoder.decode("   esce,zotid=")
                            extractor.advance()
                        }
                    } else {
                        // no input buffer free yet
                        StringDecoder.decode("Aeemar.eHiDyPdonadrlcr")
                        StringDecoder.decode("if luanrlba ieet tufobanpv")
                    }
                }

                if (!outputDone) {
                    val decoderStatus: Int =
                        codec.dequeueOutputBuffer(decoder.bufferInfo, 10000L)
                    if (decoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                        // no output available yet
                        StringDecoder.decode("Aeemar.eHiDyPdonadrlcr")
                        StringDecoder.decode("ntevofdapclueemiraolot a bud or ")
                    } else if (decoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                        // output buffers changed
                        StringDecoder.decode("Aeemar.eHiDyPdonadrlcr")
                        StringDecoder.decode("douhousep dbgtaun crf rtedefec")
                    } else if (decoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        // output format changed; take over the video size
                        val format = codec.outputFormat
                        decoder.outputFormat = format
                        // Keys come from StringDecoder; a failure reading them is caught and keeps
                        // the previous size.
                        if (format != null) {
                            try {
                                val width: Int =
                                    format.getInteger(StringDecoder.decode("srdtei"))
                                val height: Int =
                                    format.getInteger(StringDecoder.decode("si-cieethhlg"))
                                if (width > 0 && height > 0) {
                                    decoder.videoWidth = width
                                    decoder.videoHeight = height
                                }
                            } catch (ee: Throwable) {
                                StringDecoder.decode("Aeemar.eHiDyPdonadrlcr")
                                ee.toString()
                            }
                        }
                        StringDecoder.decode("Aeemar.eHiDyPdonadrlcr")
                        StringDecoder.decode("dooacpt:ua uhemordctdnf  e rgte")
                        decoder.outputFormat.toString()
                    } else if (decoderStatus < 0) {
                        // Any other negative status is treated as unexpected and ends decoding
                        // with a RuntimeException.
                        throw RuntimeException(
                            Messages.appendTagged(
                                "ueteeteeudqu  o.pnecufd e:lruref epdeoxusBOmrdttcufr",
                                StringBuilder(), decoderStatus
                            )
                        )
                    } else { // decoderStatus >= 0
                        val controller = decoder.controller
                        val loopsLeft: Int
                        // Example: loopsRemaining 3 becomes 2, so loopsLeft is 2 and decoding
                        // continues with a rewind; at 1 it becomes 0, outputDone is set and this
                        // buffer is not rendered. Buffers without the flag get loopsLeft 0, so
                        // only end-of-stream buffers can rewind.
                        if ((decoder.bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            loopsLeft = decoder.loopsRemaining - 1
                            decoder.loopsRemaining = loopsLeft
                            controller.videoOutput?.loopsRemaining = loopsLeft
                            controller.audioDecoder?.loopsRemaining = loopsLeft
                            controller.loopsRemaining = loopsLeft
                            outputDone = decoder.loopsRemaining <= 0
                        } else {
                            loopsLeft = 0
                        }
                        // False only for the final end-of-stream buffer.
                        val render: Boolean = !outputDone

                        if (render) {
                            val frameTime = decoder.frame()
                            val presentationTimeUs: Long = decoder.bufferInfo.presentationTimeUs
                            // First frame: height holds wall-clock microseconds and width holds
                            // the presentation time, forming the pacing anchor.
                            if (frameTime.height == 0L) {
                                frameTime.height = System.nanoTime() / 1000
                                frameTime.width = presentationTimeUs
                            } else {
                                val checkEnabled: Boolean = frameTime.enabled
                                val timeUnitNanos: Long = frameTime.timeUnitNanos
                                // One-shot re-anchor: width becomes the presentation time minus
                                // timeUnitNanos/30, so with 33333 the next delta is 1111.
                                if (checkEnabled) {
                                    frameTime.width = presentationTimeUs - timeUnitNanos / 30
                                    frameTime.enabled = false
                                }
                                // A nonzero timestamp overrides the measured delta; otherwise
                                // delta = presentation time - width.
                                var relativeTimeUs: Long = frameTime.timestamp
                                if (relativeTimeUs == 0L) {
                                    relativeTimeUs = presentationTimeUs - frameTime.width
                                }

                                // clamp the frame delta
                                if (relativeTimeUs < 0) {
                                    relativeTimeUs = 0
                                } else if (relativeTimeUs > timeUnitNanos * 10) {
                                    relativeTimeUs = timeUnitNanos * 5
                                }
                                // Example: anchors height 1000000 and width 0 with presentation
                                // time 33333 give desired 1033333; afterwards the anchors become
                                // 1033333 and 33333, so a frame at 66666 again waits 33333.
                                val desiredUs: Long = frameTime.height + relativeTimeUs
                                var nowUs: Long = System.nanoTime() / 1000
                                // Sleeps in slices of at most 500000 us until within 100 us of the
                                // target, splitting each slice into milliseconds and leftover
                                // nanoseconds (1500 us gives 1 ms + 500000 ns); after an interrupt
                                // the loop re-reads the clock.
                                while (nowUs < desiredUs - 100) {
                                    var sleepTimeUs: Long = desiredUs - nowUs
                                    if (sleepTimeUs > 500000) {
                                        sleepTimeUs = 500000
                                    }
                                    try {
                                        Thread.sleep(
                                            sleepTimeUs / 1000,
                                            (sleepTimeUs % 1000 * 1000).toInt()
                                        )
                                    } catch (interruptedException: InterruptedException) {
                                        StringDecoder.decode("AeCtadirtmeneinyUrpSollPo.l")
                                        StringDecoder.decode("e=")
                                        interruptedException.toString()
                                    }
                                    nowUs = System.nanoTime() / 1000
                                }
                                frameTime.height = frameTime.height + relativeTimeUs
                                frameTime.width = frameTime.width + relativeTimeUs
                            }
                        }
                        if (decoder.copyFrames && render) {
                            @Suppress("DEPRECATION")
                            val outputFrame = codec.outputBuffers[decoderStatus]
                            if (outputFrame != null) {
                                val decoded: ByteArray
                                val chroma: ByteArray
                                val alpha: ByteArray
                                outputFrame.position(0)
                                // Reads bytes 0 up to offset+size from the output buffer into one
                                // array.
                                outputFrame.limit(decoder.bufferInfo.offset + decoder.bufferInfo.size)
                                val size = outputFrame.remaining()
                                decoded = ByteArray(size)
                                outputFrame[decoded]
                                // An empty buffer skips the upload and render post but is still
                                // released below.
                                if (size != 0) {
                                    val y = ByteArray(decoder.targetWidth * decoder.targetHeight)
                                    chroma =
                                        ByteArray(decoder.targetWidth * decoder.targetHeight / 4)
                                    alpha =
                                        ByteArray(decoder.targetWidth * decoder.targetHeight / 4)
                                    val format = decoder.outputFormat
                                    val planar: ByteArray
                                    // For semi-planar output the Y plane is copied as is and the
                                    // interleaved pairs are split. For a 4x2 frame (ySize 8),
                                    // bytes 8,9,10,11 land at 8,10,9,11, so the first-byte plane
                                    // starts at ySize and the second at ySize*5/4, the offsets
                                    // used below.
                                    if (format != null && format.getInteger(
                                            StringDecoder.decode("cr-olrotafom")
                                        ) == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar
                                    ) {
                                        // split the interleaved chroma into two planes
                                        planar = ByteArray(size)
                                        val ySize = decoder.videoWidth * decoder.videoHeight
                                        System.arraycopy(decoded, 0, planar, 0, ySize)
                                        var i_source = ySize
                                        var i_chroma = i_source
                                        while (i_source < ySize * 3 / 2) {
                                            planar[i_chroma] = decoded[i_source]
                                            planar[ySize / 4 + i_chroma] = decoded[i_source + 1]
                                            i_source += 2
                                            i_chroma++
                                        }
                                    } else {
                                        // Any other format is taken as already laid out as Y
                                        // followed by two quarter-size planes.
                                        planar = decoded
                                    }
                                    copyPlane(
                                        planar,
                                        0,
                                        decoder.videoWidth,
                                        decoder.videoHeight,
                                        y,
                                        decoder.targetWidth,
                                        decoder.targetHeight
                                    )
                                    // The chroma planes have half the width and half the rows of
                                    // the video and start after the Y plane.
                                    copyPlane(
                                        planar,
                                        decoder.videoWidth * decoder.videoHeight,
                                        decoder.videoWidth / 2,
                                        decoder.videoHeight / 2,
                                        chroma,
                                        decoder.targetWidth / 2,
                                        decoder.targetHeight / 2
                                    )
                                    copyPlane(
                                        planar,
                                        decoder.videoWidth * decoder.videoHeight * 5 / 4,
                                        decoder.videoWidth / 2,
                                        decoder.videoHeight / 2,
                                        alpha,
                                        decoder.targetWidth / 2,
                                        decoder.targetHeight / 2
                                    )
                                    // The upload happens on the decode thread; drawing is then
                                    // queued on the startHolder handler.
                                    decoder.renderer?.uploadFrame(
                                        decoder.targetWidth,
                                        decoder.targetHeight,
                                        y,
                                        chroma,
                                        alpha
                                    )
                                    decoder.startHolder.handler?.post(FrameRenderTask(decoder))
                                }
                            }
                        }
                        // The final end-of-stream buffer and every copied frame are released
                        // without rendering to the surface.
                        codec.releaseOutputBuffer(
                            decoderStatus,
                            render && !decoder.copyFrames
                        ) // Render to surface if not rendering via shader

                        if (frameCount == 0 && !rewound) {
                            decoder.onFirstFrame()
                        }

                        val pipe = controller.errorHandlers
                        StringDecoder.decode("AelalmnaurAarM.ePPnnigminigy")
                        StringDecoder.decode("oneDdeindd ndeocgo=xceI")
                        // Listeners receive the index within the current pass, and reportFrame
                        // receives it together with the loader's total frame count.
                        pipe.targetFrame = frameCount
                        for (listener in pipe.tasks) {
                            listener.onFrame(pipe.targetFrame)
                        }
                        decoder.reportFrame(frameCount, controller.loader.totalFrames)
                        frameCount++
                        StringDecoder.decode("Aeemar.eHiDyPdonadrlcr")
                        StringDecoder.decode("drxf=mode eanceIde")
                        // Rewind: reset the pipe indices, seek to the sync sample nearest 0, flush
                        // the codec to drop queued buffers, zero the anchors so the next frame
                        // re-anchors, and resume feeding input.
                        if (loopsLeft > 0) {
                            // loop: rewind the stream and start over
                            StringDecoder.decode("Aeemar.eHiDyPdonadrlcr")
                            StringDecoder.decode("REpeoho g Ocad,niDel")
                            val loopPipe = controller.errorHandlers
                            StringDecoder.decode("AelalmnaurAarM.ePPnnigminigy")
                            StringDecoder.decode("oaSpttoLron")
                            loopPipe.frameIndex = 0
                            loopPipe.targetFrame = 0
                            extractor.seekTo(0L, MediaExtractor.SEEK_TO_CLOSEST_SYNC)
                            codec.flush()
                            val frameTime = decoder.frame()
                            frameTime.width = 0
                            frameTime.height = 0
                            inputDone = false
                            frameCount = 0
                            rewound = true
                        }
                        if (outputDone) {
                            // After posting the release, outputDone ends the while loop.
                            decoder.postRelease(codec, extractor)
                        }
                    }
                }
            }
        }

        /**
         * Copies min(srcRows, dstRows) rows of exactly dstStride bytes each, starting at
         * row*srcStride+offset. Example: a 1280x720 source into 640x360 copies rows 0-359, 640
         * bytes each from row*1280, which gives the top-left region rather than a scaled image.
         */
        @JvmStatic
        fun copyPlane(
            src: ByteArray,
            offset: Int,
            srcStride: Int,
            srcRows: Int,
            dst: ByteArray,
            dstStride: Int,
            dstRows: Int
        ) {
            for (row in 0 until srcRows) {
                if (row < dstRows) {
                    System.arraycopy(src, row * srcStride + offset, dst, row * dstStride, dstStride)
                }
            }
        }
    }
}
