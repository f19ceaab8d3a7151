/*
 * Defines a proto3 Wire message with no declared fields, so all of its content sits in its unknown
 * fields. The companion ADAPTER reads every incoming tag as an unknown field and writes those
 * bytes back unchanged, so a payload survives decode and re-encode intact.
 */
package app.freecard

import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class EmptyRequest(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not supported, and calling this always throws, so new instances must come from
     * the constructor.
     */
    override fun newBuilder() = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    /**
     * With no declared fields, equality depends only on the unknown-field bytes.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyRequest) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = StringDecoder.decode("GiI}dfFa{oqCtnVaeReedrkoe")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EmptyRequest> = object : ProtoAdapter<EmptyRequest>(
        FieldEncoding.LENGTH_DELIMITED,
        EmptyRequest::class,
        StringDecoder.decode("tgchFoogs.aaqeaeCypiVfliie.GIa.noe.upiekiddp/trooemR"),
        Syntax.PROTO_3,
        null,
        StringDecoder.decode("a_oereorfpp.t/acidr")
        ) {
            // The size is the byte count of the kept unknown fields; a message holding one 3-byte
            // field reports 3.
            override fun encodedSize(`value`: EmptyRequest): Int = value.unknownFields.size

            override fun encode(writer: ProtoWriter, `value`: EmptyRequest) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: EmptyRequest) {
                writer.writeBytes(value.unknownFields)
            }

            // Every tag is consumed as an unknown field, and an empty input yields a message whose
            // unknownFields is empty.
            override fun decode(reader: ProtoReader): EmptyRequest {
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return EmptyRequest(
                    unknownFields = unknownFields
                )
            }

            // Redaction discards the unknown fields and leaves an empty message.
            override fun redact(`value`: EmptyRequest): EmptyRequest = EmptyRequest(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
