/*
 * Looks up user info in layers: an in-memory map keyed by uid, a companion repository given that
 * same map, the local database, and finally the user-home endpoint. Server results pass through
 * completeUserInfo, which writes them to the database and cache, and then the listeners are told.
 * resolveUser is the full path, getUserInfo stops before the network, and loadUserInfo always goes
 * to it. Database and listener failures are logged rather than thrown.
 */
package app.user3

import StringDecoder.StringDecoder as StringDecoder2
import api.gson.ServiceFactory
import app.api3.UserApi
import app.core4.Logger
import app.dao.UserRepository
import app.dispatch3.ErrorLog
import app.flow.AppScope
import app.request.RequestMerger
import com.prirerex.lite.vibe.app.lib_commons.database.DatingDataBase
import com.prirerex.lite.vibe.app.lib_commons.model.FollowInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo

object UserRepository2 {
    /** This store, as the Java callers reach it (a static field). */
    @JvmField
    val instance: UserRepository2 = this

    /**
     * Told, in order, of each user got from the database or the server; a listener that throws
     * ends the loop for that user, so later listeners miss it.
     */
    @JvmField
    val listeners = ArrayList<UserInfoCallback>()
    @JvmField val userCache = java.util.concurrent.ConcurrentHashMap<String, UserInfo>()
    private val requests = RequestMerger<String, UserInfo>(AppScope.ioScope)
    /**
     * The database is opened on the first read of userDao, and the !! throws there if it yields no
     * dao.
     */
    private val lazyDao = lazy { DatingDataBase.getInstance().getReportDao()!! }
    val userDao: UserRepository get() = lazyDao.value
    /**
     * Reading userDao here resolves the lazy dao as soon as this object initializes; userSource
     * gets the same userCache map instance.
     */
    private val userSource = UserInfoRepository(userDao, AppScope.ioScope, userCache)

    @JvmStatic
    fun getCachedUser(uid: String): UserInfo? = userCache[uid]

    suspend fun getUserInfo(uid: String): UserInfo? {
        // With nothing cached yet, this still asks userSource and the database before resolveUser
        // goes to the network.
        var localUser = userCache[uid]
        if (localUser != null) return localUser
        // For uids that userSource tracks, its answer is returned as it is, with no database
        // query, cache write or listener call.
        if (userSource.uidSet.contains(uid)) {
            val flowUser = userSource.getUserInfo(uid)
            return flowUser as UserInfo?
        }
        try {
            val daoUser = userDao.query(uid)
            localUser = daoUser
        } catch (e: Exception) {
            ErrorLog.logError("gUocrare  sCthr:reee", StringBuilder(), e, Logger, StringDecoder2.decode("UsrripeooestRy"))
        }
        // A database hit is cached and announced; a null or failed query returns null and leaves
        // the cache untouched.
        if (localUser != null) {
            userCache[localUser.uid] = localUser
            for (l in listeners) {
                try {
                    l.onUserInfo(localUser)
                } catch (e: Exception) {
                    ErrorLog.logError("dic t srrFoo-hrerrquaEcey", StringBuilder(), e, Logger, StringDecoder2.decode("xhs-log"))
                    // Returning here skips the listeners after the one that threw, though the user
                    // is already cached.
                    return localUser
                }
            }
            return localUser
        }
        return localUser
    }

    @JvmOverloads
    suspend fun loadUserInfo(uid: String, targetUid: String = StringDecoder2.decode(""), forceFetch: Boolean = false): UserInfo? {
        var tmpUser: UserInfo? = null
        try {
            val service = ServiceFactory.getService(UserApi::class.java, true, true)
            val resp = service.getUserHome(uid, targetUid, forceFetch, true)
            // A failed response returns null before completeUserInfo or any listener runs.
            if (resp.isSuccess) {
                tmpUser = resp.data
            } else {
                Logger.e(StringDecoder2.decode("UsrripeooestRy"), StringDecoder2.decode("grtNe=UsstsoeuteW rtak") + resp.status)
                return null
            }
            completeUserInfo(tmpUser)
            for (l in listeners) {
                try {
                    l.onUserInfo(tmpUser)
                } catch (e: Exception) {
                    Logger.e(StringDecoder2.decode("xhs-log"), StringDecoder2.decode("dic t srrFoo-hrerrquaEcey") + e)
                    break
                }
            }
            Logger.log(StringDecoder2.decode("UsrripeooestRy"), StringDecoder2.decode("grtsWN retUkeeo") + uid)
        } catch (e: Exception) {
            ErrorLog.logError("grrerteNeo=rsU rWtoke", StringBuilder(), e, Logger, StringDecoder2.decode("UsrripeooestRy"))
        }
        return tmpUser
    }

