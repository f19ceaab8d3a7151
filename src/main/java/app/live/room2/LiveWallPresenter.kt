/*
 * Drives a swipeable wall of live rooms. bindView wires the placeholder, SVGA and BlurFrameLayout
 * views, then fills the layout's users either from the user service's stored list and position or
 * by resolving the uids in baseParams on the IO dispatcher. The layout's scrollAction callback is
 * the hub: it switches rooms, and its two load actions call loadFollowList, which fetches more
 * users through fetchUnion and, in advance mode, invokes scrollAction again to move on. bindView
 * must run before any other member, since it assigns the lateinit views and sessionId. Event bus
 * subscribers dismiss loading, sync the pip session or forward room errors, and onRelease cancels
 * work the wall scheduled.
 */
package app.live.room2

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import app.live.DialogUtils
import app.core4.Logger
import app.core4.ToastHelper
import app.core4.UserConfigProvider
import app.service.ServiceLocator
import app.event2.BindEventBus
import app.event2.EventPoster
import app.dispatch2.DispatchRunnable2
import app.live.base.RoomPresenter
import app.live.ctrl.ValueBox
import live.audit.LiveRoomActions
import app.live.gift2.RechargeRewardHolder
import app.banner4.BlurFlowCollector
import app.live.tasks.LiveActionTask
import app.live.tasks.SwitchRunnable
import app.liveroom.model.NotificationCmdFailure
import app.model6.UserService2
import app.user3.UserInfoRepository
import app.ui12.KvStore
import app.user3.UserManager
import app.util.builder.SeparatorBuilder
import app.util.log.LogHelper
import util.log.LogUtils
import app.util.numlog.IntLogHelper
import app.text.LongAppender as TextBuilders
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.ErrorRoomModel
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.prirerex.lite.vibe.app.live.view.BlurFrameLayout
import com.opensource.svgaplayer.SVGAImageView
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class LiveWallPresenter(view: View, lifecycle: LifecycleOwner) : RoomPresenter(view, lifecycle) {
    /**
     * The lateinit views are assigned only in bindView, so reaching them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var placeholderView: View
    lateinit var svgaView: SVGAImageView
    lateinit var blurLayout: BlurFrameLayout
    /**
     * Passed to every fetchUnion call and copied into the pip session label, so one wall keeps one
     * id across all its fetches.
     */
    lateinit var sessionId: String
    @JvmField
    var retryCount = 0
    @JvmField
    var enabled = true
    @JvmField
    var createdAt = System.currentTimeMillis()
    /**
     * Resolved once when the presenter is constructed, not on each fetch.
     */
    @JvmField
    val roomApi: UserService2 = ServiceLocator.get(UserService2::class.java)

    /**
     * Removing retryRunnable by identity drops every pending post of it, however many
     * scheduleRetry queued.
     */
    override fun onRelease() {
        val layout = blurLayout
        layout.loadJob?.cancel()
        layout.handler?.removeCallbacks(layout.hideRunnable)
        mainHandler.removeCallbacks(retryRunnable)
    }

    override fun onRoomInfoUpdated(info: LiveRoomInfo) {
        val b = blurLayout
        b.animateSlide(StringDecoder.StringDecoder.decode(""), true)
        // hidePending works as a latch, so several room-info updates inside the 500 ms window
        // queue only one delayed runnable.
        if (!b.hidePending) {
            b.hidePending = true
            // Posted on mainHandler, which release clears, so it cannot fire on a released wall.
            // Not hideRunnable: that one leaves hidePending set, so setLoading would skip the hide.
            mainHandler.postDelayed(DispatchRunnable2(b, 5), 500L)
        }
    }

    override fun bindView(view: View) {
        Logger.d(TAG, StringDecoder.StringDecoder.decode("inteiiwV"))
        placeholderView = view.findViewById(R.id.m5e)
        svgaView = view.findViewById(R.id.h8j)
        blurLayout = view.findViewById(R.id.dse)
        LogHelper.appendAndSend(StringBuilder().append(StringDecoder.StringDecoder.decode("iiaitdenIsScInoon iScss,e=dhes")), pendingSessionId, Logger, TAG)
        // A handed-over pendingSessionId is used once and cleared right after. Otherwise the id is
        // the current uid, '_' and a random UUID, so uid 42 gives an id starting with 42_.
        sessionId = pendingSessionId
            ?: SeparatorBuilder.start(UserManager.currentUid(), '_').append(UUID.randomUUID().toString()).toString()
        pendingSessionId = null
        // Every action, matched or not, ends by hiding the first-run placeholders.
        blurLayout.scrollAction = { action ->
            when (action) {
                StringDecoder.StringDecoder.decode("slcete") -> {
                    val model = blurLayout.getCurModel()
                    val uid = model?.uid ?: StringDecoder.StringDecoder.decode("")
                    // A switch is posted only when the model's uid differs from the title text and
                    // its liveId differs from the current room. An empty uid passes both checks
                    // but posts nothing and leaves loading shown.
                    if (uid != roomViewModel.titleText.value) {
                        if (roomViewModel.liveId() != model?.liveId) {
                            Logger.d(TAG, StringDecoder.StringDecoder.decode("nmo xr eot") + uid)
                            if (uid.isNotEmpty()) {
                                mainHandler.post(SwitchRunnable(this, 8))
                            }
                        } else {
                            BlurFrameLayout.dismissLoading(blurLayout)
                            Logger.e(TAG, LogUtils.appendStrings("uomom  dnci", StringBuilder(), uid, "\uff0c rreo dmncngeaoohig"))
                        }
                    } else {
                        BlurFrameLayout.dismissLoading(blurLayout)
                        Logger.e(TAG, LogUtils.appendStrings("uomom  dnci", StringBuilder(), uid, "\uff0c rreo dmncngeaoohig"))
                    }
                }
                StringDecoder.StringDecoder.decode("fsehr") -> {
                    Logger.d(TAG, StringDecoder.StringDecoder.decode("fsehr"))
                }
                // The first load action fetches in append mode (no advance); the next one fetches
                // and advances.
                StringDecoder.StringDecoder.decode("ador_olaotum_e") -> {
                    loadFollowList(true)
                }
                StringDecoder.StringDecoder.decode("leodomar_") -> {
                    loadFollowList(false)
                }
            }
            hidePlaceholders(this@LiveWallPresenter)
        }

        // The flag defaults to true and is persisted as false by hidePlaceholders, so the
        // placeholders show only until the first hide.
        if (KvStore.getBoolean(StringDecoder.StringDecoder.decode("kruo_cgees__yvidilet"), true)) {
            svgaView.visibility = View.VISIBLE
            placeholderView.visibility = View.VISIBLE
            svgaView.mq()
        }

        placeholderView.setOnClickListener(HideOnClickListener(placeholderView, this@LiveWallPresenter))

        // Only the two failure strings react; any other value is ignored.
        roomViewModel.roomIdValue.observe(lifecycleOwner) { action ->
            if (action == "pull_stream_failed" || action == "enter_room_failed") {
                BlurFrameLayout.dismissLoading(blurLayout)
            }
        }

        // Runs on the lifecycle's coroutine scope, so it is cancelled with the lifecycle.
        lifecycleOwner.lifecycle.coroutineScope.launch {
            val list = ArrayList<UserInfo>()
            if (baseParams?.from == "from_live_wall_follow") {
                Logger.d(TAG, StringDecoder.StringDecoder.decode("gotdl ateo wfal"))
                list.addAll(roomApi.loadUsers())
                blurLayout.replaceData(list)
                blurLayout.setCurrentPos(roomApi.currentPos())
            } else {
                withContext(Dispatchers.IO) {
                    // With no uids, withContext returns null early and the list stays empty. Users
                    // whose info comes back null are dropped, so the list can be shorter than
                    // uids.
                    val userIds = baseParams?.uids ?: return@withContext null
                    for (uid in userIds) {
                        val info = ServiceLocator.get(UserInfoRepository::class.java).getUserInfo(uid) as UserInfo?
                        if (info != null) {
                            list.add(info)
                        }
                    }
                    Unit
                }
                val sizeText = StringBuilder().append(StringDecoder.StringDecoder.decode("u=i zides")).append(list.size)
                    .append(StringDecoder.StringDecoder.decode("  ")).append(baseParams?.uids?.size).toString()
                Logger.d(TAG, sizeText)
                // Starts on the first entry matching anchorUid, or 0 if none does. For uids a, b,
                // c with b unresolved and anchor c, the list is a, c and startPos is 1.
                var startPos = 0
                for (i in list.indices) {
                    if (list[i].uid == (baseParams?.anchorUid)) {
                        startPos = i
                        break
                    }
                }
                blurLayout.replaceData(list)
                blurLayout.setCurrentPos(startPos)
            }
            // With a single entry there is nothing to swipe to, so an append-mode fetch is started
            // at once.
            if (list.size == 1) {
                loadFollowList(true)
            }
            val layout = blurLayout
            // Stored in loadJob so onRelease can cancel the collector.
            layout.loadJob = host.lifecycleScope.launch(block = BlurFlowCollector(layout, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ValueBox) {
        // 4114 and 4122 dismiss loading. The five codes in the next branch update the current pip
        // session, if any, only when the layout has items. 4138 passes on only an ErrorRoomModel
        // payload.
        when (event.type) {
            4114, 4122 -> {
                BlurFrameLayout.dismissLoading(blurLayout)
            }
            4154, 4157, 4145, 4146, 4147 -> {
                if (blurLayout.getItemCount() > 0) {
                    val userIds = blurLayout.data.map { it.uid }
                    val liveId = currentLiveId
                    val session = sessionId
                    val flow = PipLiveController.currentSession
                    flow?.userIds = ArrayList(userIds)
                    flow?.roomInfo?.liveId = liveId
                    flow?.label = session
                }
            }
            4138 -> {
                val payload = event.data
                if (payload is ErrorRoomModel) {
                    blurLayout.onRoomError(payload)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: NotificationCmdFailure) {
        if (event.type == 8204) {
            BlurFrameLayout.dismissLoading(blurLayout)
        }
    }

    fun loadFollowList(fromAdd: Boolean) {
        val isListening = UserConfigProvider.listening.value
        // While listening in a room of type 0, append mode returns silently. Advance mode shows
        // the lock dialog, whose confirm callback checks canShowPay with the LiveWallLock scene,
        // then dismisses loading and returns without fetching.
        if (isListening && baseParams?.roomType == 0) {
            if (fromAdd) {
                return
            }
            val dialog = ServiceLocator.get(LiveRoomActions::class.java).showLockDialog(host, host.getString(R.string.qvo), { _ ->
                RechargeRewardHolder.PayLauncher.canShowPay(host, EventScene.LiveWallLock)
            }, { })
            DialogUtils.showSafely(dialog, null)
            BlurFrameLayout.dismissLoading(blurLayout)
            Logger.d(TAG, StringDecoder.StringDecoder.decode("pnarooe pmnaoto  ler td"))
            return
        }
        retryCount++
        LogHelper.appendAndSend(StringBuilder().append(StringDecoder.StringDecoder.decode("ler am ood")).append(retryCount).append(' '), currentLiveId, Logger, TAG)
        // The fallback is the first model's liveId, then baseParams.liveId, then empty. It is
        // filled only when empty, and because it is a companion field it survives into later
        // presenters.
        if (currentLiveId.isEmpty()) {
            val modelId = blurLayout.getFirst()?.liveId ?: StringDecoder.StringDecoder.decode("")
            currentLiveId = modelId.ifEmpty { baseParams?.liveId ?: StringDecoder.StringDecoder.decode("") }
        }
        roomApi.fetchUnion(retryCount, lifecycleOwner.lifecycleScope, currentLiveId, baseParams?.enterFrom ?: StringDecoder.StringDecoder.decode(""), sessionId) { success, info ->
            if (!success) {
                BlurFrameLayout.dismissLoading(blurLayout)
                // A failed append stays quiet; only an advance reports the error to the user.
                if (!fromAdd) {
                    ToastHelper.toast(R.string.qqg)
                }
            } else if (info != null) {
                val list = info.list
                // Parsed as (non-empty list) || fromAdd, so append mode accepts an empty or null
                // list, while advance mode with nothing new dismisses loading and toasts.
                if (list != null && list.isNotEmpty() || fromAdd) {
                    val layout = blurLayout
                    val users = info.list ?: emptyList()
                    layout.loadAvatars(users)
                    Logger.log(StringDecoder.StringDecoder.decode("xFouyrtmBhaLu-arsel"), StringDecoder.StringDecoder.decode("dat:a") + users.size + StringDecoder.StringDecoder.decode(",itl:s") + layout.loadedUsers.size + StringDecoder.StringDecoder.decode(",oodLuAtarfom:") + fromAdd)
                    layout.loadedUsers.addAll(users)
                    if (!fromAdd) {
                        // With curPos 3 and loadedUsers growing from 4 to 6, nextPos 4 < 6 sets
                        // curPos to 4. If nothing was added, 4 < 4 fails and curPos stays 3, but
                        // scrollAction is still invoked.
                        val nextPos = layout.curPos + 1
                        if (nextPos < layout.loadedUsers.size) {
                            layout.curPos = nextPos
                            IntLogHelper.appendAndSend(StringBuilder().append(StringDecoder.StringDecoder.decode("aPsot l=seuo")), layout.curPos, Logger, StringDecoder.StringDecoder.decode("xFouyrtmBhaLu-arsel"))
                        }
                        // Re-enters scrollAction with the same action string the switch branch
                        // matches, so a successful advance goes on into the room-switch checks.
                        layout.scrollAction?.invoke(StringDecoder.StringDecoder.decode("slcete"))
                    }
                } else {
                    BlurFrameLayout.dismissLoading(blurLayout)
                    ToastHelper.toast(R.string.qqg)
                }
            }
        }
    }

    /**
     * Kept in a field so mainHandler can remove it by identity on release.
     */
    @JvmField
    val retryRunnable = LiveActionTask(this, 7)

    /**
     * Each call posts another copy; none replaces an earlier pending one.
     */
    fun scheduleRetry(delayMs: Long) {
        mainHandler.postDelayed(retryRunnable, delayMs)
        Logger.d(TAG, TextBuilders.appendLong("dda lLyeoa", StringBuilder(), delayMs))
    }

    /**
     * Blocks clicks for 600 ms to drop repeated taps while it hides the placeholders and posts
     * event 4123.
     */
    class HideOnClickListener(private val target: View, private val presenter: LiveWallPresenter) : View.OnClickListener {
        override fun onClick(v: View) {
            target.isClickable = false
            hidePlaceholders(presenter)
            EventPoster.post(ValueBox(4123, null))
            target.postDelayed(ReenableClickRunnable(target), 600L)
        }

        class ReenableClickRunnable(private val target: View) : Runnable {
            override fun run() {
                target.isClickable = true
            }
        }
    }

    companion object {
        @JvmField
        var pendingSessionId: String? = null
        @JvmField
        val TAG: String = StringDecoder.StringDecoder.decode("xh-s") + LiveWallPresenter::class.java.simpleName
        /**
         * Shared across all presenters; loadFollowList fills it only when it is empty.
         */
        @JvmField
        var currentLiveId: String = StringDecoder.StringDecoder.decode("")

        @JvmStatic
        fun hidePlaceholders(presenter: LiveWallPresenter) {
            if (presenter.placeholderView.visibility == View.VISIBLE) {
                presenter.placeholderView.visibility = View.GONE
                presenter.svgaView.visibility = View.GONE
                KvStore.putBoolean(StringDecoder.StringDecoder.decode("kruo_cgees__yvidilet"), false)
            }
        }
    }
}
