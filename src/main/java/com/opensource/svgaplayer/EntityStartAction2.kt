package com.opensource.svgaplayer

import app.core4.Logger
import StringDecoder.StringDecoder

/**
 * Logs and passes the parsed entity with the captured callback and cache key
 * to the parser's completion handling.
 */
internal class EntityStartAction2(
    private val parser: fI,
    private val entity: SVGAVideoEntity,
    private val listener: fI.eu?,
    private val cacheKey: String
) : () -> Unit {
    /**
     * Behaves exactly like EntityStartAction: logs, then forwards entity, listener and cache key
     * to fI.p1.
     */
    override fun invoke() {
        Logger.debug(StringDecoder.decode("SesrGaPVrA"), StringDecoder.decode("SopsGtasEpsi ieArVeneu yrcedctV"))
        fI.p1(listener, entity, cacheKey)
    }
}
