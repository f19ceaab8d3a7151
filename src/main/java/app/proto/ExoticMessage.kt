/*
 * Holds a proto3 message with one boolean field at tag 1 and converts it to and from the wire
 * format with Wire. The companion adapter writes the flag only when it is true, keeps bytes under
 * other tags as unknownFields, and rebuilds the message from both on decode. Equality and hashing
 * cover the flag and the unknown bytes, and copy takes the place of the builder, which throws.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import StringDecoder.StringDecoder

class ExoticMessage(
    unknownFields: ByteString = ByteString.EMPTY,
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "exoticMsg",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val exotic_msg: Boolean = false
) : Message<ExoticMessage, Nothing>(ADAPTER, unknownFields) {

    companion object {
        private const val serialVersionUID = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ExoticMessage> =
            object : ProtoAdapter<ExoticMessage>(
                FieldEncoding.LENGTH_DELIMITED,
                ExoticMessage::class,
                StringDecoder.decode("tgcarlneo.p.ioei.TnclauonapnioisSstceatoapeefyrpuap/eFg.tmn"),
                Syntax.PROTO_3,
                null,
                StringDecoder.decode("anp.ctpeito/irlo")
            ) {
                // False is the proto3 default and is not written, so it adds 0 bytes. True adds 2
                // bytes: one for the tag and one for the varint.
                override fun encodedSize(value: ExoticMessage): Int =
                    (if (value.exotic_msg) ProtoAdapter.BOOL.encodedSizeWithTag(1, value.exotic_msg) else 0) +
                    value.unknownFields.size

                override fun encode(writer: ProtoWriter, value: ExoticMessage) {
                    if (value.exotic_msg) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.exotic_msg)
                    writer.writeBytes(value.unknownFields)
                }

                // The unknown bytes are written first because ReverseProtoWriter builds its output
                // backwards, which leaves them after field 1 in the final bytes.
                override fun encode(writer: ReverseProtoWriter, value: ExoticMessage) {
                    writer.writeBytes(value.unknownFields)
                    if (value.exotic_msg) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.exotic_msg)
                }

                override fun decode(reader: ProtoReader): ExoticMessage {
                    var exoticMsg = false
                    val token = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            // If tag 1 appears more than once, the last value wins. An explicit
                            // false on the wire decodes the same as an absent field.
                            1 -> exoticMsg = ProtoAdapter.BOOL.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Unlike the sibling messages, this constructor takes unknownFields first, so
                    // positional arguments must follow that order.
                    return ExoticMessage(reader.endMessageAndGetUnknownFields(token), exoticMsg)
                }

                // Redacting keeps the flag and clears only the unknown bytes.
                override fun redact(value: ExoticMessage): ExoticMessage = value.copy(unknownFields = ByteString.EMPTY)
            }
    }

    override fun newBuilder(): Nothing = throw AssertionError(
        StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a")
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ExoticMessage) return false
        return unknownFields == other.unknownFields &&
            exotic_msg == other.exotic_msg
    }

    /**
     * The hash is cached as in the other messages, with zero meaning not computed.
     * Boolean.hashCode is 1231 for true, so an unknownFields hash of 1 with a true flag gives
     * 1*37+1231 = 1268.
     */
    override fun hashCode(): Int {
        var result0 = hashCode
        if (result0 == 0) {
            result0 = unknownFields.hashCode()
            result0 = result0 * 37 + exotic_msg.hashCode()
            hashCode = result0
        }
        return result0
    }

    /**
     * Unlike the map and list messages, the field is always printed, even when it is false.
     */
    override fun toString(): String = mutableListOf<String>()
        .apply { add(StringDecoder.decode("es_cm=togix") + exotic_msg) }
        .joinToString(
            separator = ", ",
            prefix = StringDecoder.decode("Tii{onnneFnuaotsecratclSn"),
            postfix = StringDecoder.decode("}")
        )

    fun copy(
        unknownFields: ByteString = this.unknownFields,
        exotic_msg: Boolean = this.exotic_msg
    ): ExoticMessage = ExoticMessage(unknownFields, exotic_msg)
}
