/*
 * Models a protobuf message with no declared fields. Decoding treats every tag it reads as an
 * unknown field, and encoding writes those saved bytes back unchanged, so the message passes
 * through intact. The class only holds the bytes; its companion ADAPTER does the sizing, encoding,
 * decoding and redaction that Wire reaches through Message.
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
 * A proto message without declared fields; only its unknown fields are kept as bytes.
 */
class EmptyMessage3(unknownFields: ByteString) : Message<EmptyMessage3, Nothing>(ADAPTER, unknownFields) {
    /**
     * The no-argument form keeps no unknown bytes, so any two instances built this way are equal.
     */
    constructor() : this(ByteString.EMPTY)

    /**
     * Builders are not offered for this type, so newBuilder always throws AssertionError; new
     * values must come from the constructors.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyMessage3) return false
        // Without declared fields, equality rests only on the unknown bytes, compared by content.
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = StringDecoder.decode("GrcoArIetnnuqnRIedtpeohoo}{Pcf")

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField val ADAPTER: ProtoAdapter<EmptyMessage3> = object : ProtoAdapter<EmptyMessage3>(
            FieldEncoding.LENGTH_DELIMITED,
            EmptyMessage3::class,
            StringDecoder.decode("tgcarcoIpaaaArn.spGnpgoehey.trfl.noeftqpoeido.RuoeoI/pPcemteiup"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("anp.ctpeito/irlo")
        ) {
            // The size is just the saved byte count. An enclosing field adds its own tag and
            // length prefix, because this adapter is LENGTH_DELIMITED.
            override fun encodedSize(value: EmptyMessage3) = value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: EmptyMessage3) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: EmptyMessage3) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): EmptyMessage3 {
                val token = reader.beginMessage()
                // Each tag up to the end marker -1 is stored as unknown against token, and
                // endMessageAndGetUnknownFields then hands all of those bytes back in one
                // ByteString.
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    reader.readUnknownField(tag)
                }
                return EmptyMessage3(reader.endMessageAndGetUnknownFields(token))
            }

            // Redaction discards every saved byte, so the result equals EmptyMessage3().
            override fun redact(value: EmptyMessage3) = EmptyMessage3(ByteString.EMPTY)
        }
    }
}
