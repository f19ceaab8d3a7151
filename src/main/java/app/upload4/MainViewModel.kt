package app.upload4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiResponse
import api.gson.ServiceFactory
import app.api3.AccountApi
import app.api3.UserApi
import app.core4.Logger
import app.event2.AppEventBus
import app.popup.PopupInfo
import app.user3.UserManager
import com.google.gson.JsonObject
import com.prirerex.lite.vibe.app.lib_commons.model.AnchorPunishTip
import com.prirerex.lite.vibe.app.lib_commons.model.UserDailyTaskModel
import com.prirerex.lite.vibe.app.lib_commons.model.live.PunishBanLiveInfo
import http.RequestParams
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import request.RequestState
import viewmodel.UnreadState
import com.prirerex.lite.vibe.app.lib_commons.model.AnchorConfigData
import com.prirerex.lite.vibe.app.lib_commons.model.DecorationConfig
import com.prirerex.lite.vibe.app.lib_commons.model.ImContactsTag
import com.prirerex.lite.vibe.app.lib_commons.model.RankUpdateDateConfig
import com.prirerex.lite.vibe.app.lib_commons.model.UserConfigData
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The main screen's shared view model (one per activity): the server's anchor and user settings
 * (ConfigFetcher writes them), the signed-in user, the message tab's unread counter, the tag lists
 * of the IM tabs, and the flags the main screen's jobs set (loading, alert text, the super-win
 * banner). The config parts ConfigFetcher hands over are kept for the screens that observe them.
 */
class MainViewModel : ViewModel() {

    /** The latest anchor settings; observers only hear a fetched copy. */
    @JvmField
    val anchorConfig = MutableLiveData<AnchorConfigData>()

    /** The latest user settings. */
    @JvmField
    val userConfig = MutableLiveData<UserConfigData>()

    /** The signed-in user as last loaded. */
    @JvmField
    val userInfo = MutableLiveData<UserInfo>()

    /** Every refreshed copy of the user, for collectors that react to each refresh. */
    @JvmField
    val userInfoUpdates = MutableSharedFlow<UserInfo>(replay = 1)

    /** A message the main screen shows as an alert (for example a violation notice). */
    @JvmField
    val alertText = MutableLiveData<String>()

    /** Whether the super-win banner is shown. */
    @JvmField
    val showSuperWin = MutableLiveData<Boolean>()

    /** Whether a request of the main screen is running. */
    @JvmField
    val isLoading = MutableLiveData<Boolean>()

    /** The tags the IM tabs show, in tab order. */
    val stateFlow = MutableStateFlow<List<ImContactsTag>>(emptyList())

    /** The badge counts of the home tabs. */
    val tabsFlow = MutableLiveData<TabCounts>()

    /** The unread message count of the message tab. */
    val counterRepo = CounterRepository()

    /** The gift runway settings, from the anchor or the user settings. */
    val giftRunwayConfig = MutableLiveData<Any>()

    /** The decoration list of the settings, kept as the list cache. */
    val decorationConfigs = MutableLiveData<List<DecorationConfig>>()

    /** The show-use settings. */
    val showUseConfig = MutableLiveData<Any>()

    /** The rank update dates. */
    val rankUpdateConfig = MutableLiveData<RankUpdateDateConfig>()

    /** The recharge pop-up settings; null when the user settings carry none. */
    val rechargePopConfig = MutableLiveData<Any?>()

    /** The special subscription settings. */
    val specialSubConfig = MutableLiveData<Any>()

    /** The anchor settings as read-only data (ConfigFetcher writes through the mutable one). */
    fun getAnchorConfig(): LiveData<AnchorConfigData> = anchorConfig

    // ConfigFetcher calls these from coroutines; postValue works from any thread.

    fun applyGiftRunwayConfig(config: Any) {
        giftRunwayConfig.postValue(config)
    }

    fun saveListCache(list: List<DecorationConfig>) {
        decorationConfigs.postValue(list)
    }

    fun applyShowUseConfig(config: Any) {
        showUseConfig.postValue(config)
    }

    fun applyRankUpdateConfig(config: RankUpdateDateConfig) {
        rankUpdateConfig.postValue(config)
    }

    fun applyRechargePopConfig(config: Any?) {
        rechargePopConfig.postValue(config)
    }

    fun handleSpecialSub(config: Any) {
        specialSubConfig.postValue(config)
    }

    /** Holds the message tab's unread counter; null until a count has been set. */
    class CounterRepository {
        @Volatile
        private var counter: CounterValue? = null

        fun getCounterValue(): CounterValue? = counter

        fun setCounterValue(value: CounterValue) {
            counter = value
        }
    }

    // ---- The home screen's states and jobs (HomeActivity observes and starts them). ----

    /** The unread messages of the message tab (its badge). */
    val unreadState = MutableLiveData<UnreadState?>()

    /** The "about" data of the me page, as the last request left it. */
    val aboutState = RequestState<JsonObject>()

    /** The user's benefits, reloaded after a purchase. */
    val benefitsState = RequestState<JsonObject>()

    /** True when the login guide is due (a guest user has guides waiting). */
    val loginGuide = MutableLiveData<Boolean>()

    /** True once the anchor's messages (the violation summary) were loaded. */
    val anchorMsgState = MutableLiveData<Boolean>()

