/*
 * Hosts a one-to-one chat screen for the account given in the intent's "account" extra, builds its
 * page through the chat screen provider, and keeps the shown user in step with the session
 * registry's flows. initComponents reads the account and sets up the UserCache view model.
 * initObservers then uses that view model to start collectors that store the latest UserInfo and
 * call reloadChat. Event bus subscribers handle call, chat, reward and user-info events on the
 * main thread, mostly by refreshing, finishing or launching a task for the matching account.
 * ChatLauncher starts the screen, and a repeat launch reaches onNewIntent, which re-reads the
 * account and reattaches the page once the IM SDK is ready.
 */
package app.chat.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.calltask.ListType
import privatecall.PrivateCallEvent as PrivateCallingEvent
import app.call.message.ContentFetcher
import app.call3.NimChatBridge
import app.chat.ChatFragment2
import entry.ChatEntry as ChatFrom
import app.chat.model.ChatScreenTarget
import app.chat.sayhi.UserCache
import app.chat.tasks.checkVirtualGift
import app.user.DelayedRefresh
import app.analytics2.CallEventParams
import app.analytics4.EventBuilder
import app.core4.Logger
import app.core4.ToastHelper
import app.core4.UserConfigProvider
import call.chatscreen.ChatScreenProvider as ChatService
import org.koin.android.ext.android.get
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import app.di.scope.ScopeHolder
import ui.dialog2.CounterFragment
import app.event2.EventBus as AppEventBus
import app.event2.BindEventBus
import app.fakecall.TriggerFakeCallScene as FakeCallType
import app.util7.FloatVideoController as EventTracker
import app.util7.SummonManager
import app.host.BaseHostActivity
import app.selnorel.SearchController
import app.live.ctrl.ValueBox
import app.model.data.AuthError
import app.model.data.CallEndEvent
import app.model.data.StartUserInfoEvent
import app.permission.PermissionUtils
import app.analytics4.EventChain.putString as reportKey
import app.reward.MsgRewardEvent
import app.serialize.AppHelper
import app.service.ServiceLocator
import app.session.SessionRegistry
import app.settings4.RemoteConfig2
import app.settings4.UserStatus2
import app.user3.CoinManager
import app.user3.UserRepository2
import app.util.AppUtils
import call.chatscreen.ChatScreenProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.constants.ChatScreenType
import com.prirerex.lite.vibe.app.lib_commons.model.ContentData
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import log.api.Analytics

@BindEventBus
class ChatActivity : BaseHostActivity() {

    /**
     * Built on the first getViewModelInstance call. Kotlin's default lazy is synchronized, so
     * every caller shares one EventTracker for this activity.
     */
    private val eventCytaBex = lazy {
        EventTracker(this, "ftrmhcoa_", EventTrackerCallback(this))
    }

