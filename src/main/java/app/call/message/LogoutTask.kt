/*
 * Logs the current user out by starting an asynchronous session logout and, while it runs,
 * clearing stored credentials, preferences, services, notifications and many in-memory singletons,
 * then waiting for that logout to finish. Every step sits inside one runCatching, so run returns a
 * Result instead of throwing, and onFailure logs the error, tracks it and resets a session flag.
 * The callback is posted partway through the success path, and the callbackPosted flag makes the
 * failure path post it only if that has not happened yet.
 */
package app.call.message

import android.app.NotificationManager
import android.content.Intent
import app.analytics4.EventBuilder as AnalyticsEvent
import api.gson.AppInterceptor
import app.evnotor.AuditQueue
import app.auth.LogoutNotifier
import badge.BadgeCenter
import app.event2.EventBus
import app.call4.CallStarter
import app.chatroom3.ChatRoomManager2 as ChatRoomManager
import app.coin.dialog.CoinPayDialog
import app.compose.AppUtils
import app.core4.ActivityTracker
import app.core4.Logger
import app.core4.UserConfigProvider
import app.event.EventState
import app.model.data.LogoutEvent
import app.settings4.AppFlags
import app.login.facebook.GoogleSignInHelper
import app.login.facebook.ThirdPartyAuth
import app.media.MediaSessionHolder
import app.platform.ServiceRegistry
import app.prefs3.AppPrefs
import app.selnorel.RebateRepository
import app.analytics3.RewardManager
import app.flow.AppScope
import app.service.LogoutListener
import app.session.SessionRegistry
import app.settings5.NoOpSetting
import log.api.Analytics
import app.task.TaskRewardEntity
import app.team.TeamCache
import StringDecoder.StringDecoder
import app.tracking.TrackManager
import app.user3.UserManager
import app.user.UserSync
import app.vip.promotion.PromoteBannerHolder
import com.prirerex.lite.vibe.app.DatingApplication
import com.prirerex.lite.vibe.app.internal.dialog.PrivilegeDialog
import com.prirerex.lite.vibe.app.internal.service.NotifyService
import com.netease.nim.base.common.NimHelper
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.recent.RecentUnreadManager
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.koin.core.context.GlobalContext
import java.util.concurrent.ConcurrentHashMap

/**
 * 退出登录任务。
 */
object LogoutTask {

