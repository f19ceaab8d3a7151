/*
 * Hosts the logged-in home screen: a tab pager, a floating daily-task animation and a long list of
 * event-bus handlers that turn pushed commands into dialogs, tab switches or calls to
 * OutboundCaller. onCreate first sends users without a session to the login route, then parses the
 * launching intent and, once AppRuntime is ready, starts many preload coroutines. initView wires
 * the keep-alive client's network and screen receivers, creates homeViewModel and tabManager, and
 * registers popup handlers with PopupScheduler; onRelease undoes that wiring and resets many
 * global singletons so a later instance starts clean. Trader and invite commands that cannot be
 * shown yet are parked in pendingCmds and replayed on ActivityResumedEvent. guideController is
 * shared across handlers, and every restart cancels its previous guideJob before storing the new
 * one.
 */
package app.home

import account.AccountActions
import log.api.Analytics as Tracker
import anchor.AnchorTaskModule
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import api.gson.ServiceFactory as ApiFactory
import api.TokenStore
import apiclient.ApiClients
import apis.FakeVideoApi
import apis.SettingApi
import app.api3.UserApi
import app.core.home.entry.guide.GuideActivity
import app.game.web.SplashActivity as LaunchActivity
import app.core.home.ui.pages.DeepLinkActivity
import app.game.web.PayActivity as RechargeHostActivity
import app.game.web.SuperWinActivity as WebActivity
import app.call.host.HostActivity as FreeCardActivity
import appcomponents.StartupComponent
import badge.ChatBadge
import app.ui14.BaseActivity
import boot.LaunchObserver
import boot.PushObserver
import app.event2.AppEventBus as Bus
import app.event2.BindEventBus as BusSubscriber
import cache.GiftCache
import chat.ChatEvent
import chat.ChatListEvent
import chatnav.ChatNavigator
import checks.LiveChecks
import app.core4.ClickUtils
import com.airbnb.lottie.LottieAnimationView
import com.prirerex.lib.appjoint.AppJoint
import com.prirerex.lib.images.LayoutInflaters
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.dialog.ActivityRewardPopup
import com.prirerex.lite.vibe.app.internal.dialog.CalendarCheckEvent
import com.prirerex.lite.vibe.app.internal.dialog.CalendarGuide
import com.prirerex.lite.vibe.app.internal.dialog.FloatWindow
import com.prirerex.lite.vibe.app.internal.dialog.GameGuideController as HomeGuideController
import com.prirerex.lite.vibe.app.internal.dialog.PopupRecords
import com.prirerex.lite.vibe.app.internal.dialog.PopupScheduler
import com.prirerex.lite.vibe.app.internal.dialog.RechargeActPopup
import com.prirerex.lite.vibe.app.internal.dialog.ReturnPopup
import com.prirerex.lite.vibe.app.internal.dialog.RewardTipPopup
import com.prirerex.lite.vibe.app.internal.dialog.TipToast
import com.prirerex.lite.vibe.app.internal.dialog.VipPopup
import com.prirerex.lite.vibe.app.internal.dialog.freecard.GuideFreeCardInfo
import com.prirerex.lite.vibe.app.internal.service.NotifyService
import com.prirerex.lite.vibe.app.lib_commons.constants.ChatScreenType
import com.prirerex.lite.vibe.app.lib_commons.model.AccountInfo
import com.prirerex.lite.vibe.app.lib_commons.model.AnchorConfigData
import com.prirerex.lite.vibe.app.lib_commons.model.CustomSeatMsgEvent
import com.prirerex.lite.vibe.app.lib_commons.model.MonthlyCardList
import com.prirerex.lite.vibe.app.lib_commons.model.TraderCmdModel
import com.prirerex.lite.vibe.app.lib_commons.model.UserConfigData
import com.prirerex.lite.vibe.app.lib_commons.model.UserDailyTaskModel
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.prirerex.lite.vibe.app.lib_commons.websocket.data.AliveStatus
import com.prirerex.lite.vibe.app.lib_commons.widget.IconTopTextView
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.AnchorTipCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.InviteLiveRoomCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.PaySuccessCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.TraderCmd
import com.prirerex.lite.vibe.app.repository.network.WebSocketUri
import com.prirerex.lite.vibe.app.thirdlib.nimsdk.activity.GroupChatActivity
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.netease.nim.base.common.NimSdkInitGate
import common.ActivityResumedEvent
import app.core4.ActivityTracker as ActivityStack
import app.core4.Logger as AppLog
import common.ChatCache
import common.ConfigStore
import app.core4.Dialogs as DialogFactory
import app.core4.AppResources as Res
import app.core4.GiftViewModel as TabType
import common.Themes
import app.core4.ToastHelper as Toasts
import customer.CustomerService
import device.DeviceApi
import app.service.ServiceLocator
import dial.DialTargets
import dialogs.DialogViews
import events.AnchorMsgEvent
import events.AnchorPunishEvent
import events.AnchorPunishV2Event
import events.AppMainEvent
import app.model.data.CallEndEvent
import events.CoinUpdateEvent
import events.DailyTaskDoneEvent
import events.FakeVideoEvent
import events.FirstPayGuideEvent
import events.LiveGuideEvent
import events.LiveTabRefreshEvent
import events.MomentAddedEvent
import events.OfflineEvent
import events.OverlayGuideEvent
import events.PaySuccessEvent
import events.ProtocolEvent
import events.RechargeGuideEvent
import events.SwitchTabEvent
import events.SwitchTabIndexEvent
import events.SwitchTabNameEvent
import events.UserInfoUpdatedEvent
import events.VersionUpdateEvent
import ext.isCurrentUser
import feature.BusObserver
import feature.CalendarEvent
import feature.CalendarEvents
import app.calendar.HomeTabsController as HomeTabManager
import follow.FollowConfig
import foreground.AppForeground
import foreground.CallSession
import group.GroupSource
import config.AppConfig
import helpers.AppLinks
import helpers.CoinSync
import helpers.DeepLinks
import helpers.OutboundCaller
import app.util7.PeriodicSyncTask as OutboundTask
import app.util7.SystemCallTrigger as OutboundTimer
import app.core4.AppResources as ResUtils
import helpers.UrlTips
import api.ApiResponse
import http.RequestParams
import im.ImAccount
import app.chat.attachment.CallAttachment
import imext.ImExtKey
import imnotify.ImNotificationEvent
import imstatus.ImNotifier
import imstatus.ImStatusWatcher
import app.image5.ImageLoader
import infra.OverlayCheck
import infra.Requests
import inject.Components
import keepalive.KeepAliveClient
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import launchinfo.StartupPrefs
import live.BackgroundLive
import live.LiveFloat
import live.RoomReentryTask
import liveevents.LiveRoomEvent
import liveroom.LiveSession
import lifecycles.AppLifecycle
import loading.LoadingDialog
import loginguide.LoginGuideDialog
import match.MatchStateEvent
import matching.ChatState
import matching.MatchState
import messages.PopupMessage
import app.vip.promotion.AfterCallFollowFragment
import modules.BulletChatModule
import modules.PopupCheckModule
import modules.PromoteBannerModule
import navigation.AppNavigator
import navigation.CallStatus
import navigation.ChatSource
import app.network8.ConnectivityChangeReceiver as ConnectivityReceiver
import app.network8.NetworkStateCallback as NetworkCallbackImpl
import app.network8.ScreenOnReceiver as StateReceiver
import notice.NoticeBarModule
import notify.NotifyType
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import p2p.SessionLauncher
import app.permission.PermissionUtils.PermissionListener as PermissionCallbacks
import app.permission.PermissionUtils as Permissions
import app.permission.PermissionUtils.RationaleCallback as RationaleCallbacks
import perms.PermissionStats
import popup.PopupStep
import popupcenter.PopupCenter
import app.popup.PopupType
import prefetch.ConfigPrefetcher
import privatecall.PrivateCallEvent
import pushstate.PushState
import recharge.RechargeGuideDialog
import request.Request
import request.RequestRunner
import referrer.InstallReferrer
import reward.RewardTipEvent
import router.AccountRouter
import router.LiveRouter
import routes.PendingRoutes
import app.live.rtc.RtcManager
import runtime.AppRuntime
import scopes.AppScopes
import scoping.ScopedComponent
import session.SessionService
import model.pair.FollowAvatarEvent
import signals.FollowGuideEvent
import signals.LowMemoryEvent
import signals.RefreshUserEvent
import model.pair.TabSelectedEvent
import signals.TabStyleEvent
import signals.TouchTracker
import signals.UserTouchEvent
import app.dao.AccountStore as AccountService
import app.state.AppState
import stats.Tracking
import steps.ActivityStep
import steps.BannerStep
import steps.CouponStep
import steps.DailyTaskStep
import steps.FollowStep
import steps.FreeCardStep
import steps.GiftStep
import steps.InviteStep
import steps.LotteryStep
import steps.NoticeStep
import steps.NotifyStep
import steps.PermissionStep
import steps.RatingStep
import steps.RechargeStep
import steps.SignInStep
import steps.UpdateStep
import steps.VipStep
import storage.Storage
import StringDecoder.StringDecoder as Codec
import app.country2.ClientTabType
import time.TimeUtils
import app.util.AppUtils as Utils
import app.analytics4.EventBuilder as TrackEvent
import user.SettingsSync
import session.UserSession
import util.ActivityUtils
import utils.Ext
import app.ui12.KvStore as Prefs
import viewmodel.ConfigUpdatedEvent
import app.upload4.MainViewModel as HomeViewModel
import viewmodel.ProfileViewModel
import viewmodel.UnreadState
import app.dialog.internal.ViewUtils as ViewExt
import wsconfig.SocketConfig
import callguard.CallGuard
import about.AboutConfig
import account.ConfigObserver
import account.UpdateObserver
import socket.SocketService
import java.util.Locale
import java.util.Timer
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.channels.Channel
import StringDecoder.StringDecoder
import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.repeatOnLifecycle
import app.config.FeatureSwitch
import app.event2.EventBus
import app.live.LiveBanHandler
import app.model.data.AnchorConfigEvent
import app.popup.PopupInfo
import app.remote.RemoteStore
import app.text.TextResources
import app.upload4.InitState
import app.util7.LiveAnchorMonitor
import com.prirerex.lite.vibe.app.internal.dialog.RoomInfoDialogFragment
import com.prirerex.lite.vibe.app.lib_commons.database.DatingDataBase
import com.prirerex.lite.vibe.app.lib_commons.model.live.PunishBanLiveInfo
import kotlinx.coroutines.isActive

@BusSubscriber
class HomeActivity : BaseActivity(), PermissionCallbacks, RationaleCallbacks {
  /**
   * Floating animation that opens the task center; its visibility depends on dailyTaskVisible,
   * hiddenByMatch and the current tab.
   */
  private lateinit var floatingLottie: LottieAnimationView
  private lateinit var bottomBarView: View
  private lateinit var tabLayout: TabLayout
  private lateinit var viewPager: ViewPager2
  private var headerView: View? = null

  // 记录上次按下返回键的时间
  private var lastBackPressTime: Long = 0
  /**
   * Number of automatic relogin attempts after a failed loginResult; it is capped at 3 and reset
   * to 0 on success or when retrying stops.
   */
  private var retryCount = 0
  /**
   * Mirrors anchorMsgState so that onAnchorMsgEvent loads anchor messages only while nothing has
   * been loaded yet.
   */
  private var anchorMsgLoaded = false
  /**
   * Keeps the exact BusObserver registered in onCreate, so onRelease can unregister that same
   * instance.
   */
  private var busSubscriber: BusObserver? = null
  private var lastCheckTime: Long = 0L
  /**
   * Monthly card list waiting on the calendar permission request (code 5008); it is consumed when
   * that permission is granted and dropped when it is denied.
   */
  private var pendingMonthlyCard: MonthlyCardList? = null
  /**
   * User config that arrived while the activity was in the background; onResume applies it after a
   * short delay and then clears it.
   */
  private var pendingUserConfig: UserConfigData? = null
  /**
   * Set only when matchEvent hid a visible floating animation, so the animation is restored after
   * matching only if matching hid it.
   */
  private var hiddenByMatch = false
  /**
   * False until the first onResume coroutine runs, so FollowGuideEvent is posted only on later
   * resumes.
   */
  private var resumedOnce = false
  lateinit var homeViewModel: HomeViewModel
  lateinit var tabManager: HomeTabManager
  /**
   * Route to open after a successful relogin; showOfflineDialog sets it and the loginResult
   * observer reads it.
   */
  private var pendingTarget: String? = null
  /**
   * Tracks only type 1 live-guide events; other types still pause or start the outbound caller but
   * leave this flag alone.
   */
  private var liveGuideShown = false
  /**
   * Passed to guideController.runGuides as its cold-start argument.
   */
  private var fromColdStart = false
  /**
   * True once a daily-task model says the floating entry may show; updateFloatingVisibility and
   * matchEvent only make the view visible while it is set.
   */
  private var dailyTaskVisible = false
  private var afterCallFollow: AfterCallFollowFragment? = null
  private var bulletChat: BulletChatModule? = null
  private var popupCheck: PopupCheckModule? = null
  private var promoteBanner: PromoteBannerModule? = null
  /**
   * Home data load started on each resume; the previous job is cancelled first so only one load
   * runs, and onRelease cancels it as well.
   */
  private var loadJob: Job? = null

