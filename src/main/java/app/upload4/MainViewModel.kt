package app.upload4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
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
}