    /** The result of the last re-login: true when the user is signed in again. */
    val loginResult = MutableLiveData<Boolean?>()

    /** The latest penalty notice for an anchor (its message); null when there is none. */
    val punishTip = MutableLiveData<String?>()

    /** The anchor's live ban as last checked. */
    val banInfo = MutableLiveData<PunishBanLiveInfo>()

    private val popupFlow = MutableSharedFlow<PopupInfo>(extraBufferCapacity = 8)

    /** Reward notices to show (from the recharge-activity pop-ups the user claimed). */
    val popupEvents: SharedFlow<PopupInfo> = popupFlow

    private val liveRefreshFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** Asks the live tab to reload; each value names what asked. */
    val liveRefresh: SharedFlow<String> = liveRefreshFlow

    /** Runs the work the home screen defers until after its first frames. */
    val initHelper = InitHelper()

    private fun userApi(): UserApi = ServiceFactory.create(UserApi::class.java, true, true)

    private fun accountApi(): AccountApi = ServiceFactory.create(AccountApi::class.java, true, true)

    /** Loads the user's guide tasks; true when the server answered with some. */
    suspend fun loadGuideData(): Boolean = try {
        val context = app.context5.AppContextHolder2.appContext
        // The app's first install time in seconds (0 when the context is not there yet).
        val installTime = context?.packageManager?.getPackageInfo(context.packageName, 0)?.firstInstallTime
            ?.div(1000) ?: 0L
        val guides = userApi().getUserGuideList(installTime).firstOrNull()
        val due = guides != null
        loginGuide.postValue(due)
        due
    } catch (e: Exception) {
        Logger.e(TAG, e.toString())
        false
    }

    /** Signs the user in again with the stored session and reports the outcome in [loginResult]. */
    suspend fun relogin() {
        val user = try {
            UserManager.fetchUser()
        } catch (e: Exception) {
            Logger.e(TAG, e.toString())
            null
        }
        if (user != null) userInfo.postValue(user)
        loginResult.postValue(user != null)
    }

    /** Asks the server to send the new user's welcome message. */
    suspend fun sendWelcome() {
        try {
            accountApi().sendWelcome(RequestParams.common())
        } catch (e: Exception) {
            Logger.e(TAG, e.toString())
        }
    }

    /** Shows the reward of a claimed recharge-activity notice. */
    suspend fun claimReward(notice: PopupInfo) {
        popupFlow.emit(notice)
    }

    /** Reads the anchor's latest penalty notice into [punishTip]. */
    suspend fun checkPunish() {
        try {
            val response = userApi().queryRecentViolation(RequestParams.common())
            if (response.isSuccess()) {
                punishTip.postValue(response.data?.firstOrNull { !it.msg.isNullOrEmpty() }?.msg)
            }
        } catch (e: Exception) {
            Logger.e(TAG, e.toString())
        }
    }

    /** Logs the voice/video SDK version this client runs (the server reads it from the log report). */
    suspend fun reportVersion(sdkVersion: String?) {
        Logger.i(TAG, "rtc " + sdkVersion)
    }

    /** Loads, in the background, what the home screen needs later: the anchor's live ban. */
    fun preload() {
        viewModelScope.launch {
            try {
                val info = userApi().checkPunishBanLive(RequestParams.common()).firstOrNull()
                if (info != null) banInfo.postValue(info)
            } catch (e: Exception) {
                Logger.e(TAG, e.toString())
            }
        }
    }

    /** Asks the live tab to reload; [source] names what asked. */
    suspend fun refreshLive(source: String) {
        liveRefreshFlow.emit(source)
    }

    /** Loads the anchor's violation summary; [anchorMsgState] says whether it came. */
    suspend fun loadAnchorMsg() {
        val loaded = try {
            val response = accountApi().queryViolationStat(RequestParams.common())
            response.isSuccess()
        } catch (e: Exception) {
            Logger.e(TAG, e.toString())
            false
        }
        anchorMsgState.postValue(loaded)
    }

    /** Loads the user's (or anchor's) settings of the home screen. */
    suspend fun loadHomeData() {
        ConfigFetcher(HOME_SCENE, this).fetch()
    }

    /** Asks for today's daily task; the home screen hears it on the event bus. */
    suspend fun requestDailyReward() {
        try {
            val response = userApi().getUserDailyTask(RequestParams.common())
            val model = response.data
            if (response.isSuccess() && model != null) AppEventBus.post(model)
        } catch (e: Exception) {
            Logger.e(TAG, e.toString())
        }
    }

    /** Reloads the signed-in user (after a purchase or a profile change). */
    suspend fun refreshUser() {
        try {
            val user = UserManager.fetchUser()
            if (user != null) {
                userInfo.postValue(user)
                userInfoUpdates.emit(user)
            }
        } catch (e: Exception) {
            Logger.e(TAG, e.toString())
        }
    }

    /** Reloads the signed-in user when another screen asks for it. */
    suspend fun reloadUser() = refreshUser()

    /** Runs deferred start-up work: a Runnable or a function, as the init state carries it. */
    class InitHelper {
        fun run(payload: Any?) {
            when (payload) {
                is Runnable -> payload.run()
                is Function0<*> -> payload.invoke()
            }
        }
    }

    private companion object {
        const val TAG = "MainViewModel"
        const val HOME_SCENE = "home"
    }
}