  /**
   * The first lambda reads the boolean extra under the same key that createIntent writes,
   * defaulting to false when there is no intent; the second asks the view model to load guide
   * data.
   */
  private val guideController = HomeGuideController(
    this,
    { intent?.getBooleanExtra(StringDecoder.decode("ieuwre_rrtgn__sesise"), false) ?: false },
    { homeViewModel.loadGuideData() },
  )

  /**
   * Non-cancellable loading dialog shown while a relogin is in progress and dismissed by the
   * loginResult observer.
   */
  private val lazyDialog by lazy { LoadingDialog.create(this, false) }

  /**
   * Constant returned by isHomePage.
   */
  private val homePage = true

  /**
   * Keyed by invite command id or trader order id. A null value marks a command already handled,
   * and a non-null value is a command waiting to be shown once an activity resumes.
   */
  private val pendingCmds = HashMap<String, Any?>()

  /**
   * Created on first use by updateAccount to persist the uid and token pair.
   */
  private val userDao by lazy { AccountService() }

  // 离线提示弹窗：确认后重新登录，取消则关闭
  private val lazyMonthlyDialog by lazy(LazyThreadSafetyMode.NONE) {
    val view = LayoutInflaters.from(this).inflate(R.layout.mfm, null, false)
    val titleText = view.findViewById<TextView>(R.id.hnl)
    val subTitle = view.findViewById<TextView>(R.id.hn9)
    val goText: View = view.findViewById<TextView>(R.id.hna)
    val closeText: View = view.findViewById<TextView>(R.id.hnf)
    val popDialog = DialogFactory.create(this, view)
    titleText.text = getString(R.string.qvh)
    subTitle.text = getString(R.string.qv6)
    // Starting a relogin shows the loading dialog; the outcome comes back through the loginResult
    // observer, which dismisses it, retries or navigates.
    goText.setOnClickListener {
      (lazyDialog as Dialog).show()
      AppRuntime.scopeOf(homeViewModel).launch { homeViewModel.relogin() }
    }
    // Closing only dismisses; pendingTarget keeps whatever showOfflineDialog stored.
    closeText.setOnClickListener { popDialog.dismiss() }
    popDialog
  }

  private val popupSteps by lazy {
    listOf<PopupStep>(
      UpdateStep(), NoticeStep(), FreeCardStep(guideController), PermissionStep(guideController),
      SignInStep(), DailyTaskStep(), RechargeStep(), VipStep(), InviteStep { !isFinishing }, RatingStep(),
      BannerStep(), ActivityStep(), GiftStep(), FollowStep { !isFinishing }, CouponStep(), NotifyStep(),
      LotteryStep(),
    )
  }

  /**
   * Schedules the recharge-activity popup for non-anchor users whose level passes
   * Ext.inRange(level, 1, 2). A time stored per level suppresses it for one day (86,400,000 ms);
   * for example, a stored time 2 hours ago gives elapsed 7,200,000, so it only logs. A missing
   * time (0) makes elapsed the whole epoch, so it schedules. The delay comes from config in
   * seconds, so a value of 30 schedules after 30,000 ms, and a value of 0 or a missing value
   * schedules nothing.
   */
  private fun scheduleRechargePopup() {
    val level = ConfigStore.userLevel()
    if (Ext.inRange(level, 1, 2) && !AppState.isAnchor()) {
      val key = StringDecoder.decode("kaeaipd_sgc_yy_t_teu") + level
      val elapsed = System.currentTimeMillis() - Prefs.getTime(key)
      if (elapsed > 0L && elapsed < 86400000L) {
        AppLog.d(StringDecoder.decode("dc-vnMytqiitaiA"), StringDecoder.decode("peigrye td mvo siue a") + elapsed)
      } else {
        val delaySeconds = ConfigStore.userConfig()?.getActivities()?.rechargeAct?.rechargeActPw ?: 0
        if (delaySeconds > 0) {
          // Any existing task under the same key is removed first, so rescheduling replaces it
          // rather than queueing a second popup.
          val tasks = PopupScheduler.tasks
          if (tasks.containsKey(StringDecoder.decode("dai_odgp_yilauge"))) {
            tasks.remove(StringDecoder.decode("dai_odgp_yilauge"))
          }
          PopupScheduler.schedule(StringDecoder.decode("dai_odgp_yilauge"), null, delaySeconds * 1000) {}
        }
      }
    } else {
      AppLog.d(
        StringDecoder.decode("dc-vnMytqiitaiA"),
        StringDecoder.decode("ia=cltleepla tgy ") + level + StringDecoder.decode(" ohrrnaoc ")
      )
    }
  }

  /**
   * Attaches the session service, then fires the device config and user extra requests on
   * lifecycleScope. compareAndSet(null) installs the empty success handler only when none is set.
   * syncSensorsKey is suspending, so the extra request is created only after the key sync and
   * socket reset finish.
   */
  private suspend fun initSession() {
    ServiceLocator.get(SessionService::class.java).attach(this)
    val configRequest = Requests.of(
      ApiFactory.create(DeviceApi::class.java, true, true).fetchConfig(StringDecoder.decode("cevro"))
    )
    configRequest.onSuccess.compareAndSet(null) {}
    RequestRunner.launch(configRequest, lifecycleScope)
    syncSensorsKey()
    val extraRequest = Requests.of(
      ApiFactory.create(UserApi::class.java, true, true).getUserExtra(RequestParams.common())
    )
    extraRequest.onSuccess.compareAndSet(null) {}
    RequestRunner.launch(extraRequest, lifecycleScope)
  }

