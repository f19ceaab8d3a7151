/*
 * Defines an immutable proto3 message with a user id, several strings, three int values, two
 * flags, a long, an optional nested IntimacyBadge and an icon string, plus the Wire adapter that
 * turns it into protobuf bytes and back. The companion ADAPTER is passed to the Message base class
 * and handles size computing, writing in forward and reverse order, reading and redaction. Fields
 * holding their proto3 default are left off the wire and come back as defaults on decode. Bytes
 * for tags other than 1 to 15 are kept in unknownFields and written back after the known fields.
 * hashCode caches its result in the base class, which relies on every property being a val.
 */
package app.country2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import StringDecoder.StringDecoder

/**
 * Each property maps to one protobuf tag. OMIT_IDENTITY means a value equal to its type's default
 * (0, false, empty) is not serialized. jsonName gives the camelCase key used for JSON. The nested
 * badge is the only nullable property, so it is the only field whose absence is shown by null
 * rather than by a default value.
 */
class AnimEndCallback(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val uid: Long,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val nickname: String,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val utype: String,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "avatarUrl",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val avatar_url: String,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "specieLevel",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    val specie_level: Int,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "cashLevel",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5
    )
    val cash_level: Int,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "userStatus",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6
    )
    val user_status: Int,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "specFollowStatus",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7
    )
    val spec_follow_status: String,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8
    )
    val status: String,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "isTrader",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 9
    )
    val is_trader: Boolean,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "msgGroup",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 10
    )
    val msg_group: String,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "styleProtrude",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 11
    )
    val style_protrude: Boolean,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "intimacyImRewardCd",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 12
    )
    val intimacy_im_reward_cd: Long,
    @field:WireField(
        tag = 14,
        adapter = "com.prirerex.lib.api.mcommon.SimpleUserInfoExtIntimacyRelationInfo#ADAPTER",
        jsonName = "intimacyRelationInfo",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 13
    )
    val intimacy_relation_info: IntimacyBadge?,
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "couIcon",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 14
    )
    val cou_icon: String,
    unknownFields: ByteString
) : Message<AnimEndCallback, Nothing>(ADAPTER, unknownFields) {
    // Builds an instance with every field at its default: zero numbers, false flags, no badge and
    // no unknown fields. Each string is taken from StringDecoder.decode of an empty literal.
    constructor() : this(
        0L,
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        0,
        0,
        0,
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        false,
        StringDecoder.decode(""),
        false,
        0L,
        null,
        StringDecoder.decode(""),
        ByteString.EMPTY
    )

    // Hidden from Kotlin callers because this message type has no Builder. The Nothing return type
    // marks that the call never completes normally, and the body always throws.
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }

    // Copies this message with the given relation info and unknown fields.
    fun copy(intimacy_relation_info: IntimacyBadge?, unknownFields: ByteString): AnimEndCallback =
        AnimEndCallback(
            uid,
            nickname,
            utype,
            avatar_url,
            specie_level,
            cash_level,
            user_status,
            spec_follow_status,
            status,
            is_trader,
            msg_group,
            style_protrude,
            intimacy_im_reward_cd,
            intimacy_relation_info,
            cou_icon,
            unknownFields
        )

    // Checks run in a fixed order: identity, then type, then unknown bytes, then each field in tag
    // order. The badge comparison uses != so a null on either side is handled. Two messages with
    // the same known fields but different unknown bytes compare unequal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AnimEndCallback) return false
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (nickname != other.nickname) return false
        if (utype != other.utype) return false
        if (avatar_url != other.avatar_url) return false
        if (specie_level != other.specie_level) return false
        if (cash_level != other.cash_level) return false
        if (user_status != other.user_status) return false
        if (spec_follow_status != other.spec_follow_status) return false
        if (status != other.status) return false
        if (is_trader != other.is_trader) return false
        if (msg_group != other.msg_group) return false
        if (style_protrude != other.style_protrude) return false
        if (intimacy_im_reward_cd != other.intimacy_im_reward_cd) return false
        if (intimacy_relation_info != other.intimacy_relation_info) return false
        if (cou_icon != other.cou_icon) return false
        return true
    }

    // The base Message keeps a hashCode field that starts at 0. The first call computes the value
    // and stores it, and later calls return the stored value. If the computed hash is itself 0, it
    // is recomputed on every call, which still gives the same answer because no property can
    // change.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result =
                unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, in tag order, and Int
            // overflow wraps silently. For example, a running value of 1 followed by a uid hash of
            // 5 gives 1 * 37 + 5 = 42.
            result = result * 37 + uid.hashCode()
            result = result * 37 + nickname.hashCode()
            result = result * 37 + utype.hashCode()
            result = result * 37 + avatar_url.hashCode()
            // Int fields are added directly, since an Int's hash is its own value.
            result = result * 37 + specie_level
            result = result * 37 + cash_level
            result = result * 37 + user_status
            result = result * 37 + spec_follow_status.hashCode()
            result = result * 37 + status.hashCode()
            result = result * 37 + is_trader.hashCode()
            result = result * 37 + msg_group.hashCode()
            result = result * 37 + style_protrude.hashCode()
            result = result * 37 + intimacy_im_reward_cd.hashCode()
            // A missing badge contributes 0, so only the multiply by 37 affects the result at this
            // step.
            result = result * 37 + (intimacy_relation_info?.hashCode() ?: 0)
            result = result * 37 + cou_icon.hashCode()
            hashCode = result
        }
        return result
    }

    // Builds one label=value entry per field, with each label produced at run time by
    // StringDecoder. Entries for default values are still listed, except for the badge.
    override fun toString(): String {
        val result = mutableListOf<Any>()
        result += StringDecoder.decode("ui=d") + uid
        // String values pass through Wire's sanitize before they are appended; numbers and flags
        // are appended as they are.
        result += StringDecoder.decode("n=ikmacen") + sanitize(nickname)
        result += StringDecoder.decode("uyet=p") + sanitize(utype)
        result += StringDecoder.decode("ar_ru=talav") + sanitize(avatar_url)
        result += StringDecoder.decode("seiple=cl_eve") + specie_level
        result += StringDecoder.decode("ceelv=hsl_a") + cash_level
        result += StringDecoder.decode("utsre_a=stsu") + user_status
        result += StringDecoder.decode("sluotl=__patscwoesf") + sanitize(spec_follow_status)
        result += StringDecoder.decode("status=") + sanitize(status)
        result += StringDecoder.decode("ire=_arsdt") + is_trader
        result += StringDecoder.decode("mpu=grgso_") + sanitize(msg_group)
        result += StringDecoder.decode("soyupl=et_rtedr") + style_protrude
        result += StringDecoder.decode("i_rir=md_taymc_ncweadi") + intimacy_im_reward_cd
        // The badge entry is added only when the badge is present, so a null badge leaves no entry
        // at all.
        intimacy_relation_info?.let { result += StringDecoder.decode("i_ntlfyicnenoaamri=oti_") + it }
        result += StringDecoder.decode("c=o_ocuni") + sanitize(cou_icon)
        // Entries are joined with a comma and space, between a prefix and a suffix that
        // StringDecoder also supplies.
        return result.joinToString(
            prefix = StringDecoder.decode("SemnUp{oieIrlfs"),
            separator = ", ",
            postfix = StringDecoder.decode("}")
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AnimEndCallback> = object : ProtoAdapter<AnimEndCallback>(
            FieldEncoding.LENGTH_DELIMITED,
            AnimEndCallback::class,
            StringDecoder.decode("tgcmSeeppns.scpoa.lpoonimfmmomgooi.Ieia.relU/y"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("amooipo/topc.nmrm")
        ) {
            // The size counted here must match, byte for byte, what both encode methods write,
            // because a length prefix computed from it comes before the bytes when this message is
            // nested. Each field is counted only under the same non-default test the encoders use.
            override fun encodedSize(value: AnimEndCallback): Int {
                var size = value.unknownFields.size
                // Worked example: uid = 300 costs one key byte (tag 1, varint wire type) plus two
                // varint bytes, 3 bytes in all. uid = 0 adds nothing.
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                if (value.nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
                    2,
                    value.nickname
                )
                if (value.utype != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
                    3,
                    value.utype
                )
                if (value.avatar_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
                    4,
                    value.avatar_url
                )
                // INT32 sign-extends negatives to 64 bits, so a value of -1 takes a 10-byte varint
                // plus one key byte, 11 bytes. A value like 5 takes 2 bytes.
                if (value.specie_level != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(
                    5,
                    value.specie_level
                )
                if (value.cash_level != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(
                    6,
                    value.cash_level
                )
                if (value.user_status != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(
                    7,
                    value.user_status
                )
                if (value.spec_follow_status != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
                    8,
                    value.spec_follow_status
                )
                if (value.status != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
                    9,
                    value.status
                )
                // Only true is counted, costing one key byte and one value byte; false is the
                // default and is skipped.
                if (value.is_trader) size += ProtoAdapter.BOOL.encodedSizeWithTag(
                    10,
                    value.is_trader
                )
                if (value.msg_group != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
                    11,
                    value.msg_group
                )
                if (value.style_protrude) size += ProtoAdapter.BOOL.encodedSizeWithTag(
                    12,
                    value.style_protrude
                )
                if (value.intimacy_im_reward_cd != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(
                    13,
                    value.intimacy_im_reward_cd
                )
                // A present badge costs a key byte, a varint length prefix, and the badge
                // adapter's own encoded size.
                if (value.intimacy_relation_info != null) size += IntimacyBadge.ADAPTER.encodedSizeWithTag(
                    14,
                    value.intimacy_relation_info
                )
                if (value.cou_icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
                    15,
                    value.cou_icon
                )
                // The running total began with the stored unknown bytes, so they are counted once
                // alongside the known fields.
                return size
            }

            // Writes fields in ascending tag order, each under the same test used in encodedSize.
            // If a field is added, it has to go into encodedSize, both encoders and decode, or
            // sizes and output stop matching.
            override fun encode(
                writer: ProtoWriter,
                value: AnimEndCallback
            ) {
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    2,
                    value.nickname
                )
                if (value.utype != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.utype)
                if (value.avatar_url != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    4,
                    value.avatar_url
                )
                if (value.specie_level != 0) ProtoAdapter.INT32.encodeWithTag(
                    writer,
                    5,
                    value.specie_level
                )
                if (value.cash_level != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.cash_level)
                if (value.user_status != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.user_status)
                if (value.spec_follow_status != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    8,
                    value.spec_follow_status
                )
                if (value.status != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.status)
                if (value.is_trader) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.is_trader)
                if (value.msg_group != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.msg_group)
                if (value.style_protrude) ProtoAdapter.BOOL.encodeWithTag(
                    writer,
                    12,
                    value.style_protrude
                )
                if (value.intimacy_im_reward_cd != 0L) ProtoAdapter.INT64.encodeWithTag(
                    writer,
                    13,
                    value.intimacy_im_reward_cd
                )
                if (value.intimacy_relation_info != null) IntimacyBadge.ADAPTER.encodeWithTag(
                    writer,
                    14,
                    value.intimacy_relation_info
                )
                if (value.cou_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.cou_icon)
                // Unknown bytes are appended after all known fields, so re-encoding a decoded
                // message keeps them, though they move after the known fields.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end toward the front. Steps therefore
            // run in the opposite order to the forward encoder, so the finished bytes come out in
            // the same order.
            override fun encode(
                writer: ReverseProtoWriter,
                value: AnimEndCallback
            ) {
                // Written first here so these bytes end up last in the output, matching the
                // forward encoder.
                writer.writeBytes(value.unknownFields)
                if (value.cou_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.cou_icon)
                if (value.intimacy_relation_info != null) IntimacyBadge.ADAPTER.encodeWithTag(
                    writer,
                    14,
                    value.intimacy_relation_info
                )
                if (value.intimacy_im_reward_cd != 0L) ProtoAdapter.INT64.encodeWithTag(
                    writer,
                    13,
                    value.intimacy_im_reward_cd
                )
                if (value.style_protrude) ProtoAdapter.BOOL.encodeWithTag(
                    writer,
                    12,
                    value.style_protrude
                )
                if (value.msg_group != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    11,
                    value.msg_group
                )
                if (value.is_trader) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.is_trader)
                if (value.status != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.status)
                if (value.spec_follow_status != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    8,
                    value.spec_follow_status
                )
                if (value.user_status != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.user_status)
                if (value.cash_level != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.cash_level)
                if (value.specie_level != 0) ProtoAdapter.INT32.encodeWithTag(
                    writer,
                    5,
                    value.specie_level
                )
                if (value.avatar_url != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    4,
                    value.avatar_url
                )
                if (value.utype != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.utype)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
                // Written last so tag 1 appears first in the final byte sequence.
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
            }

            override fun decode(reader: ProtoReader): AnimEndCallback {
                // Each local starts at its field's default, so a field missing from the input,
                // including every omitted default, keeps this value.
                var uid: Long = 0
                var nickname: String = StringDecoder.decode("")
                var utype: String = StringDecoder.decode("")
                var avatarUrl: String = StringDecoder.decode("")
                var specieLevel: Int = 0
                var cashLevel: Int = 0
                var userStatus: Int = 0
                var specFollowStatus: String = StringDecoder.decode("")
                var status: String = StringDecoder.decode("")
                var isTrader: Boolean = false
                var msgGroup: String = StringDecoder.decode("")
                var isStyleProtrude: Boolean = false
                var intimacyImRewardCd: Long = 0
                var intimacyRelationInfo: IntimacyBadge? = null
                var couIcon: String = StringDecoder.decode("")
                // The token from beginMessage marks the bounds of this message. It must be handed
                // to endMessageAndGetUnknownFields once reading ends, which happens in the
                // constructor call below.
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of this message's bytes. Tags not listed are
                    // passed to readUnknownField, which keeps their bytes for unknownFields rather
                    // than dropping them.
                    val tag = reader.nextTag()
                    when (tag) {
                        -1 -> break
                        // If a tag appears more than once, each later value overwrites the earlier
                        // one, so the last occurrence wins.
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        2 -> nickname = ProtoAdapter.STRING.decode(reader)
                        3 -> utype = ProtoAdapter.STRING.decode(reader)
                        4 -> avatarUrl = ProtoAdapter.STRING.decode(reader)
                        5 -> specieLevel = ProtoAdapter.INT32.decode(reader)
                        6 -> cashLevel = ProtoAdapter.INT32.decode(reader)
                        7 -> userStatus = ProtoAdapter.INT32.decode(reader)
                        8 -> specFollowStatus = ProtoAdapter.STRING.decode(reader)
                        9 -> status = ProtoAdapter.STRING.decode(reader)
                        10 -> isTrader = ProtoAdapter.BOOL.decode(reader)
                        11 -> msgGroup = ProtoAdapter.STRING.decode(reader)
                        12 -> isStyleProtrude = ProtoAdapter.BOOL.decode(reader)
                        13 -> intimacyImRewardCd = ProtoAdapter.INT64.decode(reader)
                        // A second tag-14 entry replaces the earlier badge entirely instead of
                        // merging its fields into it.
                        14 -> intimacyRelationInfo = IntimacyBadge.ADAPTER.decode(reader)
                        15 -> couIcon = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Arguments are evaluated only after the loop has ended, so
                // endMessageAndGetUnknownFields runs after every tag of this message has been
                // read.
                return AnimEndCallback(
                    uid = uid,
                    nickname = nickname,
                    utype = utype,
                    avatar_url = avatarUrl,
                    specie_level = specieLevel,
                    cash_level = cashLevel,
                    user_status = userStatus,
                    spec_follow_status = specFollowStatus,
                    status = status,
                    is_trader = isTrader,
                    msg_group = msgGroup,
                    style_protrude = isStyleProtrude,
                    intimacy_im_reward_cd = intimacyImRewardCd,
                    intimacy_relation_info = intimacyRelationInfo,
                    cou_icon = couIcon,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Keeps every scalar and string field unchanged, passes the nested badge through its
            // own adapter's redact, and drops all unknown bytes. A null badge stays null.
            override fun redact(value: AnimEndCallback): AnimEndCallback = value.copy(
                intimacy_relation_info = value.intimacy_relation_info?.let(IntimacyBadge.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the Java serialization version id for this class at 0.
         */
        private const val serialVersionUID: Long = 0L
    }
}
