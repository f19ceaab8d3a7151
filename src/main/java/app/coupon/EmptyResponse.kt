/*
 * Defines a proto3 message with no declared fields; all it carries is whatever unknown bytes were
 * read, and its Wire ProtoAdapter writes them back unchanged. Equality and hashing look only at
 * those bytes, so instances parsed from empty input all compare equal.
 */
package app.coupon

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import StringDecoder.StringDecoder

/** === Empty =========================================================== */
class EmptyResponse(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyResponse, Nothing>(ADAPTER, unknownFields) {

    /**
     * Builders are unsupported, so this call always throws an AssertionError.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyResponse) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Uses the retained bytes' hash directly, with no caching.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = StringDecoder.decode("GoatoqCRrepeBnesun}{IUg")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EmptyResponse> = object : ProtoAdapter<EmptyResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            EmptyResponse::class,
            StringDecoder.decode("tgcceuggs.toqea.pypoealire.nnaoBos.ppueUiICp/GnooomR"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("aop.ctppuno/iroo")
        ) {
            // Reports only the length of the retained unknown bytes; a default instance therefore
            // measures and encodes as zero bytes.
            override fun encodedSize(value: EmptyResponse): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: EmptyResponse) {
                writer.writeBytes(value.unknownFields)
            }

            // Matches the forward encode because there is only one block of bytes to write.
            override fun encode(writer: ReverseProtoWriter, value: EmptyResponse) {
                writer.writeBytes(value.unknownFields)
            }

            // No tag is declared, so every field in the input is preserved in unknownFields
            // instead of being discarded.
            override fun decode(reader: ProtoReader): EmptyResponse {

                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EmptyResponse(
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Produces an instance with no retained bytes, equal to any default-built
            // EmptyResponse.
            override fun redact(value: EmptyResponse): EmptyResponse = EmptyResponse(ByteString.EMPTY)
        }
        private const val serialVersionUID: Long = 0L
    }
}
