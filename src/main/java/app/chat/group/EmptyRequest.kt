/*
 * Defines a Wire protobuf message with no declared fields, so whatever fields arrive on decode are
 * kept as unknown-field bytes. Those bytes alone drive equality, hashing, encoded size and output.
 * The companion ADAPTER, handed to the Message base, does the proto3 conversion both ways.
 * Builders are not offered, so instances come only from the constructor or from decoding.
 */
package app.chat.group

import StringDecoder.StringDecoder as StringDecoder2
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Empty request body.
 */
public class EmptyRequest(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyRequest, Nothing>(ADAPTER, unknownFields) {

    /**
     * Declared as Nothing, so any call throws AssertionError and no builder is ever returned.
     */
    override fun newBuilder(): Nothing =
            throw AssertionError(StringDecoder2.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyRequest) return false
        // Two instances are equal exactly when their retained unknown bytes match, so two freshly
        // constructed ones are equal.
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    public override fun toString(): String {
        return StringDecoder2.decode("IevsUi}{neRrtps")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<EmptyRequest> = object : ProtoAdapter<EmptyRequest>(
          FieldEncoding.LENGTH_DELIMITED,
          EmptyRequest::class,
          StringDecoder2.decode("tgccueye/_vslarU..ttgmpRigrs.e.epsipopoinpaahoIo"),
          Syntax.PROTO_3,
          null,
          StringDecoder2.decode("a_rh.cptoug/iaotorpp")
        ) {
            override fun encodedSize(`value`: EmptyRequest): Int {
                // With no known fields the size is just the retained bytes, so a default instance
                // encodes to zero bytes.
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: EmptyRequest) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: EmptyRequest) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): EmptyRequest {
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // A tag of -1 ends this message; any other tag is stored through
                    // readUnknownField so it survives re-encoding.
                    if (tag == -1) break
                    else reader.readUnknownField(tag)
                }
                return EmptyRequest(
                  unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Dropping the unknown bytes makes the redacted value equal to EmptyRequest().
            override fun redact(`value`: EmptyRequest): EmptyRequest = EmptyRequest(
              unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
