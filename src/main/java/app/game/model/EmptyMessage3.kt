/*
 * Defines a protobuf message with no declared fields, so its only content is the unknown-field
 * bytes read from the wire. Its ADAPTER decodes by passing every tag to readUnknownField and
 * encodes by writing those bytes back unchanged, so a message read with extra fields writes them
 * back byte for byte. equals and hashCode depend only on those bytes, and redact drops them.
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

public class EmptyMessage3(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyMessage3, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder exists for this type, so any call to this method fails with an AssertionError.
     */
    public override fun newBuilder(): Nothing = throw
            AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyMessage3) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Recomputed on each call instead of being stored in super.hashCode.
     */
    public override fun hashCode(): Int = unknownFields.hashCode()

    public override fun toString(): String = StringDecoder.decode("Pin}aoBd{oqnpdDleRoeiWuwm")

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<EmptyMessage3> = object : ProtoAdapter<EmptyMessage3>(
            FieldEncoding.LENGTH_DELIMITED,
            EmptyMessage3::class,
            StringDecoder.decode("tgcgBowgs.ldqeaonypaDoliie.Pna.doe.epmeuiiap/pWoommR"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("a./tpmaeoiprgo")
        ) {
            // With no declared fields the size is exactly the unknown byte count, so a message
            // without unknown fields encodes to zero bytes.
            public override fun encodedSize(`value`: EmptyMessage3): Int {
                var size = value.unknownFields.size
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: EmptyMessage3): Unit {
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: EmptyMessage3): Unit {
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): EmptyMessage3 {
                // beginMessage must be paired with endMessageAndGetUnknownFields below, and the
                // loop runs until nextTag returns -1 at the end of this message's bytes.
                val beginMessage = reader.beginMessage()
                while (true) {
                    val token = reader.nextTag()
                    if (token == -1) break
                    when (token) {
                        else -> reader.readUnknownField(token)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(beginMessage)
                return EmptyMessage3(
                    unknownFields = unknownFields,
                )
            }

            public override fun redact(`value`: EmptyMessage3): EmptyMessage3 = EmptyMessage3(
                unknownFields = ByteString.EMPTY,
            )
        }
    }
}
