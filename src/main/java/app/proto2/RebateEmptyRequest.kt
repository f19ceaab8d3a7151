/*
 * Defines a proto3 message with no declared fields, so its only content is the raw bytes of any
 * fields it does not recognise. The companion ADAPTER does all the wire work. Its decode method
 * stores every tag it meets in unknownFields, and both encode methods write those bytes back
 * unchanged, so unknown content survives a round trip. Instances are immutable and have no
 * builder, so callers create them only through the constructor.
 */
package app.proto2

import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class RebateEmptyRequest(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RebateEmptyRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * There is no builder for this message, so calling newBuilder always throws an AssertionError.
     * The message text comes from StringDecoder.decode.
     */
    public override fun newBuilder(): Nothing = throw
            AssertionError(
                StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a")
            )

    /**
     * Equality depends only on the preserved unknown bytes. Two requests decoded from empty
     * payloads are equal, while two that carried different extra fields are not.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RebateEmptyRequest) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * The hash comes from the same bytes that equals compares, which keeps the two methods
     * consistent.
     */
    public override fun hashCode(): Int = unknownFields.hashCode()

    public override fun toString(): String = StringDecoder.decode("IFsaeiRe}autitG{pnnm")

    public companion object {
        private const val serialVersionUID: Long = 0L

        // The superclass constructor receives this adapter, so encoding an instance always goes
        // through it. With LENGTH_DELIMITED encoding, the message is written as a length-prefixed
        // block when it is nested in another message.
        @JvmField
        public val ADAPTER: ProtoAdapter<RebateEmptyRequest> = object :
                ProtoAdapter<RebateEmptyRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            RebateEmptyRequest::class, 
            StringDecoder.decode("tgchtGpaaIuypiieo/iReiFgpeoim.tiasa..sn.nemopul"),
            Syntax.PROTO_3,
             null, 
             StringDecoder.decode("aa./roet_imvporpioorpt")
        ) {
            // With no known fields, the size is just the length of the preserved bytes. A freshly
            // constructed request therefore measures zero bytes.
            public override fun encodedSize(`value`: RebateEmptyRequest): Int {
                var size = value.unknownFields.size
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: RebateEmptyRequest):
                    Unit {
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer gets the same single bytes block, so both writers produce
            // identical output.
            public override fun encode(writer: ReverseProtoWriter, `value`: RebateEmptyRequest):
                    Unit {
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): RebateEmptyRequest {
                // No tag has its own branch, so every field, whatever its number, goes through
                // readUnknownField and is kept instead of being rejected.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RebateEmptyRequest(
                    unknownFields = unknownFields
                )
            }

            // Redaction removes the preserved unknown bytes, which leaves an empty request.
            public override fun redact(`value`: RebateEmptyRequest): RebateEmptyRequest =
                RebateEmptyRequest(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
