/*
 * Tracks one user, identified by uid, by keeping their UserInfo in a state flow and emitting their
 * online status on a shared flow. subscribeUser seeds the state from UserRepository's cache and
 * registers a listener at most once; the listener copies updates for this uid into the state.
 * loadUserInfo and refreshUserInfo both call fetchStatuses for the uid before they read the cache,
 * and loadUserInfo falls back to a full load.
 */
package app.session

import app.settings4.UserStatus2
import app.user3.UserInfoCallback
import app.user3.UserRepository2 as UserRepository
import app.user3.UserStatusRepository
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class LiveUserRepository(
    val uid: String,
    val userService: UserStatusRepository
) {
    /** 当前用户信息 */
    @JvmField
    val userInfoState = MutableStateFlow<UserInfo?>(null)

    /** 用户状态变化流 */
    val userStatusFlow = MutableSharedFlow<UserStatus2>()

    /** The user's info reloaded after a call ends (ChatActivity emits it); nothing in the tree collects it yet. */
    val moneyTab = MutableSharedFlow<UserInfo?>()

    /** 用户信息变更监听器 */
    @JvmField
    val userListener: UserInfoListener =
        UserInfoListener(uid) { userInfoState.value = it }

    /** 刷新用户状态 */
    suspend fun refreshUserInfo() {
        // Any exception from the fetch or the lookup is swallowed, so the state keeps its previous
        // value.
        try {
            val statuses =
                userService.fetchStatuses(listOf(uid), -1L)
            // A result that is not a HashMap, even another Map type, ends the refresh without any
            // update.
            if (statuses !is HashMap<*, *>) return
            val updatedUser = UserRepository.getUserInfo(uid) ?: return
            userInfoState.value = updatedUser
            // A MutableSharedFlow with default settings suspends emit until every current
            // subscriber has taken the value, and returns at once if there are none.
            userStatusFlow.emit(updatedUser.userOnlineStatus)
        } catch (err: Exception) {
            // 无操作
        }
    }

    /** 监听用户信息变化 */
    suspend fun subscribeUser() {
        userInfoState.value = UserRepository.getUserInfo(uid)
        // 避免重复添加
        val listeners = UserRepository.listeners
        // UserInfoListener does not override equals, so only this same instance counts as a
        // duplicate.
        if (!listeners.contains(userListener)) {
            listeners.add(userListener)
        }
    }

    /** 加载用户基础信息 */
    suspend fun loadUserInfo(forceFetch: Boolean) {
        userService.fetchStatuses(listOf(uid), -1L)
        var info: UserInfo? = UserRepository.getUserInfo(uid)
        // The cached value, which may be null, is published before any forced or fallback load, so
        // collectors can see this interim state.
        userInfoState.value = info
        if (info == null || forceFetch) {
            info = UserRepository.loadUserInfo(uid)
        }
        // 更新直播间 ID
        info?.let { it.liveId = it.liveChannelInfo?.liveId ?: "" }
        // A null result from the load still overwrites the state with null.
        userInfoState.value = info
    }

    /** 用户信息变化监听器 */
    class UserInfoListener(
        val uid: String,
        val onUserInfo: (UserInfo) -> Unit
    ) : UserInfoCallback {
        override fun onUserInfo(user: UserInfo) {
            // The shared listener list delivers updates for every user, so updates for other uids
            // are dropped here.
            if (uid == user.uid) {
                onUserInfo.invoke(user)
            }
        }
    }
}
