package app.rpc

import app.chat.group.GroupInfo
import app.chat.group.GroupInfoList
import app.chat.group.GroupMember
import app.ids.ExtraData
import app.ids.Member
import app.ids.MemberList
import app.ids.Room
import app.ids.RoomMember
import app.network9.UserInfoMapper
import converter.PayCacheKey

/**
 * The group protocol's replies mapped to the ids models the group screens read
 * (TrackListContinuation's members, AccountContinuation's member list). Roles and member states go
 * through the IM database's converter (the same numbers); the Member's second flag and the Room's
 * pinned flag carry the protocol's is_mute (Member prints it as its mute flag).
 */
object BaseLiveRoomPresenter {
    private val converter = PayCacheKey()

    @JvmStatic
    fun toMember(member: GroupMember): Member = Member(
        member.uid,
        converter.getGroupRole(member.role.value),
        member.is_mute,
        member.user_info?.let { UserInfoMapper.toUserInfo(it) },
        converter.getMemberStatus(member.status.value),
    )

    @JvmStatic
    fun toMemberList(list: GroupInfoList): MemberList = MemberList(
        list.infos.map { RoomMember(it.group_info?.let(::toRoom), it.user_info?.let(::toMember)) }
    )

    private fun toRoom(info: GroupInfo): Room = Room(
        info.group_id, info.owner_uid, info.name, info.icon, info.member_count, info.is_mute,
        ExtraData.entries.firstOrNull { it.value == info.status.value } ?: ExtraData.NORMAL,
    )
}
