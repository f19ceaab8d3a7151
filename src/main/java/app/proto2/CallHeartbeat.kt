/*
 * Holds one heartbeat as an immutable proto3 message with an optional nested PrivateRoomCall and a
 * 64-bit next_heartbeat_time. Any bytes the decoder does not recognise are kept in unknownFields
 * so they survive a decode-then-encode round trip. The companion ADAPTER does all the wire work,
 * and encodedSize, both encode paths and decode must agree on tags 1 and 2 and on skipping a field
 * that holds its default. Changed values are built with copy, because newBuilder always throws.
 */
package app.proto2

import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class CallHeartbeat(
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.api.hiiu.PrivateRoomCallInfo#ADAPTER",
        jsonName = "callInfo",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val call_info: PrivateRoomCall? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "nextHeartbeatTime",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val next_heartbeat_time: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CallHeartbeat, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so this message has no builder, and callers create modified instances through
     * copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CallHeartbeat) return false
        // Preserved unknown bytes count toward equality, so two heartbeats with the same fields
        // but different unrecognised data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (call_info != other.call_info) return false
        if (next_heartbeat_time != other.next_heartbeat_time) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The hash is cached in the base class field, and zero means it has not been computed yet,
        // so a hash that really comes out as zero is recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (call_info?.hashCode() ?: 0)
            result = result * 37 + next_heartbeat_time.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (call_info != null) result += StringDecoder.decode("cof=li_anl") + call_info
        result += StringDecoder.decode("nrih__ta=attxeeembet") + next_heartbeat_time
        return result.joinToString(prefix = StringDecoder.decode("Htteps{raeaRb"), separator = ", ", postfix = StringDecoder.decode("}"))
    }

    fun copy(
        call_info: PrivateRoomCall? = this.call_info,
        next_heartbeat_time: Long = this.next_heartbeat_time,
        unknownFields: ByteString = this.unknownFields
    ): CallHeartbeat = CallHeartbeat(call_info, next_heartbeat_time, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CallHeartbeat> = object : ProtoAdapter<CallHeartbeat>(
            FieldEncoding.LENGTH_DELIMITED, 
            CallHeartbeat::class, 
            StringDecoder.decode("tgchrplmuag.itoaaeoe.pepHe.ab/pRi.tysisio"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("aa./roet_imvporpioorpt")
        ) {
            // This must match what encode writes, so a field at its default adds nothing. For
            // example, next_heartbeat_time = 1 adds one tag byte plus one varint byte, 2 bytes in
            // all, while a negative value costs the tag byte plus ten varint bytes.
            override fun encodedSize(value: CallHeartbeat): Int {
                var size = value.unknownFields.size
                if (value.call_info != null) size += PrivateRoomCall.ADAPTER.encodedSizeWithTag(1, value.call_info)
                if (value.next_heartbeat_time != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.next_heartbeat_time)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CallHeartbeat) {
                if (value.call_info != null) PrivateRoomCall.ADAPTER.encodeWithTag(writer, 1, value.call_info)
                if (value.next_heartbeat_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.next_heartbeat_time)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields go in descending tag
            // order with unknownFields first, which gives the same byte order as the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, value: CallHeartbeat) {
                writer.writeBytes(value.unknownFields)
                if (value.next_heartbeat_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.next_heartbeat_time)
                if (value.call_info != null) PrivateRoomCall.ADAPTER.encodeWithTag(writer, 1, value.call_info)
            }

            override fun decode(reader: ProtoReader): CallHeartbeat {
                var call_info: PrivateRoomCall? = null
                var next_heartbeat_time: Long = 0L
                // forEachTag returns every field sent to readUnknownField as one ByteString, and a
                // repeated tag 1 or 2 simply overwrites the earlier value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> call_info = PrivateRoomCall.ADAPTER.decode(reader)
                        2 -> next_heartbeat_time = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CallHeartbeat(call_info, next_heartbeat_time, unknownFields)
            }

            // Drops all unknown bytes and redacts the nested call info through its own adapter,
            // and leaves next_heartbeat_time unchanged.
            override fun redact(value: CallHeartbeat): CallHeartbeat = value.copy(
                call_info = value.call_info?.let { PrivateRoomCall.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
