/*
 * Describes an immutable proto3 message with no declared fields. Every field it reads is kept as
 * unknownFields and written back unchanged, so the bytes pass through without being interpreted.
 * The companion ADAPTER supplies the size, both encoders, decoding and redaction. Equality and
 * hashing depend only on the kept bytes.
 */
package app.proto2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import StringDecoder.StringDecoder

class EmptyMessage3(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyMessage3, Nothing>(
    ADAPTER,
    unknownFields
) {
    /**
     * There is no builder, so this always throws. Instances come from the constructor or
     * ADAPTER.decode.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyMessage3) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * This hash is not cached and is recomputed from unknownFields on each call.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * The output is a fixed string and never reflects the retained unknown bytes.
     */
    override fun toString(): String = StringDecoder.decode("NmftahaeGsHoelyfeR}{lir")

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<EmptyMessage3> = object : ProtoAdapter<EmptyMessage3>(
            FieldEncoding.LENGTH_DELIMITED, 
            EmptyMessage3::class, 
            StringDecoder.decode("tgchiasooiGe.siarlatRopyhiNfpoy/Hameeme.ige.ull.pf"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("afp.ntpityo/iroo")
        ) {
            override fun encodedSize(value: EmptyMessage3): Int {
                // The size is exactly the retained byte count, for example 0 for an instance built
                // with defaults.
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: EmptyMessage3) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: EmptyMessage3) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): EmptyMessage3 {
                // With no declared tags, every tag goes to the else branch, so all input becomes
                // unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EmptyMessage3(
                    unknownFields = unknownFields
                )
            }

            // Redaction removes all content, so the result always equals EmptyMessage3().
            override fun redact(value: EmptyMessage3): EmptyMessage3 = EmptyMessage3(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
