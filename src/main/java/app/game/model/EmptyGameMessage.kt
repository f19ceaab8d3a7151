/*
 * Protobuf message with no declared fields. Its adapter reads every tag on the wire as an unknown
 * field and writes those bytes back unchanged, so a payload passes through decode and encode
 * intact. Equality, hashing and size all rest only on those retained bytes.
 */
package app.game.model

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import StringDecoder.StringDecoder

class EmptyGameMessage(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmptyGameMessage, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin and always throws. New instances are built through the constructor
     * instead.
     */
    public override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyGameMessage) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = StringDecoder.decode("Gyqbeb}iLaRe{euGmdo")

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<EmptyGameMessage> = object : ProtoAdapter<EmptyGameMessage>(
            FieldEncoding.LENGTH_DELIMITED, 
            EmptyGameMessage::class, 
            StringDecoder.decode("tgcgeieppau.sabqa.bpoGRi.emooegmoL.eyiamdelG/y"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("a./tpmaeoiprgo")
        ) {
            // The size is just the retained unknown bytes, so a message decoded from an empty
            // payload encodes to zero bytes.
            override fun encodedSize(value: EmptyGameMessage): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: EmptyGameMessage) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: EmptyGameMessage) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): EmptyGameMessage {
                // Each tag is handed to readUnknownField, so no tag is rejected or dropped, and
                // the collected bytes become the message's only content.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return EmptyGameMessage(
                    unknownFields = unknownFields
                )
            }

            // Unknown bytes are the only data, so redaction drops everything and the result equals
            // any other empty instance.
            override fun redact(value: EmptyGameMessage): EmptyGameMessage = EmptyGameMessage(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
