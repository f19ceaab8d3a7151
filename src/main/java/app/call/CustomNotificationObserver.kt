/*
 * Receives custom notifications from the NIM SDK, parses each notification's content into a
 * command with NotificationParser, and routes it by command id. Depending on the command, it posts
 * to EventBus, updates users or config, shows dialogs, reports analytics or calls FlowManager.
 * Server-call commands take a separate path: they are sent into a channel that a coroutine started
 * in init consumes one at a time. That consumer first stores an optional hover video locally and
 * then starts the call on the main thread. The download step stamps each command with a download
 * status and re-queues it, so a command with a video passes through the channel twice before its
 * call starts. Companion helpers hold process-wide state such as the log-upload throttle, and the
 * dispatcher also uses them for role changes, decoration updates and user refresh.
 */
package app.call

import StringDecoder.StringDecoder
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import account.isCurrentUser
import app.pelratro.PelraTroHandler
import app.analytics4.EventBuilder
import app.event2.EventBus
import app.call4.buildSessionId
import app.settings4.CallType
import app.live.notice.HighlightCmd as AnchorRankBonusCmd
import app.live.notice.TypedCmd as CmdEvent
import app.live.notice.AuditScene as CmdType
import app.live.notice.TargetCmd as CrushButtonRefreshCmd
import app.live.notice.EarnTaskList as EarnTaskRefreshCmd
import app.live.notice.EmptyCmd as ExtraBonusCmd
import app.live.notice.MemberLevelInfo as FansLevelUpdateCmd
import app.live.notice.PlaceholderCmd as FreeCallCmd
import app.live.notice.LiveRoomInfo2 as FruitPartyFloatCmd
import app.live.notice.CampaignRewardCmd as GameCampaignRewardCmd
import app.live.notice.GiftInfo2 as GameWinShareGiftCmd
import app.live.notice.LevelAvatarInfo as IntimacyLevelUpCmd
import app.live.notice.LevelBonusCmd as IntimacyUpdateCmd
import app.live.notice.NotificationParser
import app.live.notice.LuckyGiftCmd as LuckyGiftFloatCmd
import app.live.notice.TextCmd as NewVersionCmd
import app.live.notice.PayActUpdateCmd
import app.live.notice.BagItemCmd as PersonalFrameCmd
import app.live.notice.RankUidsCmd as RankRefreshCmd
import app.live.notice.RedDotCmd
import app.live.notice.LiveTabRefreshCmd as RefreshLiveTabCmd
import app.live.notice.NumCmd as RewardFreeCardCmd
import app.core4.ActivityTracker
import app.core4.Logger
import app.common.PageState
import app.core4.RedDotManager
import app.common.UserConfigStore
import app.core4.DialogFactory.createDialog as createViewDialog
import app.config.ComposeUtils
import app.contract.Dialog2
import app.debug.LogUploader
import decoration.DecorationStore
import app.dispatch3.DispatchRunnable
import app.api3.RawApi as DownloadApi
import app.model.data.MsgBalanceNotEnough as BalanceNotEnoughEvent
import app.event.BalanceRefreshEvent
import app.fans.event.FansLevelEvent
import app.event.GameRecommendRefreshEvent
import app.event.LevelUpdateEvent
import events.LiveTabRefreshEvent
import app.event.NewVersionEvent
import app.event.PunishEvent
import app.event.PunishPositionEvent
import app.event.PurchaseTimesEvent
import app.event.RankRefreshEvent
import app.event.SearchEntranceRefreshEvent
import app.event.ServerCallLoader
import events.UserInfoUpdatedEvent
import app.event.WantGiftEvent
import app.follow.CallbackTypes
import app.follow.ChatSupport
import app.guide.GuideCache
import app.chat.session.LevelUpdateCoordinator as LevelUpdateHandler
import app.live.LiveRoomEvent
import app.liveroom.model.NotificationCmdFailure as PkRoomEvent
import app.live.listeners.SessionTracker
import app.eventlog.EventLogHelper as LogAppend
import app.logtext.LogText as LogFormat
import app.notice.FruitPartyFloatEvent
import app.notice.GameWinShareEvent
import app.notice.LuckyGiftFloatEvent
import app.chat.model.TextPair
import app.notify4.NotifyDispatcher
import app.pay.AfterCallActionData
import app.util7.PayRepository
import app.util7.SystemCallTrigger
import app.payact.PayActState
import app.analytics4.EventChain as PayEventKeys
import app.analytics3.PaymentLauncher
import app.analytics3.PaymentTracker
import app.pk.cmd.PkAnchorStatusCmd
import app.pk.cmd.PkMatchCmd as PkApplyCmd
import app.pk.cmd.PkGiftRankCmd as PkContributionChangeCmd
import app.pk.cmd.PkStatusCmd as PkMatchResultCmd
import app.pk.cmd.PkResultCmd as PkRoomEndCmd
import app.pk.cmd.PkScoreCmd as PkScoreChangeCmd
import log.api.Analytics
import app.reward.RewardBonusDialog
import app.live.ctrl.ValueBox as RoomEvent
import app.room.share.RoomStateUtils
import app.session.CallReporter
import app.session.LogCollector
import app.calltask.SessionManager
import app.ssl.SslHelper
import app.ui12.FeatureFlags
import app.live.cmd.LiveUserCmd as SuperWinJoinedCmd
import app.live.cmd.LiveRewardCmd as SuperWinWinningCmd
import app.task.AnchorTaskUpdateEvent
import app.live.base.BaseLiveRoomActivity as HostActivity
import app.live.room.LiveRoomActivity
import app.live.room.LiveRoomActivity as StreamActivity
import app.live.base.BaseLiveRoomActivity as ChatRoomActivity
import app.user3.CoinManager
import app.user3.UserManager
import app.user3.UserRepository2 as UserRepository
import app.dispatch2.AppUtils
import app.analytics4.EventChain as EventKeys
import logging.LogHelper as LogUtils
import app.wallet.OtherCoinUpdateEvent
import app.watch.AppStateWatcher
import dialogs.DialogViews

import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lib.raynet.okhttp.connection.http.CustomHostnameVerifier
import com.prirerex.lite.vibe.app.DatingApplication
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.dialog.ColoredTextDialogHelper
import com.prirerex.lite.vibe.app.internal.dialog.CustomDialogHelper
import com.prirerex.lite.vibe.app.internal.dialog.TipDialogs
import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo
import com.prirerex.lite.vibe.app.lib_commons.model.bag.PersonalDecorationsData
import com.prirerex.lite.vibe.app.msg.nimsdk.clientcmd.CallWaitCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.AccountBlockCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.AnchorLiveEndCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.AnchorMoneyCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.PelraTroCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.AnchorPunishCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.AnchorRewardCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.AnchorTipCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.AuditPassCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.BeAnchorCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.CallBackCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.CallOffRefreshCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.CoinUpdateCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.CommonCampaignDialogCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.CustomDialogCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.FixedDurationCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.FollowedCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.InviteLiveRoomCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.KickOutRoomCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.KickOutThemePartyRoomCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.LastMinuteGuidePayCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.LevelUpdateCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.LiveHighlightsCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.OnlineCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.OnlineSignalCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.PaySuccessCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.RefreshGameRecoCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.RefreshSearchEntranceCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.ServerCallCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.SystemCallCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.TraderCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.WantGiftCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.user.CallEndToLiveRoomCmd
import com.google.gson.Gson
import hash.FileHash
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.model.CustomNotification

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * onEvent does its routing on whatever thread delivers the notification. Only server calls,
 * FlowManager calls, log uploads and user refresh move onto coroutines.
 */
