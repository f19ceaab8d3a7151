/*
 * Defines a protobuf message type with no declared fields, serialized through its companion Wire
 * `ADAPTER`. Whatever bytes are decoded are kept as `unknownFields` and written back unchanged.
 * Equality and hashing depend only on those retained bytes.
 */
package app.gift

import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class EmptyMessage(unknownFields: ByteString = ByteString.EMPTY) : Message<EmptyMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not supported, so calling this always throws `AssertionError`. Instances come
     * only from the constructor or `ADAPTER.decode`.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyMessage) return false
        // Two instances decoded from different input bytes compare unequal, even though neither
        // has declared fields.
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * Returns a constant text from `StringDecoder` that does not include `unknownFields`.
     */
    override fun toString(): String = StringDecoder.decode("Lu}rsRst{qieecReo")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EmptyMessage> = object : ProtoAdapter<EmptyMessage>(
            FieldEncoding.LENGTH_DELIMITED,
            EmptyMessage::class,
            StringDecoder.decode("tgcr.oye/uRelacu..osgmLRiresie.cpripepoetqaseoso"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("autooc/reserpip.ro")
        ) {
            // The size is exactly the retained byte count, for example 0 for `EmptyMessage()`, in
            // which case nothing is written.
            override fun encodedSize(value: EmptyMessage): Int = value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: EmptyMessage) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: EmptyMessage) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): EmptyMessage {
                // `forEachTag` hands every tag to `readUnknownField`, so every field read is
                // captured into the returned `ByteString`.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return EmptyMessage(
                    unknownFields = unknownFields
                )
            }

            // Drops every retained byte, so the result equals `EmptyMessage()`.
            override fun redact(value: EmptyMessage): EmptyMessage = EmptyMessage(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
