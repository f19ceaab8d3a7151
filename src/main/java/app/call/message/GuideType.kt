package app.call.message

import StringDecoder.StringDecoder
import api.gson.ServiceFactory
import app.api3.AccountApi
import app.core4.Logger
import app.flow.AppScope
import com.prirerex.lite.vibe.app.lib_commons.model.FollowInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** An observer of one of [GuideType]'s lists; told when the list changed. */
interface ListObserver {
    fun onChanged()
}

/**
 * The follow roster that FollowAction, SaveFollowsTask, FirstRunInit, AppSession and LogoutTask
 * share: the user lists by kind (1 following, 2 followers, 3 friends: the three relation lists of
 * [AccountApi]; a follow changes lists 1 and 3), the users followed in this session, the cached
 * and pinned lists, the message and account lists cleared on logout, and the observers, callbacks
 * and listeners told about them. Nothing in the tree registers an observer, callback or listener
 * yet, so the notifications reach no one until something does.
 *
 * The members that take the roster first are called that way by the Java callers.
 */
object GuideType {

    /** Told when a follow fails, with the server's message (or the caller's fallback). */
    fun interface ActionCallback {
        fun onFailure(message: String)
    }

    /** Told to drop what it caches for the account list (LogoutTask hands it the cleared list). */
    fun interface CacheTrimmer {
        fun trimCache(list: ArrayList<Any?>)
    }

    /** Users followed in this session, newest last (FollowAction adds them). */
    @JvmField val followedUsers = ArrayList<Any?>()
    @JvmField val actionCallbacks = ArrayList<ActionCallback>()
    @JvmField var recentListListener: RecentListListener? = null

    @JvmField val cachedUsers = ArrayList<Any?>()
    @JvmField val cachedObservers = ArrayList<ListObserver>()
    @JvmField val pinnedUsers = ArrayList<Any?>()
    @JvmField val pinnedObservers = ArrayList<ListObserver>()

    @JvmField val messageList = ArrayList<Any?>()
    @JvmField var messageListener: RecentListListener? = null
    @JvmField val accountList = ArrayList<Any?>()
    @JvmField var accountListener: CacheTrimmer? = null

    /** Cleared when the session's caches are cleared (AppSession.clearCaches). */
    @JvmField val guideMap = HashMap<Any?, Any?>()
    @JvmField val guideList = ArrayList<Any?>()
    @JvmField val guideSet = HashSet<Any?>()

    private const val PAGE_SIZE = 20
    private const val TAG = "GuideType"

    private val userLists = HashMap<Int, ArrayList<Any?>>()
    private val observers = HashMap<Int, ArrayList<ListObserver>>()

    /** The list of [type] (made empty on first use). */
    @JvmStatic
    fun getUserList(type: Int): ArrayList<Any?> = userLists.getOrPut(type) { ArrayList() }

    /** The observers of the list of [type]. */
    @JvmStatic
    fun getObservers(roster: GuideType, type: Int): ArrayList<ListObserver> =
        roster.observers.getOrPut(type) { ArrayList() }

    /** Tells each of [callbacks] that an action failed with [message]. */
    @JvmStatic
    fun notifyFailure(roster: GuideType, callbacks: ArrayList<ActionCallback>, message: String) {
        for (callback in ArrayList(callbacks)) {
            callback.onFailure(message)
        }
    }

    /** Tells each of [observers] that [list] changed. */
    @JvmStatic
    fun submitList(roster: GuideType, list: List<*>?, observers: List<ListObserver>, hasMore: Boolean, isRefresh: Boolean) {
        for (observer in ArrayList(observers)) {
            observer.onChanged()
        }
    }

    /**
     * Puts [user] into [list] as a follow entry: an entry with the same uid is replaced, a new
     * one goes first (the newest follow).
     */
    @JvmStatic
    suspend fun refresh(roster: GuideType, user: UserInfo?, list: MutableList<Any?>?) {
        if (user == null || list == null) return
        val info = FollowInfo()
        info.mergeUserInfo(user)
        val index = list.indexOfFirst { (it as? FollowInfo)?.uid == info.uid }
        if (index >= 0) {
            list[index] = info
        } else {
            list.add(0, info)
        }
    }

    /** Saves [roster] as the list of [status] (SaveFollowsTask: the users, the rows, then the observers). */
    @JvmStatic
    suspend fun submitRoster(roster: GuideType, status: Int?, list: List<FollowInfo>?) {
        if (status == null || list == null) return
        coroutineScope {
            (SaveFollowsTask(status, list, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }

    /**
     * Loads the first page of the list of [type] from the server in the background and saves it
     * (see [submitRoster]); with [reset] the list is emptied first. A failed load is logged.
     */
    @JvmStatic
    fun loadList(type: Int, reset: Boolean) {
        AppScope.ioScope.launch {
            try {
                val api = ServiceFactory.getService(AccountApi::class.java, true, true)
                val lastItem = StringDecoder.decode("")
                val response = when (type) {
                    1 -> api.getFollowingList(PAGE_SIZE, lastItem)
                    2 -> api.getFollowerList(PAGE_SIZE, lastItem)
                    3 -> api.getFriendList(PAGE_SIZE, lastItem)
                    else -> return@launch
                }
                if (!response.isSuccess) {
                    Logger.e(TAG, response.msg)
                    return@launch
                }
                if (reset) getUserList(type).clear()
                submitRoster(GuideType, type, response.data.orEmpty())
            } catch (e: Exception) {
                Logger.e(e)
            }
        }
    }

    /** Loads the list of [type] again from its first page. */
    @JvmStatic
    fun reloadList(type: Int) = loadList(type, true)
}
