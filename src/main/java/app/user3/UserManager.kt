package app.user3

import android.text.TextUtils
import api.FormBodyHolder
import api.gson.ServiceFactory
import app.analytics.AppInfo
import app.api3.AccountApi
import app.api3.AccountApi2
import app.api3.UserApi
import app.dispatch3.ErrorLog as ErrorFormatter
import app.core4.Logger
import app.service.ServiceLocator
import app.dispatch3.ErrorLog as ErrorAppender
import app.event2.EventBus
import app.text.TextAppender as FlagAppender
import app.flow.AppScope
import app.dispatch4.FieldAppender
import app.json2.JsonHelper
import unnamed.LogHelper as LogAppender
import app.model.data.UserInfoHolder
import app.prefs3.AppSettings
import app.prefs3.UserInfoFlow
import app.ui12.KvStore
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.lib_commons.model.AnchorConfigData
import com.prirerex.lite.vibe.app.lib_commons.model.Union
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import prefs.StorePublisher

object UserManager {

    /** This object, as the Java callers reach it (`UserManager.instance`). */
    @JvmField val instance: UserManager = this

    /** This object, as the Kotlin callers reach it. */
    fun getInstance(): UserManager = this

    /** This object, as the Java sign-in jobs reach it (`UserManager.SingletonHolder.instance`). */
    object SingletonHolder {
        @JvmField val instance: UserManager = UserManager
    }

    val userInfoFlow: StateFlow<UserInfo?>

    val flagFlow: StateFlow<Boolean>

    var anchorConfig: AnchorConfigData? = null
    var listenerCount = 0
    @JvmField
    val listeners = ArrayList<Listener>()
    val settings = AppSettings()

    /** [settings] under the name most callers use (Java: `UserManager.store`). */
    @JvmField val store: AppSettings = settings

    init {
        // Parallelism of one makes store reads and writes for these flows run one at a time.
        val io = AppScope.defaultDispatcher.limitedParallelism(1)
        val globalScope = AppScope.appScope
        val scope = globalScope + CoroutineExceptionHandler { _, e ->
            ErrorFormatter.logError(
                "AeyenR ccih s ortoeppoccctnttoiaux",
                StringBuilder(),
                e,
                Logger,
                StringDecoder.decode("AeypcitorocnsoutR")
            )
        }
        val emptyJson = StringDecoder.decode("")
        userInfoFlow = UserInfoFlow(
            callbackFlow {
                StorePublisher(settings.userStore, emptyJson, this).observe()
            }.conflate()
        ).flowOn(io).stateIn(scope, SharingStarted.Eagerly, null)

        // Starts as false until the config store emits.
        flagFlow = callbackFlow {
            val storePublisher = StorePublisher(settings.configStore, false, this)
            storePublisher.observe()
        }.conflate().stateIn(scope, SharingStarted.Eagerly, false)
        app.core4.UserConfigProvider.userTypeReader = { currentUser?.userType ?: 0 }
    }

    fun isAnchor(): Boolean =
        ServiceLocator.get(AppInfo::class.java).appKey == "anchor"

    @JvmStatic
    val isPrivateCallEnabled: Boolean
        get() = settings.configStore.read(false)

    val isPartyAnchor: Boolean
        get() = currentUser?.isPartyAnchor == true

    /**
     * VIP if the stored flag equals "yes" or the current user reports VIP.
     */
    val isVipUser: Boolean
        get() = settings.prefs.getString(StringDecoder.decode("kivpysie__"), StringDecoder.decode("")) == "yes" ||
                currentUser?.checkIsVip() == true

    fun logUserState(): Boolean {
        val user = currentUser
        // Only an agency leader whose union type is exactly "party_agency" counts.
        val isAgencyLeader = user?.unionType == "party_agency" && user.isLeader
        val appKey = ServiceLocator.get(AppInfo::class.java).appKey
        val logBuilder = StringBuilder()
            .append(StringDecoder.decode("ch=a"))
            .append(appKey)
            .append(StringDecoder.decode(" LsdtP=riraeaey"))
            .append(isAgencyLeader)
            .append(StringDecoder.decode(" pTny=ineou"))
        FieldAppender.appendField(logBuilder, user?.unionType, " re=saeidL")
        FlagAppender.appendFlag(logBuilder, user?.isLeader, " oocnhR=eral")
        LogAppender.appendAndLog(logBuilder, user?.anchorRole, Logger, StringDecoder.decode("AeypcitorocnsoutR"))
        return isAgencyLeader || StringDecoder.decode("pedaagryyaeletcnr__") == appKey
    }

