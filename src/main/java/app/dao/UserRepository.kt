/*
 * Declares storage access for UserInfo records and merges batches of basic user data into them.
 * applyUserBasicInfo loads every stored record for the batch in one query, copies each incoming
 * field over the stored or fresh record and tracks whether any value differed. Records not found
 * are passed to notifyUserInserted and changed ones to notifyUserUpdated, so the implementing
 * class decides how each is persisted.
 */
package app.dao

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserStatus
import com.prirerex.lite.vibe.app.lib_commons.model.user.UserBasicInfo
import StringDecoder.StringDecoder as StringDecoder2

interface UserRepository: BaseDao<UserInfo> {

    suspend fun query(uid: String): UserInfo?

    fun query(uids: List<String>): ArrayList<UserInfo>


    fun notifyUserInserted(user: UserInfo)

    fun notifyUserUpdated(user: UserInfo)


    fun applyUserBasicInfo(list: List<UserBasicInfo>) {
        // One batch query for all uids replaces a lookup per item; the result is not updated
        // during the loop, so a uid repeated in list with no stored record yields two inserts.
        val userList = query(list.map { it.uid })
        list.forEach { newUserInfo ->
            var oldUserInfo: UserInfo? = userList.find { it.uid == newUserInfo.uid }
            val isNewUser = oldUserInfo == null
            oldUserInfo = oldUserInfo ?: UserInfo()
            var isUserChange = false

            // For a stored record the find matched on uid, so this is false; for a new record the
            // flag does not matter, since the insert branch is taken anyway.
            isUserChange = isUserChange or (oldUserInfo.uid != newUserInfo.uid)
            oldUserInfo.uid = newUserInfo.uid

            isUserChange = isUserChange or (oldUserInfo.nickName != newUserInfo.nickname)
            oldUserInfo.nickName = newUserInfo.nickname

            isUserChange = isUserChange or (oldUserInfo.avatarUrl != newUserInfo.displayAvatarUrl)
            oldUserInfo.avatarUrl = newUserInfo.displayAvatarUrl

            isUserChange = isUserChange or (oldUserInfo.cashLevel != newUserInfo.cashLevel)
            oldUserInfo.cashLevel = newUserInfo.cashLevel

            isUserChange = isUserChange or (oldUserInfo.utype != newUserInfo.utype)
            oldUserInfo.utype = newUserInfo.utype

            isUserChange =
                isUserChange or (oldUserInfo.specFollowStatus != newUserInfo.specFollowStatus)
            oldUserInfo.specFollowStatus = newUserInfo.specFollowStatus

            isUserChange = isUserChange or (oldUserInfo.isTrader != newUserInfo.isTrader)
            oldUserInfo.isTrader = newUserInfo.isTrader

            isUserChange = isUserChange or (oldUserInfo.status != newUserInfo.status)
            oldUserInfo.status = newUserInfo.status

            val newMsgGroup = newUserInfo.msgGroup ?: StringDecoder2.decode("2")
            isUserChange = isUserChange or (oldUserInfo.msgGroup != newMsgGroup)
            // A null msgGroup is stored as a decoded default, and the check above compares
            // against that same resolved value.
            oldUserInfo.msgGroup = newMsgGroup

            isUserChange = isUserChange or (oldUserInfo.specieLevel != newUserInfo.specieLevel)
            oldUserInfo.specieLevel = newUserInfo.specieLevel

            isUserChange =
                isUserChange or (oldUserInfo.greetingStatus != newUserInfo.greetingStatus)
            oldUserInfo.greetingStatus = newUserInfo.greetingStatus

            isUserChange = isUserChange or (oldUserInfo.highWorth != newUserInfo.highWorth)
            oldUserInfo.highWorth = newUserInfo.highWorth

            // A new user is always inserted; an existing one is updated only if at least one field
            // differed, e.g. a record whose only change is its nickname produces one
            // notifyUserUpdated call, and an identical one produces none.
            if (isNewUser) {
                notifyUserInserted(oldUserInfo)
            } else if (isUserChange) {
                notifyUserUpdated(oldUserInfo)
            }
        }
    }

    fun getUserInfo(uid: String): UserInfo?

    suspend fun fetchCompactStatusBatch(users: Array<UserStatus>): List<UserStatus>
}
