/*
 * Represents a proto3 response message that declares no fields and carries only the bytes of
 * fields it does not recognise. Decoding through the companion ADAPTER gathers every incoming tag
 * into unknownFields. Encoding writes those bytes back as they are, so a relayed response keeps
 * content this type does not model. The message cannot be built through a builder, and equals,
 * hashCode and redaction all depend only on the preserved bytes.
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

class RebateEmptyResponse(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RebateEmptyResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not available here, so any call to newBuilder throws an AssertionError whose
     * message comes from StringDecoder.decode.
     */
    public override fun newBuilder(): Nothing = throw
            AssertionError(
                StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a")
            )

    /**
     * Because there are no declared fields, two responses are equal exactly when their unknown
     * bytes match.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RebateEmptyResponse) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * The hash is derived from unknownFields alone, matching what equals compares.
     */
    public override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * The text is fixed and does not include the unknown bytes.
     */
    public override fun toString(): String = StringDecoder.decode("CtlnupuROsoaanlebC}{dcl")

    public companion object {
        private const val serialVersionUID: Long = 0L

        // This is the single adapter handed to Message in the class header. Proto3 syntax and
        // length-delimited encoding determine how Wire frames the message when it is nested.
        @JvmField
        public val ADAPTER: ProtoAdapter<RebateEmptyResponse> = object :
                ProtoAdapter<RebateEmptyResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            RebateEmptyResponse::class, 
            StringDecoder.decode("tgchcusooiOa.siullanCoplpiClpay/oatebmR.ige.udn.pe"),
            Syntax.PROTO_3,
             null, 
             StringDecoder.decode("a./tplaloiprco")
        ) {
            // The size equals the preserved byte count, for example 5 for a response that was
            // decoded with one 5-byte unknown field.
            public override fun encodedSize(`value`: RebateEmptyResponse): Int {
                var size = value.unknownFields.size
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: RebateEmptyResponse): Unit {
                writer.writeBytes(value.unknownFields)
            }

            // This writer builds its output from back to front. Writing the one block here gives
            // the same bytes as the forward encoder.
            public override fun encode(writer: ReverseProtoWriter, `value`: RebateEmptyResponse):
                    Unit {
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): RebateEmptyResponse {
                // Each tag falls through to the else branch, so the reader records it as unknown
                // and decoding accepts any field numbers.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RebateEmptyResponse(
                    unknownFields = unknownFields
                )
            }

            // The returned copy has no unknown bytes, so it is equivalent to a default-constructed
            // response.
            public override fun redact(`value`: RebateEmptyResponse): RebateEmptyResponse =
                RebateEmptyResponse(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
