/*
 * Represents a protobuf message that declares no fields and is serialized through the Wire
 * runtime. The companion ADAPTER reads every incoming tag as unknown and writes those bytes back
 * unchanged. Decoding and then re-encoding therefore keeps whatever fields a sender included, and
 * equality and hashing depend only on those bytes.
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
import StringDecoder.StringDecoder

class EmptyMessage3(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyMessage3, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, because the message has no builder; new values come only from the
     * constructor.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }

    /**
     * Two instances are equal exactly when their unknown-field bytes match, so any two empty
     * instances compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyMessage3) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Unlike the other messages in this package, nothing is cached, so each call rehashes the
     * unknown bytes.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = StringDecoder.decode("Rbt}ioee{dpRjincsReUaltnn")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EmptyMessage3> = object : ProtoAdapter<EmptyMessage3>(
            FieldEncoding.LENGTH_DELIMITED, 
            EmptyMessage3::class, 
            StringDecoder.decode("tgcr.naye/tcepapninoaRdpsabs.oloengltie.eejpR.oRoliUtmii"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("attaoo/rnleipip.ro")
        ) {
            // With no declared fields, the size is just the unknown byte count, so an empty
            // instance encodes to zero bytes.
            override fun encodedSize(value: EmptyMessage3): Int {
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
                // Every tag goes to readUnknownField, and forEachTag returns the accumulated bytes
                // as the new instance's unknownFields.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return EmptyMessage3(
                    unknownFields = unknownFields
                )
            }

            // Dropping the unknown bytes leaves nothing, so the result always equals
            // EmptyMessage3().
            override fun redact(value: EmptyMessage3): EmptyMessage3 = EmptyMessage3(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
