/*
 * Defines a proto3 message with no declared fields whose only state is its retained unknownFields
 * bytes, plus a Wire ProtoAdapter that copies those bytes through unchanged. Equality and hashing
 * depend on those bytes alone, so any two instances parsed from empty input are equal.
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
class EmptyRequest(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyRequest, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws; instances come only from the constructor or the adapter.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyRequest) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Not cached, unlike messages with declared fields; the hash is just that of the retained
     * bytes.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = StringDecoder.decode("GnpebRtuOobna}eCeo{iaqlt")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EmptyRequest> = object : ProtoAdapter<EmptyRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            EmptyRequest::class,
            StringDecoder.decode("tgcceao.iiGbRomoinlatCeo.oo.ay/tpoepbeOalpqunpne.spug"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("aop.ctppuno/iroo")
        ) {
            // The size is exactly the retained unknown byte count, so an instance built with the
            // default argument encodes to zero bytes.
            override fun encodedSize(value: EmptyRequest): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: EmptyRequest) {
                writer.writeBytes(value.unknownFields)
            }

            // With a single write, the reverse writer produces the same output as the forward one.
            override fun encode(writer: ReverseProtoWriter, value: EmptyRequest) {
                writer.writeBytes(value.unknownFields)
            }

            // Every tag read here is undeclared, so each one is stored as an unknown field rather
            // than dropped.
            override fun decode(reader: ProtoReader): EmptyRequest {

                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EmptyRequest(
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Returns a fresh instance with no retained bytes, which equals any default-built
            // EmptyRequest.
            override fun redact(value: EmptyRequest): EmptyRequest = EmptyRequest(ByteString.EMPTY)
        }
        private const val serialVersionUID: Long = 0L
    }
}
