/*
 * Defines a proto3 message that declares no fields, so its whole content is whatever unrecognized
 * fields were read, kept as raw bytes. The companion ADAPTER decodes by treating every tag as
 * unknown. It encodes by writing those bytes back, and the forward and reverse writers do the same
 * single step.
 */
package app.dorlenor

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import StringDecoder.StringDecoder

class EmptyTemplateMessage(
    unknownBytes: ByteString = ByteString.EMPTY,
) : Message<EmptyTemplateMessage, Nothing>(ADAPTER, unknownBytes) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Builders are not supported, and this method always throws.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyTemplateMessage) return false
        // With no declared fields, equality rests only on the unknown bytes. Any two instances
        // decoded from empty input are equal.
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * The hash is not cached here; it is recomputed from the bytes on every call.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * The text is fixed and leaves out the unknown bytes, so unequal instances print the same.
     */
    override fun toString(): String = StringDecoder.decode("Sduoi{RuAipmbst}")

    fun copy(unknownBytes: ByteString = this.unknownFields): EmptyTemplateMessage =
        EmptyTemplateMessage(unknownBytes)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<EmptyTemplateMessage> = object : ProtoAdapter<EmptyTemplateMessage>(
            FieldEncoding.LENGTH_DELIMITED,
            EmptyTemplateMessage::class,
            StringDecoder.decode("tgcittplmeuooommyp.SsitAgpb.iuaaeppleiasRio/.e.dm"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("aepitia/.torlpet_momp")
        ) {
            override fun encodedSize(value: EmptyTemplateMessage): Int {
                // The size is just the retained bytes, so an instance decoded from empty input
                // encodes to zero bytes.
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: EmptyTemplateMessage) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: EmptyTemplateMessage) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): EmptyTemplateMessage {
                // Every tag goes to readUnknownField, so no field is dropped during decoding.
                val unknownBytes = reader.forEachTag(reader::readUnknownField)
                return EmptyTemplateMessage(
                    unknownBytes = unknownBytes,
                )
            }

            // Redaction drops every byte, which leaves an instance equal to a default-constructed
            // one.
            override fun redact(value: EmptyTemplateMessage): EmptyTemplateMessage = value.copy(
                unknownBytes = ByteString.EMPTY,
            )
        }
    }
}
