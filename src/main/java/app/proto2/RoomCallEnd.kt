/*
 * Holds one protobuf message about the end of a room call and the Wire adapter that sizes, writes,
 * reads and redacts it. Its fields are a call identifier, an action enum, an optional nested
 * LocalTimeInfo, an end-reason enum under tag 100 and a detail string under tag 101. Instances are
 * immutable, and changed ones come from copy. Fields equal to "", their NONE constant or null are
 * not written. Decoding stores unrecognised tags, and enum numbers that match no constant, in
 * unknownFields, and encode writes them back so they survive a round trip.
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

/**
 * Parameter order here follows tag order, and copy passes its arguments positionally in that same
 * order. local_time is the only nullable field; null means the nested message was absent.
 */
class RoomCallEnd(
    @field:WireField(1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "roomCallId", schemaIndex = 0) val room_call_id: String = StringDecoder.decode(""),
    @field:WireField(2, adapter = "com.prirerex.lib.api.hiiu.PrivateRoomAction#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1) val action: PrivateRoomAction = PrivateRoomAction.PRIVATE_ROOM_ACTION_NONE,
    @field:WireField(3, adapter = "com.prirerex.lib.api.hiiu.LocalTimeInfo#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "localTime", schemaIndex = 2) val local_time: LocalTimeInfo? = null,
    @field:WireField(100, adapter = "com.prirerex.lib.api.hiiu.PrivateRoomEndReason#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "endReason", schemaIndex = 3) val end_reason: PrivateRoomEndReason = PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_NONE,
    @field:WireField(101, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "endDetail", schemaIndex = 4) val end_detail: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RoomCallEnd, Nothing>(ADAPTER, unknownFields) {

    /**
     * No builder exists for this message, so calling this always throws AssertionError; callers
     * derive changed instances with copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RoomCallEnd) return false
        // All five known fields and the preserved unknown bytes must match. local_time is compared
        // through LocalTimeInfo's own equals.
        if (unknownFields != other.unknownFields) return false
        if (room_call_id != other.room_call_id) return false
        if (action != other.action) return false
        if (local_time != other.local_time) return false
        if (end_reason != other.end_reason) return false
        if (end_detail != other.end_detail) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in Message.hashCode; 0 means not yet computed.
        var result = super.hashCode
        // The result is cached in the base hashCode field, where 0 means "not yet computed", so a
        // hash that really is 0 is simply recomputed on each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + room_call_id.hashCode()
            result = result * 37 + action.hashCode()
            // An absent local_time contributes 0 to the running result * 37 + hash chain, so null
            // folds in the same way as a LocalTimeInfo whose hash is 0.
            result = result * 37 + (local_time?.hashCode() ?: 0)
            result = result * 37 + end_reason.hashCode()
            result = result * 37 + end_detail.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("rl_odi=mlao_c") + sanitize(room_call_id)
        result += StringDecoder.decode("action=") + action
        // local_time is listed only when it is present. Every other field is always listed, and
        // the strings are passed through sanitize first.
        if (local_time != null) result += StringDecoder.decode("lmt_i=acelo") + local_time
        result += StringDecoder.decode("eoaes=_dnrn") + end_reason
        result += StringDecoder.decode("eitea=_dldn") + sanitize(end_detail)
        return result.joinToString(", ", StringDecoder.decode("Rqe{ptreRo"), StringDecoder.decode("}"))
    }

    fun copy(
        room_call_id: String = this.room_call_id,
        action: PrivateRoomAction = this.action,
        local_time: LocalTimeInfo? = this.local_time,
        end_reason: PrivateRoomEndReason = this.end_reason,
        end_detail: String = this.end_detail,
        unknownFields: ByteString = this.unknownFields,
    ): RoomCallEnd = RoomCallEnd(room_call_id, action, local_time, end_reason, end_detail, unknownFields)

    companion object {
        @JvmField val ADAPTER: ProtoAdapter<RoomCallEnd> = object : ProtoAdapter<RoomCallEnd>(
            FieldEncoding.LENGTH_DELIMITED,
            RoomCallEnd::class,
            StringDecoder.decode("tgchoeppepi.to/poaRaugi.iermsyqloR..ei"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("aa./roet_imvporpioorpt")
        ) {
            // This must use exactly the same skip conditions as encode, because the size feeds
            // length prefixes when this message is nested.
            override fun encodedSize(value: RoomCallEnd): Int {
                var size = value.unknownFields.size
                if (value.room_call_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_call_id)
                if (value.action != PrivateRoomAction.PRIVATE_ROOM_ACTION_NONE) size += PrivateRoomAction.ADAPTER.encodedSizeWithTag(2, value.action)
                // The nested message counts as its tag, a length prefix and its body, as sized by
                // LocalTimeInfo's adapter.
                if (value.local_time != null) size += LocalTimeInfo.ADAPTER.encodedSizeWithTag(3, value.local_time)
                // As a varint, the key for tag 100 is 100 * 8 + 0 = 800. That is above 127, so it
                // takes two bytes, while tags 1 to 3 give keys below 128 and take one byte each.
                if (value.end_reason != PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_NONE) size += PrivateRoomEndReason.ADAPTER.encodedSizeWithTag(100, value.end_reason)
                if (value.end_detail != "") size += ProtoAdapter.STRING.encodedSizeWithTag(101, value.end_detail)
                return size
            }

            override fun encode(writer: ProtoWriter, value: RoomCallEnd) {
                if (value.room_call_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_call_id)
                if (value.action != PrivateRoomAction.PRIVATE_ROOM_ACTION_NONE) PrivateRoomAction.ADAPTER.encodeWithTag(writer, 2, value.action)
                if (value.local_time != null) LocalTimeInfo.ADAPTER.encodeWithTag(writer, 3, value.local_time)
                if (value.end_reason != PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_NONE) PrivateRoomEndReason.ADAPTER.encodeWithTag(writer, 100, value.end_reason)
                if (value.end_detail != "") ProtoAdapter.STRING.encodeWithTag(writer, 101, value.end_detail)
                writer.writeBytes(value.unknownFields)
            }

            // Fields are written in reverse tag order with the unknown bytes first, because
            // ReverseProtoWriter builds its output from the end. The result reads in forward tag
            // order, followed by the unknown fields, just as the forward encoder produces.
            override fun encode(writer: ReverseProtoWriter, value: RoomCallEnd) {
                writer.writeBytes(value.unknownFields)
                if (value.end_detail != "") ProtoAdapter.STRING.encodeWithTag(writer, 101, value.end_detail)
                if (value.end_reason != PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_NONE) PrivateRoomEndReason.ADAPTER.encodeWithTag(writer, 100, value.end_reason)
                if (value.local_time != null) LocalTimeInfo.ADAPTER.encodeWithTag(writer, 3, value.local_time)
                if (value.action != PrivateRoomAction.PRIVATE_ROOM_ACTION_NONE) PrivateRoomAction.ADAPTER.encodeWithTag(writer, 2, value.action)
                if (value.room_call_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_call_id)
            }

            // Every local starts at the value the encoder omits, so any field absent from the
            // input ends up with that value.
            override fun decode(reader: ProtoReader): RoomCallEnd {
                var roomCallId: String = StringDecoder.decode("")
                var action: PrivateRoomAction = PrivateRoomAction.PRIVATE_ROOM_ACTION_NONE
                var localTime: LocalTimeInfo? = null
                var endReason: PrivateRoomEndReason = PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_NONE
                var endDetail: String = StringDecoder.decode("")
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        1 -> roomCallId = ProtoAdapter.STRING.decode(reader)
                        // An enum number with no matching constant throws
                        // EnumConstantNotFoundException. The catch records the raw number as a
                        // varint unknown field under the same tag, so action keeps its prior value
                        // and the number is written back on re-encode. For example, a number such
                        // as 7 that matches no constant leaves action at PRIVATE_ROOM_ACTION_NONE,
                        // unless an earlier tag 2 set it, and puts tag 2 = 7 into unknownFields.
                        2 -> try { action = PrivateRoomAction.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        // A repeated tag 3 replaces the earlier nested message rather than merging
                        // with it.
                        3 -> localTime = LocalTimeInfo.ADAPTER.decode(reader)
                        // This uses the same fallback as tag 2: an unmatched end reason goes to
                        // unknownFields, and end_reason keeps its current value.
                        100 -> try { endReason = PrivateRoomEndReason.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        101 -> endDetail = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Fields saved by readUnknownField and addUnknownField are collected here when the
                // message is closed with its token.
                return RoomCallEnd(
                    room_call_id = roomCallId,
                    action = action,
                    local_time = localTime,
                    end_reason = endReason,
                    end_detail = endDetail,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Only local_time is passed through its own adapter's redact, and the unknown bytes
            // are dropped; the other fields stay as they are.
            override fun redact(value: RoomCallEnd): RoomCallEnd = value.copy(
                local_time = value.local_time?.let { LocalTimeInfo.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }
        // Message implements java.io.Serializable, and this constant fixes the serialized form's
        // version identifier.
        private const val serialVersionUID: Long = 0L
    }
}
