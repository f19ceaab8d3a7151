/*
 * Wraps at most one nested call record and converts it to and from protobuf bytes through the
 * companion ADAPTER. Reading goes through decode, which loops over tags until the end marker.
 * Writing goes through either of two encode paths, and both must agree with encodedSize. Tags that
 * are not recognised are kept in unknownFields and written back out, so a round trip preserves
 * them. Only redact discards them.
 */
package app.proto2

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

class CallInfoMessage(
    @field:WireField(tag = 1, adapter = "com.prirerex.lib.api.hiiu.PrivateRoomCallInfo#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "callInfo", schemaIndex = 0)
    val call_info: PrivateRoomCall? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CallInfoMessage, Nothing>(ADAPTER, unknownFields) {

    /**
     * This message has no builder, so newBuilder always throws; build new values with the
     * constructor instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CallInfoMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (call_info != other.call_info) return false
        return true
    }

    /**
     * The result is cached in the base class field, where 0 means not yet computed, so a hash that
     * really is 0 is recomputed on every call. With call_info null, the value is
     * unknownFields.hashCode() * 37 + 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (call_info?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String = buildList {
        if (call_info != null) add(StringDecoder.decode("cof=li_anl") + call_info)
    }.joinToString(StringDecoder.decode(", "), StringDecoder.decode("Rps{ptreRo"), StringDecoder.decode("}"))

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<CallInfoMessage> = object : ProtoAdapter<CallInfoMessage>(
            FieldEncoding.LENGTH_DELIMITED,
            CallInfoMessage::class,
            StringDecoder.decode("tgchoeppepi.to/poaRaugi.iermsyploR..si"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("aa./roet_imvporpioorpt")
        ) {
            override fun encodedSize(value: CallInfoMessage): Int = value.run {
                var result = unknownFields.size
                // This adds bytes only when call_info is set, the same check both encode overrides
                // make, so the predicted size equals the bytes actually written.
                if (call_info != null) result += PrivateRoomCall.ADAPTER.encodedSizeWithTag(1, call_info)
                result
            }

            override fun encode(writer: ProtoWriter, value: CallInfoMessage) = value.run {
                if (call_info != null) PrivateRoomCall.ADAPTER.encodeWithTag(writer, 1, call_info)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so these steps run in the opposite
            // order to the forward encode. The finished bytes still read field 1 first and the
            // unknown fields last.
            override fun encode(writer: ReverseProtoWriter, value: CallInfoMessage) = value.run {
                writer.writeBytes(value.unknownFields)
                if (call_info != null) PrivateRoomCall.ADAPTER.encodeWithTag(writer, 1, call_info)
            }

            override fun decode(reader: ProtoReader): CallInfoMessage {
                var callInfo: PrivateRoomCall? = null
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        // When tag 1 appears more than once, each decode replaces the earlier
                        // value, so the last occurrence wins.
                        1 -> callInfo = PrivateRoomCall.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CallInfoMessage(
                    call_info = callInfo,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // The nested record is kept but passed through its own adapter's redact, and every
            // unknown field is dropped.
            override fun redact(value: CallInfoMessage): CallInfoMessage = CallInfoMessage(
                call_info = value.call_info?.let { PrivateRoomCall.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
