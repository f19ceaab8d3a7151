/*
 * Defines a protobuf message with no declared fields, together with its Wire adapter. Decoding
 * treats every tag as unknown and keeps its raw bytes. Both encoders write those bytes back
 * unchanged, so a message from a peer with a larger schema passes through byte for byte. Equality
 * and hashing depend only on those retained bytes.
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
 * EmptyNotice - Message without fields
 */
class EmptyNotice(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyNotice, Nothing>(ADAPTER, unknownFields) {

    /**
     * The Nothing type argument means Wire has no builder for this type, so any call ends in an
     * AssertionError. Build instances with the constructor instead.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder2.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }

    /**
     * Two instances differ only when their retained unknown bytes differ, so two
     * default-constructed instances are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyNotice) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        var result = unknownFields.hashCode()
        return result
    }

    /**
     * The text is fixed and does not include the unknown bytes, so instances that are not equal
     * can print the same.
     */
    override fun toString(): String {
        return StringDecoder2.decode("Roepr{RrGupopst}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * This adapter is handed to the Message superclass. LENGTH_DELIMITED means that, when
         * nested in another message, this message is written as a length prefix followed by its
         * bytes. The null argument gives the type no identity value.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<EmptyNotice> = object : ProtoAdapter<EmptyNotice>(
            FieldEncoding.LENGTH_DELIMITED,
            EmptyNotice::class,
            StringDecoder2.decode("tgccutplmtepoo_oyp.RsiaGgpp.iraoegprerasRuo/.p.oh"),
            Syntax.PROTO_3,
            null,
            StringDecoder2.decode("a_rh.cptoug/iaotorpp")
        ) {
            // A default-constructed instance has size 0 and encodes to no bytes at all.
            override fun encodedSize(value: EmptyNotice): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: EmptyNotice) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: EmptyNotice) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): EmptyNotice {
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EmptyNotice(unknownFields = unknownFields)
            }

            // The unknown bytes are the only content, so redaction leaves nothing.
            override fun redact(value: EmptyNotice): EmptyNotice = EmptyNotice(ByteString.EMPTY)
        }
    }
}
