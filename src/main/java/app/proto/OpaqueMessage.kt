/*
 * Carries a protobuf message whose contents this code never interprets. Any fields read on decode
 * are kept as unknown bytes and written back verbatim on encode. OpaqueMessage only stores the
 * bytes; its ADAPTER handles sizing, both encode paths, decoding and redaction for Wire.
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
 * A proto message without declared fields; only its [Message.unknownFields] are kept.
 */
class OpaqueMessage(unknownFields: ByteString) : Message<OpaqueMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * Gives an instance with no payload bytes; equals treats every such instance as the same.
     */
    constructor() : this(ByteString.EMPTY)

    /**
     * The type has no builder, so this call always fails with AssertionError; build values through
     * the constructors instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OpaqueMessage) return false
        // Equality depends only on the raw payload bytes, because there are no named fields to
        // compare.
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = StringDecoder.decode("Ailym{RtofprasN}")

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField val ADAPTER: ProtoAdapter<OpaqueMessage> = object : ProtoAdapter<OpaqueMessage>(
            FieldEncoding.LENGTH_DELIMITED,
            OpaqueMessage::class,
            StringDecoder.decode("tgcarNplmflyooeryp.Asipogpa.itaueaptemasRfo/.e.ip"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("anp.ctpeito/irlo")
        ) {
            // Only the payload length is counted here. The tag and length prefix come from
            // whatever field embeds this message.
            override fun encodedSize(value: OpaqueMessage) = value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: OpaqueMessage) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: OpaqueMessage) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): OpaqueMessage {
                val token = reader.beginMessage()
                // The loop ends when nextTag returns -1. Before that, each tag it meets is read as
                // an unknown field and its bytes are collected under token.
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    reader.readUnknownField(tag)
                }
                return OpaqueMessage(reader.endMessageAndGetUnknownFields(token))
            }

            // Redacting removes the entire payload, because unknown bytes are the only content
            // this type holds.
            override fun redact(value: OpaqueMessage) = OpaqueMessage(ByteString.EMPTY)
        }
    }
}
