/*
 * A Wire proto3 message holding an optional nested UserProfile and two string fields on tags 1 to
 * 3, plus unknownFields for any other tags. The companion ADAPTER does all the wire work.
 * encodedSize, encode and decode skip a string equal to "" and a null user_info, so those values
 * are never written, and decoding an absent field leaves its constructor default. Equality and the
 * cached hash cover all three fields and the unknown bytes. Since no builder exists, copy makes
 * changed instances, and redact clears the unknown bytes and redacts the nested profile.
 */
package app.live.model

import app.country2.UserProfile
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

class LiveRoomInfo2(
    @field:WireField(tag = 1, adapter = "com.prirerex.lib.api.mcommon.UserInfo#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "userInfo", schemaIndex = 0)
    val user_info: UserProfile? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val remark: String = StringDecoder.decode(""),
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "liveId", schemaIndex = 2)
    val live_id: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LiveRoomInfo2, Nothing>(ADAPTER, unknownFields) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveRoomInfo2) return false
        if (unknownFields != other.unknownFields) return false
        if (user_info != other.user_info) return false
        if (remark != other.remark) return false
        if (live_id != other.live_id) return false
        return true
    }

    /**
     * The hash is cached in Message's hashCode field, with 0 meaning not yet computed. A result
     * that happens to be 0 is recomputed on every call but always comes out the same. The unknown
     * bytes come first, then each field is folded in with multiplier 37 in declaration order.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (user_info?.hashCode() ?: 0)
            result = result * 37 + remark.hashCode()
            result = result * 37 + live_id.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * The builder type is Nothing, so this always throws. Use copy to change fields.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    /**
     * Only a non-null user_info is listed. Both strings always appear after passing through Wire's
     * sanitize.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (user_info != null) result += StringDecoder.decode("uof=ei_snr") + user_info
        result += StringDecoder.decode("remark=") + sanitize(remark)
        result += StringDecoder.decode("liediv=_") + sanitize(live_id)
        return result.joinToString(prefix = StringDecoder.decode("GntReldrf{BifUopasemrsUPytoI"), separator = ", ", postfix = StringDecoder.decode("}"))
    }

    fun copy(
        user_info: UserProfile? = this.user_info,
        remark: String = this.remark,
        live_id: String = this.live_id,
        unknownFields: ByteString = this.unknownFields,
    ): LiveRoomInfo2 = LiveRoomInfo2(user_info, remark, live_id, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LiveRoomInfo2> = object : ProtoAdapter<LiveRoomInfo2>(
            FieldEncoding.LENGTH_DELIMITED, 
            LiveRoomInfo2::class,
            StringDecoder.decode("tgcmtooplmeraRo/.fm..rBieiero.nssUUisyplpyaPadeugeoGftspI"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("a./tpesroipruo")
        ) {
            // Each present field adds its tag key, a length prefix and its payload. For example,
            // remark "hi" adds 1 key byte, 1 length byte and 2 UTF-8 bytes, 4 in all. The unknown
            // bytes are counted as they are.
            override fun encodedSize(value: LiveRoomInfo2): Int {
                var size = value.unknownFields.size
                if (value.user_info != null) size += UserProfile.ADAPTER.encodedSizeWithTag(1, value.user_info)
                if (value.remark != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.remark)
                if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.live_id)
                return size
            }

            // Fields go out in tag order 1, 2, 3, followed by the raw unknown bytes, which matches
            // what encodedSize counted.
            override fun encode(writer: ProtoWriter, value: LiveRoomInfo2) {
                if (value.user_info != null) UserProfile.ADAPTER.encodeWithTag(writer, 1, value.user_info)
                if (value.remark != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.remark)
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.live_id)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so these steps run opposite to the
            // forward encode. That yields the same bytes, with tag 1 first on the wire and unknown
            // fields last.
            override fun encode(writer: ReverseProtoWriter, value: LiveRoomInfo2) {
                writer.writeBytes(value.unknownFields)
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.live_id)
                if (value.remark != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.remark)
                if (value.user_info != null) UserProfile.ADAPTER.encodeWithTag(writer, 1, value.user_info)
            }

            // A tag seen more than once keeps its last value. A second tag 1 replaces the earlier
            // profile rather than merging with it. Tags other than 1 to 3 are kept as unknown
            // bytes.
            override fun decode(reader: ProtoReader): LiveRoomInfo2 {
                var user_info: UserProfile? = null
                var remark = StringDecoder.decode("")
                var live_id = StringDecoder.decode("")
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        1 -> user_info = UserProfile.ADAPTER.decode(reader)
                        2 -> remark = ProtoAdapter.STRING.decode(reader)
                        3 -> live_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LiveRoomInfo2(
                    user_info = user_info,
                    remark = remark,
                    live_id = live_id,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Both strings are kept as they are. Only the nested profile goes through its own
            // adapter's redact, and a null profile stays null.
            override fun redact(value: LiveRoomInfo2): LiveRoomInfo2 = value.copy(
                user_info = value.user_info?.let { UserProfile.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }
        // A fixed version id for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
