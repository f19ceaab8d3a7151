package com.opensource.svgaplayer

import java.io.InputStream

/**
 * Hands the received stream to the parser together with the captured cache key,
 * callback and entry name.
 */
internal class StreamParseTask(
    private val listener: fI.eu?,
    private val parser: fI,
    private val cacheKey: String,
    private val entryName: String
) : (InputStream) -> Unit {
    override fun invoke(stream: InputStream) {
        // The stream is passed on unclosed; listener may be null, and the flag is always false.
        parser.mq(stream, cacheKey, listener, false, entryName)
    }
}