    /** [loadUserInfo] of [uid] from the server; null for a null uid. */
    suspend fun fetchUser(uid: String?): UserInfo? = if (uid == null) null else loadUserInfo(uid)

    /** The user's info fresh from the server (levels, coins), as the chat reloads it after a call ends. */
    suspend fun getUserGradeInfo(uid: String): UserInfo? = loadUserInfo(uid, forceFetch = true)

    suspend fun resolveUser(uid: String, targetUid: String = StringDecoder2.decode("")): UserInfo? {
        val localUser = getUserInfo(uid)
        if (localUser != null) {
            return localUser
        }
        Logger.d(StringDecoder2.decode("UsrripeooestRy"), StringDecoder2.decode("tnugryo    swtkrteeer") + uid)
        // For example, uid 42 and targetUid 7 give the key 42|7; the separator keeps pairs such as
        // 4 with 27 and 42 with 7 on distinct keys.
        val key = uid + "|" + targetUid
        return requests.execute({ loadUserInfo(uid, targetUid) }, key)
    }

    suspend fun completeUserInfo(userInfo: UserInfo) {
        var tmpUser: UserInfo?
        if (userInfo.isFullInfo.not()) {
            try {
                val daoUser = userDao.query(userInfo.uid)
                tmpUser = daoUser
            } catch (e: Exception) {
                ErrorLog.logError("sIUoseres ornef:tUa rreg ver", StringBuilder(), e, Logger, StringDecoder2.decode("UsrripeooestRy"))
                tmpUser = null
            }
            if (tmpUser != null) {
                val tmpInfo = tmpUser!!
                tmpInfo.mergeUserInfo(userInfo)
                try {
                    userDao.insertAll(arrayOf(tmpInfo))
                } catch (e: Exception) {
                    ErrorLog.logError("sIa rUuersdn or: fe rtoevifee ansurop", StringBuilder(), e, Logger, StringDecoder2.decode("UsrripeooestRy"))
                }
            }
            else {
                try {
                    userDao.insertAll(arrayOf(userInfo))
                } catch (e: Exception) {
                    ErrorLog.logError("sIeuosn rrt esrU roensfrrv:weeai  ne", StringBuilder(), e, Logger, StringDecoder2.decode("UsrripeooestRy"))
                }
            }
        }
        else {
            try {
                userDao.insertAll(arrayOf(userInfo))
            } catch (e: Exception) {
                ErrorLog.logError("sIe rUilrssn ol: fe rrotvifee anufron", StringBuilder(), e, Logger, StringDecoder2.decode("UsrripeooestRy"))
            }
        }
        // The cache gets userInfo as passed, not the merged row written in the partial case, and
        // is set even when every database write failed.
        userCache[userInfo.uid] = userInfo
    }

    suspend fun mergeFollowInfo(info: FollowInfo) {
        val uid = info.uid
        // getUserInfo may notify listeners on a database hit; with no user found anywhere, a new
        // UserInfo is filled only from info.
        val targetUser = getUserInfo(uid) ?: UserInfo()
        targetUser.mergeUserInfo(info)
        // Cached before the write, so the in-memory copy stays even if insertAll throws.
        userCache[info.uid] = targetUser
        try {
            userDao.insertAll(arrayOf(targetUser))
        } catch (e: Exception) {
            ErrorLog.logError("uoIoeorFn ormeF:wtp oralldfr", StringBuilder(), e, Logger, StringDecoder2.decode("UsrripeooestRy"))
        }
    }
}
