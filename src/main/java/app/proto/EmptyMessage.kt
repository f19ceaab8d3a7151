/*
 * A Wire protobuf message with no declared fields. Every field read from the wire is kept as raw
 * unknown-field bytes, and the companion ADAPTER sizes, writes, reads and redacts only those
 * bytes, so a decoded instance writes the same fields back out when encoded.
 */
package app.proto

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
 * Equality and hash depend only on the retained unknown-field bytes.
 */
class EmptyMessage constructor(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmptyMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder exists for this message, so this call always fails with an AssertionError;
     * construct instances directly instead.
     */
    public override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyMessage) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * The text is built from a constant and never shows the unknown fields, so instances with
     * different bytes print the same.
     */
    override fun toString(): String =
            StringDecoder.decode("PRpo{p}utppsO")

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<EmptyMessage> = object : ProtoAdapter<EmptyMessage>(
            FieldEncoding.LENGTH_DELIMITED, 
            EmptyMessage::class, 
            StringDecoder.decode("tgcarOepptp.spPpa.opoaRiesm.ofgpoe.tpiaupelu/y"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("anp.ctpeito/irlo")
        ) {
            // The size is just the byte count of the unknown fields. For example, an instance
            // built with the default ByteString.EMPTY sizes to 0 and encodes to nothing.
            override fun encodedSize(value: EmptyMessage): Int {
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
                // Every tag is treated as unknown, so forEachTag copies each field into the
                // returned bytes in the order read.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return EmptyMessage(
                    unknownFields = unknownFields
                )
            }

            // Redaction discards all unknown fields, giving a message equal to a
            // default-constructed one.
            override fun redact(value: EmptyMessage): EmptyMessage = EmptyMessage(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
