/*
 * Holds one group as a member sees it: the room's id, owner, name, icon, count, holder and pinned
 * flag, plus the member's role, online flag and status. GroupMemberFactory builds it from a
 * RoomMember. The class writes hashCode and toString by hand, while equals comes from the data
 * class.
 */
package group

import FieldFormatter.BuilderAppender
import StringDecoder.StringDecoder as StringDecoder2
import format.IntAppender
import app.util.HashCombiner
import app.ids.Callback2
import app.ids.ExtraData
import app.ids.MemberRole
import app.ids.RoomMember
import strings.BooleanAppender
import ToStringHelper.StringAppender

/**
 * enabled carries the member's online flag and selected carries the room's pinned flag, as
 * GroupMemberFactory fills them.
 */
data class GroupMember(
    @JvmField val groupId: String,
    @JvmField val ownerId: String,
    @JvmField val name: String,
    @JvmField val icon: String,
    @JvmField val memberCount: Int,
    @JvmField val role: MemberRole,
    @JvmField val enabled: Boolean,
    @JvmField val status: Callback2,
    @JvmField val extra: ExtraData,
    @JvmField val selected: Boolean,
) {
    /**
     * Folds every constructor field in declaration order with factor 31, the same fields the
     * data-class equals compares. Booleans add 1231 for true and 1237 for false, the values
     * Boolean.hashCode uses.
     */
    override fun hashCode(): Int {
        var result = groupId.hashCode() * 31
        result = HashCombiner.combine(ownerId, result, 31)
        result = HashCombiner.combine(name, result, 31)
        result = (HashCombiner.combine(icon, result, 31) + memberCount) * 31
        result = ((role.hashCode() + result) * 31 + (if (enabled) 1231 else 1237)) * 31
        result = (status.hashCode() + result) * 31
        return (extra.hashCode() + result) * 31 + (if (selected) 1231 else 1237)
    }

    /**
     * Labels go through StringDecoder2 or the appender helpers. role, status and extra are
     * appended through their own toString, and the text ends with selected and ')'.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder2.decode("GtEsrernhnoay=iisssdtCoesIpnou(S"))
        StringAppender.appendField(builder, groupId, ",dI=oen rw")
        StringAppender.appendField(builder, ownerId, ", name=")
        StringAppender.appendField(builder, name, ", icon=")
        StringAppender.appendField(builder, icon, ",Cetoebrnm um=")
        IntAppender.appendField(builder, memberCount, ",ourgoR=ep l")
        builder.append(role)
        builder.append(StringDecoder2.decode(",= stuieM"))
        BuilderAppender.appendField(builder, enabled, ",= tutssa")
        return BooleanAppender.appendLast(
            builder.append(status).append(StringDecoder2.decode(",trsapuSug to=")).append(extra)
                .append(StringDecoder2.decode(",sreMpuItg uo=")),
            selected, ')'
        )
    }

    object GroupMemberFactory {
        fun from(info: RoomMember): GroupMember? {
            // No room means no GroupMember, so callers must handle null.
            val room = info.room ?: return null
            // Without a member, role falls back to GROUP_ROLE_MEMBER, enabled to false and status
            // to GROUP_MEMBER_STATUS_NORMAL.
            return GroupMember(
                groupId = room.id.toString(),
                ownerId = room.ownerId.toString(),
                name = room.name,
                icon = room.icon,
                memberCount = room.count,
                role = info.member?.role ?: MemberRole.GROUP_ROLE_MEMBER,
                enabled = info.member?.online ?: false,
                status = info.member?.callback ?: Callback2.GROUP_MEMBER_STATUS_NORMAL,
                extra = room.holder,
                selected = room.pinned,
            )
        }
    }
}
