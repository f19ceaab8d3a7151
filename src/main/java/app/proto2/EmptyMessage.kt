/*
 * Wraps a protobuf message that declares no fields. Its adapter treats every tag it reads as
 * unknown and keeps those bytes, so a decoded instance encodes back to the same field bytes.
 * Equality and hashing depend only on those kept bytes, and redaction throws them away.
 */
package app.proto2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import StringDecoder.StringDecoder

class EmptyMessage(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmptyMessage, Nothing>(ADAPTER, unknownFields) {

    /**
     * With Nothing as the builder type there is no builder, so every call throws AssertionError.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyMessage) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Unlike the other messages here, the result is not cached in the Message base field.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = StringDecoder.decode("Gneoo{RImfqRteo}")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EmptyMessage> = object : ProtoAdapter<EmptyMessage>(
            FieldEncoding.LENGTH_DELIMITED,
            EmptyMessage::class,
            StringDecoder.decode("tgchRRo.ioyaptqp.Ig/o.ane.eipulmmieoooeGsfi"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("aa./roet_imvporpioorpt")
        ) {
            // The size is just the kept bytes, so a message decoded from an empty body encodes to
            // zero bytes.
            override fun encodedSize(value: EmptyMessage): Int = value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: EmptyMessage) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: EmptyMessage) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): EmptyMessage {
                // forEachTag reads to the end of this message and returns the bytes that
                // readUnknownField stored for each tag.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return EmptyMessage(unknownFields = unknownFields)
            }

            // Every field is unknown, so redacting always yields an empty message.
            override fun redact(value: EmptyMessage): EmptyMessage = EmptyMessage(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
