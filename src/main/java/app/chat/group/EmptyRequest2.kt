/*
 * Holds a protobuf message type with no declared fields and the Wire adapter that reads and writes
 * it. Every field found on the wire goes into unknownFields during decode. The same bytes come out
 * of encode and decide encodedSize, equals and hashCode. Redaction returns an instance with
 * nothing in it.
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
 * EmptyRequest2 - Message without fields
 */
class EmptyRequest2(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyRequest2, Nothing>(ADAPTER, unknownFields) {

    /**
     * No builder exists for this message (the Nothing type argument), so calling this always
     * throws. Use the constructor to make instances.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder2.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }

    /**
     * The retained unknown bytes are the only thing compared, so any difference in received extra
     * fields makes instances unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyRequest2) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * The hash is computed on every call and is not stored in the base class, since it only hashes
     * the unknown bytes.
     */
    override fun hashCode(): Int {
        var result = unknownFields.hashCode()
        return result
    }

    override fun toString(): String {
        return StringDecoder2.decode("Mpe{RoruptusG}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * The companion adapter is shared by all instances through the Message base. Proto3 syntax
         * and length-delimited encoding govern how this type is embedded in other messages.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<EmptyRequest2> = object : ProtoAdapter<EmptyRequest2>(
            FieldEncoding.LENGTH_DELIMITED,
            EmptyRequest2::class,
            StringDecoder2.decode("tgccurpaageypippo/oRehtgpuoau.Mi.so..sr_Gemoptl"),
            Syntax.PROTO_3,
            null,
            StringDecoder2.decode("a_rh.cptoug/iaotorpp")
        ) {
            // With no declared fields, the encoded size is exactly the number of retained unknown
            // bytes; for example, 3 retained bytes give 3.
            override fun encodedSize(value: EmptyRequest2): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: EmptyRequest2) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: EmptyRequest2) {
                writer.writeBytes(value.unknownFields)
            }

            // forEachTag reads until the end of this message and returns whatever readUnknownField
            // captured. Because every tag falls into the else branch, nothing is dropped.
            override fun decode(reader: ProtoReader): EmptyRequest2 {
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EmptyRequest2(unknownFields = unknownFields)
            }

            // Redaction discards the unknown bytes, which gives an empty instance equal to the
            // default one.
            override fun redact(value: EmptyRequest2): EmptyRequest2 = EmptyRequest2(ByteString.EMPTY)
        }
    }
}
