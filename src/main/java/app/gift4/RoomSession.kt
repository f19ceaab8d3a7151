package app.gift4

import com.prirerex.lite.vibe.app.data.model.user.UserInfo

/**
 * Links a room id and user id with status, role, mode, start and end times, and optional user,
 * RoomMember, title and description.
 */
data class RoomSession(
    val roomId: Long,
    val userId: Long,
    val createdAt: Long,
    val status: CallScene,
    val role: CacheIndex,
    val startTime: Long,
    val mode: CallState,
    val endTime: Long,
    val user: UserInfo?,
    val member: RoomMember?,
    val title: String?,
    val description: String?,
)
