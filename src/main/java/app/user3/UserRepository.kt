package app.user3

import api.gson.ServiceFactory
import app.api3.UserApi
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.lib_commons.model.user.UserBasicInfo
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import userstore.UserStore

/**
 * Process-wide basic-info view of the users: a uid → UserBasicInfo cache in front of [userStore],
 * filled from the full profiles [UserRepository2] loads. The Java jobs of this package call the
 * suspend members in their (instance, argument, continuation) form.
 */
object UserRepository {
    @JvmField
    val userCache = ConcurrentHashMap<String, UserBasicInfo>()

    @JvmField
    val userApi: Lazy<UserApi> = lazy { ServiceFactory.getService(UserApi::class.java, true, true) }

    @JvmField
    val userStore: Lazy<UserStore> = lazy { UserStore() }

    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    @JvmField
    val ioContext: CoroutineContext = Dispatchers.IO

    @JvmStatic
    fun getInstance(): UserRepository = this

    @JvmStatic
    fun getCachedUser(uid: String?): UserBasicInfo? = if (uid == null) null else userCache[uid]

    /** The cached basic info of [accountId], else the stored one. */
    fun findBasicInfo(accountId: String?): UserBasicInfo? =
        getCachedUser(accountId) ?: userStore.value.findUserByUid(accountId)

    /** Loads [uid]'s profile and keeps its basic info. */
    suspend fun fetchUser(uid: String?): UserInfo? {
        val user = UserRepository2.fetchUser(uid) ?: return null
        userCache[user.uid] = UserBasicInfo.fromEntry(user)
        return user
    }

    /** Loads each of [uids]' profiles; the ones that fail to load are left out. */
    suspend fun fetchUsers(uids: List<String>?): List<UserInfo> =
        uids.orEmpty().mapNotNull { fetchUser(it) }

    /** Writes [users] into the cache and the store. */
    suspend fun updateCache(users: List<UserBasicInfo>?) {
        val list = users.orEmpty()
        list.forEach { userCache[it.uid] = it }
        withContext(ioContext) { userStore.value.updateBasicInfo(list) }
    }

    @JvmStatic
    fun fetchUser(repo: UserRepository, uid: String?, cont: Continuation<Any?>): Any? =
        suspend { repo.fetchUser(uid) }.startCoroutineUninterceptedOrReturn(cont)

    @JvmStatic
    fun fetchUsers(repo: UserRepository, uids: List<String>?, cont: Continuation<Any?>): Any? =
        suspend { repo.fetchUsers(uids) }.startCoroutineUninterceptedOrReturn(cont)

    @JvmStatic
    fun updateCache(repo: UserRepository, users: List<UserBasicInfo>?, cont: Continuation<Any?>): Any? =
        suspend { repo.updateCache(users) }.startCoroutineUninterceptedOrReturn(cont)
}
