/*
 * Carries a gift-send event as six optional nested messages: two user records, a send request, a
 * gift specie, an intimacy detail and a member info. Each is encoded by its own type's ADAPTER.
 * Every field is nullable, and a null field is left out of the wire bytes entirely, so decode
 * leaves absent tags at null. The companion ADAPTER walks tags 1 to 6 in ascending order when
 * sizing, forward-encoding and decoding, and in descending order for the reverse writer. It keeps
 * unrecognised tags as raw bytes that are written back on encode.
 */
package app.proto2

import app.gift2.GiftSpecie
import app.gift2.SendGiftRequest
import app.relation.IntimacyDetail
import app.relation.MemberInfo
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString
import StringDecoder.StringDecoder
import app.country2.UserProfile as UserInfo2

/**
 * from_user and to_user share the UserInfo2 type and adapter, and only their tags, 1 and 2, tell
 * them apart on the wire.
 */
class GiftSendNotify(
    @field:WireField(
            tag = 1,
            adapter = "com.prirerex.lib.api.mcommon.UserInfo#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "fromUser",
            schemaIndex = 0
    )
    val from_user: UserInfo2? = null,
    @field:WireField(
            tag = 2,
            adapter = "com.prirerex.lib.api.mcommon.UserInfo#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "toUser",
            schemaIndex = 1
    )
    val to_user: UserInfo2? = null,
    @field:WireField(
            tag = 3,
            adapter = "com.prirerex.lib.hiiu.api.gift.SendGiftDetail#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "sendGiftDetail",
            schemaIndex = 2
    )
    val send_gift_detail: SendGiftRequest? = null,
    @field:WireField(
            tag = 4,
            adapter = "com.prirerex.lib.hiiu.api.gift.GiftSpecieInfo#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "specieInfo",
            schemaIndex = 3
    )
    val specie_info: GiftSpecie? = null,
    @field:WireField(
            tag = 5,
            adapter = "com.prirerex.lib.hiiu.api.relation.SimpleIntimacyDetail#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "intimacyDetail",
            schemaIndex = 4
    )
    val intimacy_detail: IntimacyDetail? = null,
    @field:WireField(
            tag = 6,
            adapter = "com.prirerex.lib.hiiu.api.relation.LiveMemberInfo#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "memberInfo",
            schemaIndex = 5
    )
    val member_info: MemberInfo? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GiftSendNotify, Nothing>(ADAPTER, unknownFields) {
    // Builds the instance that decode returns for empty input: all six fields null and no unknown
    // bytes.
    constructor() : this(null, null, null, null, null, null, ByteString.EMPTY)

    override fun equals(other: Any?): kotlin.Boolean {
        if (other === this) return true
        if (other !is GiftSendNotify) return false
        // Unknown bytes count toward equality. Two notifications with identical fields but
        // different unrecognised data are therefore unequal. Nested fields compare through their
        // own equals.
        if (unknownFields != other.unknownFields) return false
        if (from_user != other.from_user) return false
        if (to_user != other.to_user) return false
        if (send_gift_detail != other.send_gift_detail) return false
        if (specie_info != other.specie_info) return false
        if (intimacy_detail != other.intimacy_detail) return false
        if (member_info != other.member_info) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in Message's hashCode field, where 0 means unset. Each step
        // multiplies by 37 and adds the next field's hash, or 0 for null, in tag order. Reordering
        // these lines changes the value, but it stays consistent with equals.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (from_user?.hashCode() ?: 0)
            result = result * 37 + (to_user?.hashCode() ?: 0)
            result = result * 37 + (send_gift_detail?.hashCode() ?: 0)
            result = result * 37 + (specie_info?.hashCode() ?: 0)
            result = result * 37 + (intimacy_detail?.hashCode() ?: 0)
            result = result * 37 + (member_info?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Builders are unsupported, so use copy to get a modified instance.
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields appear, each as a label followed by the nested message's own
        // toString. An all-null message prints just the prefix and postfix.
        if (from_user != null) result += StringDecoder.decode("fre=ou_rsm") + from_user
        if (to_user != null) result += StringDecoder.decode("toure_=s") + to_user
        if (send_gift_detail != null) result += StringDecoder.decode("st=_ntidlieged_af") + send_gift_detail
        if (specie_info != null) result += StringDecoder.decode("sneceii=o_pf") + specie_info
        if (intimacy_detail != null) result += StringDecoder.decode("i_nemltycdiitaa=") + intimacy_detail
        if (member_info != null) result += StringDecoder.decode("mnrbmei=o_ef") + member_info
        return result.joinToString(prefix = StringDecoder.decode("Nfei{MiaeGytstosfg"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    // Every argument defaults to the current value, so naming one argument replaces only that
    // field. The other nested messages are passed by reference into the new instance.
    fun copy(
        from_user: UserInfo2? = this.from_user,
        to_user: UserInfo2? = this.to_user,
        send_gift_detail: SendGiftRequest? = this.send_gift_detail,
        specie_info: GiftSpecie? = this.specie_info,
        intimacy_detail: IntimacyDetail? = this.intimacy_detail,
        member_info: MemberInfo? = this.member_info,
        unknownFields: ByteString = this.unknownFields
    ): GiftSendNotify = GiftSendNotify(from_user, to_user, send_gift_detail, specie_info, intimacy_detail,
            member_info, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GiftSendNotify> = object : ProtoAdapter<GiftSendNotify>(
                FieldEncoding.LENGTH_DELIMITED, GiftSendNotify::class,
                StringDecoder.decode("tgchieeppoM.siGea.ipoNai.gmyougiof.sfiatselt/y"), PROTO_3, null,
                StringDecoder.decode("afp.ntpityo/iroo")) {
            override fun encodedSize(value: GiftSendNotify): Int {
                // Starts from the unknown byte count and adds each present field's key, length
                // prefix and body. For example, a from_user whose body is 10 bytes adds 1 key
                // byte, 1 length byte and 10 body bytes, 12 in all.
                var size = value.unknownFields.size
                if (value.from_user != null) size +=
                        UserInfo2.ADAPTER.encodedSizeWithTag(1, value.from_user)
                if (value.to_user != null) size += UserInfo2.ADAPTER.encodedSizeWithTag(2,
                        value.to_user)
                if (value.send_gift_detail != null) size +=
                        SendGiftRequest.ADAPTER.encodedSizeWithTag(3, value.send_gift_detail)
                if (value.specie_info != null) size += GiftSpecie.ADAPTER.encodedSizeWithTag(4,
                        value.specie_info)
                if (value.intimacy_detail != null) size +=
                        IntimacyDetail.ADAPTER.encodedSizeWithTag(5, value.intimacy_detail)
                if (value.member_info != null) size += MemberInfo.ADAPTER.encodedSizeWithTag(6,
                        value.member_info)
                return size
            }

            // Writes present fields in ascending tag order and the unknown bytes last. encodedSize
            // must count exactly these pieces, because its result is used as the length prefix
            // when this message is nested.
            override fun encode(writer: ProtoWriter, value: GiftSendNotify) {
                if (value.from_user != null) UserInfo2.ADAPTER.encodeWithTag(writer, 1,
                        value.from_user)
                if (value.to_user != null) UserInfo2.ADAPTER.encodeWithTag(writer, 2,
                        value.to_user)
                if (value.send_gift_detail != null) SendGiftRequest.ADAPTER.encodeWithTag(writer, 3,
                        value.send_gift_detail)
                if (value.specie_info != null) GiftSpecie.ADAPTER.encodeWithTag(writer, 4,
                        value.specie_info)
                if (value.intimacy_detail != null) IntimacyDetail.ADAPTER.encodeWithTag(writer, 5,
                        value.intimacy_detail)
                if (value.member_info != null) MemberInfo.ADAPTER.encodeWithTag(writer, 6,
                        value.member_info)
                writer.writeBytes(value.unknownFields)
            }

            // Mirrors the forward encode. The reverse writer prepends, so the unknown bytes go in
            // first and tags 6 down to 1 follow, giving the same byte order as the forward path. A
            // new field must be inserted at the matching reversed position.
            override fun encode(writer: ReverseProtoWriter, value: GiftSendNotify) {
                writer.writeBytes(value.unknownFields)
                if (value.member_info != null) MemberInfo.ADAPTER.encodeWithTag(writer, 6,
                        value.member_info)
                if (value.intimacy_detail != null) IntimacyDetail.ADAPTER.encodeWithTag(writer, 5,
                        value.intimacy_detail)
                if (value.specie_info != null) GiftSpecie.ADAPTER.encodeWithTag(writer, 4,
                        value.specie_info)
                if (value.send_gift_detail != null) SendGiftRequest.ADAPTER.encodeWithTag(writer, 3,
                        value.send_gift_detail)
                if (value.to_user != null) UserInfo2.ADAPTER.encodeWithTag(writer, 2,
                        value.to_user)
                if (value.from_user != null) UserInfo2.ADAPTER.encodeWithTag(writer, 1,
                        value.from_user)
            }

            override fun decode(reader: ProtoReader): GiftSendNotify {
                var from_user: UserInfo2? = null
                var to_user: UserInfo2? = null
                var send_gift_detail: SendGiftRequest? = null
                var specie_info: GiftSpecie? = null
                var intimacy_detail: IntimacyDetail? = null
                var member_info: MemberInfo? = null
                // Each known tag hands the reader to that type's adapter, which consumes the
                // nested length-delimited body. A later occurrence of the same tag replaces the
                // value read earlier.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> from_user = UserInfo2.ADAPTER.decode(reader)
                        2 -> to_user = UserInfo2.ADAPTER.decode(reader)
                        3 -> send_gift_detail = SendGiftRequest.ADAPTER.decode(reader)
                        4 -> specie_info = GiftSpecie.ADAPTER.decode(reader)
                        5 -> intimacy_detail = IntimacyDetail.ADAPTER.decode(reader)
                        6 -> member_info = MemberInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Fields whose tags never appeared stay null, matching encode's rule of omitting
                // null fields.
                return GiftSendNotify(
                    from_user = from_user,
                    to_user = to_user,
                    send_gift_detail = send_gift_detail,
                    specie_info = specie_info,
                    intimacy_detail = intimacy_detail,
                    member_info = member_info,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses: each present nested message goes through its own adapter's
            // redact, null stays null, and unknown bytes are dropped at this level.
            override fun redact(value: GiftSendNotify): GiftSendNotify = value.copy(
                from_user = value.from_user?.let(UserInfo2.ADAPTER::redact),
                to_user = value.to_user?.let(UserInfo2.ADAPTER::redact),
                send_gift_detail = value.send_gift_detail?.let(SendGiftRequest.ADAPTER::redact),
                specie_info = value.specie_info?.let(GiftSpecie.ADAPTER::redact),
                intimacy_detail = value.intimacy_detail?.let(IntimacyDetail.ADAPTER::redact),
                member_info = value.member_info?.let(MemberInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Message is Java-serializable, and this constant fixes the version id of that serial
        // form.
        private const val serialVersionUID: kotlin.Long = 0L
    }
}