  /**
   * Reads the review switch from the review config. On a successful response, a missing data
   * object or field leaves it true; a failed response or an exception leaves
   * AppState.reviewEnabled unchanged. The value is written on the main thread.
   */
  private suspend fun checkReviewSwitch() {
    try {
      val response = ApiFactory.create(UserApi::class.java, true, true)
        .getReviewConfig(RequestParams.common()) as ApiResponse
      if (response.isSuccess()) {
        var enabled = true
        val data = response.getData() as JsonObject?
        if (data != null) {
          val element = data.get(StringDecoder.decode("iwiverr_ees"))
          if (element != null) {
            enabled = element.asBoolean
          }
        }
        withContext(Dispatchers.Main) { AppState.reviewEnabled = enabled }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Runs on GlobalScope so inserting the reminder is not cancelled when this activity is
   * destroyed.
   */
  private fun addCalendarReminder(list: MonthlyCardList) {
    val event = CalendarEvent(list.expireAt, Res.format(R.string.j8l, Res.string(R.string.lws)))
    @OptIn(DelicateCoroutinesApi::class)
    GlobalScope.launch { CalendarEvents.add(event) }
  }

  override fun onRationaleAccepted(requestCode: Int) {
    guideController.onRationaleAccepted(requestCode)
  }

  override fun observeData() {
    // Shows the unread count on the Message tab, using 0 when the state is null.
    homeViewModel.unreadState.observe(this) { state: UnreadState? ->
      tabManager.showBadge(HomeTabManager.TabRegistry.indexOf(TabType.Message), state?.count ?: 0)
    }
    homeViewModel.aboutState.bind(this) {}
    // Each true emission opens the login guide dialog; false emissions do nothing.
    homeViewModel.loginGuide.observe(this) { show: Boolean ->
      if (show) {
        LoginGuideDialog.show(this)
      }
    }
    homeViewModel.anchorMsgState.observe(this) { loaded: Boolean ->
      anchorMsgLoaded = loaded
    }
    // A "block" status signs the user out. Any other value, including null, restarts the guide
    // sequence and, when requested, sends the welcome message.
    homeViewModel.userInfo.observe(this) { info: UserInfo? ->
      if (info?.status == "block") {
        AccountActions.signOut(StringDecoder.decode("blocked"))
      } else {
        val controller = guideController
        val coldStart = fromColdStart
        // The guide runs on the controller owner's scope; once onRelease has cleared the owner,
        // job is null and only the previous job gets cancelled.
        val job = controller.owner?.lifecycleScope?.launch {
          controller.runGuides(false, coldStart) {}
        }
        controller.guideJob?.cancel(null)
        controller.guideJob = job
        if (info != null && info.isSendWelcome) {
          AppRuntime.scopeOf(homeViewModel).launch { homeViewModel.sendWelcome() }
        }
      }
    }
    // Outcome of a relogin started from the offline dialog. On success it navigates to
    // pendingTarget, or to a default route when none is stored. On failure it retries up to 3
    // times: failures one to three raise retryCount to 1, 2 and 3 and call relogin again, and the
    // fourth dismisses the loader, resets the count and shows a toast.
    homeViewModel.loginResult.observe(this) { result: Boolean? ->
      if (result == true) {
        (lazyDialog as Dialog).dismiss()
        retryCount = 0
        val target = pendingTarget
        if (target != null && target.length != 0) {
          // For the Me target, a stored boolean flag makes it finish every tracked activity and
          // clear the stack instead of navigating.
          if (target == "MeFragment") {
            if (Codec.prefs(StringDecoder.decode("baes"), StringDecoder.decode("fiffle_nnou"))
                .getBoolean(StringDecoder.decode("klbeyneea_"), false)
            ) {
              ActivityStack.exiting = true
              val activities = ActivityStack.activities
              for (activity in activities) {
                activity.finish()
              }
              activities.clear()
            } else {
              AppNavigator.navigate(target)
            }
          } else {
            AppNavigator.navigate(target)
          }
        } else {
          AppNavigator.navigate(StringDecoder.decode("aiCrlkhccon"))
        }
      } else {
        if (retryCount < 3) {
          retryCount += 1
          AppRuntime.scopeOf(homeViewModel).launch { homeViewModel.relogin() }
        } else {
          (lazyDialog as Dialog).dismiss()
          retryCount = 0
          AppNavigator.navigating = false
          Toasts.showRes(R.string.qxy)
        }
      }
    }
    // Every emission records the current time, which initView compares with isToday so anchors run
    // checkPunish at most once per calendar day; the tip is shown only when the text is non-empty.
    homeViewModel.punishTip.observe(this) { tip: String? ->
      Storage.prefs().putLong(System.currentTimeMillis(), StringDecoder.decode("auprtoipshnhc_st_in_"))
      if (tip != null && tip.length != 0) {
        UrlTips.show(this, tip, StringDecoder.decode(""))
      }
    }
    homeViewModel.anchorConfig.observe(this) {}
    // Non-anchors rebuild the tabs from the config. The recharge popup is scheduled only while no
    // task exists under its key, so repeated config emissions do not reschedule it.
    homeViewModel.userConfig.observe(this) { config: UserConfigData? ->
      if (!AppState.isAnchor()) {
        tabManager.applyTabConfig(config?.getTabConfig(), false)
      }
      if (!PopupScheduler.tasks.containsKey(StringDecoder.decode("dai_odgp_yilauge"))) {
        scheduleRechargePopup()
      }
    }
    // The emitted value is cast to AnchorConfigData before the anchor tab layout is applied.
    homeViewModel.anchorConfig.observe(this) { data ->
      tabManager.applyAnchorTabConfig((data as AnchorConfigData).tabConfig)
    }
    // Every popup delivered by PopupCenter is recorded as shown; a recharge-activity reward notice
    // that carries a payload also claims the reward through the view model.
    PopupCenter.collect(lifecycleScope) { popup: PopupMessage, _: Boolean ->
      PopupRecords.markShown(popup, true)
      if (popup.type() == PopupType.POPUP_TYPE_RECHARGE_ACTIVITY_REWARD_NOTICE) {
        val notice = popup.payload()
        if (notice != null) {
          AppRuntime.scopeOf(homeViewModel).launch { homeViewModel.claimReward(notice) }
        }
      }
    }
    val popupEvents = homeViewModel.popupEvents
    // Collects the view model's popup events with an empty body for as long as lifecycleScope is
    // active.
    lifecycleScope.launch { popupEvents.collect {} }
  }

  override fun initListeners() {
    // Tapping the floating animation opens the task center.
    floatingLottie.setOnClickListener { TaskCenterLauncher.open(this) }
  }

  /**
   * homeViewModel and tabManager are lateinit and assigned here, so every handler that reads them
   * depends on initView having run first. It also starts the keep-alive client, syncs the profile
   * language, registers lifecycle observers and maps popup keys to their handlers.
   */
  override fun initView() {
    val root = contentRoot
    floatingLottie = root.findViewById(R.id.ocs)
    viewPager = root.findViewById(R.id.m17)
    val bottomLayout = root.findViewById<ConstraintLayout>(R.id.da6)
    bottomBarView = root.findViewById(R.id.da3)
    tabLayout = root.findViewById(R.id.h71)
    val bottomContainer = root.findViewById<RelativeLayout>(R.id.dzo)
    headerView = root.findViewById(R.id.df5)
    val fragmentContainer = root.findViewById<FrameLayout>(R.id.don)
    AppLog.i(StringDecoder.decode("dc-vnMytqiitaiA"), StringDecoder.decode("iantadit "))
    // A fresh KeepAliveClient is stored globally each time; its started flag then guards the
    // receiver registration below.
    AppState.keepAlive = KeepAliveClient()
    AppLifecycle.deviceId = Storage.deviceId()
    val client = AppState.keepAlive
    if (client != null) {
      val appContext: Context? = applicationContext
      // compareAndSet(false, true) lets registration run only once per client; a second attempt
      // only logs.
      if (!client.started.compareAndSet(false, true)) {
        AppLog.d(StringDecoder.decode("KeepilevA"), StringDecoder.decode("id ieatisr ylna"))
      } else {
        val monitor = client.monitor
        if (appContext != null) {
          monitor.context = appContext.applicationContext
          val receivers = monitor.receivers
          // On API 24 and later, connectivity is watched through a ConnectivityManager network
          // callback; older releases use a broadcast receiver with an action filter.
          if (Build.VERSION.SDK_INT >= 24) {
            val callback = NetworkCallbackImpl()
            receivers.callback = callback
            val request = NetworkRequest.Builder().build()
            val innerContext = appContext.applicationContext
            val manager = innerContext?.getSystemService(StringDecoder.decode("cvcnneiyttoi")) as ConnectivityManager?
            callback.manager = manager
            try {
              // A null manager throws inside the try block and is logged the same way as a failed
              // registration.
              manager!!.registerNetworkCallback(request, callback)
            } catch (e: Exception) {
              Utils.logError(StringDecoder.decode("rlrNc b,ageaeroeC ktrl") + e)
            }
          } else {
            val receiver = ConnectivityReceiver()
            receivers.connectivityReceiver = receiver
            val filter = IntentFilter()
            filter.addAction(StringDecoder.decode("an.IAinTN.OYrnToNH.IeVtCCdGCE_nocENd"))
            try {
              appContext.registerReceiver(receiver, filter)
            } catch (e: Exception) {
              Utils.logError(StringDecoder.decode("rcrNe i,vgeeeroeR rtre") + e)
            }
          }
          // The state receiver is registered on every API level, next to whichever connectivity
          // source was chosen above.
          val stateReceiver = StateReceiver()
          receivers.stateReceiver = stateReceiver
          val filter = IntentFilter()
          filter.addAction(StringDecoder.decode("aicRdenOnoNnCiirtoSt_Ea..N.dEtn"))
          try {
            appContext.registerReceiver(stateReceiver, filter)
          } catch (e: Exception) {
            Utils.logError(StringDecoder.decode("rnr ReSi,creg ecoreeevrre") + e)
          }
          // One Reconnector is attached to the active connectivity source and the state receiver;
          // onRelease removes this same listener from the same sources.
          val listener = keepalive.KeepAliveClient.Reconnector(client)
          monitor.listener = listener
          if (Build.VERSION.SDK_INT >= 24) {
            receivers.callback?.listeners?.add(listener)
          } else {
            receivers.connectivityReceiver?.listeners?.add(listener)
          }
          receivers.stateReceiver?.listeners?.add(listener)
        }
        // Connects only when the socket config is enabled; otherwise the client status becomes
        // Disable with 0.
        if (client.config.isEnabled()) {
          client.connect()
        } else {
          client.updateStatus(AliveStatus.Disable, 0)
          AppLog.d(StringDecoder.decode("KeepilevA"), StringDecoder.decode("pooeesbnseftrnne  a vrreeci  olgoclte"))
        }
      }
    }
    AppJoint.Services.get(CustomerService::class.java)?.init()
    homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
    tabManager = HomeTabManager(this, homeViewModel, viewPager, tabLayout, bottomBarView)
    val profileViewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
    // Takes the first locale of the user's list on API 24 and later, and the default locale before
    // that.
    val locale = if (Build.VERSION.SDK_INT >= 24) {
      LocaleList.getDefault().get(0)
    } else {
      Locale.getDefault()
    }
    // Chinese is split by country: CN maps to one decoded code and every other country to another;
    // other languages use the bare language code.
    val language = if (locale.language == "zh") {
      StringDecoder.decode(if (locale.country == "CN") "zC_Nh" else "zT_Wh")
    } else {
      locale.language
    }
    // Only languages in the supported array are synced, and the profile is updated only when the
    // stored value differs, so each change is reported once and then saved.
    if (ResUtils.stringArray(R.array.ke).contains(language)) {
      val store = UserSession.store
      if (store.prefs().getString(StringDecoder.decode("u_sre_snaysl"), StringDecoder.decode("")) != language) {
        profileViewModel.updateProfile(language = language)
        store.prefs().putString(StringDecoder.decode("u_sre_snaysl"), language)
      }
    }
    // These observers follow this activity's lifecycle, and tabManager is one of them.
    AppLifecycle.observe(lifecycle, tabManager)
    AppLifecycle.observe(lifecycle, LaunchObserver)
    AppLifecycle.observe(lifecycle, ConfigObserver)
    AppLifecycle.observe(lifecycle, UpdateObserver)
    AppLifecycle.observe(lifecycle, PushObserver)
    NotifyService.start(this)
    // Anchors check for punishments only when the time stored by the punishTip observer is not
    // today.
    if (AppState.isAnchor()) {
      if (!TimeUtils.isToday(Storage.prefs().getLong(StringDecoder.decode("auprtoipshnhc_st_in_"), 0L))) {
        AppRuntime.scopeOf(homeViewModel).launch { homeViewModel.checkPunish() }
      }
    }
    val sdkVersion = RtcManager.sdkVersion
    AppRuntime.scopeOf(homeViewModel).launch { homeViewModel.reportVersion(sdkVersion) }
    Prefs.put(UserSession.hasRecharged(), StringDecoder.decode("irsahc_on"))
    // Preloading is posted 3,000 ms later on the base handler.
    handler.postDelayed({ homeViewModel.preload() }, 3000L)
    DialTargets.scope.launch { DialTargets.refresh() }
    // Scheduled popups run on this activity's lifecycleScope and stop with it. The handler keys
    // here are the keys passed to PopupScheduler.schedule by scheduleRechargePopup and
    // onRewardTip.
    PopupScheduler.scope = lifecycleScope
    val handlers = PopupScheduler.handlers
    handlers[StringDecoder.decode("deoiradlr_awg")] = RewardTipPopup
    handlers[StringDecoder.decode("dai_odgp_yilauge")] = RechargeActPopup
    handlers[StringDecoder.decode("didpae_lraigr_owv")] = ActivityRewardPopup
  }

  /**
   * Anchors get no after-call follow or promote banner module; those fields stay null, and the
   * handlers that use them then do nothing.
   */
  override fun initModules() {
    if (!AppState.isAnchor()) {
      afterCallFollow = AfterCallFollowFragment(contentRoot, this, true)
      promoteBanner = PromoteBannerModule(contentRoot, this)
    }
    bulletChat = BulletChatModule(contentRoot, this)
    AnchorTaskModule(contentRoot, this, true)
    NoticeBarModule(contentRoot, this, true)
  }

  override fun isHomePage(): Boolean = homePage

  /**
   * Tears down this home instance. It cancels the data load and outbound calls, unregisters the
   * keep-alive receivers and callbacks, resets tab, chat, match, popup and calendar singletons,
   * releases IM and RTC state in some cases, and unregisters the bus observer and outbound timer.
   */
  override fun onRelease() {
    super.onRelease()
    loadJob?.cancel(null)
    OutboundCaller.stop()
    val client = AppState.keepAlive
    if (client != null) {
      val started = client.started
      // compareAndSet(true, false) mirrors the registration guard, so teardown runs once per
      // started client.
      if (started != null && started.compareAndSet(true, false)) {
        val current = AppState.keepAlive
        if (current != null) {
          Utils.logInfo(StringDecoder.decode("kaleee msra"))
          val monitor = current.monitor
          val listener = monitor.listener
          val receivers = monitor.receivers
          // The listener is detached from each source before that source is unregistered,
          // following the registration branches in initView.
          if (listener != null) {
            if (Build.VERSION.SDK_INT >= 24) {
              receivers.callback?.listeners?.remove(listener)
            } else {
              receivers.connectivityReceiver?.listeners?.remove(listener)
            }
            receivers.stateReceiver?.listeners?.remove(listener)
          }
          if (Build.VERSION.SDK_INT >= 24) {
            val callback = receivers.callback
            if (callback != null) {
              try {
                callback.manager?.unregisterNetworkCallback(callback)
              } catch (e: Exception) {
                Utils.logError(StringDecoder.decode("uC nlrNkecgra oabe,terlr") + e)
              }
            }
          } else {
            val receiver = receivers.connectivityReceiver
            if (receiver != null) {
              try {
                // 与注册时使用同一个 Context
                applicationContext.unregisterReceiver(receiver)
              } catch (e: Exception) {
                Utils.logError(StringDecoder.decode("uR ncrNreegre ovie,terer") + e)
              }
            }
          }
          // Registered on the application context on all API levels, so it is unregistered from
          // the same context here.
          val stateReceiver = receivers.stateReceiver
          if (stateReceiver != null) {
            try {
              applicationContext.unregisterReceiver(stateReceiver)
            } catch (e: Exception) {
              Utils.logError(StringDecoder.decode("uevrci,e eencrrroeeRerSgrn ") + e)
            }
          }
          // Shuts down the OkHttp dispatcher executor and drops messages still queued.
          current.httpClient.dispatcher.executorService.shutdown()
          current.socket
          current.pendingMessages.clear()
        }
        AppState.keepAlive = null
      }
    }
    // Clearing the owner makes later guide launches through owner?.lifecycleScope do nothing.
    guideController.owner = null
    ChatState.currentChatId = StringDecoder.decode("")
    GiftCache.items.clear()
    AppLog.i(StringDecoder.decode("dc-vnMytqiitaiA"), StringDecoder.decode("ds-merniql eeaa"))
    // The tab controller's static load flags, index and registry cache are reset so the next home
    // instance loads its tabs from scratch.
    val manager = tabManager
    HomeTabManager.socialLoaded = false
    HomeTabManager.firstShown = false
    HomeTabManager.liveLoaded = false
    HomeTabManager.momentLoaded = false
    HomeTabManager.audioLoaded = false
    manager.selectCount = 0
    HomeTabManager.TabRegistry.instance().cache.clear()
    AppLog.d(StringDecoder.decode("MeTaeprnHbila"), StringDecoder.decode("chceeCrlaa"))
    HomeTabManager.currentIndex = 0
    // Detaches the tab mediator if attached, then drops the pager's fragments, adapter and tab
    // listener so nothing there still refers to this screen.
    val mediator = manager.mediator
    if (mediator != null && mediator.isAttached) {
      AppLog.d(StringDecoder.decode("MminCntnaPopVeo"), StringDecoder.decode("mrMdiceot adetah"))
      mediator.detach()
    }
    manager.pagerAdapter?.fragments?.clear()
    manager.pager.adapter = null
    manager.mediator = null
    manager.tabLayout.removeOnTabSelectedListener(manager.tabSelectedListener)
    TimeUtils.dayListener = null
    TimeUtils.dayFormatter = null
    LiveSession.leave(StringDecoder.decode("mani"))
    ActivityStack.foreground()?.finishAndRemoveTask()
    ChatCache.items.clear()
    ChatCache.state.value = emptyList()
    val current = ActivityStack.current
    // Parsed as (not launch and not guide) or invalid. IM, call and RTC state is released unless
    // the current activity is a still-valid launch or guide screen; for example, an invalid guide
    // screen still triggers the release.
    if (current !is LaunchActivity && current !is GuideActivity || ActivityUtils.isInvalid(current)) {
      ImAccount.setAccount(StringDecoder.decode(""))
      if (NimSdkInitGate.isReady()) {
        ImAccount.sync(false)
      }
      CallSession.current.clear()
      RtcManager.release(true)
      BackgroundLive.active = false
      AppLog.i(StringDecoder.decode("dc-vnMytqiitaiA"), StringDecoder.decode("drt-ur pn sqsmiae ctemo"))
    }
    // Clears all matching state so matching does not continue into the next home instance.
    MatchState.count = 0
    MatchState.matching.value = false
    MatchState.started = false
    MatchState.setEnabled(false)
    MatchState.waiting.value = false
    AppJoint.Services.get(SocketService::class.java)?.reset()
    VipPopup.pending = true
    FollowConfig.firstCheck = true
    FollowConfig.checked = false
    PopupRecords.shown.clear()
    // Unregisters the observer from onCreate, if onCreate got far enough to register one.
    busSubscriber?.let { Bus.unregister(it) }
    CalendarGuide.shown = false
    CalendarGuide.data = null
    // Stops the outbound timer started in globalConfigUpdate.
    OutboundTimer.timer?.cancel()
    OutboundTimer.timer = null
  }

  /**
   * Replays parked commands; entries already handled hold null and match neither type check. Each
   * show call either displays the command and marks it null, or parks it again.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun activityResumeEvent(event: ActivityResumedEvent) {
    for (value in pendingCmds.values) {
      if (value is TraderCmdModel) {
        showTraderDialog(value)
      }
      if (value is InviteLiveRoomCmd) {
        showInviteDialog(value)
      }
    }
  }

  /**
   * Only anchors react: the Me tab gets a badge unless it is the current page, and the punishment
   * tip is shown.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun anchorPunish(event: AnchorPunishEvent) {
    val meIndex = HomeTabManager.TabRegistry.indexOf(TabType.Me)
    if (AppState.isAnchor()) {
      if (viewPager.currentItem != meIndex) {
        tabManager.showBadge(meIndex, 1)
      }
      UrlTips.show(this, event.title, event.content)
    }
  }

  /**
   * Handles only the "home" scene for anchors. The badge is set even during a call, but the tip is
   * skipped while a call is active.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun anchorPunishV2(event: AnchorPunishV2Event) {
    if (event.scene == "home") {
      val meIndex = HomeTabManager.TabRegistry.indexOf(TabType.Me)
      if (AppState.isAnchor()) {
        if (viewPager.currentItem != meIndex) {
          tabManager.showBadge(meIndex, 1)
        }
        if (CallStatus.get().isInCall()) {
          return
        }
        UrlTips.show(this, event.title, event.content)
      }
    }
  }

  /**
   * For anchors, a task tip only badges the Me tab when that tab is not already showing.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun anchorTaskTip(cmd: AnchorTipCmd) {
    val meIndex = HomeTabManager.TabRegistry.indexOf(TabType.Me)
    if (AppState.isAnchor()) {
      if (viewPager.currentItem != meIndex) {
        tabManager.showBadge(meIndex, 1)
      }
    }
  }

  override fun layoutId(): Int = R.layout.m7l

  /**
   * Runs after a call ends. Anchors get their guides, the task is sent to the back when a
   * background move was requested and the float window is showing, and an interrupted live room is
   * re-entered if one was active.
   */
  private fun handleCallEnd() {
    lifecycleScope.launch {
      if (AppState.isAnchor()) {
        guideController.showGuides()
      } else {
        delay(1000L)
      }
    }
    if (AppNavigator.pendingBackground && FloatWindow.isShowing()) {
      AppLog.i(StringDecoder.decode("dc-vnMytqiitaiA"), StringDecoder.decode("mTecosakavoBTk"))
      moveTaskToBack(true)
    }
    AppNavigator.resetBackground()
    val handler = handler
    // Re-entry needs the saved entry and a non-empty anchor uid. The last enterRoom argument is 1
    // only for types 0 or 1 while calling (type 1 with calling gives 1, type 2 gives 0).
    // RoomReentryTask is posted after 1,000 ms whenever calling or matching, with or without an
    // entry.
    if (LiveFloat.calling || LiveFloat.matching) {
      val entry = LiveFloat.entry
      if (entry != null) {
        val room = entry.room
        val anchorUid = room?.anchorInfo?.anchorUid
        AppLog.d(
          StringDecoder.decode("xornsoP-elhirtPlC"),
          StringDecoder.decode("ceoLA r evEovittmcmokaivoLRitsetitchReyrn") + anchorUid
        )
        if (anchorUid != null && anchorUid.length != 0) {
          val router = ServiceLocator.get(LiveRouter::class.java)
          val user = UserInfo()
          user.uid = room?.anchorInfo?.anchorUid ?: StringDecoder.decode("")
          user.liveId = room?.liveId ?: StringDecoder.decode("")
          val type = entry.type
          router.enterRoom(
            this, user, entry.source, type, entry.extra,
            if ((type == 0 || type == 1) && LiveFloat.calling) 1 else 0
          )
        }
      }
      handler.postDelayed(RoomReentryTask(), 1000L)
    }
  }

  /**
   * Stores a non-empty key from the response in TokenStore and then saves the account. Whether or
   * not that succeeds, the socket service is reset and its rebuilt URL is logged.
   */
  private suspend fun syncSensorsKey() {
    try {
      val response = ApiFactory.create(UserApi::class.java, true, true)
        .getSensorsKey(RequestParams.common()) as ApiResponse
      val data = response.getData() as JsonObject?
      val sensorKey = data?.get(StringDecoder.decode("aosecstne_ck"))?.asString ?: StringDecoder.decode("")
      if (sensorKey.length > 0) {
        TokenStore.put(StringDecoder.decode("fkt_onseehr"), sensorKey)
        updateAccount()
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
    AppJoint.Services.get(SocketService::class.java)?.let { socketService ->
      socketService.reset()
      Utils.logDebug(socketService.buildUrl((SocketConfig.get().current().target as WebSocketUri).toString()))
    }
  }

  /**
   * Returns true when the user is NOT logged in, after reporting the token and state, showing a
   * toast, routing to login and finishing; callers stop on true.
   */
  private fun checkLogin(): Boolean {
    if (!UserSession.isLoggedIn()) {
      val event = TrackEvent(StringDecoder.decode("ata_fsltoc_piiratun"))
      event.put(StringDecoder.decode("ueknet_sor"), UserSession.store.token())
      event.put(
        StringDecoder.decode("nei_atmts"),
        Prefs.getBoolean(StringDecoder.decode("nnk_adsetm_ilkcigetoi_"), false).toString()
      )
      event.put(StringDecoder.decode("usriued_"), UserSession.uid())
      Tracker.report(event)
      Toasts.showText(getString(R.string.jtb))
      ServiceLocator.get(AccountRouter::class.java).toLogin(StringDecoder.decode("m_nilontgiao_n"))
      finish()
      return true
    }
    return false
  }

  /**
   * An invite is shown only when some activity is current, the app is visible, and the user is
   * neither in a call nor in a live room; otherwise it is parked in pendingCmds. The entry is
   * marked handled before the dialog is built, so an invite without guide data is dropped rather
   * than retried.
   */
  private fun showInviteDialog(cmd: InviteLiveRoomCmd) {
    if (ActivityStack.current != null && ActivityStack.appVisible) {
      if (!CallStatus.get().isInCall() && !LiveChecks.isInLive(ActivityStack.current)) {
        val top = ActivityStack.current
        if (top != null) {
          pendingCmds[cmd.getCmdId().toString()] = null
          val data = cmd.guideData
          if (data != null) {
            val dialogView = LayoutInflaters.from(top).inflate(R.layout.mf7, null)
            val dialog = DialogFactory.create(top, dialogView, horizontalMargin = 30f)
            dialog.setCanceledOnTouchOutside(false)
            val inside = dialogView.findViewById<ConstraintLayout>(R.id.dn9)
            val title = dialogView.findViewById<TextView>(R.id.hki)
            val name = dialogView.findViewById<TextView>(R.id.hif)
            val avatar = dialogView.findViewById<ImageView>(R.id.obk)
            val join = dialogView.findViewById<View>(R.id.hzy)
            val close = dialogView.findViewById<ImageView>(R.id.o1c)
            Ext.fitStatusBar(inside, true)
            title.text = data.title
            name.text = data.ownerNickname
            var joined = false
            ImageLoader.load(top, avatar, data.ownerAvatar, 16f)
            // Dismissing without pressing join reports the invite as ignored.
            dialog.setOnDismissListener {
              if (!joined) InviteActions.ignore(data)
            }
            // joined is set before dismiss() because the dismiss listener runs during that call
            // and must see it.
            ClickUtils.onClick(join) {
              joined = true
              dialog.dismiss()
              InviteActions.join(top, data)
            }
            ClickUtils.onClick(close) { dialog.dismiss() }
            // The dialog is shown and tracked only when the host activity is still valid.
            if (!ActivityUtils.isInvalid(top)) {
              dialog.show()
              Tracking.trackInviteShow(StringDecoder.decode("shwo"), data.roomType.toString(), data.ownerUid)
            }
          }
        }
        return
      }
    }
    // 无法立即展示时缓存
    ActivityStack.hasPending = true
    // The command is stored under its id so the next ActivityResumedEvent can retry it.
    pendingCmds[cmd.getCmdId().toString()] = cmd
    AppLog.d(StringDecoder.decode("dc-vnMytqiitaiA"), StringDecoder.decode("wti a") + cmd.getCmdId())
  }

  /**
   * Stores the refresh time in epoch seconds; onMainTabSelectedEvent reads it to throttle
   * refreshes when a tab is reselected.
   */
  private fun refreshLiveTab(source: String) {
    val now = (System.currentTimeMillis() / 1000).toInt()
    Storage.prefs().putInt(now, StringDecoder.decode("krtaht__eee_ybrmifes"))
    AppRuntime.scopeOf(homeViewModel).launch { homeViewModel.refreshLive(source) }
  }

  /**
   * Persists the current uid and token pair; failures are only logged.
   */
  private suspend fun updateAccount() {
    try {
      val service = userDao
      val info = AccountInfo(UserSession.uid(), TokenStore.token())
      service.save(info)
    } catch (e: Exception) {
      AppLog.i(StringDecoder.decode("dc-vnMytqiitaiA"), StringDecoder.decode("sA cvuee:tasocUnr") + e.message)
    }
  }

  /**
   * Parses the current intent. Free-card info and the anchor-offline notification are always
   * checked, and every intent is dispatched to PushRouter. Then at most one of the tab-name extra,
   * the free-card extra, the deep-link extra or the install-referrer invite is handled, in that
   * order, each ending the method. Only when none applies is the pending deep-link URI opened.
   */
  private fun handleIntent(fromNewIntent: Boolean) {
    AppLog.d(StringDecoder.decode("dc-vnMytqiitaiA"), StringDecoder.decode("peIsret tnan") + fromNewIntent)
    val intent = intent
    val extras = intent?.extras
    val freeCardInfo: GuideFreeCardInfo? = if (extras != null) {
      val key = StringDecoder.decode("gei_de_roaedifcfn_ur")
      // API 33 and later use the typed getParcelable overload.
      if (Build.VERSION.SDK_INT >= 33) {
        extras.getParcelable(key, GuideFreeCardInfo::class.java)
      } else {
        @Suppress("DEPRECATION")
        extras.getParcelable(key)
      }
    } else {
      null
    }
    val controller = guideController
    controller.freeCardInfo = freeCardInfo
    // The free-card guide starts immediately only when the controller is ready; otherwise the info
    // just stays on the controller.
    if (controller.ready && freeCardInfo != null) {
      val job = controller.owner?.lifecycleScope?.launch { controller.showFreeCardGuide() }
      controller.guideJob?.cancel(null)
      controller.guideJob = job
    }
    // The -1 default never equals an enum ordinal, so a missing extra cannot match.
    if (intent.getIntExtra(StringDecoder.decode("nxyitfear_ot"), -1) == NotifyType.AnchorOffline.ordinal &&
      AppState.isAnchor()
    ) {
      showOfflineDialog(StringDecoder.decode("aiCrlkhccon"))
    }
    lifecycleScope.launch { PushRouter.dispatch(this@HomeActivity, intent, fromNewIntent) }
    // The extra is removed so a later pass over the same intent does not switch tabs again; an
    // unknown name (index below 0) switches nothing but still returns.
    if (intent.hasExtra(StringDecoder.decode("m__amaenbaint"))) {
      val tabName = intent.getStringExtra(StringDecoder.decode("m__amaenbaint"))
      val index = HomeTabManager.indexOfName(tabName)
      intent.removeExtra(StringDecoder.decode("m__amaenbaint"))
      AppLog.d(
        StringDecoder.decode("dc-vnMytqiitaiA"),
        StringDecoder.decode("taNemb=a") + tabName + StringDecoder.decode(" ntsxe=iIhwdc") + index
      )
      if (index >= 0) {
        lifecycleScope.launch { tabManager.selectTab(index) }
      }
      return
    }
    if (intent.hasExtra(StringDecoder.decode("egaxi_nristn_"))) {
      val loginUserInfo = UserSession.userInfo()
      // Opens the free-card screen only for a logged-in, non-anchor user whose neverPurchase() is
      // false.
      if (loginUserInfo != null && !loginUserInfo.neverPurchase() && !loginUserInfo.isAnchor) {
        val bundle = Bundle()
        bundle.putString(StringDecoder.decode("tmakrfso_"), StringDecoder.decode("ntiitfanocoi"))
        Utils.startActivity(this, FreeCardActivity::class.java, bundle)
      }
      return
    }
    // The link is opened, then removed from the intent so it is not handled again; protocol()
    // builds intents carrying this extra.
    if (intent.hasExtra(StringDecoder.decode("eetldrknx__paie"))) {
      val link = intent.getStringExtra(StringDecoder.decode("eetldrknx__paie"))
      DeepLinks.openLink(this, link)
      intent.removeExtra(StringDecoder.decode("eetldrknx__paie"))
      return
    }
    // The flag is saved before the invite opens, so an install-referrer invite opens once per
    // install and only for type money_invite with a non-empty code.
    if (!Prefs.getBoolean(StringDecoder.decode("kyeimtnen_i_yvoe"), false)) {
      val referrer = ServiceLocator.get(InstallReferrer::class.java)
      val code = referrer.code()
      if (referrer.type() == "money_invite" && code.length > 0) {
        Prefs.put(true, StringDecoder.decode("kyeimtnen_i_yvoe"))
        DeepLinks.openInvite(this, code)
        return
      }
    }
    // A URI left by DeepLinkActivity is opened once and then cleared.
    val uri: Uri? = DeepLinkActivity.pendingUri
    if (uri != null) {
      DeepLinks.openUri(this, uri)
      DeepLinkActivity.pendingUri = null
    }
  }

  /**
   * Does nothing while the dialog is already showing, so a later offline event cannot replace
   * pendingTarget.
   */
  private fun showOfflineDialog(target: String) {
    if (!(lazyMonthlyDialog as Dialog).isShowing) {
      pendingTarget = target
      Tracker.report(TrackEvent(StringDecoder.decode("afiooani__orglwdnohf_hsecl")))
      (lazyMonthlyDialog as Dialog).show()
    }
  }

  /**
   * The floating entry is hidden (INVISIBLE) on any tab outside the six listed. On those six it
   * becomes visible only while dailyTaskVisible is true, and otherwise keeps its current
   * visibility.
   */
  private fun updateFloatingVisibility(position: Int) {
    if (position != HomeTabManager.TabRegistry.indexOf(TabType.SelnoRel) &&
      position != HomeTabManager.TabRegistry.indexOf(TabType.SelnoRelMain) &&
      position != HomeTabManager.TabRegistry.indexOf(TabType.LiveWall) &&
      position != HomeTabManager.TabRegistry.indexOf(TabType.Follow) &&
      position != HomeTabManager.TabRegistry.indexOf(TabType.Message) &&
      position != HomeTabManager.TabRegistry.indexOf(TabType.Me)
    ) {
      floatingLottie.visibility = View.INVISIBLE
    } else if (dailyTaskVisible) {
      floatingLottie.visibility = View.VISIBLE
    }
  }

  /**
   * Uses the same visibility and call or live gate as showInviteDialog, keyed by order id. The
   * amount text is coins, a space and one of two decoded labels chosen by transferType == 1. The
   * extra label appears and the tracking status changes when orderStatus is 0.
   */
  fun showTraderDialog(model: TraderCmdModel) {
    if (ActivityStack.current != null && ActivityStack.appVisible) {
      if (!CallStatus.get().isInCall() && !LiveChecks.isInLive(ActivityStack.current)) {
        val top = ActivityStack.current
        if (top != null) {
          AppLog.d(StringDecoder.decode("dc-vnMytqiitaiA"), StringDecoder.decode("thrdaes w ro") + model.mOrderId)
          pendingCmds[model.mOrderId] = null
          val dialogView = LayoutInflaters.from(top).inflate(R.layout.mlt, null)
          val traderDialog = DialogFactory.create(top, dialogView)
          (DialogViews.setup(traderDialog, false, false, dialogView, R.id.hbm) as TextView).text =
            StringBuilder().append(model.coins).append(' ')
              .append(StringDecoder.decode(if (model.transferType == 1) "balance" else "tdaer")).toString()
          val deposited: View = dialogView.findViewById<TextView>(R.id.hxj)
          if (model.orderStatus == 0) {
            deposited.visibility = View.VISIBLE
          }
          dialogView.findViewById<TextView>(R.id.haw).text = Res.format(R.string.j6g, model.nickName)
          val confirm = dialogView.findViewById<TextView>(R.id.tvConfirm)
          confirm.setOnClickListener { traderDialog.dismiss() }
          if (!ActivityUtils.isInvalid(top)) {
            val show = StringDecoder.decode("shwo")
            val status = StringDecoder.decode(if (model.orderStatus == 0) "utviadcaetn" else "adcitatev")
            Tracking.trackTraderShow(show, StringDecoder.decode(""), status)
            traderDialog.show()
          }
        }
        return
      }
    }
    ActivityStack.hasPending = true
    pendingCmds[model.mOrderId] = model
    AppLog.d(StringDecoder.decode("dc-vnMytqiitaiA"), StringDecoder.decode("tardaew t ri") + model.mOrderId)
  }

  /**
   * Resumes the outbound caller only while this screen is resumed, its state is 1 and no outbound
   * call is in progress.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun coinUpdateEvent(event: CoinUpdateEvent) {
    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
      if (OutboundCaller.state.get() == 1 && !OutboundCaller.isCalling()) {
        OutboundCaller.resume()
      }
    }
  }

  /**
   * Saves a per-user flag under the uid followed by a fixed suffix.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun customSeatMsg(event: CustomSeatMsgEvent) {
    val uid = UserSession.userInfo()?.uid
    val key = (uid ?: StringDecoder.decode("")) + StringDecoder.decode("k_yaa_eleenesbt")
    AppLog.d(StringDecoder.decode("dc-vnMytqiitaiA"), StringDecoder.decode("bteiaea eknuKbSdEe:ylly") + key)
    Prefs.putBoolean(key, true)
  }

  /**
   * Anchors always hide the entry. When canShow is false, nothing changes. Status 2 also posts
   * DailyTaskDoneEvent. Statuses below 3 loop the animation (repeatCount -1 repeats forever),
   * while 3 and above freeze it at 10% progress.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun dailyTask(model: UserDailyTaskModel) {
    if (AppState.isAnchor()) {
      dailyTaskVisible = false
      floatingLottie.visibility = View.INVISIBLE
      return
    }
    if (model.canShow) {
      dailyTaskVisible = true
      updateFloatingVisibility(HomeTabManager.currentIndex)
      if (model.status == 2) {
        Bus.post(DailyTaskDoneEvent())
      }
      if (model.status < 3) {
        floatingLottie.repeatCount = -1
        floatingLottie.playAnimation()
      } else {
        floatingLottie.progress = 0.1f
        floatingLottie.pauseAnimation()
      }
    }
  }

  /**
   * Each touch is posted on the bus before normal dispatch, and the return value is unchanged.
   */
  override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
    if (event != null) {
      Bus.post(UserTouchEvent(event))
    }
    return super.dispatchTouchEvent(event)
  }

  /**
   * A non-cached config goes straight into userConfig while the app is in the foreground, which
   * triggers its observer; in the background it is parked for onResume. Cached configs are never
   * applied here. For non-anchors with outbound calls enabled, the timer is rebuilt on every
   * update.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun globalConfigUpdate(event: ConfigUpdatedEvent) {
    if (isForeground) {
      lifecycleScope.launch {
        if (!event.fromCache) {
          homeViewModel.userConfig.value = event.config
        }
      }
    } else if (!event.fromCache) {
      pendingUserConfig = event.config
    }
    val data = ConfigStore.userConfig()
    if (data != null) {
      val outboundCallConfig = data.getOutboundCallConfig()
      if (outboundCallConfig != null && outboundCallConfig.getEnableOutboundCall()) {
        if (!AppState.isAnchor()) {
          val old = OutboundTimer.timer
          if (old != null) {
            old.cancel()
            OutboundTimer.timer = null
          }
          val timer = Timer()
          OutboundTimer.timer = timer
          val task = OutboundTask()
          // Timer.schedule with a period is fixed-delay: the first run comes after interval ms and
          // later runs follow each other by interval ms.
          timer.schedule(task, OutboundTimer.interval.toLong(), OutboundTimer.interval.toLong())
        }
      }
    }
  }

  /**
   * MAIN_ORDERED always queues delivery on the main thread, even when the post comes from the main
   * thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
  fun inviteRoomEvent(cmd: InviteLiveRoomCmd) {
    showInviteDialog(cmd)
  }

  /**
   * The controller is notified first. Codes 2349 and 5003 show their own toasts, and 5008 drops
   * the pending calendar card.
   */
  override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
    guideController.onPermissionsDenied(requestCode, perms)
    when (requestCode) {
      2349 -> TipToast.show(this, getString(R.string.qwo))
      5003 -> TipToast.show(this, getString(R.string.jl0))
      5008 -> {
        pendingMonthlyCard = null
        Tracking.trackCalendarPermission(StringDecoder.decode("fieadl"))
      }
    }
  }

  /**
   * Code 4126 opens the VIP popup over the current activity, 4127 marks the return popup for the
   * next resume, and 4182 pauses outbound calls; other codes are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun liveRoomEvent(event: LiveRoomEvent) {
    when (event.code) {
      4126 -> {
        val top = ActivityStack.current
        if (top != null) {
          VipPopup.show(top as FragmentActivity, StringDecoder.decode("in_live"), true)
        }
      }
      4127 -> ReturnPopup.pending = true
      4182 -> OutboundCaller.pause()
    }
  }

  /**
   * Matching hides the entry only if it was visible. When matching ends, the entry returns only if
   * matching hid it and the daily task still allows it.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun matchEvent(event: MatchStateEvent) {
    if (event.matching) {
      if (floatingLottie.visibility == View.VISIBLE) {
        hiddenByMatch = true
        floatingLottie.visibility = View.GONE
      }
    } else if (hiddenByMatch && dailyTaskVisible) {
      floatingLottie.visibility = View.VISIBLE
    }
  }

  /**
   * While this screen is not resumed and another activity is current, notifications are left to
   * that screen. They are also dropped while CallGuard is busy, for messages from the current
   * user, for messages without the stylish extension "1", and for rejected call attachments. An
   * event with no message goes straight to ImNotifier.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun notificationMsgEvent(event: ImNotificationEvent) {
    if (lifecycle.currentState != Lifecycle.State.RESUMED) {
      if (ActivityStack.current != null) {
        return
      }
    }
    if (CallGuard.isBusy()) {
      return
    }
    val message = event.message
    if (message != null) {
      val ext = message.remoteExtension
      val fromAccount = message.fromAccount
      if (UserSession.isCurrentUser(fromAccount) || ext == null ||
        ext[ImExtKey.KeyStylish.key()] != "1"
      ) {
        AppLog.d(StringDecoder.decode("dc-vnMytqiitaiA"), StringDecoder.decode("net r yeoutnckr"))
        return
      }
      val attachment = message.attachment
      if (attachment != null && attachment is CallAttachment && attachment.isRejected()) {
        AppLog.d(StringDecoder.decode("d-iqmn"), StringDecoder.decode("rhf li iwte ietnnonaartnwhuittoicofgsir t o"))
        return
      }
    }
    ImNotifier.show(event)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onAddMomentEvent(event: MomentAddedEvent) {
    tabManager.selectTab(HomeTabManager.TabRegistry.indexOf(TabType.LiveWall))
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onAnchorMsgEvent(event: AnchorMsgEvent) {
    if (!anchorMsgLoaded) {
      homeViewModel.viewModelScope.launch { homeViewModel.loadAnchorMsg() }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onAppMainEvent(event: AppMainEvent) {
    // Code 16385 with data true refreshes the live tab, unless a social or audio tab is loaded and
    // both cached JSON strings are non-empty.
    if (event.code == 16385 && event.data as Boolean) {
      if (HomeTabManager.socialLoaded || HomeTabManager.audioLoaded) {
        val socialJson = Prefs.getString(StringDecoder.decode("aetvc__hsinrleoll"))
        if (socialJson != null && socialJson.length != 0) {
          val audioJson = Prefs.getString(StringDecoder.decode("ueelertssl_l_iv"))
          if (audioJson != null && audioJson.length != 0) {
            return
          }
        }
      }
      refreshLiveTab(StringDecoder.decode("ngnethcea_"))
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onCallEnd(event: CallEndEvent) {
    // Skips the event while CallStatus says a call end is already being processed.
    if (CallStatus.get().ending.get()) {
      return
    }
    handleCallEnd()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onChatEvent(event: ChatEvent) {
    // Only chat events for the default screen type are handled here.
    if (event.screenType() != ChatScreenType.Default.INSTANCE) {
      return
    }
    if (event is ChatEvent.Open) {
      ChatNavigator.open(this, event.account, ChatSource.Message)
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onChatListEvent(event: ChatListEvent) {
    if (event.screenType() != ChatScreenType.Default.INSTANCE) {
      return
    }
    if (event is ChatListEvent.OpenSession) {
      SessionLauncher.open(this, event.account, source = ChatSource.Message)
    } else if (event is ChatListEvent.OpenGroup) {
      // Group sessions open the group chat with the chat-list source.
      GroupChatActivity.start(this, event.teamId, GroupSource.ChatList)
    }
  }

  /**
   * checkLogin runs right after super.onCreate, and its result is tracked before returning, so a
   * logged-out user never reaches intent handling. After AppRuntime.awaitReady, and only if the
   * activity is still alive, it starts the preloads. The account preload uses the app scope and
   * outlives this screen; the others use lifecycleScope and stop with it.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    AppLog.i(StringDecoder.decode("dc-vnMytqiitaiA"), StringDecoder.decode("cetrea"))
    super.onCreate(savedInstanceState)
    val notLoggedIn = checkLogin()
    val exposure = TrackEvent(StringDecoder.decode("marceenit_a"))
    exposure.put(StringDecoder.decode("islig_no"), notLoggedIn.toString())
    Tracker.report(exposure)
    if (notLoggedIn) {
      finish()
      return
    }
    // Records when the home screen was entered.
    StartupPrefs.store.putLong(System.currentTimeMillis(), StringDecoder.decode("ka_y_lmi_lneetniimsii_m"))
    handleIntent(false)
    lifecycleScope.launch {
      AppRuntime.awaitReady()
      if (!isFinishing && !isDestroyed) {
        val appScope = AppScopes.app
        appScope.launch(Dispatchers.IO) { AccountActions.preload() }
        val repo = SettingsSync.repo
        repo.scope.launch(Dispatchers.IO) { repo.load() }
        lifecycleScope.launch(Dispatchers.IO) { GiftRepository.preload() }
        lifecycleScope.launch(Dispatchers.IO) { initSession() }
        lifecycleScope.launch(Dispatchers.IO) { checkReviewSwitch() }
        lifecycleScope.launch(Dispatchers.IO) { EmojiRepository.preload() }
        lifecycleScope.launch(Dispatchers.IO) { BannerRepository.preload() }
        lifecycleScope.launch(Dispatchers.IO) { PermissionChecker.check(this@HomeActivity) }
        lifecycleScope.launch(Dispatchers.IO) { LevelRepository.preload() }
        lifecycleScope.launch(Dispatchers.Main) { NotificationChannels.create() }
        lifecycleScope.launch(Dispatchers.IO) { UpdateChecker.check(this@HomeActivity) }
        lifecycleScope.launch(Dispatchers.IO) { PriceRepository.preload() }
        // The prefetcher is resolved from the StartupComponent's own scope when it is scoped, and
        // from the container's root scope otherwise; it runs only for non-VIP, non-anchor users.
        val component = Components.of(this@HomeActivity).get(StartupComponent::class, null, null)
        val scope = if (component is ScopedComponent) component.scope() else component.container().registry.rootScope
        val prefetcher = scope.get(ConfigPrefetcher::class, null, null) as ConfigPrefetcher
        if (!UserSession.isVip() && !AppState.isAnchor()) {
          prefetcher.scope.launch(prefetcher.dispatcher) { prefetcher.prefetch() }
            .invokeOnCompletion { }
        } else {
          AppLog.d(StringDecoder.decode("ATaeiglcglvFiirrvrtakyleCeceeS"), StringDecoder.decode("ihissnu erpAarco socrheR"))
        }
        AppNavigator.init()
        // The static flag lets TouchTracker register and start once per process, however many home
        // instances are created.
        if (!TouchTracker.registered) {
          TouchTracker.registered = true
          Bus.register(TouchTracker)
          appScope.launch { TouchTracker.start() }
        }
      }
    }
    // Resyncs the IM account whenever the IM status changes, while this activity is alive.
    ImStatusWatcher.observe {
      if (!isFinishing && !isDestroyed) {
        ImAccount.sync(true)
      }
    }
    val subscriber = BusObserver()
    Bus.register(subscriber)
    busSubscriber = subscriber
    // The first-pay time is reported once, after more than 86,400 seconds have passed, and then
    // reset to 0. For example, a payment 25 hours ago gives 90,000 s, so the event is sent.
    val firstPayTime = Prefs.getTime(StringDecoder.decode("fysm_p_airitte"))
    if (firstPayTime != 0L && (System.currentTimeMillis() - firstPayTime) / 1000 > 86400L) {
      Tracker.report(TrackEvent(StringDecoder.decode("vmwoorpoieit_n")))
      Prefs.put(0L, StringDecoder.decode("fysm_p_airitte"))
    }
    AppScopes.io.launch { DeviceFingerprint.upload() }
  }

  /** Logs a step of the home screen's start-up (the tab controller reports when its tabs are set up). */
  fun reportStage(stage: String) {
    AppLog.i(StringDecoder.decode("dc-vnMytqiitaiA"), stage)
  }

  /**
   * Marks the home screen as gone for push handling.
   */
  override fun onDestroy() {
    super.onDestroy()
    AppLog.i(StringDecoder.decode("dc-vnMytqiitaiA"), StringDecoder.decode("dtnr- eoiaqDyonms"))
    PushState.homeAlive = false
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onFakeVideoEvent(event: FakeVideoEvent) {
    // Only code 73729 fetches fake video data, on the view model's scope.
    if (event.code == 73729) {
      val vm = homeViewModel
      val request = Requests.of(
        ApiFactory.create(FakeVideoApi::class.java, true, true).getFakeVideo(RequestParams.common())
      )
      request.onSuccess.compareAndSet(null) {}
      RequestRunner.launch(request, vm.viewModelScope)
    }
  }

  /**
   * Resolves true at most once per day: the owner must be set, a per-user flag must be on, and the
   * stored report time must not be today; the time is then updated and the event reported.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onFirstPayGuide(event: FirstPayGuideEvent) {
    lifecycleScope.launch {
      val controller = guideController
      suspendCoroutine<Boolean> { cont ->
        if (controller.owner != null) {
          if (UserSession.store.prefs().getBoolean(StringDecoder.decode("kfyiyts_apeasrh__"), false)) {
            if (!TimeUtils.isToday(Storage.prefs().getLong(StringDecoder.decode("nwph_oyi_etsadf_ers"), 0L))) {
              Storage.prefs().putLong(System.currentTimeMillis(), StringDecoder.decode("nwph_oyi_etsadf_ers"))
              Tracker.report(TrackEvent(StringDecoder.decode("fawrr_csohi_egtsh")))
              cont.resume(true)
            } else {
              cont.resume(false)
            }
          } else {
            cont.resume(false)
          }
        } else {
          cont.resume(false)
        }
      }
    }
  }

  /**
   * Back needs two presses within 2,000 ms of elapsed real time. For example, presses at 10,000
   * and 11,500 exit (or just background the task while the float window shows), while 10,000 then
   * 12,500 only shows the toast again. Other keys go to the default handler.
   */
  override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      val currentTime = SystemClock.elapsedRealtime()
      if (currentTime - lastBackPressTime > 2000) {
        lastBackPressTime = currentTime
        Toasts.showRes(R.string.qb3)
      } else {
        if (FloatWindow.isShowing()) {
          moveTaskToBack(false)
        } else {
          ActivityStack.exitApp()
        }
      }
      return true
    }
    return super.onKeyDown(keyCode, event)
  }

  /**
   * Outbound calls pause whenever a live guide is shown and restart when one is hidden, but only
   * while the app is in the foreground.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onLiveGuideEvent(event: LiveGuideEvent) {
    val type = event.type
    val show = event.show
    if (type == 1) {
      liveGuideShown = show
    }
    if (show) {
      OutboundCaller.pause()
    } else if (isForeground) {
      AppLog.d(StringDecoder.decode("xGkLTse-selUdiaivituh"), StringDecoder.decode("sbtrj aot"))
      OutboundCaller.start(true)
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onLiveTabRefresh(event: LiveTabRefreshEvent) {
    // Only type 1 refresh requests reach refreshLiveTab.
    if (event.type == 1) {
      refreshLiveTab(StringDecoder.decode("tha_erbsf"))
    }
  }

  /**
   * Updates the floating entry, may refresh the live tab on reselect, runs Me-tab follow logic,
   * runs the popup check on SelnoRel tabs, and notifies the bullet chat module of the game tab.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onMainTabSelectedEvent(event: TabSelectedEvent) {
    updateFloatingVisibility(event.position)
    var isSelnoRel = false
    // On reselect, a refresh runs for non-anchors when the seconds since the last refresh exceed
    // the interval: stamp 1,000 and now 1,400 with interval 300 gives 400, which refreshes. A
    // stamp of 0 (never refreshed) does not.
    if (event.reselect) {
      val stamp = Storage.prefs().getInt(StringDecoder.decode("krtaht__eee_ybrmifes"), 0)
      if (stamp > 0) {
        val diff = (System.currentTimeMillis() / 1000).toInt() - stamp
        if (diff > TabType.refreshInterval().value && !AppState.isAnchor()) {
          AppLog.d(
            StringDecoder.decode("msm-log"),
            StringDecoder.decode("rou=Creiohtsif dgern  n:fa") + TabType.refreshInterval().value
          )
          refreshLiveTab(StringDecoder.decode("tab_sel"))
        } else {
          AppLog.d(StringDecoder.decode("d-aqbt"), StringDecoder.decode("rone fgrgCdoifiehsrne"))
        }
      } else {
        AppLog.d(StringDecoder.decode("d-aqbt"), StringDecoder.decode("rone fgrgCdoifiehsrne"))
      }
    }
    if (event.position == HomeTabManager.TabRegistry.indexOf(TabType.Me)) {
      val follow = afterCallFollow
      if (follow != null && !AppState.isAnchor()) {
        // While the stored flag is true (its default), selecting Me sends a settings update
        // through the follow module's view model.
        if (Prefs.getBoolean(StringDecoder.decode("vopioin_moptr"), true)) {
          val followViewModel = follow.viewModel
          val key = StringDecoder.decode("snrodheclm_t_puyra")
          val extra = StringDecoder.decode("")
          val request = Requests.of(
            ApiFactory.create(SettingApi::class.java, true, true).update(key, StringDecoder.decode("1"), extra)
          )
          request.onError.compareAndSet(null) {}
          request.start(AppRuntime.scopeOf(followViewModel), CoroutineStart.DEFAULT)
          request.observe(follow.owner) {}
        }
      }
      val followModule = afterCallFollow
      // The follow guide is shown only for non-anchors who are not calling or living, when the
      // module has not shown it and the stored flag is false. It also needs the stored time to lie
      // between 0 and now in seconds, so a value of 0 always qualifies.
      if (followModule != null && !AppRuntime.isCalling() && !AppRuntime.isLiving() && !AppState.isAnchor() &&
        !followModule.shown && !Prefs.getBoolean(StringDecoder.decode("kgo_cd_eiy_ncneeanohpe"))
      ) {
        val until = Prefs.getLong(StringDecoder.decode("kgnixyic_e_eec_oenghitotc_t_l_enoamidan"), 0L)
        val now = System.currentTimeMillis() / 1000
        if (0L <= until && until <= now) {
          followModule.owner.lifecycleScope.launch { followModule.showFollowGuide() }
        }
      }
    }
    val notSilent = !event.silent
    val notAnchor = !AppState.isAnchor()
    if (HomeTabManager.TabRegistry.indexOf(TabType.SelnoRelMain) == event.position ||
      HomeTabManager.TabRegistry.indexOf(TabType.SelnoRel) == event.position
    ) {
      isSelnoRel = true
    }
    AppLog.d(
      StringDecoder.decode("dc-vnMytqiitaiA"),
      StringDecoder.decode("iirsUel kCsc") + notSilent + StringDecoder.decode(",  sesirU") + notAnchor +
        StringDecoder.decode(",e Wilasba mlaITg") + isSelnoRel
    )
    // The popup check module is created on the first qualifying selection, and each run goes to IO
    // unless a check is already in progress.
    if (notSilent && notAnchor && isSelnoRel) {
      if (popupCheck == null) {
        val module = PopupCheckModule(contentRoot, this)
        popupCheck = module
        module.init()
      }
      val check = popupCheck
      if (check != null) {
        if (check.checking) {
          AppLog.d(
            StringDecoder.decode("MoeooToerommreRecCnLlnldioRptnapviPom"),
            StringDecoder.decode("ieeas bd.usurueehoagcn qq  teeerrst")
          )
        } else {
          check.activity.lifecycleScope.launch(Dispatchers.IO) { check.run() }
        }
      }
    }
    val chat = bulletChat
    if (chat != null) {
      val position = event.position
      AppLog.d(
        StringDecoder.decode("PcioottmylACofrteritretvnoilG"),
        StringDecoder.decode("obdMlnavTeeneeniSt tcaE") + position
      )
      // The bullet chat module hears only about the IxbeNia tab, as the game tab type.
      if (HomeTabManager.TabRegistry.indexOf(TabType.IxbeNia) == position) {
        chat.tabState.onTab.invoke(Pair(1, ClientTabType.CLIENT_TAB_TYPE_GAME.value))
      }
    }
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // setIntent must come before handleIntent, which reads the activity's intent property.
    setIntent(intent)
    handleIntent(true)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onOOMEvent(event: LowMemoryEvent) {
    throw NullPointerException()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onOfflineEvent(event: OfflineEvent) {
    // Stores the event's target as the post-relogin route, unless the dialog is already showing.
    showOfflineDialog(event.target)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onOverlayGuide(event: OverlayGuideEvent) {
    lifecycleScope.launch { guideController.showGuides() }
  }

  override fun onPause() {
    super.onPause()
    // Clears the home-visible flag that onResume sets.
    AppForeground.homeVisible = false
    AppLog.d(StringDecoder.decode("dc-vnMytqiitaiA"), StringDecoder.decode("onPause"))
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onPrivateCallingEvent(event: PrivateCallEvent) {
    val calling = event.calling
    AppLog.d(StringDecoder.decode("dc-vnMytqiitaiA"), StringDecoder.decode("rpcne trleeetcl e avavviei ") + calling)
    // A starting private call pauses outbound calls. When it ends, call-end handling runs, unless
    // a call is still active.
    if (calling) {
      OutboundCaller.pause()
    } else {
      if (CallStatus.get().isInCall()) {
        AppLog.i(StringDecoder.decode("dc-vnMytqiitaiA"), StringDecoder.decode("pe reltsviaavgl tcn eini"))
        return
      }
      handleCallEnd()
    }
  }

  /**
   * Code 1365 invalidates storage, reports the results, and resumes the controller's waiting
   * continuation once; it is cleared before resuming so a repeat result cannot resume it again.
   * Any request whose first result equals PERMISSION_GRANTED (0) posts a sticky event carrying the
   * request code.
   */
  override fun onRequestPermissionsResult(
    requestCode: Int, permissions: Array<String>, grantResults: IntArray,
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    Permissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    val controller = guideController
    if (requestCode == 1365) {
      Storage.invalidate()
      PermissionStats.report(permissions, grantResults, StringDecoder.decode("opnpaep_"))
      val continuation = controller.permissionContinuation
      controller.permissionContinuation = null
      if (continuation != null && continuation.isActive) {
        continuation.resume(true)
      }
    }
    if (grantResults.isNotEmpty() && grantResults[0] == 0) {
      Bus.postSticky(AppMainEvent(16386, requestCode))
    }
  }

  /**
   * A showing activate dialog is dismissed if overlay drawing is no longer allowed and refreshed
   * otherwise; with the float window showing, the activate guide is checked again.
   */
  override fun onRestart() {
    super.onRestart()
    val controller = guideController
    val activateDialog = controller.activateDialog
    if (activateDialog != null) {
      val dialog = activateDialog.dialog
      if (dialog != null && dialog.isShowing) {
        if (!OverlayCheck.canDraw()) {
          controller.activateDialog?.dialog?.dismiss()
        } else {
          controller.activateDialog?.refresh()
        }
      }
    }
    if (FloatWindow.isShowing()) {
      val owner = controller.owner
      if (owner != null) {
        owner.lifecycleScope.launch { controller.checkActivateGuide() }
      }
    }
  }

  override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    super.onRestoreInstanceState(savedInstanceState)
    AppLog.i(
      StringDecoder.decode("dc-vnMytqiitaiA"),
      StringDecoder.decode("MmoeeVePtrSC=osnPaeItnpoet apntonaVsinntnm tecooCmRn") + tabManager
    )
    // Marks the tab controller as restored from saved state.
    tabManager.restored = true
  }

  /**
   * Runs on every return to home. A failing super.onResume is only logged, and a lost login ends
   * the method. It consumes the one-shot wall switch, refreshes about info when needed, clears
   * background-live state when nothing else is active, and restarts the home data load. A delayed
   * coroutine then handles guides, parked config, VIP popups, the follow guide and the daily
   * reward.
   */
  override fun onResume() {
    try {
      super.onResume()
    } catch (e: Exception) {
      AppLog.e(StringDecoder.decode("dc-vnMytqiitaiA"), e.message.toString())
    }
    AppForeground.homeVisible = true
    CallStatus.get().background.set(false)
    if (checkLogin()) return
    if (DeepLinkActivity.switchToWall) {
      DeepLinkActivity.switchToWall = false
      val targetIndex = HomeTabManager.TabRegistry.indexOf(TabType.SelnoRel)
      AppLog.d(StringDecoder.decode("dc-vnMytqiitaiA"), StringDecoder.decode("dtx,=bdd pean-qiee") + targetIndex)
      val adapter = viewPager.adapter
      // The tab switches only when the registry has the tab and the adapter reports at least that
      // many items.
      if ((adapter?.itemCount ?: 0) >= targetIndex && targetIndex >= 0) {
        tabManager.setCurrent(targetIndex)
      }
    }
    // Active reporting happens only when the stored flag is set and the user is logged in, and it
    // runs on GlobalScope.
    if (Prefs.getBoolean(StringDecoder.decode("kt_v_atriyelse"))) {
      val key = StringDecoder.decode("ea_ymn_dibn")
      if (UserSession.isLoggedIn()) {
        @OptIn(DelicateCoroutinesApi::class)
        GlobalScope.launch { ActiveReporter.report(key) }
      }
    }
    if (AboutConfig.needsRefresh()) {
      val vm = homeViewModel
      val flow = ApiClients.user().aboutFlow(RequestParams.common())
      RequestRunner.launch(Request(flow, vm.aboutState), vm.viewModelScope)
    }
    val launchActivity = ActivityStack.find(LaunchActivity::class.java)
    // Background live is turned off only when no activity is in the foreground, no live session is
    // active, the launch activity is missing or finishing or destroyed, and no call or matching is
    // running.
    if (ActivityStack.foreground() == null && !LiveSession.active &&
      (launchActivity == null || launchActivity.isFinishing || launchActivity.isDestroyed) &&
      !LiveFloat.calling && !LiveFloat.matching
    ) {
      BackgroundLive.active = false
      AppLog.d(StringDecoder.decode("dc-vnMytqiitaiA"), StringDecoder.decode("uEtoaronef ne LtRalbceolvam"))
    }
    ChatBadge.count = 0
    loadJob?.cancel(null)
    loadJob = lifecycleScope.launch { homeViewModel.loadHomeData() }
    lifecycleScope.launch(Dispatchers.IO) { TaskCenterLauncher.refresh() }
    PendingRoutes.routes.remove(StringDecoder.decode("cm_aatblorl_f"))
    // Steps are spaced in time: 100 ms before the guide recheck, 500 ms more only when a parked
    // config exists, 100 ms before the VIP popups, and 200 ms before the daily reward check.
    lifecycleScope.launch {
      delay(100L)
      val controller = guideController
      val coldStart = fromColdStart
      // A recheck requested by the guide controller runs once, with its flag cleared first.
      if (controller.pendingRecheck) {
        AppLog.i(StringDecoder.decode("GlugeuQaioediuDe"), StringDecoder.decode("pdhgs wlie godainon"))
        controller.pendingRecheck = false
        val job = controller.owner?.lifecycleScope?.launch {
          controller.runGuides(true, coldStart) {}
        }
        controller.guideJob?.cancel(null)
        controller.guideJob = job
      }
      val config = pendingUserConfig
      if (config != null) {
        delay(500L)
        homeViewModel.userConfig.value = config
        pendingUserConfig = null
      }
      delay(100L)
      if (ReturnPopup.pending) {
        VipPopup.show(this@HomeActivity, StringDecoder.decode("aviet_rfle"), true)
      }
      VipPopup.check(this@HomeActivity, StringDecoder.decode(""))
      AppLog.d(
        StringDecoder.decode("dc-vnMytqiitaiA"),
        StringDecoder.decode("clao=oCok lccwlcehheolbwbaFaFkTTn") + resumedOnce +
          StringDecoder.decode(" otovhaF=wlSsworaliA") + tabManager.hasShownFollow()
      )
      if (resumedOnce && !tabManager.hasShownFollow()) {
        Bus.post(FollowGuideEvent())
      }
      resumedOnce = true
      delay(200L)
      val now = System.currentTimeMillis() / 1000
      // The daily reward is requested unless the current epoch second is still before the stored
      // time.
      if (now < Prefs.getTime(StringDecoder.decode("ce_nesetrme_e_urnwaaqxatmieg_d_tr"))) {
        AppLog.d(
          StringDecoder.decode("dc-vnMytqiitaiA"),
          StringDecoder.decode("ce nermst cr tk:rawowaeeuehroh eGsudRdlaqd")
        )
      } else {
        lifecycleScope.launch(Dispatchers.IO) { homeViewModel.requestDailyReward() }
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onRewardTip(event: RewardTipEvent) {
    // Schedules the reward tip immediately under the key that initView maps to RewardTipPopup.
    PopupScheduler.schedule(StringDecoder.decode("deoiradlr_awg"), event, 0) {}
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSwitchTab(event: SwitchTabEvent) {
    // Maps the tab type to its registry index and selects it.
    val index = HomeTabManager.TabRegistry.indexOf(event.type)
    tabManager.selectTab(index)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSwitchTabWithIndex(event: SwitchTabIndexEvent) {
    throw NullPointerException()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSwitchTabWithName(event: SwitchTabNameEvent) {
    val tabName = event.name
    // Unknown names give a negative position and are ignored.
    val position = HomeTabManager.indexOfName(tabName)
    AppLog.d(
      StringDecoder.decode("dc-vnMytqiitaiA"),
      StringDecoder.decode("taNemb=a") + tabName + StringDecoder.decode(" ntsxe=iIhwdc") + position
    )
    if (position >= 0) {
      tabManager.selectTab(position)
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onUpdateFollowAvatarEvent(event: FollowAvatarEvent) {
    // Shows the avatar and hides the animation for a non-blank URL, recording when; otherwise it
    // shows the animation and makes the avatar INVISIBLE, so it keeps its space. Nothing happens
    // if the Follow tab does not exist.
    val followIndex = HomeTabManager.TabRegistry.indexOf(TabType.Follow)
    val manager = tabManager
    val tab = manager.tabLayout.getTabAt(followIndex)
    if (tab != null) {
      val holder = manager.holderOf(tab)
      val avatarUrl = event.url
      val followLottie = holder.lottie
      val followAvatar = holder.avatar
      if (avatarUrl != null && !avatarUrl.isBlank()) {
        ViewExt.visible(followAvatar)
        ViewExt.gone(followLottie)
        ImageLoader.loadAvatar(followAvatar.context, holder.avatar, avatarUrl, placeholder = R.mipmap.st_)
        Prefs.put(System.currentTimeMillis(), StringDecoder.decode("lw_dso_haeor_aftw_ataatllsvo"))
      } else {
        ViewExt.visible(followLottie)
        ViewExt.invisible(followAvatar)
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onUserInfoUpdateEvent(event: UserInfoUpdatedEvent) {
    // Refreshes coins and user info on the view model's scope.
    CoinSync.refresh(AppRuntime.scopeOf(homeViewModel))
    AppRuntime.scopeOf(homeViewModel).launch { homeViewModel.refreshUser() }
  }

  /**
   * The controller is notified first. Code 5001 opens a live page, and 5008 adds the calendar
   * reminder for the card parked by vipCalendarCheck.
   */
  override fun onPermissionsGranted(requestCode: Int, perms: ArrayList<*>) {
    guideController.onPermissionsGranted(requestCode, perms)
    when (requestCode) {
      5001 -> ServiceLocator.get(LiveRouter::class.java).openPage(this, StringDecoder.decode("fermohom_"))
      5008 -> {
        val card = pendingMonthlyCard
        if (card != null) {
          addCalendarReminder(card)
          pendingMonthlyCard = null
        }
        Tracking.trackCalendarPermission(StringDecoder.decode("success"))
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun paySuccess(cmd: PaySuccessCmd) {
    // Only a non-anchor's first continuous VIP purchase (callback vip, product kind 1, continuous
    // times 1) records the time and, 2,000 ms later, re-arms and checks the VIP popup for that
    // card type.
    if (cmd.getCallbackType() == "vip" && cmd.getProductKind() == 1 && !AppState.isAnchor() &&
      cmd.getContinuousTimes() == 1
    ) {
      Prefs.put(System.currentTimeMillis(), StringDecoder.decode("kcipt_eave_em_eryti"))
      lifecycleScope.launch {
        delay(2000L)
        VipPopup.pending = true
        VipPopup.check(this@HomeActivity, cmd.getVipCardType())
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun paySuccessEvent(event: PaySuccessEvent) {
    // A successful payment zeroes the activity's effective seconds, reloads benefits, refreshes
    // the live tab, resets a stored counter and closes part of the current room's switch config.
    if (event.isSuccess()) {
      ConfigStore.userConfig()?.getActivities()?.lpfrAct?.effectiveSec = 0L
      val vm = homeViewModel
      val flow = ApiClients.user().benefitsFlow(RequestParams.common())
      val request = Request(flow, vm.benefitsState)
      request.onSuccess.compareAndSet(null) {}
      RequestRunner.launch(request, vm.viewModelScope)
      refreshLiveTab(StringDecoder.decode("fyisp_rat"))
      Prefs.put(0, StringDecoder.decode("fegokoieifavc__nd"))
      AppLog.i(StringDecoder.decode("MMVaedlnweioi"), StringDecoder.decode("ck rdeiaoaetv emf iel"))
      LiveSession.current?.room?.switchConfig?.closePart()
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun protocol(event: ProtocolEvent) {
    val url = event.url
    if (url != null) {
      val bundle = Bundle()
      // URLs using the app scheme must parse; they are then re-sent to this activity under the
      // deep-link extra that handleIntent opens.
      if (UrlTips.startsWith(url, AppLinks.scheme)) {
        try {
          Uri.parse(url)
        } catch (e: Exception) {
          return
        }
        if (UrlTips.startsWith(url, StringDecoder.decode(""))) {
          bundle.putString(StringDecoder.decode("eetldrknx__paie"), url)
          val intent = Intent(this, HomeActivity::class.java)
          intent.putExtras(bundle)
          startActivity(intent)
        }
      } else {
        // Other URLs open in the web activity. When okhttp can parse one, its host must equal the
        // host of AppConfig.h5BaseUrl; when it cannot, allowed stays true.
        bundle.putString(StringDecoder.decode("sltru_art"), url)
        bundle.putBoolean(StringDecoder.decode("sie_iotwltr__etaanbvh"), true)
        var allowed = true
        val parsed = url.toHttpUrlOrNull()
        if (parsed != null) {
          allowed = parsed.host == AppConfig.h5BaseUrl.toHttpUrlOrNull()?.host
        }
        if (allowed) {
          val intent = Intent(this, WebActivity::class.java)
          intent.putExtras(bundle)
          startActivity(intent)
        }
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun refreshUserInfo(event: RefreshUserEvent) {
    AppLog.i(StringDecoder.decode("dc-vnMytqiitaiA"), StringDecoder.decode("uepDtiesUraadtel"))
    // Reloads the user on the view model's scope.
    AppRuntime.scopeOf(homeViewModel).launch { homeViewModel.reloadUser() }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun taskRechargeGuideEvent(event: RechargeGuideEvent) {
    // Needs the promote banner module, so anchors are skipped.
    val banner = promoteBanner
    if (banner != null) {
      val shownTimes = Prefs.getInt(StringDecoder.decode("r_f_tgnslohte_opehgeicvp_hocawrao_a"))
      val vip = UserSession.isVip()
      val coins = event.coins
      val scene: EventScene = event.scene
      AppLog.d(
        StringDecoder.decode("TaelcdernkiausohltGeCoeRrgr"),
        StringDecoder.decode("ooPptn=nCyeua") + coins + StringDecoder.decode(" Tisiegrertmg=") + banner.minCoins +
          StringDecoder.decode(" mltoai=tLti") + banner.maxTimes +
          StringDecoder.decode(" upied=OGnsie") + PromoteBannerModule.shownThisSession +
          StringDecoder.decode(" wathv=lhSoTeao") + shownTimes +
          StringDecoder.decode(" etevnc=eSen") + scene + StringDecoder.decode(" eUys=Psrai") + vip
      )
      // The guide shows when coins exceed the banner minimum, it has not shown this session, the
      // lifetime count is below the maximum, and the user is not VIP. For example, minCoins 100,
      // coins 150 and count 1 of 3 shows it and stores 2. A recharge host on top uses the banner's
      // activity; other FragmentActivity hosts use themselves.
      if (coins > banner.minCoins && !PromoteBannerModule.shownThisSession &&
        shownTimes < banner.maxTimes && !vip
      ) {
        val sceneName = scene.name
        val top = ActivityStack.topActivity()
        if (!ActivityUtils.isInvalid(top)) {
          if (top is RechargeHostActivity) {
            RechargeGuideDialog.show(banner.activity, sceneName)
          } else if (top is FragmentActivity) {
            RechargeGuideDialog.show(top, sceneName)
          }
          AppLog.d(StringDecoder.decode("TaelcdernkiausohltGeCoeRrgr"), StringDecoder.decode("sRGTroawekeuhcgdsaieh"))
          PromoteBannerModule.shownThisSession = true
          Prefs.put(shownTimes + 1, StringDecoder.decode("r_f_tgnslohte_opehgeicvp_hocawrao_a"))
        }
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun traderEvent(cmd: TraderCmd) {
    AppLog.d(StringDecoder.decode("xhs-log"), StringDecoder.decode("terdaev tErn") + cmd)
    // Copies the command fields into a model so the dialog and the pendingCmds parking share one
    // type.
    showTraderDialog(
      TraderCmdModel(
        cmd.coins,
        cmd.nickName,
        cmd.mOrderId,
        cmd.transferType,
        cmd.orderStatus,
      )
    )
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun versionUpdateEvent(event: VersionUpdateEvent) {
    val info = event.info
    if (info != null) {
      // The info must split into exactly four parts (title, subtitle, old version, new version);
      // any other count shows nothing.
      val values = info.split(StringDecoder.decode(";"))
      if (values.size == 4) {
        val title = values[0]
        val texts = Triple(values[1], values[2], values[3])
        val inflater = LayoutInflaters.from(this)
        var window: Window? = null
        val dialogView = inflater.inflate(R.layout.mft, null)
        val titleText = dialogView.findViewById<TextView>(R.id.hkw)
        val subtitle = dialogView.findViewById<TextView>(R.id.hla)
        val versionOld: TextView = dialogView.findViewById<IconTopTextView>(R.id.hmq)
        val versionNew: TextView = dialogView.findViewById<IconTopTextView>(R.id.hkp)
        val openLink = dialogView.findViewById<TextView>(R.id.heg)
        val close = dialogView.findViewById<ImageView>(R.id.o1c)
        val headerImage = dialogView.findViewById<ImageView>(R.id.dhk)
        val builder = AlertDialog.Builder(this)
        builder.setView(dialogView)
        builder.setCancelable(false)
        builder.create()
        val dialog = builder.show()
        if (dialog != null) {
          window = dialog.window
        }
        // The dialog window is given a 288 dp width, height -2 (WRAP_CONTENT) and an empty bitmap
        // background.
        if (window != null) {
          window.setBackgroundDrawable(BitmapDrawable())
          val lp = window.attributes
          lp.width = Ext.dp(288).toInt()
          lp.height = -2
          window.attributes = lp
        }
        titleText.text = title
        subtitle.text = texts.first
        versionOld.text = texts.second
        versionNew.text = texts.third
        // The update link opens the updater and closes the dialog; the dialog cannot be cancelled,
        // so closing uses the close button or the link.
        openLink.setOnClickListener {
          AppUpdater.open(this)
          dialog.dismiss()
        }
        close.setOnClickListener { dialog.dismiss() }
      }
    }
  }

  /**
   * Sums the coin amounts of tomorrow's awards and shows the reminder dialog only when the sum is
   * non-zero; for example, coin 20, coin 30 and one gift give "+50". Confirming adds the calendar
   * reminder directly when permission is held, and otherwise requests it with code 5008 and parks
   * the cards for onPermissionsGranted.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun vipCalendarCheck(event: CalendarCheckEvent) {
    val cards = event.cards
    val requestReminder = {
      val perms = arrayOf(
        StringDecoder.decode("apo_Re.LosCriE.IdWnRdAsrADiiETmNn"),
        StringDecoder.decode("apoCnrRNdnE.ERsLmAiA.id_DDoisrAe")
      )
      if (!Permissions.hasPermissions(this, *perms)) {
        Permissions.requestPermissions(
          this, Res.string(R.string.je8), 5008,
          StringDecoder.decode("apo_Re.LosCriE.IdWnRdAsrADiiETmNn"),
          StringDecoder.decode("apoCnrRNdnE.ERsLmAiA.id_DDoisrAe")
        )
        pendingMonthlyCard = cards
        Tracking.trackCalendarPermission(StringDecoder.decode("poinrsiesm"))
      } else {
        addCalendarReminder(cards)
      }
    }
    val inflater = LayoutInflaters.from(this)
    var total: Int? = null
    val dialogView = inflater.inflate(R.layout.ma8, null)
    val dialog = DialogFactory.create(this, dialogView, false)
    dialog.setCanceledOnTouchOutside(true)
    var clicked = false
    val coinText = dialogView.findViewById<TextView>(R.id.hpy)
    val tomorrowAwardList = cards.tomorrowAwardList
    if (tomorrowAwardList != null) {
      var sum = 0
      for (award in tomorrowAwardList) {
        sum += if (award.itemType == "coin") award.itemAmount else 0
      }
      total = sum
    }
    if (total != null && total != 0) {
      coinText.text = "+$total"
      // Setting clicked before dismiss() keeps the dismiss listener from tracking a plain close.
      ClickUtils.onClick(dialogView.findViewById(R.id.htc)) {
        clicked = true
        requestReminder()
        dialog.dismiss()
      }
      dialog.setOnDismissListener {
        if (!clicked) Tracking.trackCalendarClose()
      }
      // Shown and tracked only while this activity is still valid.
      if (!ActivityUtils.isInvalid(this)) {
        dialog.show()
        Tracking.trackCalendarShow(StringDecoder.decode("shwo"))
      }
    } else {
      AppLog.e(StringDecoder.decode("xD-oiesrlshaUg"), StringDecoder.decode("t zrdr woiromomreeon"))
    }
  }

  override fun onRationaleDenied(requestCode: Int) {
    guideController.onRationaleDenied(requestCode)
  }

  /**
   * Stores the style event on the tab controller; when theme 4 is enabled the bottom bar uses the
   * current tab's background, and otherwise the default drawable.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSwitchTab(event: TabStyleEvent) {
    AppLog.d(
      StringDecoder.decode("dc-vnMytqiitaiA"),
      StringDecoder.decode("oTtwSih bcna") + event + StringDecoder.decode(" s18c1ir9v1ea3in78md2=_8o")
    )
    val manager = tabManager
    manager.switchEvent = event
    val themed = Themes.isEnabled(4)
    val bottomBar = manager.bottomBar
    if (themed) {
      bottomBar.setBackgroundResource(
        HomeTabManager.TabRegistry.instance().backgroundRes(HomeTabManager.currentIndex)
      )
    } else {
      bottomBar.setBackgroundResource(R.drawable.byv)
    }
  }

    var alt = false

    val dialog: Lazy<Dialog> = lazy { Dialog(this) }

    val dao by lazy { DatingDataBase.getInstance().dao() }

    /**
     * True only for instances of this activity.
     */
    val isHostActivity: (Activity) -> Boolean = { it is HomeActivity }

    /**
     * Waits 300 ms when the tag is first_init and 100 ms otherwise, then runs the helper only if
     * homeViewModel is initialized and the state is not disabled; the isInitialized check avoids
     * touching the lateinit before initView.
     */
    fun initDelayCoroutine(state: InitState) {
        lifecycleScope.launch {
            //首次初始化时延迟更久
            delay(if (state.tag == "first_init") 300L else 100L)
            if (::homeViewModel.isInitialized && !state.disabled) {
                homeViewModel.initHelper.run(state.payload)
            }
        }
    }

    /**
     * When the feature switch is on, the shared text list is replaced by two strings; the config
     * is then stored for the live anchor monitor and an update event is posted.
     */
    fun observeAnchorConfig(liveData: LiveData<AnchorConfigData>) {
        liveData.observe(this) { data ->
            if (FeatureSwitch.isEnabled()) {
                val list = TextResources.resIds
                list.clear()
                list.add(R.string.j9y)
                list.add(R.string.jl_)
            }
            LiveAnchorMonitor.anchorConfig = data
            EventBus.post(AnchorConfigEvent())
        }
    }

    fun observeBanInfo(liveData: LiveData<PunishBanLiveInfo>) {
        // Banned and unbanned states call the matching LiveBanHandler hook on each emission.
        liveData.observe(this) { info ->
            if (!info.isBan) {
                LiveBanHandler.onUnbanned()
            } else {
                LiveBanHandler.onBanned()
            }
        }
    }

    fun syncRemoteStore() {
        lifecycleScope.launch {
            // Loads one decoded key from the remote store on lifecycleScope.
            RemoteStore.load(StringDecoder.decode("amueperps_"))
        }
    }

    /**
     * 页面处于 RESUMED 时逐个取出弹窗信息并显示
     */
    fun collectPopupInfo(owner: LifecycleOwner, channel: Channel<PopupInfo>) {
        // The receive loop runs only while RESUMED: leaving that state cancels it and resuming
        // restarts it. A received item is consumed even when a dialog with the same tag is already
        // present, so that item is dropped.
        owner.lifecycleScope.launch {
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                while (isActive) {
                    val info = channel.receive()
                    val fragmentManager = supportFragmentManager
                    val tag = StringDecoder.decode("RPncmleigaoeoorarigothD")
                    //已有同名弹窗时不再显示
                    if (!fragmentManager.isDestroyed && fragmentManager.findFragmentByTag(tag) == null) {
                        val fragment = RoomInfoDialogFragment()
                        val bundle = Bundle()
                        bundle.putSerializable(StringDecoder.decode("kp_t_pouayedpa"), info)
                        fragment.arguments = bundle
                        fragment.show(fragmentManager, tag)
                    }
                }
            }
        }
    }

  companion object {
    /**
     * Stores coldStart under the key that guideController's first lambda reads.
     */
    fun createIntent(context: Context, coldStart: Boolean): Intent {
      AppLog.d(StringDecoder.decode("dc-vnMytqiitaiA"), StringDecoder.decode("ntn wtneeI") + coldStart)
      val intent = Intent(context, HomeActivity::class.java)
      intent.putExtra(StringDecoder.decode("ieuwre_rrtgn__sesise"), coldStart)
      return intent
    }
  }
}