    suspend fun run(accountId: String, callback: UpdateResult?): Result<Unit> = supervisorScope {
        // Set only after postIfReady returns on the success path. If something throws later, for
        // example at the chat-room exit, onFailure sees true and does not post a second time.
        var callbackPosted = false
        runCatching {
            // Holds the deferreds that are awaited at the end. Because they run under
            // supervisorScope, a failing child does not cancel the others, and its exception only
            // surfaces through awaitAll, where runCatching catches it.
            val launchedJobs = ArrayList<Deferred<*>>()

            AppSession.initialized = false
            (DatingApplication.instance.getSystemService(StringDecoder.decode("ntiitfanocoi")) as NotificationManager).cancel(112)
            (DatingApplication.instance.getSystemService(StringDecoder.decode("ntiitfanocoi")) as NotificationManager).cancel(17)

            // NIM logout runs concurrently with the local cleanup below. supervisorScope keeps run
            // from returning before it finishes.
            launchedJobs.add(async { suspendCoroutineUninterceptedOrReturn<Any?> { AppSession.delayedRetry(AppSession.INSTANCE, it) } })

            AppUtils.setUserAccount(StringDecoder.decode(""))
            val emptyToken = StringDecoder.decode("")
            AppUtils.getPreferences().put(StringDecoder.decode("tekno"), emptyToken)
            AppPrefs.prefs.remove(StringDecoder.decode("g_trmieegneti"))
            // Called after the account is blanked but before the user store is cleared below.
            ThirdPartyAuth.AuthHolder.instance.checkLoginState(UserManager.getUid())

            val emptyUserToken = StringDecoder.decode("")
            val userPrefs = UserManager.store
            userPrefs.prefs().put(StringDecoder.decode("tekno"), emptyUserToken)
            // Wipes the whole user store right after writing the blank token into it.
            userPrefs.prefs().clear()

            Logger.d(StringDecoder.decode("AreecrtocncnefueP"), StringDecoder.decode("caerl"))
            AppSession.clearCaches(AppSession.INSTANCE)

            // Skipped when no activity is on top.
            ActivityTracker.topActivity?.let { activity ->
                GoogleSignInHelper(activity).onSignInError(StringDecoder.decode("lguoto"))
            }

            AppSession.initFacebookSdk(AppSession.INSTANCE)
            EventBus.post(LogoutEvent())

            // The service is stopped only if it reports that it is running.
            if (NotifyService.isRunning()) {
                val applicationContext = DatingApplication.instance.applicationContext
                applicationContext.stopService(Intent(applicationContext, NotifyService::class.java))
            }

            (ServiceRegistry.get(StringDecoder.decode("uoolgtreu_s")) as? LogoutListener)?.onLogout()
            TrackManager.reset()
            // Resets the badge count to zero.
            BadgeCenter.update(0)
            NoOpSetting.store.getMmkv().clearAll()
            LogoutNotifier.clearTokenAndNotifyServer(StringDecoder.decode("lguoto"))
            AppInterceptor.SessionUtil.invalidateSession(accountId)

            // The success path tracks an event carrying accountId, and the failure path tracks the
            // same event name with the error string instead.
            Logger.i(StringDecoder.decode("AshripeootutRy"), StringDecoder.decode("dtqcoeauo sl-ug=") + accountId)
            val event = AnalyticsEvent(StringDecoder.decode("ltoio_gun"))
            event.put(StringDecoder.decode("csuea"), accountId)
            Analytics.track(event)
            // The callback is posted before the remaining in-memory cleanup runs and before the
            // concurrent job is awaited. If postIfReady itself throws, callbackPosted stays false,
            // so onFailure tries to post again.
            AppSession.postIfReady(AppSession.INSTANCE, callback)
            callbackPosted = true

            CallStarter.pendingCalls.clear()
            CoinPayDialog.openCount = 0
            PromoteBannerHolder.sharedFlag = false
            AppFlags.lastOpenTime = 0
            AppSession.clearUserData(AppSession.INSTANCE)

            PrivilegeDialog.privilegeResolver.clear()

            val messageList = GuideType.messageList
            messageList.clear()
            // Each list is cleared in place, and its listener receives that same list, which is
            // now empty.
            GuideType.messageListener?.onListChanged(messageList)

            val accountList = GuideType.accountList
            accountList.clear()
            GuideType.accountListener?.trimCache(accountList)

            RecentUnreadManager.unreadChannel.update(emptyList())
            SessionRegistry.clearAll()
            // Exits using the current roomId before it is overwritten. If chatRoomService returns
            // null, no exit happens but the id is still reset.
            NimHelper.chatRoomService()?.exitChatRoom(ChatRoomManager.roomId)
            ChatRoomManager.roomId = StringDecoder.decode("")
            // If any link in this chain is null, the clear is skipped.
            UserConfigProvider.getConfig()?.tabConfig?.hotSubTagList?.clear()

            RebateRepository.cachedConfig = null
            RewardManager.cachedConfig = null
            AfterCallAction.pending.clear()
            EventState.ready = false
            AuditQueue.pending.clear()
            TaskRewardEntity.current = null
            // Launched in AppScope and not added to launchedJobs, so run does not wait for it and
            // its failures never reach onFailure.
            AppScope.appScope.launch { UserSync.clear() }

            // A new map is assigned instead of clearing the old one, so code still holding the old
            // map keeps its contents.
            TeamCache.teamMap.value = ConcurrentHashMap()

            // getOrNull yields null when no MediaSessionHolder is defined, and then both steps
            // below are skipped.
            val sessionHolder = GlobalContext.get().getOrNull<MediaSessionHolder>()
            sessionHolder?.session?.release()
            sessionHolder?.session = null

            // 等待 NIM 登出完成
            launchedJobs.awaitAll()

            // Makes the runCatching result a Result<Unit>.
            Unit
        }.onFailure { throwable ->
            Logger.e(StringDecoder.decode("AshripeootutRy"), StringDecoder.decode("lruoro=oe grt") + throwable)
            val event = AnalyticsEvent(StringDecoder.decode("ltoio_gun"))
            event.put(StringDecoder.decode("eorrr"), throwable.toString())
            Analytics.track(event)
            if (!callbackPosted) AppSession.postIfReady(AppSession.INSTANCE, callback)
            // Resets the session-invalid flag, but only when logout fails.
            AppInterceptor.sessionInvalid.set(false)
        }
    }
}
