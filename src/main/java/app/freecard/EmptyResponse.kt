/*
 * Defines a proto3 Wire response message with no declared fields. Whatever the server sends is
 * kept as unknown fields by the companion ADAPTER and written back byte for byte. An empty body
 * therefore decodes to an instance equal to EmptyResponse().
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

class EmptyResponse(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Calling this always throws because no builder exists; construct instances directly.
     */
    override fun newBuilder() = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    /**
     * Instances compare equal exactly when their unknown-field ByteStrings match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyResponse) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = StringDecoder.decode("ReepFp{etoOedparsorarRtrrC}")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EmptyResponse> = object : ProtoAdapter<EmptyResponse>(
        FieldEncoding.LENGTH_DELIMITED,
        EmptyResponse::class,
        StringDecoder.decode("tgchoateppeCog.irr.o.rsaiepspeluperRaOmd/rRoyeFao.ipti"),
        Syntax.PROTO_3,
        null,
        StringDecoder.decode("a_oereorfpp.t/acidr")
        ) {
            // Encoded length is the unknown-field byte count, so a default instance encodes to 0
            // bytes.
            override fun encodedSize(`value`: EmptyResponse): Int = value.unknownFields.size

            override fun encode(writer: ProtoWriter, `value`: EmptyResponse) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: EmptyResponse) {
                writer.writeBytes(value.unknownFields)
            }

            // Each field read from the stream is appended to unknownFields, since the message
            // declares no fields to map it to.
            override fun decode(reader: ProtoReader): EmptyResponse {
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return EmptyResponse(
                    unknownFields = unknownFields
                )
            }

            // The redacted copy keeps nothing, because the unknown fields are its only content.
            override fun redact(`value`: EmptyResponse): EmptyResponse = EmptyResponse(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
