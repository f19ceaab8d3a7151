/*
 * Holds one proto3 message with a channel id string, a 64-bit call duration and an optional nested
 * UserInfo2 record, and serialises it through the companion ADAPTER. Encoding skips any field
 * still at its default value, so encodedSize and both encode paths must test the same conditions.
 * decode rebuilds an instance from tags and keeps unrecognised tags as raw bytes in unknownFields.
 * Equality, hashing and toString cover the three fields plus those raw bytes, and redact strips
 * the raw bytes and redacts the nested record.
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
import app.country2.UserProfile as UserInfo2

/**
 * 当前通话频道基本信息
 */
class ChannelCallInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "channelId",
        schemaIndex = 0
    )
    val channel_id: String = StringDecoder.StringDecoder.decode(""),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "callDuration",
        schemaIndex = 1
    )
    val call_duration: Long = 0L,
    @field:WireField(
        tag = 3,
        adapter = "com.prirerex.lib.api.mcommon.UserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "anchorInfo",
        schemaIndex = 2
    )
    val anchor_info: UserInfo2? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ChannelCallInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder type exists (the second type argument is Nothing), so calling this always throws;
     * build instances with the constructor or copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        StringDecoder.StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a")
    )

    /**
     * Replaces only the nested record and the raw unknown bytes, carrying channel_id and
     * call_duration over from this instance; redact relies on it.
     */
    fun copy(anchor_info: UserInfo2?, unknownFields: ByteString): ChannelCallInfo {
        return ChannelCallInfo(
            channel_id,
            call_duration,
            anchor_info, unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ChannelCallInfo) return false
        // Unknown bytes take part in the comparison, so two messages with equal fields but
        // different unrecognised tags compare unequal.
        return unknownFields == other.unknownFields &&
                channel_id == other.channel_id &&
                call_duration == other.call_duration &&
                anchor_info == other.anchor_info
    }

    override fun hashCode(): Int {
        // The hash is cached in the Message base field, with 0 meaning not yet computed, so a hash
        // that really works out to 0 is recomputed on every call. Fields are folded in the same
        // order equals checks them, each step multiplying the running result by 37.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + channel_id.hashCode()
            result = result * 37 + call_duration.hashCode()
            result = result * 37 + (anchor_info?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.StringDecoder.decode("cile_=nadnh") + channel_id
        result += StringDecoder.StringDecoder.decode("calntudrolai_=") + call_duration
        // A null anchor_info is left out of the text rather than printed.
        if (anchor_info != null) result += StringDecoder.StringDecoder.decode("anrhcoi=o_nf") + anchor_info
        return result.joinToString(
            prefix = StringDecoder.StringDecoder.decode("Eoftni{auvIlolCnala"),
            separator = StringDecoder.StringDecoder.decode(", "),
            postfix = StringDecoder.StringDecoder.decode("}")
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ChannelCallInfo> = object : ProtoAdapter<ChannelCallInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            ChannelCallInfo::class,
            StringDecoder.StringDecoder.decode("tgchlapaaEnypiuIo/aneiogpioil.tiasl..fv.Cemooul"),
            Syntax.PROTO_3,
            null,
            StringDecoder.StringDecoder.decode("a./tplaloiprco")
        ) {
            // Must return exactly the number of bytes that encode writes. Example: a channel_id of
            // three ASCII characters costs 1 key byte + 1 length byte + 3 = 5, and a call_duration
            // of 120 costs 1 key byte + 1 varint byte = 2, so with no nested record and no unknown
            // bytes the size is 7.
            override fun encodedSize(value: ChannelCallInfo): Int {
                var size = value.unknownFields.size
                if (value.channel_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.channel_id)
                if (value.call_duration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.call_duration)
                if (value.anchor_info != null) size += UserInfo2.ADAPTER.encodedSizeWithTag(3, value.anchor_info)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ChannelCallInfo) {
                if (value.channel_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.channel_id)
                if (value.call_duration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.call_duration)
                if (value.anchor_info != null) UserInfo2.ADAPTER.encodeWithTag(writer, 3, value.anchor_info)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run opposite to the
            // forward encode, yet the bytes come out the same: tags 1, 2, 3, then the unknown
            // bytes.
            override fun encode(writer: ReverseProtoWriter, value: ChannelCallInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.anchor_info != null) UserInfo2.ADAPTER.encodeWithTag(writer, 3, value.anchor_info)
                if (value.call_duration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.call_duration)
                if (value.channel_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.channel_id)
            }

            override fun decode(reader: ProtoReader): ChannelCallInfo {
                var channel_id: String = StringDecoder.StringDecoder.decode("")
                var call_duration: Long = 0L
                var anchor_info: UserInfo2? = null
                // forEachTag reads until the message ends and returns the bytes kept by
                // readUnknownField; a tag seen twice keeps its last value, and a tag never seen
                // leaves its variable at the initial value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> channel_id = ProtoAdapter.STRING.decode(reader)
                        2 -> call_duration = ProtoAdapter.INT64.decode(reader)
                        3 -> anchor_info = UserInfo2.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ChannelCallInfo(
                    channel_id = channel_id,
                    call_duration = call_duration,
                    anchor_info = anchor_info,
                    unknownFields = unknownFields
                )
            }

            override fun redact(value: ChannelCallInfo): ChannelCallInfo = value.copy(
                anchor_info = value.anchor_info?.let(UserInfo2.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