class CustomNotificationObserver : Observer<CustomNotification> {

    /**
     * A single handler, reused for every SpFollowOnline command this observer receives.
     */
    private val onlineNotify = PelraTroHandler()
    /**
     * Rendezvous channel with no buffer: each send waits until the consumer loop in init takes the
     * command, so server calls are processed strictly one at a time. It is never closed, so the
     * consumer never leaves its loop.
     */
    private val serverCallChannel = Channel<ServerCallCmd>()

    /**
     * Created on the first anchor or user level-update command, so an observer that never sees one
     * never builds it.
     */
    private val levelUpdateHandler by lazy { LevelUpdateHandler() }

    /**
     * Always true; passed unchanged to FlowManager.startServerCall for every server call.
     */
    private val mOpenFakeVideoCall = true

    init {
        Logger.log(StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"), StringDecoder.decode("srlva srlat retce"))
        // The single consumer of serverCallChannel runs on GlobalScope. It is tied to no lifecycle
        // and keeps suspending on the channel for as long as the process lives.
        GlobalScope.launch {
            for (cmd in serverCallChannel) {
                // Routing rule: a command with downloadStatus 0 and a hover video goes to the
                // download step, which sets status 1 or 2 and re-queues it. On that second pass,
                // or for a command without a video, the call is started. Example: status 0 with a
                // URL, then download, then status 1, then handleServerCall.
                if (cmd.downloadStatus == 0 && cmd.hoverVideo != null) {
                    downloadHoverVideo(cmd)
                } else {
                    handleServerCall(cmd)
                }
            }
        }
        // Hands this observer to AppStateWatcher with a fresh MainScope, which this class never
        // cancels.
        AppStateWatcher.watch(MainScope(), ObserverStateCollector(this))
    }

    companion object {
        const val TAG = "CustomNotificationObserver"
        /**
         * Time of the last accepted upload in milliseconds. It lives in the companion, so every
         * instance shares it, and it starts at 0, so the first call always uploads.
         */
        private var lastCollectTime: Long = 0
        fun collectLogs() {
            val timeNow = System.currentTimeMillis()
            // Throttle window is 2 * 60 * 1000 = 120000 ms. Example: accepted at T, skipped at
            // T+60 s, accepted again at T+121 s. The timestamp is updated before the upload
            // starts, so a failed upload still blocks further attempts for the whole window.
            if (timeNow - lastCollectTime > 2 * 60 * 1000) {
                lastCollectTime = timeNow
                val exportUtilImpl = LogUploader()
                // The upload runs on the IO dispatcher, so the caller returns at once.
                GlobalScope.launch(Dispatchers.IO) {
                    exportUtilImpl.uploadLatestLog()
                }
            }
        }

        /**
         * content is a string resource id, not text. The dialog is built for the given activity,
         * and its confirm button only dismisses it.
         */
        fun showConfirmDialog(content : Int, context : Activity) {
            val contentView = LayoutInflaterProvider.from(context).inflate(R.layout.dialog_confirm_tip, null)
            contentView.findViewById<TextView>(R.id.content).setText(content)
            val confirmDialog = createViewDialog(context, contentView)
            // prepare may return null; the dialog is then still shown, but no click handler is
            // attached from here.
            val confirmView = DialogViews.prepare(confirmDialog, false, false, contentView, R.id.tvConfirm)
            confirmView?.setOnClickListener {
                confirmDialog.dismiss()
            }
            confirmDialog.show()
        }
        private const val C_ANCHOR = "c_anchor"
        private const val L_ANCHOR = "l_anchor"
        private const val INTERVIEWEE = "interviewee"
        private const val ADMIN = "admin"
        private const val USER = "user"

        /**
         * Merges one frame item into the stored decorations. It loads the saved set, or starts
         * from an empty PersonalDecorationsData, replaces only the frame matching itemType, and
         * saves. A null item or itemType returns before anything is written. An unrecognised
         * itemType leaves storage untouched, because save runs only inside the matched branches.
         */
        fun updatePersonalDecorations(frameCmd: PersonalFrameCmd) {
            val decorationStore = DecorationStore()
            val decorations = decorationStore.getDecorations() ?: PersonalDecorationsData()
            val itemType = frameCmd.item()?.itemType ?: return
            when (itemType) {
                StringDecoder.decode("cmaeaf_hrt") -> {
                    // item() is read again here, and a null resItem is passed to the setter as is.
                    decorations.setChatFrame(frameCmd.item()?.resItem)
                    decorationStore.save(decorations)
                }

                StringDecoder.decode("arrtaafem_va") -> {
                    decorations.setAvatarFrame(frameCmd.item()?.resItem)
                    decorationStore.save(decorations)
                }

                StringDecoder.decode("pfirmaef_eorl") -> {
                    decorations.setProfileFrame(frameCmd.item()?.resItem)
                    decorationStore.save(decorations)
                }
            }
        }

        /**
         * Runs on the main dispatcher: refreshUser completes before fetchUserInfo reads, and
         * UserInfoUpdatedEvent is posted only when a user comes back.
         */
        fun refreshUserInfo() {
            GlobalScope.launch(Dispatchers.Main) {
                UserManager.refreshUser()
                val userInfo = UserManager.fetchUserInfo()
                if (userInfo != null) {
                    EventBus.post(UserInfoUpdatedEvent())
                }
            }
        }

        /**
         * Inside a call the reward dialog is dropped, not deferred.
         */
        fun handleRewardBonus(cmd: AnchorRewardCmd) {
            // Checked at arrival time only; a call that starts after the dialog is shown does not
            // close it.
            if (SessionManager.getInstance().isInCall()) {
                return
            }
            RewardBonusDialog.show(
                cmd.beans
            )
        }

        /**
         * Sets the current user's utype to s, resets namedStatus to 0 and saves, then shows
         * role_changed_tip on the top activity. With no current user only the dialog part runs;
         * with no top activity only the save runs.
         */
        fun applyUserRoleType(s: String) {
            Logger.d(StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"), StringDecoder.decode("acnmoeeeBoshcUrr"))
            UserManager.getCurrentUser()?.apply {
                utype = s
                namedStatus = 0
                UserManager.saveUser(this)
            }

            // 提示用户身份变更
            ActivityTracker.findTopActivityDefault()?.let { activity ->
                showConfirmDialog(R.string.role_changed_tip, activity)
            }
        }

        /**
         * Same steps and same tip as applyUserRoleType; only the log message differs.
         */
        fun applyAdminUserType(s: String) {
            Logger.d(StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"), StringDecoder.decode("bmAednocime"))
            UserManager.getCurrentUser()?.apply {
                utype = s
                namedStatus = 0
                UserManager.saveUser(this)
            }

            // 提示用户身份变更
            ActivityTracker.findTopActivityDefault()?.let { activity ->
                showConfirmDialog(R.string.role_changed_tip, activity)
            }
        }

        /**
         * s is the account id and z the online flag: the follow-online branch passes true and the
         * offline branch passes false. The FlowManager update is launched on the main dispatcher,
         * so it runs after onEvent has returned.
         */
        fun notifyPelraTro(s: String, z: Boolean) {
            Logger.log(StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"), StringDecoder.decode("om ec ildnn") + z + StringDecoder.decode(" - -") + s)
            GlobalScope.launch(Dispatchers.Main) {
                FlowManager.pelraTroUpdate(s, z)
            }
        }
    }

    /**
     * First pass of a server call with a hover video. It ensures the video is stored locally, then
     * re-queues the command with downloadStatus 1 and videoFilePath set; on an exception
     * failDownload re-queues it with status 2 instead. Every path past the two early returns
     * increments downloadTime.
     */
    private suspend fun downloadHoverVideo(cmd: ServerCallCmd) {
        val hoverVideo = cmd.hoverVideo ?: return
        // A command already counted more than 3 times is dropped here and never reaches
        // handleServerCall. Example: downloadTime 4 returns at once without re-queueing.
        if (cmd.downloadTime > 3) return
        // The local file name is the digest of the full URL, so the same URL always maps to the
        // same file and a later call can reuse it.
        val md5Name = FileHash.digest(hoverVideo)
        // Uses internal storage when getExternalFilesDir returns null.
        val path = DatingApplication.getInstance().getExternalFilesDir(null) ?: DatingApplication.getInstance().filesDir
        val logDir = File(path, StringDecoder.decode("donaowdl"))
        if (!logDir.exists()) logDir.mkdirs()
        val videoFile = File(logDir, md5Name)
        val fileName = videoFile.path
        var fos: FileOutputStream? = null
        var inputStream: InputStream? = null
        try {
            // Cache hit: an earlier download is reused with no network request. failDownload
            // deletes the file on failure, so an existing file is taken as complete.
            if (videoFile.exists()) {
                Logger.log(
                    StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"),
                    StringDecoder.decode("vlf i edeoi") + videoFile + StringDecoder.decode(" tixs  ssei")
                )
                val event = EventBuilder(StringDecoder.decode("fee_lkie_dtxf_esivioa"))
                event.put(StringDecoder.decode("chat_id"), cmd.channelId)
                event.put(StringDecoder.decode("tiudrtea_g"), cmd.uid)
                event.put(StringDecoder.decode("c_atgdlli_a"), cmd.callTagId)
                event.put(StringDecoder.decode("d_onwldlraou"), URLEncoder.encode(hoverVideo, StringDecoder.decode("U-F8T")))
                event.put(StringDecoder.decode("feieanlm_"), md5Name)
                Analytics.report(event)
                cmd.downloadStatus = 1
                cmd.downloadTime = cmd.downloadTime + 1
                cmd.videoFilePath = fileName
                // Re-queued instead of calling handleServerCall directly. This code runs inside
                // the channel consumer, and enqueueServerCall sends from a separate coroutine. A
                // direct send on the rendezvous channel here would wait for a receive that only
                // this same consumer can perform.
                enqueueServerCall(cmd)
                return
            }
            val dowload = Uri.parse(hoverVideo)
            val scheme = dowload.scheme
            val host = dowload.host
            val uriPath = dowload.path
            Logger.log(
                StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"),
                StringDecoder.decode("vehdl kmaeaiclFoCs : ee") + scheme + StringDecoder.decode(" :   ru,l ") + hoverVideo +
                        StringDecoder.decode(" :   so,th") + host + StringDecoder.decode(" :   ta,hp") + uriPath
            )
            Logger.log(StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"), StringDecoder.decode("ved:keilmaNFaa iloeCv e do") + md5Name)
            // The socket factory from SslHelper is applied only when one is returned; otherwise
            // the builder keeps OkHttp's default. All three timeouts are 30 seconds.
            val sslContext = SslHelper.trustManager()
            val sslSocket = SslHelper.socketFactory(sslContext)
            var ok = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .hostnameVerifier(CustomHostnameVerifier())

            if (sslSocket != null)
                ok = ok.sslSocketFactory(sslSocket, sslContext)


            val client = ok.build()
            val builder = Retrofit.Builder()
            builder.addConverterFactory(GsonConverterFactory.create(Gson()))
            // A new client and Retrofit instance are built for every download and bound to this
            // URL's host only.
            val baseUrl = scheme + StringDecoder.decode("://") + host
            builder.baseUrl(baseUrl)
            builder.client(client)
            val call = builder.build().create(DownloadApi::class.java)
            Logger.log(StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"), StringDecoder.decode("swienerdloiaadotf tdv  ol"))
            val responseBody = call.download(hoverVideo)
            val input = responseBody.byteStream()
            inputStream = input
            val output = FileOutputStream(File(fileName))
            fos = output
            // Copies the body in 1024-byte chunks until read returns -1, so the file gets the
            // bytes exactly as received.
            val buffer = ByteArray(1024)
            // do not use readLine() otherwise new line characters accumulates
            while (true) {
                val len = input.read(buffer)
                if (len == -1) break
                output.write(buffer, 0, len)
            }

            // Closed here on success; the finally block also closes through fos and inputStream,
            // which covers the paths that throw before this point.
            output.flush()
            output.close()
            input.close()
            Logger.log(
                StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"), StringDecoder.decode("vloeflse eniwddicsodac ou s")
            )
            val event = EventBuilder(StringDecoder.decode("feoeilso_enawkddcsodacv_u_s"))
            event.put(StringDecoder.decode("chat_id"), cmd.channelId)
            event.put(StringDecoder.decode("tiudrtea_g"), cmd.uid)
            event.put(StringDecoder.decode("c_atgdlli_a"), cmd.callTagId)
            event.put(StringDecoder.decode("d_onwldlraou"), URLEncoder.encode(hoverVideo, StringDecoder.decode("U-F8T")))
            event.put(StringDecoder.decode("feieanlm_"), md5Name)
            Analytics.report(event)
            // Same marking as the cache-hit path: status 1 sends the next pass to handleServerCall
            // with the local path.
            cmd.downloadStatus = 1
            cmd.downloadTime = cmd.downloadTime + 1
            cmd.videoFilePath = fileName
            enqueueServerCall(cmd)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.log(StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"), StringDecoder.decode("vloi   lenodelfwoaiifadd"))
            Logger.log(StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"), StringDecoder.decode("ccttEcnoa pehix"))
            failDownload(cmd, hoverVideo, md5Name, videoFile)
        } finally {
            // On the cache-hit return both stream references are still null, so nothing is closed
            // there.
            try {
                fos?.flush()
                fos?.close()
                inputStream?.close()
                Logger.log(StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"), StringDecoder.decode("finally"))
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.log(StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"), StringDecoder.decode("fci loefsOIl lie a"))
                Logger.log(StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"), StringDecoder.decode("cnctliipftlaxy haEno ce"))
                failDownload(cmd, hoverVideo, md5Name, videoFile)
            }
        }
    }

    /**
     * Second stage for every server call. It needs both uid and channelId, otherwise the command
     * is dropped without a log. It fills the user info, derives the rate and round id, records
     * them in SessionManager and starts the call on the main thread.
     */
    private suspend fun handleServerCall(cmd: ServerCallCmd) {
        val userId = cmd.uid ?: return
        val channelId = cmd.channelId ?: return
        val userInfo = cmd.toUserInfo()
        UserRepository.completeUserInfo(userInfo)

        LogFormat.logJoined("ciailn  he dns ", StringBuilder(), channelId, StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"))
        // rate falls back to 30 when missing or not an integer string. Examples: "45" gives 45,
        // null gives 30, and "45.5" or "abc" throw NumberFormatException and give 30.
        val r = try {
            cmd.rate?.toInt() ?: 30
        } catch (e: NumberFormatException) {
            30
        }
        // Uses the tag id set when the notification arrived; a new session id from the current
        // time and uid is built only if that id is empty.
        val roundId = cmd.callTagId.ifEmpty {
            val timestamp = System.currentTimeMillis()
            buildSessionId(timestamp, userId)
        }
        // SessionManager is written before the switch to the main thread, so the user id and round
        // id are in place when the call flow starts.
        SessionManager.getInstance().callUserId = userId
        SessionManager.getInstance().putExtra(StringDecoder.decode("CetCSirlvavslya_rttr2lecatAli"), roundId, true)
        val callType = CallType.VIDEO
        val callFrom = CallExtraInfo(callType = callType, callTagId = roundId)
        // Suspends the consumer loop until startServerCall returns, so the next queued server call
        // waits for it.
        withContext(Dispatchers.Main) {
            FlowManager.startServerCall(cmd, userInfo, callFrom, userId, channelId, r, mOpenFakeVideoCall)
        }
    }

    /**
     * Failure path of the hover-video download. It reports to analytics and CallReporter, deletes
     * any partial file so a later attempt is not mistaken for a cache hit, and re-queues with
     * downloadStatus 2. videoFilePath is not set here, so the call proceeds with whatever value
     * the command already had.
     */
    private fun failDownload(cmd: ServerCallCmd, hoverVideo: String, md5Name: String, videoFile:File) {
        val event = EventBuilder(StringDecoder.decode("feoa__vlen_dolfwoaidiadk"))
        event.put(StringDecoder.decode("chat_id"), cmd.channelId)
        event.put(StringDecoder.decode("tiudrtea_g"), cmd.uid)
        event.put(StringDecoder.decode("c_atgdlli_a"), cmd.callTagId)
        event.put(StringDecoder.decode("d_onwldlraou"), URLEncoder.encode(hoverVideo, StringDecoder.decode("U-F8T")))
        event.put(StringDecoder.decode("feieanlm_"), md5Name)
        Analytics.report(event)
        CallReporter.report(
            0, cmd.channelId ?: StringDecoder.decode(""), StringDecoder.decode("eorrr"), cmd.uid
                ?: StringDecoder.decode(""), cmd.event ?: StringDecoder.decode("")
        )
        if (videoFile.exists()) {
            videoFile.delete()
        }
        // A nonzero status sends the next pass straight to handleServerCall, so a failed download
        // is not retried by the consumer loop.
        cmd.downloadStatus = 2
        cmd.downloadTime = cmd.downloadTime + 1
        enqueueServerCall(cmd)
    }

    /**
     * Same steps as applyUserRoleType, but it shows anchor_role_changed_tip. Unlike the other role
     * helpers, it is a member of the instance, not of the companion.
     */
    fun applyLiveAnchorType(s: String) {
        UserManager.getCurrentUser()?.apply {
            utype = s
            namedStatus = 0
            UserManager.saveUser(this)
        }

        ActivityTracker.findTopActivityDefault()?.let { activity ->
            showConfirmDialog(R.string.anchor_role_changed_tip, activity)
        }
    }

    /**
     * Sends from a new GlobalScope coroutine, so the caller never suspends on the rendezvous
     * channel. Because each send runs in its own coroutine, two commands enqueued close together
     * may reach the consumer in either order.
     */
    fun enqueueServerCall(cmd: ServerCallCmd) {
        GlobalScope.launch {
            serverCallChannel.send(cmd)
        }
    }

    /**
     * Entry for a fresh server-call notification. The sender's account becomes cmd.uid, and a new
     * callTagId from the current time replaces any tag id the payload carried, before the command
     * joins the channel.
     */
    fun handleServerCallNotification(
        notification: CustomNotification, cmd: ServerCallCmd
    ) {
        Logger.log(StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"), StringDecoder.decode("1e   slnicavllvhecreaerotncree  "))
        cmd.uid = notification.fromAccount
        val userId = cmd.uid ?: StringDecoder.decode("")
        val timestamp = System.currentTimeMillis()
        cmd.callTagId = buildSessionId(timestamp, userId)
        enqueueServerCall(cmd)
    }

    /**
     * Dispatch entry point. There are three early exits, each reporting one analytics event with
     * its own reason: Dialog2.canShowUpdate() is true, the content is empty, or the parser returns
     * null. Otherwise the if-else chain compares cmdId with each CmdType value in order and runs
     * only the first branch that matches; an unmatched id does nothing.
     */
    override fun onEvent(notification: CustomNotification) {
        if (Dialog2.canShowUpdate()) {
            val event = EventBuilder(StringDecoder.decode("ismgnerg_o"))
            event.put(StringDecoder.decode("raoens"), StringDecoder.decode("fd_crepetuoa"))
            Analytics.report(event)
            return
        }
        val content = notification.content
        if (TextUtils.isEmpty(content)) {
            val event = EventBuilder(StringDecoder.decode("ismgnerg_o"))
            event.put(StringDecoder.decode("raoens"), StringDecoder.decode("jtpyoe_smn"))
            Analytics.report(event)
            return
        }
        LogUtils.appendAndLog(
            "ctoufjmitto,i=sacnnoNois", StringBuilder(), content, Logger,
            StringDecoder.decode("CtoeonuieNbmsfricotitvrasO")
        )
        // The non-null assertion holds because TextUtils.isEmpty above returned false.
        val cmd = NotificationParser.parseCmd(content!!)
        if (cmd == null) {
            val event = EventBuilder(StringDecoder.decode("ismgnerg_o"))
            event.put(StringDecoder.decode("raoens"), StringDecoder.decode("ppe_mysrtea"))
            Analytics.report(event)

            return
        }
        if (cmd.cmdId == CmdType.LiveHighLights.type) {
            // Posts the command itself, and only when it is a LiveHighlightsCmd.
            if (cmd as? LiveHighlightsCmd !==null)
                EventBus.post(cmd)
        } else if (cmd.cmdId == CmdType.ServerCall.type) {
            // && binds tighter than ||, so interviewees always pass and anyone else passes only
            // when in neither a group room nor a live room. Example: a regular user in a live room
            // is skipped, while an interviewee in a live room continues if logged in.
            if (AppUtils.isCurrentUserInterviewee() || !RoomStateUtils.isGroupRoom()
                && !RoomStateUtils.isLiveRoom()
            ) {
                if (UserManager.isLoggedIn()) {
                    Logger.log(StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"), StringDecoder.decode("samrceocgilvr  nilen"))
                    // A plain cast: a command of another class under this id throws here instead
                    // of being skipped, as it would be in most other branches.
                    val serverCallCmd = cmd as ServerCallCmd
                    handleServerCallNotification(notification, serverCallCmd)
                }
            }
        } else if (cmd.cmdId == CmdType.BalanceNotEnough.type) {
            Logger.log(StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"), StringDecoder.decode("bng htao econlaenu"))
            EventBus.post(BalanceNotEnoughEvent())
        } else if (cmd.cmdId == CmdType.SpFollowOnline.type) {
            Logger.log(StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"), StringDecoder.decode("anonnieho clr"))
            val pelraTroCmd = cmd as PelraTroCmd
            onlineNotify.onPelraTro(pelraTroCmd)
        } else if (cmd.cmdId == CmdType.CollectLogs.type) {
            Logger.log(StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"), StringDecoder.decode("hlndUdgoaeaolLp"))
            // collectLogs may skip the upload because of its two-minute throttle, but the
            // analytics event below is reported for every command.
            collectLogs()
            Analytics.report(EventBuilder(StringDecoder.decode("uovle_oer_dgclpeai")))
        } else if (cmd.cmdId == CmdType.FollowPelraTro.type) {
            // FollowPelraTro and FollowAnchorOffline share the OnlineCmd type and differ only in
            // the flag passed to notifyPelraTro.
            val onlineCmd = cmd as? OnlineCmd ?: return
            notifyPelraTro(onlineCmd.uid ?: StringDecoder.decode(""), true)
        } else if (cmd.cmdId == CmdType.FollowAnchorOffline.type) {
            val onlineCmd = cmd as? OnlineCmd ?: return
            notifyPelraTro(onlineCmd.uid ?: StringDecoder.decode(""), false)
        } else if (cmd.cmdId == CmdType.AnchorGetMoney.type) {
            Logger.log(StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"), StringDecoder.decode("apn ouytonm ehadcer"))
            val mc = cmd as? AnchorMoneyCmd ?: return
            // Handled off the delivering thread on GlobalScope's default dispatcher; the same
            // pattern is used for call-back and pay-success commands.
            GlobalScope.launch {
                FlowManager.handleAnchorMoney(mc)
            }
        } else if (cmd.cmdId == CmdType.FixedCallDuration.type) {
            Logger.log(StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"), StringDecoder.decode("r ueitvde iaf iderndeoxc") + cmd)
            val mc = cmd as? FixedDurationCmd ?: return
            // FlowManager handles the command only when channelId is set, but it is posted to
            // EventBus either way.
            if (mc.channelId != null) {
                GlobalScope.launch {
                    FlowManager.handleFixedCallDuration(mc)
                }
            }
            EventBus.post(mc)
        } else if (cmd.cmdId == CmdType.FreeCallNotification.type) {
            Logger.log(StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"), StringDecoder.decode("flceooltainritc  f niea") + cmd)
            val message = cmd as? FreeCallCmd ?: return
            EventBus.post(message)
        } else if (cmd.cmdId == CmdType.UpdateUserInfo.type) {
            Logger.log(StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"), StringDecoder.decode("us edi aofpe rtnu") + cmd)
            refreshUserInfo()
        } else if (cmd.cmdId == CmdType.CustomizeDialog.type) {
            val message = cmd as? CustomDialogCmd ?: return
            Logger.log(StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"), StringDecoder.decode("sl h g:waiood") + message.content)
            CustomDialogHelper.show(message.content)
        } else if (cmd.cmdId == CmdType.Followed.type) {
            val message = cmd as? FollowedCmd ?: return
            val eventType = message.event_type
            // Follow adds through ChatSupport.addFollowed. Unfollow removes the uid from
            // followedIds directly and hands the same collection to the listener, if one is set.
            // Any other event type is ignored.
            if (eventType == CallbackTypes.FOLLOW.value()) {
                ChatSupport.addFollowed(message.uid)
            } else if (eventType == CallbackTypes.UNFOLLOW.value()) {
                val followedIds = ChatSupport.followedIds
                followedIds.remove(message.uid)
                ChatSupport.listener?.onChanged(followedIds)
            }
        } else if (cmd.cmdId == CmdType.BeAnchor.type) {
            val beanAnchorCmd = cmd as? BeAnchorCmd ?: return
            Logger.log(
                StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"),
                StringDecoder.decode("brfn  daeo omcbehcr e") + beanAnchorCmd.before + StringDecoder.decode("  frea t") + beanAnchorCmd.after
            )

            // Branches on the new role in after. The first label updates the user without a
            // dialog, and the second acts only if before equals INTERVIEWEE or ADMIN. The next two
            // delegate to applyAdminUserType and applyLiveAnchorType, and the last keeps
            // namedStatus from the command instead of resetting it to 0. Any other value changes
            // nothing.
            when (beanAnchorCmd.after) {
                StringDecoder.decode("iwiveeetern") -> {
                    val after = StringDecoder.decode("iwiveeetern")
                    UserManager.getCurrentUser()?.apply {
                        utype = after
                        namedStatus = 0
                        UserManager.saveUser(this)
                    }
                }

                StringDecoder.decode("usre") -> if (beanAnchorCmd.before == INTERVIEWEE || beanAnchorCmd.before == ADMIN) applyUserRoleType(
                    StringDecoder.decode("usre")
                )

                StringDecoder.decode("aimnd") -> applyAdminUserType(StringDecoder.decode("aimnd"))

                StringDecoder.decode("l_noharc") -> applyLiveAnchorType(StringDecoder.decode("l_noharc"))

                StringDecoder.decode("c_noharc") -> {
                    val after = StringDecoder.decode("c_noharc")
                    // A missing namedStatus defaults to 0, the same value the other branches
                    // always write.
                    val namedStatus = beanAnchorCmd.namedStatus ?: 0
                    UserManager.getCurrentUser()?.apply {
                        utype = after
                        this.namedStatus = namedStatus
                        UserManager.saveUser(this)
                    }
                    ActivityTracker.findTopActivityDefault()?.let { activity ->
                        showConfirmDialog(R.string.anchor_role_changed_tip, activity)
                    }
                }
            }
        } else if (cmd.cmdId == CmdType.CallWaiting.type) {
            val callWaitCmd = cmd as? CallWaitCmd ?: return
            Logger.log(
                StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"),
                StringDecoder.decode("ctca wrhiiillee vdmn ncielsc  a d ea") + callWaitCmd.channelId
            )
            // Dropped when the command has no channelId; ServerCallLoader carries only that id.
            val channelId = callWaitCmd.channelId ?: return
            EventBus.post(ServerCallLoader(channelId))
        } else if (cmd.cmdId == CmdType.AccountBlock.type) {
            val accountBlockCmd = cmd as? AccountBlockCmd ?: return
            EventBus.post(accountBlockCmd)
        } else if (cmd.cmdId == CmdType.AnchorPunishment.type) {
            val message = cmd as? AnchorPunishCmd ?: return
            // An empty or null position selects the general punish flow; a non-empty position
            // posts PunishPositionEvent instead.
            val position = message.position
            if (position == null || position.length == 0) {
                val violationType = message.violationType
                if (violationType != null && violationType == (
                        StringDecoder.decode("liev")
                    )
                ) {
                    // If the violation type matches and a LiveRoomActivity is current, the room
                    // handles it through LiveRoomEvent 8200 and no PunishEvent is posted. In every
                    // other case, including a match outside that activity, PunishEvent is posted.
                    val curActivity = ActivityTracker.currentActivity()
                    if (curActivity is LiveRoomActivity) {
                        Logger.e(
                            StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"),
                            StringDecoder.decode("d_P ANEODCEH-UTVHSqN_REIN") + message
                        )
                        EventBus.dispatch(LiveRoomEvent(8200, message))
                        return
                    }
                }
                EventBus.post(
                    PunishEvent(
                        message.msg, message.desc
                    )
                )
                return
            }

            EventBus.post(
                PunishPositionEvent(
                    message.position ?: StringDecoder.decode(""), message.msg, message.desc
                )
            )
        } else if (cmd.cmdId == CmdType.AnchorLiveEnd.type) {
            val message = cmd as? AnchorLiveEndCmd ?: return
            // Ignored unless it ends the live session that SessionTracker currently reports.
            if (message.liveId == SessionTracker.currentLiveId()) {
                EventBus.dispatch(LiveRoomEvent(8211, message))
            }

        } else if (cmd.cmdId == CmdType.KickOutRoom.type) {
            val message = cmd as? KickOutRoomCmd ?: return
            // Both kick-out commands go out through EventBus.dispatch with fixed RoomEvent codes,
            // 4136 and 4156, carrying the command.
            EventBus.dispatch(RoomEvent(4136, message))
        } else if (cmd.cmdId == CmdType.KickOutThemePartyRoom.type) {
            val message = cmd as? KickOutThemePartyRoomCmd ?: return
            EventBus.dispatch(RoomEvent(4156, message))
        } else if (cmd.cmdId == CmdType.CallBack.type) {
            val message = cmd as? CallBackCmd ?: return
            GlobalScope.launch {
                FlowManager.handleCallBack(message)
            }
        } else if (cmd.cmdId == CmdType.AnchorTip.type) {
            val message = cmd as? AnchorTipCmd ?: return
            EventBus.post(message)
        } else if (cmd.cmdId == CmdType.AnchorLevelUpdate.type) {
            // Order: the handler reacts to the change first, then LevelUpdateEvent is posted, then
            // the stored level is updated to after_level.
            val cmdMessage = cmd as? LevelUpdateCmd ?: return
            levelUpdateHandler.onLevelUpdate(cmdMessage)
            EventBus.post(
                LevelUpdateEvent(cmdMessage.after_level)
            )
            levelUpdateHandler.updateLevel(cmdMessage.after_level)
        } else if (cmd.cmdId == CmdType.AnchorExtraBonus.type) {
            val extraCmd = cmd as? ExtraBonusCmd ?: return

        } else if (cmd.cmdId == CmdType.AnchorReward.type) {
            val message = cmd as? AnchorRewardCmd ?: return
            // Only bonusType finish_task reaches the dialog, and handleRewardBonus skips it during
            // a call as well.
            if (message.bonusType == "finish_task") {
                handleRewardBonus(message)
            }
            return
        } else if (cmd.cmdId == CmdType.PaySuccess.type) {
            Logger.log(StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"), StringDecoder.decode("dasP=Speu yyc-qcas") + cmd)
            // Refreshes user config, then reports a pay-success analytics event for every payer.
            // The extra conversion events run only when uid is the current user. Milestones, the
            // FlowManager call, the balance and purchase-count events and the EventBus post run in
            // either case.
            val message = cmd as? PaySuccessCmd ?: return
            UserConfigStore.refresh()
            val uid = message.uid
            val isInit = UserManager.isCurrentUser(uid)
            Logger.log(StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"), StringDecoder.decode("ds=S-e pdiqymaaUi") + isInit)
            val payEvent = EventBuilder(StringDecoder.decode("pey_c_dmaussscc"))
            // The key for the uid field is chosen by PayEventKeys.put from isInit, the event and
            // two candidate names.
            payEvent.put(PayEventKeys.put(isInit, payEvent, StringDecoder.decode("iuem_ds_ias"), "pay_uid"), message.uid)
            payEvent.put(StringDecoder.decode("pcier"), message.price.toString())
            payEvent.put(StringDecoder.decode("fbvul_ea"), message.facebookPrice.toString())
            payEvent.put(StringDecoder.decode("frvul_ea"), message.firebasePrice.toString())
            payEvent.put(StringDecoder.decode("kovul_ea"), message.kochavaPrice.toString())
            payEvent.put(StringDecoder.decode("ftbrop_re"), message.isFacebook.toString())
            payEvent.put(StringDecoder.decode("ftrrop_re"), message.isFirebase.toString())
            payEvent.put(StringDecoder.decode("ktorop_re"), message.isKochava.toString())
            payEvent.put(StringDecoder.decode("pdrdtcoIu"), message.productId)
            Analytics.report(payEvent)
            // Both dispatchWithValues calls share the bundle and the three prices. They differ in
            // event name and in their last three flags: the first passes isKochava, false, false,
            // and the second passes false, isFacebook, isFirebase.
            if (isInit) {
                PaymentTracker.trackPaySuccess(message)
                val bundle = Bundle()
                // Any callbackType other than vip takes the second type value.
                val payType = if (message.callbackType == "vip") StringDecoder.decode("vpi") else StringDecoder.decode("gesm")
                bundle.putString(StringDecoder.decode("tyep"), payType)
                bundle.putString(StringDecoder.decode("curcnrye"), StringDecoder.decode("UDS"))
                bundle.putDouble(StringDecoder.decode("vulea"), message.price)
                bundle.putDouble(StringDecoder.decode("pcier"), message.price)
                bundle.putString(StringDecoder.decode("pdrdtcoIu"), message.productId ?: StringDecoder.decode(""))
                EventBuilder(StringDecoder.decode("pecucs_yssa")).dispatchWithValues(
                    bundle,
                    message.facebookPrice,
                    message.firebasePrice,
                    message.kochavaPrice,
                    message.isKochava,
                    false,
                    false
                )
                Analytics.report(EventBuilder(StringDecoder.decode("pre_pay")))
                EventBuilder(StringDecoder.decode("gg_ueahrsme_cc")).dispatchWithValues(
                    bundle,
                    message.facebookPrice,
                    message.firebasePrice,
                    message.kochavaPrice,
                    false,
                    message.isFacebook,
                    message.isFirebase
                )
                // The bundle is sent once more under a third event name, still only for the
                // current user.
                EventBuilder.sendBundle(EventBuilder(StringDecoder.decode("mhca_e_gusbmgre_c")), bundle)
            }
            // Exactly 1 marks the first purchase: AfterCallActionData is told, and the current
            // time is saved under a FeatureFlags key. A count of 0, 2 or more skips this.
            if (message.totalPurchaseTimes == 1) {
                AfterCallActionData.onFirstPurchase()
                FeatureFlags.save(System.currentTimeMillis(), StringDecoder.decode("fysm_p_airitte"))
            }
            GlobalScope.launch {
                FlowManager.handlePaySuccess(message)
            }
            EventBus.post(BalanceRefreshEvent())
            EventBus.post(PurchaseTimesEvent(message.totalPurchaseTimes))
            // Rebuilt with the same values as the bundle above, because that one exists only
            // inside the isInit branch, while milestones are tracked for every payer.
            val bundle = Bundle()
            val payType = if (message.callbackType == "vip") StringDecoder.decode("vpi") else StringDecoder.decode("gesm")
            bundle.putString(StringDecoder.decode("tyep"), payType)
            bundle.putString(StringDecoder.decode("curcnrye"), StringDecoder.decode("UDS"))
            bundle.putDouble(StringDecoder.decode("vulea"), message.price)
            bundle.putDouble(StringDecoder.decode("pcier"), message.price)
            bundle.putString(StringDecoder.decode("pdrdtcoIu"), message.productId ?: StringDecoder.decode(""))
            PaymentTracker.trackPurchaseMilestones(message, bundle)
            // The raw command is posted last, after the balance and purchase-count events.
            EventBus.post(message)
        } else if (cmd.cmdId == CmdType.AuditPass.type) {
            val message = cmd as? AuditPassCmd ?: return
            EventBus.post(
                TextPair(
                    message.uid, message.auditType
                )
            )
        } else if (cmd.cmdId == CmdType.WantGift.type) {
            val message = cmd as? WantGiftCmd ?: return
            EventBus.post(
                WantGiftEvent(
                    message.anchorId, true, message.beans
                )
            )
        } else if (cmd.cmdId == CmdType.CallLastMinuteGuidePay.type) {
            val message = cmd as? LastMinuteGuidePayCmd ?: return
            EventBus.post(message)
        } else if (cmd.cmdId == CmdType.RefreshRank.type) {
            val message = cmd as? RankRefreshCmd ?: return
            val rankList = message.displayDailyCoins
            var rank = 0
            if (rankList != null) {
                // The page picks which pair of rank values is used, and anchor status picks one of
                // the pair. Page 6 uses Sa, pages 7, 8, 44 and 40 use Ww, and any other page uses
                // Live. rank stays 0 when displayDailyCoins is null.
                rank = if (PageState.isPage(6)) {
                    if (UserManager.isAnchor()) rankList.getSaAnchor() else rankList.getSaUser()
                } else if (PageState.isAnyPage(7, 8, 44, 40)) {
                    if (UserManager.isAnchor()) rankList.getWwAnchor() else rankList.getWwUser()
                } else {
                    if (UserManager.isAnchor()) rankList.getLiveAnchor() else rankList.getLiveUser()
                }
            }
            EventBus.post(
                RankRefreshEvent(
                    message.msgType, rank, message.rankUids, message.weeklyUids
                )
            )
        } else if (cmd.cmdId == CmdType.LuckyGiftFloat.type) {
            val message = cmd as? LuckyGiftFloatCmd ?: return
            EventBus.post(
                LuckyGiftFloatEvent(
                    message
                )
            )
        } else if (cmd.cmdId == CmdType.ShowNewVersionDialog.type) {
            val message = cmd as? NewVersionCmd ?: return
            EventBus.post(
                NewVersionEvent(
                    message.text
                )
            )
        } else if (cmd.cmdId == CmdType.RewardFreeCard.type) {
            val message = cmd as? RewardFreeCardCmd ?: return
            // Balance refresh is posted before the command itself, as in the pay-success branch.
            EventBus.post(BalanceRefreshEvent())
            EventBus.post(message)
        } else if (cmd.cmdId == CmdType.RefreshLiveTab.type) {
            val message = cmd as? RefreshLiveTabCmd ?: return
            EventBus.post(
                LiveTabRefreshEvent(
                    message.showLiveTab
                )
            )
        } else if (cmd.cmdId == CmdType.FruitPartyFloat.type) {
            val message = cmd as? FruitPartyFloatCmd ?: return
            EventBus.post(FruitPartyFloatEvent(message))
        } else if (cmd.cmdId == CmdType.LogObtain.type) {
            // Receives the raw notification content, not the parsed command.
            LogCollector.obtain(content)
        } else if (cmd.cmdId == CmdType.AnchorRankBonus.type) {
            val message = cmd as? AnchorRankBonusCmd ?: return
            // Shown only when a top activity exists; otherwise the bonus is dropped.
            ActivityTracker.findTopActivityDefault()?.let { activity ->
                ColoredTextDialogHelper.show(activity, message)
            }
        }else if(cmd.cmdId == CmdType.AnchorPKApply.type){
            val message = cmd as? PkApplyCmd ?: return
            // PK commands are posted as PkRoomEvent with fixed codes: 69635 here, 69636 for the
            // match result, 69638 for score change, 69639 for the contribution list and 69637 for
            // room end.
            LogAppend.logWith(
                StringBuilder().append(StringDecoder.decode("AAcnprrnhaoop=U yhdKPilc")),
                message.getAnchorInfo()?.anchorUid,
                StringDecoder.decode("CtoeonuieNbmsfricotitvrasO")
            )
            EventBus.post(
                PkRoomEvent(
                    69635, message
                )
            )
        }else if(cmd.cmdId == CmdType.AnchorPKMatchResult.type){
            val message = cmd as? PkMatchResultCmd ?: return
            Logger.log(
                StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"),
                StringDecoder.decode("AMulPsta henRctKurhclsroet=") + message.getResult()
            )
            EventBus.post(
                PkRoomEvent(
                    69636, message
                )
            )
        }else if(cmd.cmdId == CmdType.PKRoomScoreChange.type){
            val message = cmd as? PkScoreChangeCmd ?: return
            Logger.log(
                StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"),
                StringDecoder.decode("PoerRhSognKmCeoac")
            )
            EventBus.post(
                PkRoomEvent(
                    69638, message
                )
            )
        }else if(cmd.cmdId == CmdType.PKRoomChangeContributionList.type){
            val message = cmd as? PkContributionChangeCmd ?: return
            Logger.log(
                StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"),
                StringDecoder.decode("ParLmnnCiteonigstoKtuiooCRbh")
            )
            EventBus.post(
                PkRoomEvent(
                    69639, message
                )
            )
        }else if(cmd.cmdId == CmdType.RoomAnchorStatusChange.type){
            val roomAnchorStatusChangeCmd = cmd as? PkAnchorStatusCmd ?: return
            Logger.log(StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"), StringDecoder.decode("RoCtmaeot AsuSartuoghhctn=sans") + roomAnchorStatusChangeCmd.getStatus() +
                    StringDecoder.decode(" iroU=cndha") + roomAnchorStatusChangeCmd.getAnchorUid())

            // Sent with RoomEvent code 4134 through EventBus.post, unlike the kick-out branches,
            // which use EventBus.dispatch.
            EventBus.post(RoomEvent(4134, roomAnchorStatusChangeCmd))

        }else if(cmd.cmdId == CmdType.PKRoomEnd.type){
            val message = cmd as? PkRoomEndCmd ?: return
            Logger.log(
                StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"),
                StringDecoder.decode("Pd= RsEotlKmeroun") + message.getInfo()
            )
            EventBus.post(
                PkRoomEvent(
                    69637, message
                )
            )
        }
        else if (cmd.cmdId == CmdType.UserLevelUpdate.type) {
            // A plain cast, so a different class under this id throws. The popup handling runs
            // only when ComposeUtils enables it and neither a StreamActivity nor a
            // ChatRoomActivity is found; updateLevel runs in every case.
            val cmdMessage = cmd as LevelUpdateCmd
            val isLiveRoom = ActivityTracker.findActivity(StreamActivity::class.java) != null
            val isAudioRoom = ActivityTracker.findActivity(ChatRoomActivity::class.java) != null
            if (ComposeUtils.isLevelPopupEnabled()) {
                if (!isLiveRoom && !isAudioRoom) {
                    levelUpdateHandler.onLevelUpdate(cmdMessage)
                }
            }
            levelUpdateHandler.updateLevel(cmdMessage.after_level)

        } else if (cmd.cmdId == CmdType.RejectCallEnableGuide.type) {
            // Forwarded wrapped in CmdEvent with its id, without any cast.
            EventBus.post(CmdEvent(cmd.cmdId, cmd))
        } else if (cmd.cmdId == CmdType.RefreshGameListRecommend.type) {
            // In this branch and the next, the cast only gates the post; the posted event carries
            // no data from the command.
            val message = cmd as? RefreshGameRecoCmd ?: return
            EventBus.post(GameRecommendRefreshEvent())
        } else if (cmd.cmdId == CmdType.RefreshSearchEntrance.type) {
            val message = cmd as? RefreshSearchEntranceCmd ?: return
            EventBus.post(SearchEntranceRefreshEvent())
        } else if (cmd.cmdId == CmdType.RedDot.type) {
            val message = cmd as? RedDotCmd ?: return
            // Nothing is stored when data is null.
            message.data?.let { RedDotManager.putRedDot(it) }
        } else if (cmd.cmdId == CmdType.PersonalFrame.type) {
            val frameCmd = cmd as? PersonalFrameCmd ?: return
            updatePersonalDecorations(frameCmd)
        } else if (cmd.cmdId == CmdType.FansLevelUpdate.type) {
            val message = cmd as? FansLevelUpdateCmd ?: return
            val icon = message.memberIcon
            // A missing liveId is replaced by a fixed fallback, so FansLevelEvent always receives
            // a non-null id.
            val upLiveId = message.liveId ?: StringDecoder.decode("")
            EventBus.post(
                FansLevelEvent(
                    upLiveId,
                    message.memberLevel,
                    icon
                )
            )
        } else if (cmd.cmdId == CmdType.GameWinShareGift.type) {
            val message = cmd as? GameWinShareGiftCmd ?: return
            EventBus.post(
                GameWinShareEvent(message)
            )
            return
        } else if (cmd.cmdId == CmdType.TraderNotify.type) {
            val message = cmd as? TraderCmd ?: return
            EventBus.post(message)
        } else if (cmd.cmdId == CmdType.SuperWinWinning.type) {
            val message = cmd as? SuperWinWinningCmd ?: return
            EventBus.post(message)
        } else if (cmd.cmdId == CmdType.SuperWinJoined.type) {
            val message = cmd as? SuperWinJoinedCmd ?: return
            EventBus.post(message)
        } else if (cmd.cmdId == CmdType.CoinUpdate.type) {
            val message = cmd as? CoinUpdateCmd ?: return
            // Exactly "coins" starts a coin sync; any other coinsType, including null, posts
            // OtherCoinUpdateEvent instead.
            if (message.coinsType == "coins") {
                CoinManager.CoinSyncStarter.startCoinSync()
            } else {
                EventBus.post(OtherCoinUpdateEvent())
            }
        } else if (cmd.cmdId == CmdType.GameCampaignReward.type) {
            val message = cmd as? GameCampaignRewardCmd ?: return
            TipDialogs.showGameCampaignReward(message)
        } else if (cmd.cmdId == CmdType.RoomAnchorTaskUpdate.type) {
            EventBus.post(AnchorTaskUpdateEvent())
        } else if (cmd.cmdId == CmdType.FreeCardCallGuide.type) {
            // nothing to do for this command
        } else if (cmd.cmdId == CmdType.PayActUpdate.type) {
            val message = cmd as? PayActUpdateCmd ?: return
            // Marks the pay-activity state stale and saves 0L under a FeatureFlags key, before the
            // new recharge config and extra are written.
            PayActState.needsRefresh = true
            PayActState.loaded = false
            FeatureFlags.save(0L, StringDecoder.decode("ka_tcya__yetps"))
            UserConfigStore.setRechargeConfig(message.getRechargeActCd())
            val newActType = message.getActType()
            // The ?. chain skips this write when there is no current config or it has no recharge
            // activity.
            UserConfigStore.currentConfig()?.activities?.rechargeAct?.actType = newActType
            UserConfigStore.setRechargeExtra(message.getRechargeActUi())
            // PayRepository is updated only for a positive type; 0 or a negative value leaves it
            // as it was, although the config above already holds the new type.
            if (message.getActType() > 0) {
                PayRepository.updatePayAct(message.getActType())
            }
            EventBus.post(message)
        } else if (cmd.cmdId == CmdType.CommonCampaignReward.type) {
            val message = cmd as? CommonCampaignDialogCmd ?: return
            // CommonCampaignReward and CommonCampaignReward2 are handled identically.
            TipDialogs.showCommonCampaign(message, true)
        } else if (cmd.cmdId == CmdType.CallEndToLiveRoom.type) {
            val message = cmd as? CallEndToLiveRoomCmd ?: return
            val messageUid = message.toUid

            // Only acts for the addressed user, and a null guideData also ends it.
            if (!UserManager.isCurrentUser(messageUid)) {
                return
            }
            Logger.d(StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"), StringDecoder.decode("ComT ilovdnLRlaeEo") + message)
            val guideData = message.guideData ?: return
            val curActivity = ActivityTracker.currentActivity()
            Logger.log(StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"), StringDecoder.decode("ComtdoyLcloaRlaTitev vnEii=") + curActivity)
            // Shown now only on a FragmentActivity that is neither a payment page nor a
            // HostActivity, through a runnable posted to the main handler. In any other case
            // guideData is kept in GuideCache.pending, replacing any earlier pending value.
            if (curActivity is FragmentActivity && !PaymentLauncher.isPaymentActivity(ActivityTracker.currentActivity()) && curActivity !is HostActivity) {

                DatingApplication.getInstance().getMainHandler().post(DispatchRunnable(6, curActivity, guideData))
            } else {
                Logger.d(StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"), StringDecoder.decode("ComletiivloTEawadoRn L"))
                GuideCache.pending = guideData
            }
        } else if (cmd.cmdId == CmdType.InviteLiveRoom.type) {
            val message = cmd as? InviteLiveRoomCmd ?: return
            EventBus.post(message)
        }else if (cmd.cmdId == CmdType.IntimacyUpdate.type) {
            (cmd as? IntimacyUpdateCmd)?.let {
                // Logged and posted only when the cast succeeds; the level-up branch below follows
                // the same pattern.
                Logger.d(StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"), StringDecoder.decode("IUtaci enadpmty") + cmd)
                EventBus.post(it)
            }
        }else if (cmd.cmdId == CmdType.IntimacyLevelUp.type) {
            (cmd as? IntimacyLevelUpCmd)?.let {
                Logger.d(StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"), StringDecoder.decode("ILnvmpeyceUitla ") + cmd)
                EventBus.post(it)
            }
        }else if(cmd.cmdId == CmdType.CommonCampaignReward2.type){
            val message = cmd as? CommonCampaignDialogCmd ?: return
            TipDialogs.showCommonCampaign(message, true)
        }else if (cmd.cmdId == CmdType.EarnTaskRefresh.type) {
            val message = cmd as? EarnTaskRefreshCmd ?: return
            Logger.d(StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"), StringDecoder.decode("ERafThrksesnrea ") + cmd)
            EventBus.post(message)
        }else if (cmd.cmdId == CmdType.CrushButtonRefresh.type) {
            val message = cmd as? CrushButtonRefreshCmd ?: return
            Logger.log(StringDecoder.decode("CtoeonuieNbmsfricotitvrasO"), StringDecoder.decode("Ctsuet RhrrfhsnoueB") + cmd)
            EventBus.post(message)
        }else if (cmd.cmdId == CmdType.PBNotify.type) {
            val message = cmd as? OnlineSignalCmd ?: return
            // Only the data field is passed on to NotifyDispatcher.
            NotifyDispatcher.dispatch(message.data)
        }else if (cmd.cmdId == CmdType.CallOffRefresh.type) {
            val message = cmd as? CallOffRefreshCmd ?: return
            EventBus.post(message)
        }else if (cmd.cmdId == CmdType.SystemCall.type) {
            val message = cmd as? SystemCallCmd ?: return
            val event = EventBuilder(StringDecoder.decode("aylsltice_ns_tcmoa"))
            // The key for matchId is chosen by EventKeys.put from the candidates given.
            val matchKey = EventKeys.put("rmev_gecsie", event, StringDecoder.decode("soinbcaut_"), "cc_ai_dltalhm")
            event.put(matchKey, message.matchId)
            event.put(StringDecoder.decode("coinrcaut_"), message.action)
            Analytics.report(event)
            // isActive is checked first, so when both flags are true the call is only scheduled.
            // When neither is true, only the analytics event above is sent.
            if (message.isActive) {
                SystemCallTrigger.schedule(message)
            } else if (message.isCancel) {
                EventBus.post(message)
            }
        }
    }
}
