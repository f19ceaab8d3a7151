/*
 * Defines a message with no declared fields, so its whole content is whatever unknown field bytes
 * it was decoded with, and its adapter copies those bytes through unchanged. Decoding routes every
 * tag into the unknown-field buffer, encoding writes that buffer back verbatim, and equality and
 * hashing depend on it alone.
 */
package app.relation

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import StringDecoder.StringDecoder as StringTable

class EmptyMessage2(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyMessage2, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not supported: calling this always throws, so a new instance has to come from
     * the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringTable.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyMessage2) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }
    override fun hashCode(): Int {
        return unknownFields.hashCode()
    }
    override fun toString(): String = StringTable.decode("RnojepiRBsReiltcdt}{aen")

    companion object {
        private const val serialVersionUID: Long = 0L
        @JvmField
        val ADAPTER: ProtoAdapter<EmptyMessage2> = object : ProtoAdapter<EmptyMessage2>(
            FieldEncoding.LENGTH_DELIMITED,
            EmptyMessage2::class,
            StringTable.decode("tgcr.iieppoBog.lea.otnsaetpsnllaeeRRaRmd/nioycjto.ipei"),
            Syntax.PROTO_3,
            null,
            StringTable.decode("attaoo/rnleipip.ro")
        ) {
            // The size equals the unknown byte count because no declared field adds anything. A
            // message decoded from 7 bytes of unknown fields reports 7.
            override fun encodedSize(value: EmptyMessage2): Int {
                var size = value.unknownFields.size
                return size
            }
            override fun encode(writer: ProtoWriter, value: EmptyMessage2) {
                writer.writeBytes(value.unknownFields)
            }
            override fun encode(writer: ReverseProtoWriter, value: EmptyMessage2) {
                writer.writeBytes(value.unknownFields)
            }
            override fun decode(reader: ProtoReader): EmptyMessage2 {
                // Every tag falls to the else branch, so each field read is kept as unknown and
                // returned by forEachTag.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EmptyMessage2(
                    unknownFields = unknownFields
                )
            }
            // Redaction discards all retained bytes, leaving an instance whose encoded size is
            // zero.
            override fun redact(value: EmptyMessage2): EmptyMessage2 = EmptyMessage2(ByteString.EMPTY)
        }
    }
}