    fun setPremiumNotified(notified: Boolean) {
        settings.prefs.putBoolean(StringDecoder.decode("k_er_prem_ntioocfeye_delseluep"), notified)
    }

    /** The flag [setPremiumNotified] stores; false until it is set. */
    fun isPremiumNotified(): Boolean =
        settings.prefs.getBoolean(StringDecoder.decode("k_er_prem_ntioocfeye_delseluep"), false)

    @JvmStatic
    fun updateAvatar(avatarUrl: String) {
        val user = currentUser ?: return
        // Anchor avatars go through review before they replace the current one
        if (user.isAnchor) {
            user.avatarAuditStatus = StringDecoder.decode("0")
            user.avatarAuditUrl = avatarUrl
        } else {
            user.avatarUrl = avatarUrl
        }
        settings.userStore.set(JsonHelper.toJson2(user))
    }

    /** Stores the signed-in user after a login; the same as [saveUser]. */
    fun setInfo(user: UserInfo) = saveUser(user)

    @JvmStatic
    fun saveUser(user: UserInfo) {
        // An empty uid is only logged; the user is still saved.
        if (user.uid.isEmpty()) {
            Logger.e(
                StringDecoder.decode("AeypcitorocnsoutR"),
                StringDecoder.decode("um! !e!yii!!! tpd!s")
            )
        }
        settings.prefs.putString(StringDecoder.decode("udi"), user.uid)
        settings.prefs.putString(StringDecoder.decode("tekno"), user.token ?: StringDecoder.decode(""))
        settings.prefs.putInt(user.isInfoComplete, StringDecoder.decode("uc__eelre_oipmtfsinos"))
        settings.userStore.set(JsonHelper.toJson2(user))
        // True only when runOutOnce is exactly "0"; null or any other value stores false.
        settings.prefs.putBoolean(StringDecoder.decode("kfyiyts_apeasrh__"), user.runOutOnce == "0")
        settings.configStore.set(user.isRepurchase)
        settings.prefs.putBoolean(StringDecoder.decode("ka_spd_yiie"), user.isRepurchase)
        // A null VIP value is stored as an empty string, which isVipUser never treats as VIP.
        settings.prefs.putString(StringDecoder.decode("kivpysie__"), user.isVip ?: StringDecoder.decode(""))
        settings.prefs.putString(StringDecoder.decode("gneerd"), user.gender ?: StringDecoder.decode(""))
        val mid = user.mid
        // The stored mid changes only when the new one is non-null and non-empty.
        if (mid != null && mid.isNotEmpty()) {
            settings.prefs.putString(StringDecoder.decode("k_s_yurdieem"), mid)
        }
    }

    // Stores the server's free chat flag and saves the cached user again
    suspend fun refreshFreeChatStatus() {
        try {
            val response = ServiceFactory.getService(UserApi::class.java, true, true)
                .getUserInfo(StringDecoder.decode(""))
            if (response.isSuccess) {
                val user = currentUser
                if (user != null) {
                    val canFreeChat = response.data.canFreeChat
                    if (canFreeChat != null) {
                        KvStore.putValue(canFreeChat, StringDecoder.decode("c_faaht_eencr"))
                    }
                    // This saves the cached user as read before the request, not the response
                    // data.
                    saveUser(user)
                }
            }
        } catch (e: Exception) {
            ErrorAppender.logFailure(
                "qrroIsUefeuny:",
                StringBuilder(),
                e,
                Logger,
                StringDecoder.decode("AeypcitorocnsoutR")
            )
        }
    }

