/*
 * Represents a proto3 gift event message made up of the following fields. Tag 1 holds an optional
 * sender profile and tag 2 a repeated list of receivers. Tags 3, 5 and 6 hold optional gift
 * details, intimacy details and member info, and any unrecognised fields are kept alongside. No
 * case handles tag 4, so when present it is kept among the unknown fields. The companion ADAPTER
 * sizes, writes and reads every field through each nested type's own ADAPTER. encodedSize, both
 * encode overloads and decode must stay in step whenever a field is added or a tag changes.
 * Because newBuilder always throws, redact builds a new instance through the constructor.
 */
package app.proto2

import app.country2.UserProfile
import app.gift2.SendGiftRequest
import app.gift2.UserSpecieInfo
import app.relation.IntimacyDetail
import app.relation.MemberInfo
import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class GiftMessage(
    @field:WireField(adapter = "com.prirerex.lib.api.mcommon.UserInfo#ADAPTER", jsonName = "fromUser", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
    private val from_user:UserProfile? = null,
    to_users:List<UserSpecieInfo> = listOf(),
    @field:WireField(adapter = "com.prirerex.lib.hiiu.api.gift.SendGiftDetail#ADAPTER", jsonName = "sendGiftDetail", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2, tag = 3)
    private val send_gift_detail:SendGiftRequest? = null,
    @field:WireField(adapter = "com.prirerex.lib.hiiu.api.relation.SimpleIntimacyDetail#ADAPTER", jsonName = "intimacyDetail", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3, tag = 5)
    private val intimacy_detail:IntimacyDetail? = null,
    @field:WireField(adapter = "com.prirerex.lib.hiiu.api.relation.LiveMemberInfo#ADAPTER", jsonName = "memberInfo", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4, tag = 6)
    private val member_info:MemberInfo? = null,
    unknownFields:ByteString = ByteString.EMPTY
): Message<GiftMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * Declared in the class body rather than as a constructor property, so that the incoming list
     * passes through immutableCopyOf and an unmodifiable copy is stored. As a result, later
     * changes to the caller's list, including the mutable list built in decode, do not reach the
     * message.
     */
    @field:WireField(adapter = "com.prirerex.lib.hiiu.api.gift.GiftReceiverDetail#ADAPTER", jsonName = "toUsers", label = WireField.Label.REPEATED, schemaIndex = 1, tag = 2)
    private val to_users: List<UserSpecieInfo> = immutableCopyOf(StringDecoder.decode("toure_ss"), to_users)

    /**
     * 礼物来源
     */
    val fromUser: UserProfile?
        get() = from_user

    /**
     * 接收人
     */
    val toUsers: List<UserSpecieInfo>
        get() = to_users

    /**
     * 礼物具体描述
     */
    val sendGiftDetail: SendGiftRequest?
        get() = send_gift_detail

    /**
     * Null when tag 5 was absent or was not passed to the constructor.
     */
    val intimacyDetail: IntimacyDetail?
        get() = intimacy_detail

    /**
     * 会员信息
     */
    val memberInfo: MemberInfo?
        get() = member_info

    /**
     * Lists are compared element by element in order, so the same receivers in a different order
     * make two messages unequal. The unknown fields are compared as well.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GiftMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (from_user != other.from_user) return false
        if (to_users != other.to_users) return false
        if (send_gift_detail != other.send_gift_detail) return false
        if (intimacy_detail != other.intimacy_detail) return false
        if (member_info != other.member_info) return false
        return true
    }

    /**
     * Cached in the inherited hashCode field and recomputed while it is 0. Fields are folded in
     * declaration order as result * 37 + field hash, starting from the unknown fields' hash; null
     * nested values add 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (from_user?.hashCode() ?: 0)
            result = result * 37 + to_users.hashCode()
            result = result * 37 + (send_gift_detail?.hashCode() ?: 0)
            result = result * 37 + (intimacy_detail?.hashCode() ?: 0)
            result = result * 37 + (member_info?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Always throws; use the constructor to produce a changed message.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    /**
     * Only present fields are listed. Null nested values and an empty receiver list are left out,
     * so a default message prints only the prefix and postfix.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (from_user != null) result += StringDecoder.decode("fre=ou_rsm") + from_user
        if (to_users.isNotEmpty()) result += StringDecoder.decode("t=oure_ss") + to_users
        if (send_gift_detail != null) result += StringDecoder.decode("st=_ntidlieged_af") + send_gift_detail
        if (intimacy_detail != null) result += StringDecoder.decode("i_nemltycdiitaa=") + intimacy_detail
        if (member_info != null) result += StringDecoder.decode("mnrbmei=o_ef") + member_info
        return result.joinToString(prefix = StringDecoder.decode("NtetGgasBahoMiyfct{efis"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    companion object {
        @JvmField
        val ADAPTER : ProtoAdapter<GiftMessage> = object: ProtoAdapter<GiftMessage>(
            FieldEncoding.LENGTH_DELIMITED,
            GiftMessage::class,
            StringDecoder.decode("tgchiGao.iytppifM.o.hysNfopteaclus/emsigaoia.Begtei"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("afp.ntpityo/iroo")
        ) {
            // Must equal the bytes encode writes. The repeated adapter sizes each receiver as its
            // own tag-2 record: a one-byte key, a varint length and the element bytes. An empty
            // list adds 0, and two receivers of 5 bytes each add 14.
            override fun encodedSize(value: GiftMessage) = value.run {
                var result = value.unknownFields.size
                if (from_user != null) result += UserProfile.ADAPTER.encodedSizeWithTag(1, from_user)
                result +=  UserSpecieInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, to_users)
                if (send_gift_detail != null)  result += SendGiftRequest.ADAPTER.encodedSizeWithTag(3, send_gift_detail)
                if (intimacy_detail != null) result += IntimacyDetail.ADAPTER.encodedSizeWithTag(5, intimacy_detail)
                if (member_info != null) result += MemberInfo.ADAPTER.encodedSizeWithTag(6, member_info)
                result
            }

            // Writes the tags in ascending order 1, 2, 3, 5, 6 and then the unknown bytes. The
            // receiver list is written without a check because an empty list emits nothing.
            override fun encode(writer: ProtoWriter, value: GiftMessage) = value.run {
                if (from_user != null)  UserProfile.ADAPTER.encodeWithTag(writer, 1, from_user)
                UserSpecieInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, to_users)
                if (send_gift_detail != null) SendGiftRequest.ADAPTER.encodeWithTag(writer, 3, send_gift_detail)
                if (intimacy_detail != null) IntimacyDetail.ADAPTER.encodeWithTag(writer, 5, intimacy_detail)
                if (member_info != null) MemberInfo.ADAPTER.encodeWithTag(writer, 6, member_info)
                writer.writeBytes(value.unknownFields)
            }

            // Mirrors the forward encode in exact reverse because the reverse writer builds its
            // output back to front; reordering these lines changes the field order in the bytes.
            override fun encode(writer: ReverseProtoWriter, value: GiftMessage)  = value.run {
                writer.writeBytes(value.unknownFields)
                if (member_info != null) MemberInfo.ADAPTER.encodeWithTag(writer, 6, member_info)
                if (intimacy_detail != null) IntimacyDetail.ADAPTER.encodeWithTag(writer, 5, intimacy_detail)
                if (send_gift_detail != null) SendGiftRequest.ADAPTER.encodeWithTag(writer, 3, send_gift_detail)
                UserSpecieInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, to_users)
                if (from_user != null)  UserProfile.ADAPTER.encodeWithTag(writer, 1, from_user)
            }

            override fun decode(reader: ProtoReader): GiftMessage {
                val beginMessage = reader.beginMessage()
                var from_user: UserProfile? = null
                val to_users = mutableListOf<UserSpecieInfo>()
                var send_gift_detail: SendGiftRequest? = null
                var intimacy_detail: IntimacyDetail? = null
                var member_info: MemberInfo? = null
                // Each tag 2 record appends one receiver, so the list keeps wire order. A singular
                // tag that appears again overwrites the earlier value. Tag 4 and any other
                // unlisted tag are kept as unknown fields.
                while (true) when (val tag = reader.nextTag()) {
                    1 -> from_user = UserProfile.ADAPTER.decode(reader)
                    2 -> to_users += UserSpecieInfo.ADAPTER.decode(reader)
                    3 -> send_gift_detail = SendGiftRequest.ADAPTER.decode(reader)
                    5 -> intimacy_detail = IntimacyDetail.ADAPTER.decode(reader)
                    6 -> member_info = MemberInfo.ADAPTER.decode(reader)
                    -1 -> break
                    else -> reader.readUnknownField(tag)
                }
                return GiftMessage(
                    from_user,
                    to_users,
                    send_gift_detail,
                    intimacy_detail,
                    member_info,
                    reader.endMessageAndGetUnknownFields(beginMessage)
                )
            }

            // Builds a copy in which every nested message and each receiver is redacted through
            // its own adapter and the unknown fields are dropped; null fields stay null.
            override fun redact(value: GiftMessage) = GiftMessage(
                from_user = value.from_user?.let { UserProfile.ADAPTER.redact(it) },
                to_users = value.to_users.redactElements(UserSpecieInfo.ADAPTER),
                send_gift_detail = value.send_gift_detail?.let { SendGiftRequest.ADAPTER.redact(it) },
                intimacy_detail = value.intimacy_detail?.let { IntimacyDetail.ADAPTER.redact(it) },
                member_info = value.member_info?.let { MemberInfo.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }
}
