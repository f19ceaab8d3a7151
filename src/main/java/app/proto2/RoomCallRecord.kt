/*
 * Carries one call record made of two strings and four 64-bit integers, with protobuf conversion
 * through the companion ADAPTER. Each field follows proto3 defaults: an empty string or 0 is never
 * written, and decode starts every local at its default, so an absent tag yields that value.
 * encodedSize, the forward encode and the reverse encode test the same conditions, which keeps the
 * predicted length equal to the written bytes. copy rebuilds the record with different
 * unknownFields, and redact uses it to strip them.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString
import StringDecoder.StringDecoder

class RoomCallRecord(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "roomCallId", schemaIndex = 0)
    val room_call_id: String = StringDecoder.decode(""),

    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "channelId", schemaIndex = 1)
    val channel_id: String = StringDecoder.decode(""),
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val seconds: Long = 0,

    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "callerUid", schemaIndex = 3)
    val caller_uid: Long = 0,

    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "calleeUid", schemaIndex = 4)
    val callee_uid: Long = 0,

    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "agentUid", schemaIndex = 5)
    val agent_uid: Long = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RoomCallRecord, Nothing>(ADAPTER, unknownFields) {

    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    /**
     * All six fields are kept as they are and only the unknown-field bytes are replaced; redact
     * calls this with ByteString.EMPTY.
     */
    fun copy(unknownFields: ByteString): RoomCallRecord =
        RoomCallRecord(room_call_id, channel_id, seconds, caller_uid, callee_uid, agent_uid, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RoomCallRecord) return false
        if (unknownFields != other.unknownFields) return false
        if (room_call_id != other.room_call_id) return false
        if (channel_id != other.channel_id) return false
        if (seconds != other.seconds) return false
        if (caller_uid != other.caller_uid) return false
        if (callee_uid != other.callee_uid) return false
        if (agent_uid != other.agent_uid) return false
        return true
    }

    /**
     * The hash folds in unknownFields and then each field in declaration order, multiplying by 37
     * at each step, and caches the result in the base field, where 0 means unset. Long.hashCode
     * mixes the high and low 32 bits, so seconds = 1 contributes 1.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + room_call_id.hashCode()
            result = result * 37 + channel_id.hashCode()
            result = result * 37 + seconds.hashCode()
            result = result * 37 + caller_uid.hashCode()
            result = result * 37 + callee_uid.hashCode()
            result = result * 37 + agent_uid.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Every field is listed here, including default values. The two strings go through sanitize,
     * while the numbers are appended as they are.
     */
    override fun toString(): String = buildList {
        add(StringDecoder.decode("rl_odi=mlao_c") + sanitize(room_call_id))
        add(StringDecoder.decode("cile_=nadnh") + sanitize(channel_id))
        add(StringDecoder.decode("seosdc=n") + seconds)
        add(StringDecoder.decode("ci_ru=lldea") + caller_uid)
        add(StringDecoder.decode("ci_eu=lldea") + callee_uid)
        add(StringDecoder.decode("adi=e_tgun") + agent_uid)
    }.joinToString(", ", StringDecoder.decode("PoeiCdRoenmrSataol{slvc"), StringDecoder.decode("}"))

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<RoomCallRecord> = object : ProtoAdapter<RoomCallRecord>(
            FieldEncoding.LENGTH_DELIMITED,
            RoomCallRecord::class,
            StringDecoder.decode("tgchvCno.itlppiaS.o.mysPlopoeaoluo/emcigRria.esdiea"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("afp.ntpityo/iroo")
        ) {
            // For example, caller_uid = 5 adds 2 bytes: one key byte for tag 4 and one varint
            // byte. agent_uid = -1 adds 11 bytes, because INT64 writes a negative value as a
            // ten-byte varint. Empty or zero fields add nothing, matching the checks in both
            // encode overrides.
            override fun encodedSize(value: RoomCallRecord): Int = value.run {
                var result = unknownFields.size
                if (room_call_id != "") result += ProtoAdapter.STRING.encodedSizeWithTag(1, room_call_id)
                if (channel_id != "") result += ProtoAdapter.STRING.encodedSizeWithTag(2, channel_id)
                if (seconds != 0L) result += ProtoAdapter.INT64.encodedSizeWithTag(3, seconds)
                if (caller_uid != 0L) result += ProtoAdapter.INT64.encodedSizeWithTag(4, caller_uid)
                if (callee_uid != 0L) result += ProtoAdapter.INT64.encodedSizeWithTag(5, callee_uid)
                if (agent_uid != 0L) result += ProtoAdapter.INT64.encodedSizeWithTag(6, agent_uid)
                result
            }

            override fun encode(writer: ProtoWriter, value: RoomCallRecord) = value.run {
                if (room_call_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, room_call_id)
                if (channel_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, channel_id)
                if (seconds != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, seconds)
                if (caller_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, caller_uid)
                if (callee_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, callee_uid)
                if (agent_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, agent_uid)
                writer.writeBytes(value.unknownFields)
            }

            // This path writes in the exact reverse of the forward encode, from unknownFields down
            // to tag 1, because ReverseProtoWriter fills its buffer from the end. The finished
            // bytes therefore read tags 1 through 6 and then the unknown fields, just as the
            // ProtoWriter path produces.
            override fun encode(writer: ReverseProtoWriter, value: RoomCallRecord) = value.run {
                writer.writeBytes(value.unknownFields)
                if (agent_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, agent_uid)
                if (callee_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, callee_uid)
                if (caller_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, caller_uid)
                if (seconds != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, seconds)
                if (channel_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, channel_id)
                if (room_call_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, room_call_id)
            }

            // Each local starts at its field default, so a missing tag leaves it unchanged. A
            // repeated tag overwrites the earlier value. Any tag outside 1 to 6 goes to
            // readUnknownField and comes back through endMessageAndGetUnknownFields.
            override fun decode(reader: ProtoReader): RoomCallRecord {
                var roomCallId = StringDecoder.decode("")
                var channelId = StringDecoder.decode("")
                var seconds = 0L
                var callerUid = 0L
                var calleeUid = 0L
                var agentUid = 0L
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        1 -> roomCallId = ProtoAdapter.STRING.decode(reader)
                        2 -> channelId = ProtoAdapter.STRING.decode(reader)
                        3 -> seconds = ProtoAdapter.INT64.decode(reader)
                        4 -> callerUid = ProtoAdapter.INT64.decode(reader)
                        5 -> calleeUid = ProtoAdapter.INT64.decode(reader)
                        6 -> agentUid = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RoomCallRecord(
                    room_call_id = roomCallId,
                    channel_id = channelId,
                    seconds = seconds,
                    caller_uid = callerUid,
                    callee_uid = calleeUid,
                    agent_uid = agentUid,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // No field here is marked for redaction, so every value is kept and only the unknown
            // fields are cleared.
            override fun redact(value: RoomCallRecord): RoomCallRecord = value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