    private val viewModelHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val holder = get<ScopeHolder>() as KoinComponent
        val scope = if (holder is KoinScopeComponent) holder.scope else null
        scope?.get<ChatService>(ChatService::class, null, null) ?: holder.getKoin().get<ChatService>(ChatService::class, null, null)
    }

    /**
     * Set in initComponents. Any earlier read, including one from initObservers, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel : UserCache
    private var chatFragment: ChatFragment2? = null
    /**
     * Null when the intent has no "account" extra; most readers then substitute an empty string.
     */
    private var account: String? = null
    /**
     * Written by both collectors and read by UserInfoCollector for the uid to refetch, so the
     * latest emission from either flow wins.
     */
    @JvmField var userInfo: UserInfo? = null
    private val onlineState = MutableStateFlow(false)
    val onlineStateFlow: StateFlow<Boolean> = onlineState.asStateFlow()
    private val subtitle = MutableStateFlow<String?>(null)
    val subtitleFlow: StateFlow<String?> = subtitle.asStateFlow()
    /** Whether a party room is shown over this chat (the chat page's action badge reads it); nothing in the tree sets it yet, so it stays false. */
    val partyRoomShown = MutableStateFlow(false)
    // 该账号下视频类型的内容列表
    private var videoList: List<ContentData>? = null

    override fun initObservers() {
        // Clears livePlayUrl on any user object already held; with none held yet, the safe call
        // does nothing.
        userInfo?.livePlayUrl = null
        // Each collector runs in its own coroutine tied to the activity lifecycle, so all of them
        // stop when the activity is destroyed.
        lifecycleScope.launch {
            // Reading viewModel here needs initComponents to have run first.
            val vm = viewModel
            SessionRegistry.getOrCreate(vm.userId ?: "").userInfoState
                .filterNotNull()
                .collect(UserStatusCollector(this@ChatActivity))
        }
        lifecycleScope.launch {
            val vm = viewModel
            SessionRegistry.getOrCreate(vm.userId ?: "").userStatusFlow
                .collect(UserInfoCollector(this@ChatActivity))
        }
        lifecycleScope.launch {
            // Only video attachments are kept; if fetchContents yields null, videoList stays null
            // rather than becoming empty.
            val list = ContentFetcher.fetchContents(account ?: "", true)
            videoList = list?.filter { it.attachmentType == "video" }
        }
    }

    override fun initComponents() {
        // Re-read on every call, so a call from onNewIntent switches the screen to the new
        // account.
        account = intent?.getStringExtra("account")
        // ViewModelProvider returns the same UserCache for this activity on repeat calls, so a
        // second call only overwrites its userId.
        viewModel = ViewModelProvider(this).get(UserCache::class.java)

        // Without an account, the view model keeps its previous userId.
        account?.let {
            viewModel.userId = it
        }

        // Runs on the IO dispatcher and is not awaited, so setup continues at once.
        lifecycleScope.launch(Dispatchers.IO) {
            checkVirtualGift()
        }
        Logger.d("dq-chat", "saacDhaitttitr tan ")

        // 安装来电触发任务
        SearchController.Installer.install(
            this,
            FakeCallType.TRIGGER_FAKE_CALL_SECNE_IM
        ) { account }
    }

    override fun onAfterContent() {
        Logger.d("dq-chat", "saicVhwitttier tan ")
    }

    override fun isSpecialScreen(): Boolean {
        return false
    }

    override fun releaseResources() {
        super.releaseResources()
        getViewModelInstance()
        // 缓存超过1000条时清空
        val cache = SummonManager.summonRecords
        // Only more than 1000 entries clears the cache, and then it clears all of it: 1001 entries
        // drop to 0, while exactly 1000 stay untouched.
        if (cache.size > 1000) {
            cache.clear()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.mdo
    }

    override fun createPage(): ChatFragment2 {
        // Falls back to an empty Bundle when the intent has no extras, then adds the P2P session
        // type under "tyep".
        val bundle = intent.extras ?: Bundle()
        bundle.putSerializable("tyep", SessionTypeEnum.P2P)
        // The provider returns a pair, and its first item is cast to ChatFragment2; any other
        // fragment type there throws ClassCastException.
        val chatFragment2 = ServiceLocator.get(ChatScreenProvider::class.java).createFragment(bundle,
            ChatScreenType.Default.INSTANCE
        ).first as ChatFragment2
        chatFragment = chatFragment2
        chatFragment?.containerId = R.id.ond
        return chatFragment2
    }


    fun reloadChat(){
        // Only hides the tracker's controller; it is called after user updates, on resume and from
        // events.
        getViewModelInstance().hideController()
    }



    // 监听视频状态变化
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveRoom(event: ValueBox) {
        // Codes not listed here are ignored.
        when(event.code){
            4142 -> {
                lifecycleScope.launch {
                    // Waits 100 ms before reloading; the coroutine is cancelled if the activity is
                    // destroyed during the wait.
                    delay(100)
                    reloadChat()
                }
            }
            4154 -> {
                getViewModelInstance()
            }
            4194 -> {
                getViewModelInstance()
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEndEvent(event: CallEndEvent) {
        // Fetched on the IO dispatcher and emitted to the session's moneyTab, keyed by account, or
        // by an empty string when account is unset.
        lifecycleScope.launch(Dispatchers.IO) {
            val conv = UserRepository2.getUserGradeInfo(account ?: "")
            SessionRegistry
                .getOrCreate(account ?: "")
                .apply { moneyTab.emit(conv) }
        }
        // Runs alongside the fetch above without waiting for it.
        lifecycleScope.launch(block = DelayedRefresh(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatEvent(event: ChatScreenTarget) {
        // Both checks must pass: the default screen type, and a payload equal to this account,
        // with a null account compared as an empty string.
        if (event.screenType != ChatScreenType.Default.INSTANCE) return
        if (event.payload != (account ?: "")) return
        // Three target kinds close the screen; tagged and labeled targets open a task for the
        // event's name, in the Chat and Message lists respectively.
        when (event) {
            is ChatScreenTarget.DirectTarget,
            is ChatScreenTarget.IndirectTarget,
            is ChatScreenTarget.DeferredTarget -> finish()
            is ChatScreenTarget.TaggedTarget -> {
                AppHelper.launchTask(this, event.name, ListType.Chat)
            }
            is ChatScreenTarget.LabeledTarget -> {
                AppHelper.launchTask(this, event.name, ListType.Message)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 确保NimChatBridge已初始化
        if (!NimChatBridge.uikitInitialized) {
            // Runs only while uikitInitialized is false, so later activities reuse the existing
            // setup.
            NimChatBridge.initUiKit(application, AppUtils.getCacheDirectoryPath(application))
        }

        // 等待IM SDK就绪，超时则关闭页面
        Logger.d("dq-chat", "saaceheottrCtr tan ")
        lifecycleScope.launch {
            // A null result counts as not ready, the same as false; 3000L is passed as the wait
            // limit.
            val ready = NimChatBridge.awaitSdkReady(3000L) == true
            if (!ready) {
                // Skips the toast and finish if the activity is already closing, for example when
                // the user left during the wait.
                if (!isFinishing && !isDestroyed) {
                    ToastHelper.show(R.string.jm7)
                    Logger.e("dq-chat", "srin,ky f hnda stoied")
                    finish()
                }
                return@launch
            }
        }

    }

    override fun onDestroy() {
        // Started on every destroy, including one that follows the SDK timeout in onCreate.
        CoinManager.CoinSyncStarter.startCoinSync()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgRewardEvent(data: MsgRewardEvent) {
        // Rewards that arrive while the screen is not resumed are dropped, not queued.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            CounterFragment.CounterFragmentLauncher.show(this, data.payload)
        }
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // 更新 Intent 数据
        setIntent(intent)
        // 重新初始化组件
        initComponents()
        // IM SDK就绪后再执行
        NimChatBridge.runWhenSdkReady {
            viewModel.viewModelScope
            attachPage(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrivateCallingEvent(event: PrivateCallingEvent) {
        // The refresh runs only when calling is false.
        if (!event.calling) {
            lifecycleScope.launch(block = DelayedRefresh(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionUtils.notifyPermissionResults(requestCode, permissions, grantResults, this)
        // Only the first grant result is checked; with several permissions, a granted first one is
        // enough to post the event.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Posted as sticky, so subscribers that register later still receive it.
            AppEventBus.postSticky(
                AuthError(
                    16386,
                    requestCode
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.d("dq-chat", "saucsheotteRmr tan ")
        // Falls back to an empty string when the parameter is missing.
        val now =
            CallEventParams.getParam("uttrgeicnena_nashe_crt") ?: ""
        val event = EventBuilder("pt_arfmeahg_c")
        event.putParam(reportKey("frmo", event, now, "tiudrtea_g"), account)
        event.putParam("gelne_tivaplsfii_b", RemoteConfig2.enableAds.toString())
        Analytics.EventDispatcher.dispatch(event)

        // Unpauses the floating video view if there is one, then sets tracker state 4 before the
        // chat reload.
        val tracker = getViewModelInstance()
        tracker.floatVideoView?.mIsPaused = false
        tracker.setState(4)

        reloadChat()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun startUserInfoEvent(s: StartUserInfoEvent) {
        // Events without a key are ignored, and so are those whose title does not match this
        // account.
        val targetId = s.key ?: return
        if (s.title != (account ?: "")) return

        when (s.screenType) {
            is ChatScreenType.Default -> {
                // Launches unless the cached user is known to be blocked; a user with no cache
                // entry gives null and is launched too.
                if (UserRepository2.getCachedUser(targetId)?.isBlocked != true) {
                    AppHelper.launchTask(this, targetId, ListType.Chat)
                }
            }
            else -> {}
        }
    }
    /**
     * Builds the intent that ChatActivity reads back: "account" always, and the origin's ordinal
     * and the subtitle only when they are given.
     */
    object ChatLauncher {
        fun launch(context: Context, account: String, from: ChatFrom? = null, subtitle: String? = null) {
            val intent = Intent()
            intent.putExtra("account", account)
            if (from != null) intent.putExtra("frmo", from.ordinal)
            if (subtitle != null) intent.putExtra("iantadit_", subtitle)
            intent.setClass(context, ChatActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP reuses a running ChatActivity, which then gets onNewIntent
            // instead of a fresh onCreate; NEW_TASK lets a non-activity context start it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            Logger.d("dq-chat", "sa2talcrkct c tih")

        }
    }
    /**
     * Collects userStatusFlow, and each status value triggers a refetch in fetchUser.
     */
    class UserInfoCollector(
        private val activity: ChatActivity
    ) : FlowCollector<UserStatus2> {
        override suspend fun emit(value: UserStatus2) {
            fetchUser()
        }

        suspend fun fetchUser() {
            // The emitted status is ignored and the user is refetched by the current uid. With no
            // userInfo yet, nothing is fetched.
            val uid = activity.userInfo?.uid ?: return
            val userInfo = UserRepository2.getUserInfo(uid)
            activity.userInfo = userInfo
            activity.reloadChat()
        }
    }

    /**
     * Collects the non-null userInfoState values, storing each as the current user before
     * reloading.
     */
    class UserStatusCollector(
        private val activity: ChatActivity
    ) : FlowCollector<UserInfo> {
        override suspend fun emit(value: UserInfo) {
            activity.userInfo = value
            Logger.d("ChatAct", "uutreSt 1ass" + activity.userInfo?.userStatus)
            activity.reloadChat()
        }
    }

    /**
     * Returns the lazy EventTracker, creating it on the first call.
     */
    fun getViewModelInstance(): EventTracker {
        return eventCytaBex.value
    }

    companion object {
        /** Read (and ignored) by user.DelayedRefresh after its delay. */
        const val DEFAULT_INT = 0
    }

}
