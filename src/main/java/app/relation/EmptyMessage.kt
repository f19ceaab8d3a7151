/*
 * Models a protobuf message with no declared fields: decode keeps every tag it reads as unknown
 * bytes, and ADAPTER writes those bytes back, so a decode followed by an encode carries the
 * input's fields through without parsing them.
 */
package app.relation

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
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder exists; with Nothing as the builder type, throwing is the only possible result.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyMessage) return false
        // Equality rests only on the unknown bytes, so any two instances decoded from empty input
        // are equal.
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        // Unlike the messages with fields, this hash is recomputed on each call rather than cached
        // in super.hashCode.
        return unknownFields.hashCode()
    }

    override fun toString(): String {
        // Always the same text; the unknown bytes are not shown.
        return StringDecoder.decode("ItevapnRIsmnscetiU}{yir")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EmptyMessage> = object : ProtoAdapter<EmptyMessage>(
            FieldEncoding.LENGTH_DELIMITED,
            EmptyMessage::class,
            StringDecoder.decode("tgcr.nseppoIeg.liy.ottsaeepsnclaaeIRammi/rioytvUo.ipni"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("attaoo/rnleipip.ro")
        ) {
            override fun encodedSize(value: EmptyMessage): Int {
                // Example: one unknown field with tag 2 and varint value 5 takes 1 tag byte plus 1
                // value byte, so the size is 2.
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: EmptyMessage) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: EmptyMessage) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): EmptyMessage {
                // readUnknownField is the callback for every tag, so nothing is parsed as a known
                // field.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return EmptyMessage(
                    unknownFields = unknownFields
                )
            }

            override fun redact(value: EmptyMessage): EmptyMessage {
                // Redacting leaves an empty message, since the unknown bytes are its whole
                // content.
                return EmptyMessage(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
        private const val serialVersionUID: Long = 0L
    }
}
