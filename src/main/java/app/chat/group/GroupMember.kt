/*
 * Holds one group member record as an immutable proto3 Wire message, and the companion ADAPTER
 * converts it to and from protobuf bytes. The encode paths write only fields that differ from
 * their defaults, so decoding rebuilds every omitted field from the same defaults the constructor
 * uses. Unrecognised tags, and enum numbers with no matching constant, are kept in unknownFields.
 * These take part in equality, hashing and re-encoding, while redact strips them. Instances are
 * changed only through copy, since newBuilder always throws.
 */
package app.chat.group

import StringDecoder.StringDecoder
import app.country2.UserProfile as UserInfo2
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Each default here is the proto3 identity value the adapter compares against to decide what to
 * omit: 0L, GROUP_ROLE_MEMBER, false, null and GROUP_MEMBER_STATUS_PENDING. Changing a default
 * without changing encodedSize, both encode methods and decode breaks round trips.
 */
class GroupMember(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#INT64",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 0
        )
        val uid: Long = 0L,
        @field:WireField(
                tag = 2,
                adapter = "com.prirerex.lib.hiiu.api.chat_group.GroupRole#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 1
        )
        val role: GroupRole = GroupRole.GROUP_ROLE_MEMBER,
        @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "isMute",
                schemaIndex = 2
        )
        val is_mute: Boolean = false,
        @field:WireField(
                tag = 4,
                adapter = "com.prirerex.lib.api.mcommon.UserInfo#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "userInfo",
                schemaIndex = 3
        )
        val user_info: UserInfo2? = null,
        @field:WireField(
                tag = 5,
                adapter = "com.prirerex.lib.hiiu.api.chat_group.GroupMemberStatus#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 4
        )
        val status: GroupMemberStatus = GroupMemberStatus.GROUP_MEMBER_STATUS_PENDING,
        unknownFields: ByteString = ByteString.EMPTY,
): Message<GroupMember, Nothing>(ADAPTER, unknownFields) {
    // Always throws AssertionError, so this type has no builder; use copy to derive a modified
    // instance.
    override fun newBuilder(): Nothing =
            throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GroupMember) return false
        // unknownFields are compared too, so two members with identical known fields but different
        // retained unknown data are not equal.
        return unknownFields == other.unknownFields
                && uid == other.uid
                && role == other.role
                && is_mute == other.is_mute
                && user_info == other.user_info
                && status == other.status
    }

    override fun hashCode(): Int {
        // hashCode is the cache field inherited from Message, where zero means not yet computed,
        // so a member whose computed hash is exactly zero is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 before adding the next field, so field
            // order changes the result; for example, a running 5 followed by a field hash of 2
            // gives 5 * 37 + 2 = 187.
            result = result * 37 + uid.hashCode()
            result = result * 37 + role.hashCode()
            result = result * 37 + is_mute.hashCode()
            result = result * 37 + (user_info?.hashCode() ?: 0)
            result = result * 37 + status.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += (StringDecoder.decode("ui=d") + uid)
        result += (StringDecoder.decode("rel=o") + role)
        result += (StringDecoder.decode("ismet_=u") + is_mute)
        // user_info is listed only when present, while the other fields always appear, defaults
        // included.
        if (user_info != null) result += (StringDecoder.decode("uof=ei_snr") + user_info)
        result += (StringDecoder.decode("status=") + status)
        return result.joinToString(
                prefix = StringDecoder.decode("GbrrpoImeefuonM{"),
                separator = StringDecoder.decode(", "),
                postfix = StringDecoder.decode("}")
        )
    }

    // Any argument left out keeps this instance's value, including the retained unknownFields.
    fun copy(
            uid: Long = this.uid,
            role: GroupRole = this.role,
            is_mute: Boolean = this.is_mute,
            user_info: UserInfo2? = this.user_info,
            status: GroupMemberStatus = this.status,
            unknownFields: ByteString = this.unknownFields
    ): GroupMember = GroupMember(uid, role, is_mute, user_info, status, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GroupMember> = object : ProtoAdapter<GroupMember>(
                FieldEncoding.LENGTH_DELIMITED,
                GroupMember::class,
                StringDecoder.decode("tgccuMfooaGe.shrIlaobop.oigrpry/paoeumn_ige.tme.pp"),
                Syntax.PROTO_3,
                null,
                StringDecoder.decode("a_rh.cptoug/iaotorpp")
        ) {
            // Must agree with encode: it starts from the retained unknown bytes and adds a tagged
            // size only for fields encode will actually write. A member with only uid set, for
            // example, counts the unknown bytes plus the tag-1 INT64 entry.
            override fun encodedSize(value: GroupMember): Int {
                var size = value.unknownFields.size
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                if (value.role != GroupRole.GROUP_ROLE_MEMBER) size += GroupRole.ADAPTER.encodedSizeWithTag(2, value.role)
                if (value.is_mute) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_mute)
                if (value.user_info != null) size += UserInfo2.ADAPTER.encodedSizeWithTag(4, value.user_info)
                if (value.status != GroupMemberStatus.GROUP_MEMBER_STATUS_PENDING) size += GroupMemberStatus.ADAPTER.encodedSizeWithTag(5, value.status)
                return size
            }

            // Writes fields in ascending tag order and appends unknownFields last; a field equal
            // to its default produces no bytes at all.
            override fun encode(writer: ProtoWriter, value: GroupMember) {
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                if (value.role != GroupRole.GROUP_ROLE_MEMBER) GroupRole.ADAPTER.encodeWithTag(writer, 2, value.role)
                if (value.is_mute) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_mute)
                if (value.user_info != null) UserInfo2.ADAPTER.encodeWithTag(writer, 4, value.user_info)
                if (value.status != GroupMemberStatus.GROUP_MEMBER_STATUS_PENDING) GroupMemberStatus.ADAPTER.encodeWithTag(writer, 5, value.status)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer back to front, so these steps run opposite to
            // the forward encode to produce the same layout: tags 1 to 5, then unknown data.
            override fun encode(writer: ReverseProtoWriter, value: GroupMember) {
                writer.writeBytes(value.unknownFields)
                if (value.status != GroupMemberStatus.GROUP_MEMBER_STATUS_PENDING) GroupMemberStatus.ADAPTER.encodeWithTag(writer, 5, value.status)
                if (value.user_info != null) UserInfo2.ADAPTER.encodeWithTag(writer, 4, value.user_info)
                if (value.is_mute) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_mute)
                if (value.role != GroupRole.GROUP_ROLE_MEMBER) GroupRole.ADAPTER.encodeWithTag(writer, 2, value.role)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
            }

            override fun decode(reader: ProtoReader): GroupMember {
                // Locals start at the constructor defaults, so any tag absent from the input
                // leaves its default in place.
                var uid = 0L
                var role = GroupRole.GROUP_ROLE_MEMBER
                var is_mute = false
                var user_info: UserInfo2? = null
                var status = GroupMemberStatus.GROUP_MEMBER_STATUS_PENDING
                val token = reader.beginMessage()
                var tag = reader.nextTag()
                // nextTag returns -1 at the end of the message. A repeated tag overwrites the
                // earlier value, so the last occurrence wins, including for user_info.
                while (tag != -1) {
                    when (tag) {
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        2 -> try {
                            role = GroupRole.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An enum number with no matching GroupRole constant is not an error:
                            // role keeps its previous value, and the raw number is stored as a
                            // VARINT unknown field so it survives re-encoding.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> is_mute = ProtoAdapter.BOOL.decode(reader)
                        4 -> user_info = UserInfo2.ADAPTER.decode(reader)
                        5 -> try {
                            status = GroupMemberStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An unrecognised status number is handled the same way as an
                            // unrecognised role.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                    tag = reader.nextTag()
                }
                // endMessageAndGetUnknownFields collects every field skipped by readUnknownField
                // or added by addUnknownField into the ByteString carried by the result.
                return GroupMember(uid, role, is_mute, user_info, status, reader.endMessageAndGetUnknownFields(token))
            }

            // Keeps uid, role, is_mute and status, redacts user_info through its own adapter when
            // present, and drops all unknown data.
            override fun redact(value: GroupMember): GroupMember = value.copy(
                    user_info = value.user_info?.let(UserInfo2.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
            )
        }

        // Fixed at 0L for Java serialization of instances.
        private const val serialVersionUID: Long = 0L
    }
}
