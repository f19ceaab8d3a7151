/*
 * A Wire protobuf message with no declared fields. Its adapter treats every tag on the wire as
 * unknown, keeps those bytes in unknownFields, and writes them back out unchanged, so a decode
 * then encode keeps whatever the sender put in. Equality, hashing and copy all rest on
 * unknownFields alone, and redact discards it.
 */
package app.live.model

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import StringDecoder.StringDecoder

class EmptyMessage(unknownFields: ByteString = ByteString.EMPTY) :
    Message<EmptyMessage, Nothing>(ADAPTER, unknownFields) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyMessage) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * The builder type is Nothing, so no builder can exist. This always throws, and copy is the
     * way to derive a changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun toString(): String = StringDecoder.decode("ReRriptons}scAo{Utpre")

    fun copy(unknownFields: ByteString = this.unknownFields): EmptyMessage = EmptyMessage(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EmptyMessage> = object : ProtoAdapter<EmptyMessage>(
            FieldEncoding.LENGTH_DELIMITED,
            EmptyMessage::class,
            StringDecoder.decode("tgcmpAplmeUnooreyp.tsiscgps.itaee.pRerasRoo/ro.iu"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("a./tpesroipruo")
        ) {
            // The size is only the stored unknown bytes, since there are no declared fields. For a
            // default instance it is 0.
            override fun encodedSize(value: EmptyMessage): Int {
                val size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: EmptyMessage) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: EmptyMessage) {
                writer.writeBytes(value.unknownFields)
            }

            // Every tag is read as unknown and buffered by the reader between beginMessage and
            // endMessageAndGetUnknownFields. An empty input gives an instance with empty
            // unknownFields.
            override fun decode(reader: ProtoReader): EmptyMessage {
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EmptyMessage(unknownFields = reader.endMessageAndGetUnknownFields(unknownFields))
            }

            // Nothing survives redaction, because unknownFields is the only content. The result
            // equals a default instance.
            override fun redact(value: EmptyMessage): EmptyMessage = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
        // A fixed version id for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
