/*
 * Caches rooms in a ConcurrentHashMap held by a StateFlow and keyed by decimal channel id.
 * loadTeams queries the server for the numeric ids, marks the rooms the current user belongs to
 * and writes them into that map in place. isDismissed and isMyTeam read the map, and buildTeamInfo
 * maps an SDK Team to a Room without touching the cache.
 */
package app.team

import app.core3.Success as ApiSuccess
import app.recent.ContactManager
import StringDecoder.StringDecoder
import app.ids.Callback2
import app.ids.ExtraData
import app.ids.IdList
import app.ids.Room
import app.rpc.UserHolder
import app.rpc.queryTeams
import app.text.StringUtils
import app.user3.UserManager
import com.netease.nimlib.sdk.team.model.Team
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

/**
 * 群组缓存管理器
 *
 * 管理群组信息的缓存。
 */
object TeamCache {

    @JvmField val teamSource = ContactManager.scope
    /**
     * Keys are channel ids as decimal strings, for example 123 becomes "123", which matches the
     * toString lookups below.
     */
    @JvmField val teamMap = MutableStateFlow(ConcurrentHashMap<String, Room>())
    /**
     * With replay 0, late subscribers miss earlier lists; the buffer of three lets tryEmit succeed
     * until slow subscribers fall three lists behind.
     */
    @JvmField val teamEvents = MutableSharedFlow<List<Room>>(
        replay = 0,
        extraBufferCapacity = 3
    )

    /** 群组映射状态流（供外部订阅） */
    val teamMapState: StateFlow<ConcurrentHashMap<String, Room>> = teamMap.asStateFlow()

    /** 群组映射状态流的另一个引用 */
    @JvmField
    val teamMapFlow: StateFlow<ConcurrentHashMap<String, Room>> = teamMapState

    /** 群组事件流（供外部订阅） */
    @JvmField
    val teamEventFlow: SharedFlow<List<Room>> = teamEvents.asSharedFlow()

    /**
     * 判断群组是否已解散
     * @param channelId 群组ID
     */
    fun isDismissed(channelId: Long): Boolean {
        // An id missing from the cache gives null here, so isDismissed returns false for unknown
        // rooms.
        val team = teamMap.value[channelId.toString()]
        return team?.holder == ExtraData.DISMISS
    }

    /**
     * 判断是否是我的群组
     * @param channelId 群组ID
     */
    fun isMyTeam(channelId: Long): Boolean {
        val team = teamMap.value[channelId.toString()]
        // Unknown rooms count as not mine; selected is the membership flag set by buildTeamInfo or
        // loadTeams.
        return team != null && team.selected
    }

    /**
     * 构建群组信息
     * @param team 群组信息
     * @param isDismiss 是否已解散
     */
    @JvmStatic
    fun buildTeamInfo(
        team: Team,
        isDismiss: Boolean
    ): Room {
        // Ids and creators that parseLongOrNull cannot parse become 0, so the Room is still built,
        // with 0 in those fields.
        val channelId = StringUtils.parseLongOrNull(team.getId()) ?: 0L
        val userId = StringUtils.parseLongOrNull(team.getCreator()) ?: 0L
        val name = team.getName() ?: StringDecoder.decode("")

        val teamInfo = Room(
            channelId,
            userId,
            name,
            team.getIcon(),
            team.getMemberCount(),
            team.isAllMute(),
            if (isDismiss) ExtraData.DISMISS else ExtraData.NORMAL
        )
        teamInfo.selected = team.isMyTeam()
        return teamInfo
    }

    /**
     * 加载群组信息
     * @param teamIds 群组ID列表
     */
    suspend fun loadTeams(
        teamIds: ArrayList<String>
    ): Map<String, Room> {
        val list = ArrayList<Long>()
        // Unparseable ids are dropped silently; for example ["12", "x"] queries only 12.
        teamIds.forEach {
            val id = StringUtils.parseLongOrNull(it)
            if (id != null) list.add(id)
        }

        // Returns before any server call when no id parsed.
        if (list.isEmpty()) {
            return emptyMap()
        }

        val result = mutableMapOf<String, Room>()
        val teamInfos = ArrayList<Room>()
        // 是否向事件流推送本次加载结果
        val notifyListeners = false

        // A non-success result returns the still-empty map and leaves the cache unchanged.
        val apiResult = UserHolder.user.queryTeams(IdList(list))
        if (apiResult is ApiSuccess) {
            for (member in apiResult.value.members) {
                val roomMember = member.room ?: continue
                // A room counts as mine only when the member status is normal and the member's
                // userId equals the current uid parsed as a long.
                roomMember.selected =
                    member.member?.callback == Callback2.GROUP_MEMBER_STATUS_NORMAL &&
                            member.member?.userId == StringUtils.parseLongOrNull(UserManager.getUid())
                teamInfos.add(roomMember)
                result[roomMember.id.toString()] = roomMember
                // Each entry overwrites any cached room with the same id, and nothing is removed,
                // so rooms absent from this response stay cached.
                teamMap.value[roomMember.id.toString()] =
                    roomMember
            }

            if (notifyListeners && !teamEvents.tryEmit(teamInfos)) {
                teamSource.launch { teamEvents.emit(teamInfos) }
            }
            return result
        }

        return result
    }
}
