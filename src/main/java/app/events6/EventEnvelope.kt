package app.events6

import StringDecoder.StringDecoder
import format.BuilderResults
import text.BuilderAppends

data class EventEnvelope<Event>(
    val event: Event,
    val timestamp: Long?,
    val tag: String?,
    val sticky: Boolean
) {
    /**
     * Built field by field through helper appends; the last helper adds the closing ')' and
     * returns the finished string.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("Eknaec=etvvetngae(P"))
        builder.append(event)
        builder.append(StringDecoder.decode(",= oImrdo"))
        BuilderAppends.appendLongAndText(builder, timestamp, ",= aIlcdl")
        BuilderAppends.appendStringAndText(builder, tag, ",b ootceWSerfkm=")
        return BuilderResults.appendBooleanAndChar(builder, sticky, ')')
    }
}
