/*
 * A Wire protobuf message that holds a repeated list of TopCopywriter entries under field tag 1,
 * along with any unrecognised bytes kept as unknownFields. The companion ADAPTER does all of the
 * wire work. encodedSize and both encode overloads write the list and the unknown bytes. decode
 * collects tag-1 entries and sends every other tag to readUnknownField. redact drops the unknown
 * bytes. Equality and the cached hash both cover the list and unknownFields.
 */
package api.im

import StringDecoder.StringDecoder
import com.squareup.wire.Message
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class CopywriterList(
    texts: List<TopCopywriter> = listOf(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CopywriterList, Nothing>(ADAPTER, unknownFields) {
    @field:com.squareup.wire.WireField(tag = 1, adapter = "com.prirerex.lib.hiiu.api.im.TopCopywriter#ADAPTER", label = com.squareup.wire.WireField.Label.REPEATED, schemaIndex = 0)
    val texts: List<TopCopywriter> = immutableCopyOf(StringDecoder.decode("ttxse"), texts)

    /**
     * The message has no builder, so the method throws. Changed instances come from copy()
     * instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CopywriterList) return false
        if (unknownFields != other.unknownFields) return false
        if (texts != other.texts) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in super.hashCode, and 0 means it has not been computed yet. A hash
        // that really works out to 0 is therefore recomputed on every call. For example, with an
        // unknownFields hash of 2 and a texts hash of 5, the result is 2*37+5 = 79.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + texts.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String = buildList<String> {
        // The texts entry is added only when the list is non-empty, so an empty message prints
        // just the prefix and the postfix.
        if (texts.isNotEmpty()) add(StringDecoder.decode("txse=t") + texts)
    }.joinToString(prefix = StringDecoder.decode("GpRpeoro{iyTtCrpswet"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))

    companion object {
        @JvmField
        val ADAPTER: com.squareup.wire.ProtoAdapter<CopywriterList> = object : com.squareup.wire.ProtoAdapter<CopywriterList>(
            com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, 
            CopywriterList::class, 
            StringDecoder.decode("tgcipteppTi.smppa.ypotRiesmooGg.oC.rwiaoeelr/y"), 
            com.squareup.wire.Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("arm/iipot.po")
        ) {
            override fun encodedSize(value: CopywriterList): Int {
                var size = value.unknownFields.size
                // asRepeated adds a tag and length for each element. An empty list adds nothing,
                // so an empty message's size is just its unknown bytes.
                size += TopCopywriter.ADAPTER.asRepeated().encodedSizeWithTag(1, value.texts)
                return size
            }

            override fun encode(writer: com.squareup.wire.ProtoWriter, value: CopywriterList) {
                TopCopywriter.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.texts)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds output from back to front. Writing the unknown bytes first
            // here puts them after field 1 in the result, which matches the forward encode.
            override fun encode(writer: com.squareup.wire.ReverseProtoWriter, value: CopywriterList) {
                writer.writeBytes(value.unknownFields)
                TopCopywriter.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.texts)
            }

            override fun decode(reader: com.squareup.wire.ProtoReader): CopywriterList {
                val texts = mutableListOf<TopCopywriter>()
                // forEachTag loops over every field and returns the bytes that readUnknownField
                // kept. Repeated tag-1 entries are appended in the order they appear on the wire.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> texts.add(TopCopywriter.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CopywriterList(
                    texts = texts,
                    unknownFields = unknownFields
                )
            }

            // Each element is redacted through TopCopywriter.ADAPTER, and all unknown bytes are
            // discarded.
            override fun redact(value: CopywriterList): CopywriterList = value.copy(
                texts = value.texts.redactElements(TopCopywriter.ADAPTER),
                unknownFields = okio.ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
    /**
     * unknownFields defaults to this.unknownFields, so a plain copy() keeps any unrecognised
     * bytes.
     */
    fun copy(
        texts: List<TopCopywriter> = this.texts,
        unknownFields: ByteString = this.unknownFields,
    ): CopywriterList = CopywriterList(texts, unknownFields)
}
