/*
 * Carries an audio message as its raw protobuf bytes only: the adapter decodes every tag into
 * unknownFields, and both encode paths write those bytes back as they are. encodedSize returns
 * their length, and equality and hashing compare them. newBuilder throws, so copy is the only way
 * to derive an instance.
 */
package app.media6

import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * The audio part of an IM chat message (app.dorlenor.ChatMessage, field 2). The app reads none of
 * its fields, so it declares none: whatever the server sends is kept as unknown fields and written
 * back unchanged on re-encode.
 */
class Audio(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Audio, Nothing>(ADAPTER, unknownFields) {

    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    /**
     * Two instances decoded from the same bytes compare equal, since those bytes are all an Audio
     * holds.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Audio) return false
        return unknownFields == other.unknownFields
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "Audio{}"

    fun copy(unknownFields: ByteString = this.unknownFields): Audio = Audio(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Audio> = object : ProtoAdapter<Audio>(
            FieldEncoding.LENGTH_DELIMITED,
            Audio::class,
            null,
            Syntax.PROTO_3,
            null,
            null,
        ) {
            // The size must equal what encode writes, and encode writes exactly these bytes, so a
            // 7-byte body reports 7.
            override fun encodedSize(value: Audio): Int = value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: Audio) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: Audio) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Audio {
                // Each tag is kept through readUnknownField, and forEachTag returns the bytes
                // gathered, or an empty ByteString when there are none.
                val unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) }
                return Audio(unknownFields)
            }

            // Redacting leaves no bytes, so every redacted Audio is equal to Audio().
            override fun redact(value: Audio): Audio = value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
