package com.opensource.svgaplayer

import app.core4.Logger
import StringDecoder.StringDecoder

/**
 * Logs and passes the parsed entity with the captured callback and cache key
 * to the parser's completion handling.
 */
internal class EntityStartAction(
    private val parser: fI,
    private val entity: SVGAVideoEntity,
    private val listener: fI.eu?,
    private val cacheKey: String
) : () -> Unit {
    override fun invoke() {
        Logger.debug(StringDecoder.decode("SesrGaPVrA"), StringDecoder.decode("SopsGtasEpsi ieArVeneu yrcedctV"))
        // Logging comes before the handoff, so it is written even if p1 throws; listener may be
        // null.
        fI.p1(listener, entity, cacheKey)
    }
}