    // Loads the user, fills in a missing YX token, caches the result and notifies listeners on the main thread
    suspend fun fetchUser(uid: String = StringDecoder.decode("")): UserInfo? {
        var result: UserInfo? = null
        try {
            val response = ServiceFactory.getService(AccountApi::class.java, true, true).getUserData(uid)
            if (!response.isSuccess) {
                return result
            }
            val userInfo = response.data.userInfo
            result = userInfo
            // A successful response without user data returns null and caches nothing.
            if (userInfo == null) {
                return result
            }
            val yxToken = userInfo.yxToken
            // A failed token request leaves the token empty, but the user is still cached and
            // returned.
            if (yxToken.isNullOrEmpty()) {
                val tokenResponse = ServiceFactory.getService(AccountApi2::class.java, true, true)
                    .fetchYXToken(FormBodyHolder.getEmptyFormBody())
                if (tokenResponse.isSuccess) {
                    userInfo.yxToken = tokenResponse.data.yxToken
                }
            }
            cacheUserInfo(userInfo)
            // Listeners are always called on the main thread.
            withContext(Dispatchers.Main) {
                for (listener in listeners) {
                    // The count is clamped at zero and set inside the loop, so with no listeners
                    // it keeps its old value.
                    listenerCount = userInfo.following.coerceAtLeast(0)
                    listener.onFollowingChanged(listenerCount)
                    listener.onFollowerChanged(userInfo.follower)
                }
            }
        } catch (e: Exception) {
            ErrorAppender.logFailure(
                "ue oeiiUe etrpD:ltpecnaatdxs",
                StringBuilder(),
                e,
                Logger,
                StringDecoder.decode("AeypcitorocnsoutR")
            )
        }
        // If an exception is thrown after the user was read, that user is still returned, possibly
        // without caching or listener calls.
        return result
    }

