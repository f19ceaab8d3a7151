/*
 * Holds one protobuf message with a string call identifier under tag 1 and a 64-bit count under
 * tag 2, and carries the Wire adapter that sizes, writes, reads and redacts it. Instances are
 * immutable, and changed copies come from copy because newBuilder always throws. Encoding skips a
 * field that holds "" or 0L. Decoding keeps unrecognised tags in unknownFields, and encode writes
 * those bytes back, so they survive a round trip.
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
 * The constructor lists not_enough_minute before room_call_id even though their tags are 2 and 1.
 * Positional calls, such as the one in copy, must follow this parameter order, not tag order.
 */
class NotEnoughMinuteNotice(
    @field:WireField(2, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "notEnoughMinute", schemaIndex = 1) val not_enough_minute: Long = 0L,
    @field:WireField(1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "roomCallId", schemaIndex = 0) val room_call_id: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotEnoughMinuteNotice, Nothing>(ADAPTER, unknownFields) {

    /**
     * No builder exists for this message, so calling this always throws AssertionError; callers
     * derive changed instances with copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NotEnoughMinuteNotice) return false
        // Unknown field bytes count toward equality, so two notices with the same known values but
        // different preserved unknown tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (room_call_id != other.room_call_id) return false
        return not_enough_minute == other.not_enough_minute
    }

    override fun hashCode(): Int {
        // Cached in Message.hashCode; 0 means not yet computed.
        var result = super.hashCode
        // A hash that really works out to 0 looks the same as "not yet computed", so it is
        // recomputed on every call; the result is still the same each time.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step folds in the next field as result * 37 + fieldHash; for example, a prior
            // result of 1 and a field hash of 5 give 42.
            result = result * 37 + room_call_id.hashCode()
            result = result * 37 + not_enough_minute.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The string passes through sanitize before it is joined, while the count is appended in
        // its decimal form.
        result += StringDecoder.decode("rl_odi=mlao_c") + sanitize(room_call_id)
        result += StringDecoder.decode("ngeu=__umonhntoiet") + not_enough_minute
        return result.joinToString(", ", StringDecoder.decode("PoNhRorCoeEtnm{soavonguiit"), StringDecoder.decode("}"))
    }

    fun copy(
        not_enough_minute: Long = this.not_enough_minute,
        room_call_id: String = this.room_call_id,
        unknownFields: ByteString = this.unknownFields,
    ): NotEnoughMinuteNotice = NotEnoughMinuteNotice(not_enough_minute, room_call_id, unknownFields)

    companion object {
        @JvmField val ADAPTER: ProtoAdapter<NotEnoughMinuteNotice> = object : ProtoAdapter<NotEnoughMinuteNotice>(
            FieldEncoding.LENGTH_DELIMITED,
            NotEnoughMinuteNotice::class,
            StringDecoder.decode("tgchvCEepprmng.iRo.o.ogaiohsiNluseauanmi/oPoyoeto.ipti"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("afp.ntpityo/iroo")
        ) {
            // This must apply exactly the same skip conditions as encode, because this size is
            // used for length prefixes and a mismatch would corrupt an enclosing message.
            override fun encodedSize(value: NotEnoughMinuteNotice): Int {
                var size = value.unknownFields.size
                // A value of "" or 0L is not written at all, so a notice with both fields at those
                // values encodes to just its unknown field bytes.
                if (value.room_call_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_call_id)
                if (value.not_enough_minute != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.not_enough_minute)
                return size
            }

            override fun encode(writer: ProtoWriter, value: NotEnoughMinuteNotice) {
                if (value.room_call_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_call_id)
                if (value.not_enough_minute != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.not_enough_minute)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end backward, so fields go in reverse
            // tag order with the unknown bytes first. The finished bytes then read tag 1, tag 2,
            // unknown fields, which matches the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: NotEnoughMinuteNotice) {
                writer.writeBytes(value.unknownFields)
                if (value.not_enough_minute != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.not_enough_minute)
                if (value.room_call_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_call_id)
            }

            override fun decode(reader: ProtoReader): NotEnoughMinuteNotice {
                var roomCallId: String = StringDecoder.decode("")
                var notEnoughMinute: Long = 0L
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // nextTag returns -1 once the bounds opened by beginMessage are reached.
                    if (tag == -1) break
                    when (tag) {
                        1 -> roomCallId = ProtoAdapter.STRING.decode(reader)
                        // If a tag appears more than once, the last value read wins. Any other tag
                        // is kept by readUnknownField and handed back by
                        // endMessageAndGetUnknownFields.
                        2 -> notEnoughMinute = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return NotEnoughMinuteNotice(
                    not_enough_minute = notEnoughMinute,
                    room_call_id = roomCallId,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Neither known field is altered; only the preserved unknown bytes are dropped.
            override fun redact(value: NotEnoughMinuteNotice): NotEnoughMinuteNotice = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }
}
