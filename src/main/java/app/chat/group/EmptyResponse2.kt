/*
 * Defines a protobuf message type that declares no fields, with the Wire adapter that moves it to
 * and from bytes. Decode keeps each incoming field as raw unknown bytes. Both the forward and
 * reverse encoders emit those bytes verbatim, so content added by newer peers survives a pass
 * through this code. Comparison, hashing and size are all taken from the retained bytes alone.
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
 * EmptyResponse2 - Message without fields
 */
class EmptyResponse2(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyResponse2, Nothing>(ADAPTER, unknownFields) {

    /**
     * The Nothing builder type tells Wire that no builder is generated, so this method can only
     * throw. Callers must use the constructor.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder2.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }

    /**
     * Two instances match only when their retained unknown bytes are byte-for-byte the same.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyResponse2) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        var result = unknownFields.hashCode()
        return result
    }

    /**
     * This returns a constant string, whatever unknown bytes are held.
     */
    override fun toString(): String {
        return StringDecoder2.decode("Qpt{RorupiusG}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * The adapter is registered with the Message superclass and used for every encode and
         * decode of this type. As a length-delimited proto3 message, it is framed with a length
         * when it appears as a nested field.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<EmptyResponse2> = object : ProtoAdapter<EmptyResponse2>(
            FieldEncoding.LENGTH_DELIMITED,
            EmptyResponse2::class,
            StringDecoder2.decode("tgccurpaagtypippo/oRehigpuoau.Qi.so..sr_Gemoptl"),
            Syntax.PROTO_3,
            null,
            StringDecoder2.decode("a_rh.cptoug/iaotorpp")
        ) {
            // The size is the count of retained bytes, so an instance made with the default
            // constructor reports 0.
            override fun encodedSize(value: EmptyResponse2): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: EmptyResponse2) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: EmptyResponse2) {
                writer.writeBytes(value.unknownFields)
            }

            // Each tag goes to readUnknownField, which keeps both its key and its value. The
            // returned ByteString therefore re-encodes to the same fields.
            override fun decode(reader: ProtoReader): EmptyResponse2 {
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EmptyResponse2(unknownFields = unknownFields)
            }

            // The result is always an empty instance, because the unknown bytes are the whole
            // payload of this type.
            override fun redact(value: EmptyResponse2): EmptyResponse2 = EmptyResponse2(ByteString.EMPTY)
        }
    }
}
