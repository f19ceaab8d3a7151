package userstore

import com.prirerex.lite.vibe.app.lib_commons.model.user.UserBasicInfo
import java.util.concurrent.ConcurrentHashMap

/**
 * The users' basic-info store that app.user3.UserRepository's jobs read and write (lookup by uid,
 * lookup of a uid list, bulk update). Kept in memory: the tree has no table for basic infos.
 */
class UserStore {
    private val users = ConcurrentHashMap<String, UserBasicInfo>()

    fun findUserByUid(uid: String?): UserBasicInfo? = if (uid == null) null else users[uid]

    fun queryUsers(uids: List<String>?): List<UserBasicInfo> = uids.orEmpty().mapNotNull { users[it] }

    fun updateBasicInfo(infos: List<UserBasicInfo>?) {
        infos?.forEach { users[it.uid] = it }
    }
}
