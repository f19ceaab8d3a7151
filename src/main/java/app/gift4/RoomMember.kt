/*
 * Immutable room record: Long ids, counts and times, name and notice text, three typed properties,
 * and nullable owner and host users.
 */
package app.gift4

import com.prirerex.lite.vibe.app.data.model.user.UserInfo

data class RoomMember(
    val roomId: Long,
    val name: String,
    val createdAt: Long,
    val updatedAt: Long,
    val status: CallScene,
    val kind: AnimStartCallback,
    val theme: GameLobbyList,
    val maxMembers: Long,
    val memberCount: Long,
    val rank: Long,
    val notice: String,
    val owner: UserInfo?,
    val host: UserInfo?,
)