    suspend fun fetchUnion(): Union? {
        var union: Union? = null
        try {
            val response = ServiceFactory.getService(UserApi::class.java, true, true)
                .getUnion(FormBodyHolder.getEmptyFormBody())
            // A failed response or any exception other than cancellation yields null.
            if (response.isSuccess) {
                union = response.data
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failed request yields no union
        }
        return union
    }

    /**
     * Unfollowing at zero keeps the count at zero; for example 0 stays 0 and 3 becomes 2.
     */
    fun changeListenerCount(isFollowing: Boolean) {
        listenerCount = if (isFollowing) {
            listenerCount + 1
        } else {
            (listenerCount - 1).coerceAtLeast(0)
        }
        for (listener in listeners) {
            listener.onFollowingChanged(listenerCount)
        }
    }

    fun getStoredValue(): String {
        return settings.prefs.getString(StringDecoder.decode("kse_aetecsk_yocn"), StringDecoder.decode(""))
    }

    fun cacheUserInfo(user: UserInfo) {
        settings.userStore.set(JsonHelper.toJson2(user))
        settings.prefs.putString(StringDecoder.decode("kivpysie__"), user.isVip ?: StringDecoder.decode(""))
        // Coins are written only when they differ from the stored value, which defaults to 0.
        if (settings.prefs.getInt(StringDecoder.decode("unisec_sor"), 0) != user.coins) {
            settings.prefs.putInt(user.coins, StringDecoder.decode("unisec_sor"))
        }
        if (settings.getRetryCount() != user.displayCoins) {
            settings.prefs.putInt(user.displayCoins, StringDecoder.decode("dun_seporyascsi_li"))
        }
        EventBus.post(UserInfoHolder(user))
    }

    val cachedSetting: String
        get() = KvStore.getString(StringDecoder.decode("cuo")) ?: StringDecoder.decode("")

    @get:JvmName("uidValue")
    val uid: String
        get() = settings.prefs.getString(StringDecoder.decode("udi"), StringDecoder.decode(""))

    /** The signed-in user's id ("" when nobody is signed in), as most callers ask for it. */
    @JvmStatic
    fun getUid(): String = uid

    /** [getUid] under the name the live room screens call it by. */
    @JvmStatic
    fun currentUid(): String = uid

    /** [getUid] under the name the room setup screen calls it by. */
    @JvmStatic
    fun userId(): String = uid

    /** The signed-in user's info ([currentUser]: user type, level, ...) as the room setup screen reads it. */
    @JvmStatic
    fun properties(): UserInfo? = currentUser

    /** [isCurrentAnchor] (the property) as the callers that call it as a function read it. */
    @JvmStatic
    fun isCurrentAnchor(): Boolean = isCurrentAnchor

    val uidAsInt: Int
        get() {
            // An empty or non-numeric uid gives 0; for example "" gives 0 and "42" gives 42.
            return try {
                Integer.parseInt(uid)
            } catch (e: Exception) {
                0
            }
        }

    val cachedOption: String
        get() = KvStore.getString(StringDecoder.decode("lna")) ?: StringDecoder.decode("")

    val level: Int
        get() = currentUser?.levelV2 ?: 0

    /**
     * Requires a non-empty token and uid, and the stored opt-out flag unset.
     */
    @JvmStatic
    fun isEligibleForAds(): Boolean =
        settings.getToken().isNotEmpty() &&
                !KvStore.getBoolean(StringDecoder.decode("nnk_adsetm_ilkcigetoi_"), false) &&
                !TextUtils.isEmpty(uid)

    /**
     * Before the flow has emitted, the user is parsed straight from the stored JSON.
     */
    @get:JvmName("currentUserValue")
    val currentUser: UserInfo?
        get() = userInfoFlow.value ?: JsonHelper.fromJsonString(
            UserInfo::class.java,
            settings.userStore.read(StringDecoder.decode(""))
        ) as UserInfo?

    /** The signed-in user (null when nobody is), as most callers ask for it. */
    @JvmStatic
    fun getCurrentUser(): UserInfo? = currentUser

    /** The signed-in user's country code ("" when nobody is signed in or none is known); orders and reports carry it. */
    @JvmStatic
    fun getCurrentUserKey(): String = currentUser?.countryCode.orEmpty()

    /** [getCurrentUser] as the bag screen reads it from its host's state holder (this manager). */
    val value: UserInfo? get() = currentUser

    /** [getCurrentUser] under the name the profile, match and mic screens call it by. */
    @JvmStatic
    fun getUserInfo(): UserInfo? = currentUser

    /** The signed-in user's properties (the user itself), as the wall, room and greeting code read them. */
    @JvmStatic
    fun getUserProperties(): UserProperties? = currentUser

    /** [getCurrentUser] under the name the IM login retry reads the kept user by. */
    @JvmStatic
    fun getCachedUserInfo(): UserInfo? = currentUser

    /** [getUid] under the name the mic, settings and action screens call it by. */
    @JvmStatic
    fun getUserId(): String = uid

    /** Someone is signed in: a stored uid. */
    @JvmStatic
    fun isLoggedIn(): Boolean = uid.isNotEmpty()

    /** [isLoggedIn] under the name the call screen reads it by (it closes without a signed-in account). */
    @JvmStatic
    fun getCurrentAccountCreateTime(): Boolean = isLoggedIn()

    /** Whether the signed-in account is privileged (reward notices in the chat room). Nothing in the tree sets it. */
    @JvmStatic
    fun isPrivilegedAccount(): Boolean = false

    /**
     * Whether [uid] is one of the users this manager holds apart (the chat's own gift row shows its count and specie icon
     * only when not). Nothing in the tree says which users those are, so none is.
     */
    fun contains(uid: String?): Boolean = false

    /** [fetchUser] of the signed-in user, under the name the profile and notification code call. */
    suspend fun fetchUserInfo(): UserInfo? = fetchUser()

    /** [fetchUser] of the signed-in user, under the name the pay-result and wall screens call after a change. */
    suspend fun refreshUser(): UserInfo? = fetchUser()

    @get:JvmName("isCurrentAnchorValue")
    val isCurrentAnchor: Boolean
        get() = userInfoFlow.value?.isAnchor == true

    val isFaceRecognitionRequired: Boolean
        get() = anchorConfig?.privateCallConfig?.enableFaceRecognitionBeforeCall == true

    val isRepurchaseFlag: Boolean
        get() = settings.prefs.getBoolean(StringDecoder.decode("ka_spd_yiie"), false)

    /** Whether the signed-in user is an interviewee (the check app.dispatch2.AppUtils makes). */
    @JvmStatic
    fun isCurrentUserInterviewee(): Boolean = currentUser?.isInterviewee == true

    /** The signed-in user's coins, as the game screen reads them after a payment. */
    val coinBalance: CoinBalance = CoinBalance()

    class CoinBalance {
        /** The coins the server last sent with the signed-in user; 0 when nobody is signed in. */
        fun current(): Int = UserManager.currentUser?.coins ?: 0
    }

    interface Listener {
        fun onFollowingChanged(value: Int)
        fun onFollowerChanged(value: Int)
    }
}
