/*
 * Shows a list of recommended videos, drives one ExoPlayerController shared by every item, and
 * sends taps on each item's controls to call, live room, chat, follow, profile and report flows
 * while dispatching analytics events. bindItem fills each view from entities and stores the item's
 * adapter position in the video view's tag. Every listener created in initViews reads its entity
 * back through getEntity from that tag, so a recycled view always acts on the entity it currently
 * shows. playEntity starts playback only while isVisible is true; otherwise it sets pendingPlay so
 * resumePlayback can replay entities[currentIndex] later. sessionId and the play-time counters
 * live in the companion object, so all adapter instances share them: reportShowEvent resets them
 * on each play, and the player listener kept on the progress bar's tag adds up the time spent
 * playing.
 */
package app.contacts.list

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import app.dispatch2.AppUtils.isCurrentUserInterviewee
import app.context5.StartStopListener
import app.analytics3.PaymentLauncher
import app.analytics4.EventBuilder
import api.gson.ServiceFactory
import base.BaseActivity
import app.call.message.LazyStore
import app.playback.PlaybackConfig
import follow.FollowManager as MessageConfig
import app.call4.placeCall
import app.calendar.HomeTabsController
import app.calltask.ListType
import app.calltask.SessionConfig
import app.chat.openChat
import app.config14.AppConstants
import app.dispatch2.AppUtils
import app.view.hide
import views.invisible
import app.view.show
import app.image5.ImageLoader
import app.launch.launchTask
import app.calltask.ListType as LiveEntrySource
import app.greeting.TokenSource
import app.live.api.LiveApiService
import live.audit.LiveRoomService
import app.message2.AnalyticsTracker as MsgPushUtil
import app.player6.ExoPlayerController
import app.player6.PlayerListener
import app.tallara.TallaRaLogger
import log.api.Analytics.EventDispatcher
import app.util8.AppUtils.isReviewVersionEnabled
import app.service.ServiceLocator
import app.settings4.UserStatus2
import StringDecoder.StringDecoder as TextCodec
import app.svga.CommonUtils
import app.svga.LifecycleListener
import app.ui12.FeatureFlags
import app.core4.LevelIcons
import app.core4.CodeMatcher as ReviewState
import app.ui14.ItemAdapter
import app.upload4.VideoRecommendPagingSource
import app.user3.UserManager
import util.clock.MonotonicClock
import app.util7.SayHiSender
import app.util7.UiHelper
import app.ui12.ActivityHelper.isActivityDestroyed
import ui.isVisible as isShowing
import app.util.setVisibleOrGone
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.dialog.GreetingDialog as GreetingDialogs
import com.prirerex.lite.vibe.app.internal.dialog.ReportDialog
import com.prirerex.lite.vibe.app.internal.widget.textview.CustomImgAndTextView
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.prirerex.lite.vibe.app.lib_commons.model.video.RecoVideoEntity
import com.opensource.svgaplayer.SVGAImageView
import app.media5.wrapFlowWithBuffer
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * context is later cast to FragmentActivity, Activity or BaseActivity depending on the handler.
 * fromSource is passed on to launchTask and openChat. pager is refreshed after either
 * report-dialog callback.
 */
class RecoVideoAdapter(
    val context: Context,
    val fromSource: ListType,
    val pager: VideoRecommendPagingSource
) : ItemAdapter(context) {

    /** The playback settings the video wall hands in (PlaybackConfig.current()); nothing here reads one yet. */
    var playbackConfig: PlaybackConfig? = null

    @Volatile
    @JvmField
    var pendingPlay = false
    /**
     * When true, bindItem hides the message and call buttons and the name, country, language,
     * badge and follow labels. The video and avatar click handlers also skip starting a call.
     */
    @JvmField
    var isPaused = false
    var playerListener: PlayerListener? = null
    /**
     * The backing list. getItemCount reports its size, and the view tags written in bindItem index
     * into it.
     */
    @JvmField
    val entities = ArrayList<RecoVideoEntity>()
    /**
     * resumePlayback replays the entity at this index only while it is below entities.size.
     */
    @JvmField
    var currentIndex = 0
    /**
     * Gates playEntity: while this is false, playEntity only records a pending play and pauses the
     * player.
     */
    var isVisible = false
    val logTag = TextCodec.decode("VlidoealaAtedpWr")
    /**
     * Set by playEntity to one of two TextCodec-decoded labels, depending on which URL was played.
     * It is then passed to TallaRaLogger and added to the first status event in onStatus.
     */
    var streamFormat = ""
    /**
     * lazy means the controller is built on the first getPlayer call. After that, every item and
     * listener in this adapter uses the same instance.
     */
    val autoPlayer: Lazy<ExoPlayerController> = lazy { ExoPlayerController() }
    /**
     * pausePlayer and the release branch of resumePlayback touch the player only when this flag is
     * true.
     */
    @JvmField
    val isAttached = AtomicBoolean(false)
    val events = MutableSharedFlow<RecoVideoEvent>()
    val handler = Handler(Looper.getMainLooper())

    /**
     * Keeps a collector on events for as long as the activity's lifecycle scope lives, discarding
     * each value. This only happens when context is a FragmentActivity.
     */
    init {
        val owner: LifecycleOwner? = context as? FragmentActivity
        if (owner != null) {
            owner.lifecycle.coroutineScope.launch {
                events.collect { }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.sah

    override fun getItemCount(): Int {
        return entities.size
    }

    /**
     * Plays the HLS URL when the entity has one and falls back to videoUrl otherwise, then starts
     * the show report and the play session. For example, with hls = null and videoUrl set,
     * videoUrl is played and streamFormat gets the first label.
     */
    fun playEntity(entity: RecoVideoEntity, position: Int) {
        if (isVisible) {
            pendingPlay = false
            FeatureFlags.Logger.d(TextCodec.decode("xhs-log"), TextCodec.decode("slr a ttur") + entity.videoUrl)
            // 优先使用 m3u8，不可用使用 mp4
            if (entity.hls.isNullOrEmpty()) {
                // If videoUrl is also null, an empty string is handed to the player.
                getPlayer().play(entity.videoUrl ?: "", true)
                streamFormat = TextCodec.decode("m4p")
            } else {
                getPlayer().play(entity.hls ?: "", true)
                streamFormat = TextCodec.decode("m38u")
            }

            // reportShowEvent suspends, so it runs in the activity's lifecycle scope. It is
            // skipped entirely when context is not a FragmentActivity, which also leaves sessionId
            // and accumulatedPlayTime unchanged.
            val owner: LifecycleOwner? = context as? FragmentActivity
            if (owner != null) {
                owner.lifecycle.coroutineScope.launch {
                    reportShowEvent(this@RecoVideoAdapter, entity)
                }
            }
            val nextPos = position + 1
            val nextEntity = if (entities.size > nextPos) entities[nextPos] else null
            // Must come after the streamFormat assignment above so the session is tagged with the
            // format that was just chosen.
            TallaRaLogger.startPlaySession(entity.uid ?: "", entity.itemId ?: "", streamFormat)
        } else {
            // The play is remembered instead of dropped, and any current playback is paused until
            // resumePlayback runs.
            pendingPlay = true
            pausePlayer()
        }
    }

    /**
     * Replays the pending item when there is one. Otherwise it releases the player, but only if
     * isAttached is set. Example: pendingPlay true, 5 entities and currentIndex 5 fails the size
     * check, so the player is released.
     */
    fun resumePlayback() {
        if (pendingPlay && entities.size > currentIndex) {
            playEntity(entities[currentIndex], currentIndex)
        } else if (isAttached.get()) {
            getPlayer().release()
        }
    }

    fun getPlayer(): ExoPlayerController {
        return autoPlayer.value
    }

    fun pausePlayer() {
        if (isAttached.get()) {
            getPlayer().pause()
        }
    }

    /**
     * Every click event starts from this builder with three entity fields. Callers add one source
     * parameter and dispatch the result.
     */
    fun buildEventParams(entity: RecoVideoEntity): EventBuilder {
        return EventBuilder(TextCodec.decode("p_eevatbdgai_o")).apply {
            putParam(TextCodec.decode("atonutshs_car"), entity.userOnlineStatus.name)
            putParam(TextCodec.decode("tiudrtea_g"), entity.uid)
            putParam(TextCodec.decode("item_id"), entity.itemId)
        }
    }

    /**
     * The tag is written in bindItem. The cast throws if the tag is not an Int, so this must run
     * only on views that have been bound.
     */
    fun getEntity(img: View): RecoVideoEntity? {
        val position = img.tag as Int
        // Only the upper bound is checked. A tag of 7 with 5 entities returns null, and the click
        // handlers then do nothing.
        return if (position < entities.size) {
            entities[position]
        } else {
            null
        }
    }

    /**
     * Dispatches a click event, logs the duration and the PlayTimer play time with the current
     * sessionId, then hands the uid and fromSource to context.launchTask. An entity without a uid
     * passes an empty string.
     */
    fun startCall(entity: RecoVideoEntity) {

        buildEventParams(entity).apply {
            putParam(TextCodec.decode("soinbcaut_"), TextCodec.decode("uosrnief_"))
        }.also { EventDispatcher.dispatch(it) }

        MsgPushUtil.logEvent(
            TextCodec.decode("coklliecrpif_"),
            TextCodec.decode(if (entity.isReal) "aconrh" else "robto"),
            entity.uid ?: "", entity.itemId ?: "", getPlayer().duration.toString(),
            PlayTimer.getCurrentPlayTime().toString(), sessionId,
        )
        context.launchTask(
            entity.uid ?: "",
            fromSource = fromSource
        )
    }

    /**
     * Runs once per created view. Each listener resolves its entity at event time through
     * getEntity(img), never at creation time.
     */
    override fun initViews(v: View) {
        val img = ItemAdapter.ViewCache.find<View>(R.id.dgj, v)
        val badge = ItemAdapter.ViewCache.find<ImageView>(R.id.ofb, v)
        val call = ItemAdapter.ViewCache.find<SVGAImageView>(R.id.h8h, v)
        val follow = ItemAdapter.ViewCache.find<ImageView>(R.id.oa8, v)
        val msg = ItemAdapter.ViewCache.find<ImageView>(R.id.ofp, v)
        val msgAnimator = ItemAdapter.ViewCache.find<SVGAImageView>(R.id.h82, v)
        val user = ItemAdapter.ViewCache.find<ImageView>(R.id.oh7, v)
        val nameView = ItemAdapter.ViewCache.find<TextView>(R.id.hsp, v)
        val report = ItemAdapter.ViewCache.find<ImageView>(R.id.of4, v)
        val pg = ItemAdapter.ViewCache.find<ProgressBar>(R.id.hzi, v)
        val playError = ItemAdapter.ViewCache.find<SVGAImageView>(R.id.h8e, v)
        val cover = ItemAdapter.ViewCache.find<ImageView>(R.id.ohy, v)
        //视频播放
        img.setOnClickListener {
            // Disables further taps until the postDelayed block 600 ms later turns clicks back on.
            // Every button handler below uses the same guard.
            img.isClickable = false
            getEntity(img)?.let {
                // While the player is playing and the list is not paused, a living entity with the
                // live tab enabled opens its live room and anything else goes to startCall. When
                // the player is not playing, the tap releases it and hides the badge.
                if (getPlayer().isActivelyPlaying()) {
                    if (!isPaused) {
                        if (it.isLivingStatus && HomeTabsController.liveTabEnabled) {
                            val pelraTro = ServiceLocator.get(LiveRoomService::class.java)
                            // The cast requires context to be an Activity. The uid, or an empty
                            // string, is passed as the only room id.
                            pelraTro.enterRoom(
                                context as Activity,
                                null,
                                TextCodec.decode("fgaeoi_rmm"),
                                -1,
                                arrayListOf(it.uid ?: "")
                            )
                            MsgPushUtil.logEvent(
                                TextCodec.decode("cviei_kllc"),
                                TextCodec.decode(if (it.isReal) "aconrh" else "robto"),
                                it.uid ?: "", it.itemId ?: "",
                                getPlayer().duration.toString(),
                                PlayTimer.getCurrentPlayTime().toString(), sessionId,
                            )
                        } else {
                            startCall(it)
                        }
                    }
                } else {
                    getPlayer().release()
                    badge.hide()
                }
            }
            // Restores clickability even when getEntity returned null, so the button never stays
            // disabled.
            img.postDelayed({
                img.isClickable = true
            }, 600L)
        }
        call.setOnClickListener {
            call.isClickable = false
            getEntity(img)?.let {
                buildEventParams(it).apply {
                    putParam(TextCodec.decode("soinbcaut_"), TextCodec.decode("call_bt"))
                }.also { EventDispatcher.dispatch(it) }

                MsgPushUtil.logEvent(
                    TextCodec.decode("clali_klcc"),
                    TextCodec.decode(if (it.isReal) "aconrh" else "robto"),
                    it.uid ?: "", it.itemId ?: "", getPlayer().duration.toString(),
                    PlayTimer.getCurrentPlayTime().toString(), sessionId,
                )
                TallaRaLogger.logClickEvent(it.uid ?: "", it.itemId ?: "")
                // The call is placed only from a FragmentActivity context, after the click
                // analytics have already been sent.
                if (context is FragmentActivity) {
                    val scene = EventScene.VideoTab
                    val token = it.isLivingStatus
                    // BASE_URL is a shared static that is rewritten on every call tap. placeCall
                    // runs right after this, so it sees the value chosen for this entity's living
                    // status.
                    if (token) {
                        AppConstants.BASE_URL = TextCodec.decode("VieaTdbo")
                    } else {
                        AppConstants.BASE_URL = ""
                    }
                    // Requires context to also be a BaseActivity; canExperienceCall is passed
                    // through as the experience-call flag.
                    val a = context as BaseActivity
                    placeCall(a,
                        it.uid ?: "",
                        state = null, randomCallScene = null,
                        eventScene = scene, isExperienceCall = it.canExperienceCall
                    )
                }
            }
            call.postDelayed({
                call.isClickable = true
            }, 600L)
        }
        follow.setOnClickListener {
            follow.isClickable = false
            getEntity(img)?.let { it ->
                buildEventParams(it).apply {
                    putParam(TextCodec.decode("soinbcaut_"), TextCodec.decode("floowl"))
                }.also { EventDispatcher.dispatch(it) }
                // The follow request uses the uid, or an empty string, plus a fixed decoded source
                // label. The button's visibility is not changed here.
                MessageConfig.instance.follow(
                    it.uid ?: "",
                    TextCodec.decode("vbiet_dao"),
                )
            }
            follow.postDelayed({
                follow.isClickable = true
            }, 600L)
        }
        // Dispatches a click event, then picks a chat, greeting or payment path from the user's
        // role and the entity's greetingStatus. Nothing happens past the event when context is not
        // a FragmentActivity.
        msg.setOnClickListener {
            msg.isClickable = false
            getEntity(img)?.let {
                buildEventParams(it).apply {
                    putParam(TextCodec.decode("soinbcaut_"), TextCodec.decode("syhai_"))
                }.also { EventDispatcher.dispatch(it) }
                val aty = context as? FragmentActivity
                if (aty != null) {
                    val token = it.uid ?: ""
                    val greetingStatus = it.greetingStatus
                    val liveEntrySource = LiveEntrySource.VideoTab
                    val tokenSource = TokenSource.FromVideoTab
                    val scene = EventScene.VideoTab
                    val listType = fromSource
                    // Shared by both greeting-send paths, so the message button and its animator
                    // can be updated once the send finishes.
                    val callback = SayHiCallback(it, msg, msgAnimator)
                    // An interviewee user always goes straight to chat, using the VideoTab entry
                    // source instead of ValdaZo.
                    if (!isCurrentUserInterviewee()) {
                        FeatureFlags.Logger.d(
                            TextCodec.decode("SlaHtUyii"),
                            TextCodec.decode("caak i,cth:tcIssc utl") + greetingStatus
                        )
                        // 0 sends a greeting and shows the dialog, 1 opens chat, and 2 opens VIP
                        // or payment. Any other value sends a greeting only when private calls are
                        // off and the user is missing or not a repurchaser; every other case opens
                        // chat.
                        when (greetingStatus) {
                            0 -> {
                                // SayHiSender is the send's coroutine body (a Java SuspendLambda).
                                @Suppress("UNCHECKED_CAST")
                                aty.lifecycle.coroutineScope.launch(block = SayHiSender(tokenSource, token, aty, scene, callback, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                                // The dialog is shown right after the send coroutine is launched,
                                // without waiting for it to finish.
                                GreetingDialogs.show(aty, token)
                            }

                            1 -> {
                                openChat(aty, token, LiveEntrySource.ValdaZo, listType)
                            }

                            2 -> {
                                PaymentLauncher.openVipOrPay(aty, TextCodec.decode("2"), scene, token)
                            }

                            else -> {
                                if (!UserManager.isPrivateCallEnabled) {
                                    val info = UserManager.getCurrentUser()
                                    if (info == null || !info.isRepurchase) {
                                        @Suppress("UNCHECKED_CAST")
                                        aty.lifecycle.coroutineScope.launch(block = SayHiSender(tokenSource, token, aty, scene, callback, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                                        GreetingDialogs.show(aty, token)
                                    } else {
                                        openChat(aty, token, LiveEntrySource.ValdaZo, listType)
                                    }
                                } else {
                                    openChat(aty, token, LiveEntrySource.ValdaZo, listType)
                                }
                            }
                        }
                    } else {
                        openChat(aty, token, liveEntrySource, listType)
                    }

                    val currentGreetingStatus = it.greetingStatus
                    val isRepurchase = UserManager.getCurrentUser()?.isRepurchase ?: false

                    // Logs the chat click only under this condition. Example: greetingStatus 3
                    // with a repurchasing user logs it, while status 0 or 2 logs only for an
                    // interviewee.
                    if (isCurrentUserInterviewee() || currentGreetingStatus == 1 ||
                        (currentGreetingStatus != 0 && currentGreetingStatus != 2 && isRepurchase)
                    ) {
                        MsgPushUtil.logEvent(
                            TextCodec.decode("clci_imk"),
                            TextCodec.decode(if (it.isReal) "aconrh" else "robto"),
                            it.uid ?: "", it.itemId ?: "",
                            getPlayer().duration.toString(),
                            PlayTimer.getCurrentPlayTime().toString(), sessionId,
                        )
                    }
                }
            }
            msg.postDelayed({
                msg.isClickable = true
            }, 600L)
        }
        // When the message animation's lifecycle ends, the animator is hidden and the static
        // message button comes back with the lb4 image.
        msgAnimator.setCallback(object : LifecycleListener {
            override fun onStart() {}

            override fun onDestroy() {
                msgAnimator.hide()
                msg.show()
                msg.setImageResource(R.mipmap.lb4)
            }

            override fun onPause() {}

            override fun onRepeat() {}
        })
        user.setOnClickListener {
            user.isClickable = false
            // Tapping the avatar starts the same flow as startCall, but only while the list is not
            // paused.
            if (!isPaused) {
                getEntity(img)?.let { startCall(it) }
            }
            user.postDelayed({
                user.isClickable = true
            }, 600L)
        }
        nameView.setOnClickListener {
            nameView.isClickable = false
            getEntity(img)?.let {
                buildEventParams(it).apply {
                    putParam(TextCodec.decode("soinbcaut_"), TextCodec.decode("uorm_nifaesn_e"))
                }.also { EventDispatcher.dispatch(it) }
                // Unlike startCall, this reports accumulatedPlayTime without the running segment.
                // Example: 3000 ms accumulated and 2000 ms into the current play gives 3000 here,
                // while PlayTimer gives 5000.
                MsgPushUtil.logEvent(
                    TextCodec.decode("coklliecrpif_"),
                    TextCodec.decode(if (it.isReal) "aconrh" else "robto"),
                    it.uid ?: "", it.itemId ?: "", getPlayer().duration.toString(),
                    accumulatedPlayTime.toString(), sessionId,
                )
                context.launchTask(
                    it.uid ?: "",
                    fromSource = fromSource
                )
            }
            nameView.postDelayed({
                nameView.isClickable = true
            }, 600L)
        }
        report.setOnClickListener {
            report.isClickable = false
            getEntity(img)?.let { entity ->
                buildEventParams(entity).apply {
                    putParam(TextCodec.decode("soinbcaut_"), TextCodec.decode("moer"))
                }.also { EventDispatcher.dispatch(it) }
                val activity = context as? FragmentActivity
                if (activity != null) {
                    // The report dialog gets the entity's uid or an empty string. Both listener
                    // callbacks dispatch their own event and then force a pager refresh.
                    ReportDialog.show(activity, entity.uid ?: "", object : StartStopListener {
                        override fun onStart() {
                            buildEventParams(entity).apply {
                                putParam(TextCodec.decode("soinbcaut_"), TextCodec.decode("rpreto"))
                            }.also { EventDispatcher.dispatch(it) }
                            // Refreshing with true reloads the list after the dialog starts its
                            // action.
                            pager.refresh(true)
                        }

                        override fun onStop() {
                            buildEventParams(entity).apply {
                                putParam(TextCodec.decode("item_id"), entity.itemId)
                                putParam(TextCodec.decode("soinbcaut_"), TextCodec.decode("bcokl"))
                            }.also { EventDispatcher.dispatch(it) }
                            pager.refresh(true)
                        }
                    })
                }
            }
            report.postDelayed({
                report.isClickable = true
            }, 600L)
        }

        // Lives once per view. It is updated when playback starts and used as the end-of-play
        // duration when the player reports an unusable one.
        var playDuration = 0L
        // 播放回调挂在进度条的 tag 上
        pg.tag = object : PlayerListener {
            // Nothing is changed once the activity is destroyed or the view has no entity.
            // Otherwise the progress bar is swapped for the error animation, the entity is flagged
            // and the failure is logged.
            override fun onError(e: Exception?) {
                FeatureFlags.Logger.e(
                    TextCodec.decode("xhs-log"),
                    TextCodec.decode("oElrreyroPnra ") + e
                )
                if (isActivityDestroyed(context)) return
                val entity = getEntity(img)
                entity ?: return
                pg.hide()
                playError.show()
                entity.playState.playError = true
                TallaRaLogger.logPlayFailure(
                    entity.uid ?: "",
                    entity.itemId ?: "",
                    e?.message ?: ""
                )
                FeatureFlags.Logger.e(
                    logTag,
                    TextCodec.decode("haaElrrlPyodnre,") + entity.videoUrl
                )
            }

            // Compares the status against three decoded constants and ignores any other value.
            override fun onStatus(status: String) {
                FeatureFlags.Logger.e(
                    TextCodec.decode("xhs-log"),
                    TextCodec.decode("oSnaCPelar=gtahdeyetn") + status
                )
                val entity = getEntity(img)
                entity ?: return
                when (status) {
                    TextCodec.decode("SAR_EYTADET") -> {
                        val uid = entity.uid ?: ""
                        val itemId = entity.itemId ?: ""
                        val type = streamFormat
                        // Only the first play or two report a ready time. elapsed is measured from
                        // TallaRaLogger.lastEventTime, which the second status branch below
                        // stamps.
                        if (TallaRaLogger.eventCount <= 1) {
                            FeatureFlags.Logger.d(
                                TextCodec.decode("dSldHieoritV-etepaqc"),
                                TextCodec.decode("fmo=r") + SessionConfig.currentPage()
                            )
                            // Example: lastEventTime 1000 and a current time of 1450 give elapsed
                            // = 450 ms.
                            val elapsed = System.currentTimeMillis() - TallaRaLogger.lastEventTime
                            FeatureFlags.Logger.d(
                                TextCodec.decode("dSldHieoritV-etepaqc"),
                                TextCodec.decode("rrroFensuodenpdiireR\uff0cttrat=") + elapsed +
                                    TextCodec.decode(",uylPao=tCmn") + TallaRaLogger.eventCount
                            )
                            val event = EventBuilder(TextCodec.decode("volwd_oife"))
                            event.putParam(TextCodec.decode("su_pybet"), TextCodec.decode("var_eyeddoi"))
                            event.putParam(TextCodec.decode("duaoirnt"), elapsed)
                            event.putParam(TextCodec.decode("aiudcron_h"), uid)
                            event.putParam(TextCodec.decode("item_id"), itemId)
                            event.putParam(TextCodec.decode("sdesnosIi"), TallaRaLogger.sessionId)
                            event.putParam(TextCodec.decode("tyep"), type)
                            event.putParam(TextCodec.decode("frmo"), SessionConfig.currentPage())
                            EventDispatcher.dispatch(event)
                        }
                    }

                    // Stamps the time that the first branch subtracts from to compute elapsed.
                    TextCodec.decode("SDE_NDTAEET") -> {
                        TallaRaLogger.lastEventTime = System.currentTimeMillis()
                    }

                    // Clears the entity's error flag, but shows the playError view again if a
                    // frame has already been rendered.
                    TextCodec.decode("SFARBTGNT_EFEIU") -> {
                        entity.playState.playError = false
                        if (entity.playState.mHasRenderSuccess) {
                            playError.show()
                        }
                    }
                }
            }

            // Adds up wall time between play and stop in the shared companion counters. Example:
            // play starts at 10000 and stops at 13500, so 3500 is added and playStartTime goes
            // back to 0.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    playStartTime = SystemClock.elapsedRealtime()
                } else {
                    // The playStartTime > 0 check keeps a second false notification from adding
                    // the same span twice.
                    if (playStartTime > 0) {
                        accumulatedPlayTime += SystemClock.elapsedRealtime() - playStartTime
                        playStartTime = 0L
                    }
                }
                FeatureFlags.Logger.d(
                    TextCodec.decode("xhs-log"),
                    TextCodec.decode("oieagy=CPnnadsgnIhl") + isPlaying +
                        TextCodec.decode(" re=ioC vv") + cover.isShowing()
                )
                val entity = getEntity(img)
                if (entity != null) {
                    entity.playState.isPlaying = isPlaying
                    if (isPlaying) {
                        // Captures the duration while it is known, so onPositionChanged has a
                        // fallback at the end of play.
                        playDuration = getPlayer().duration
                        playError.hide()
                        cover.hide()
                        badge.hide()
                        FeatureFlags.Logger.d(
                            TextCodec.decode("xhs-log"),
                            TextCodec.decode("hyewVaedediiR ") + (img.tag as Int)
                        )
                    }
                }
            }

            // Updates the progress bar and logs the end of play once per entity, as soon as
            // playback enters the last second.
            override fun onPositionChanged(position: Long, duration: Long) {
                if (duration < 0) return
                getEntity(img)?.let {
                    // The long values are narrowed to Int for the ProgressBar.
                    pg.max = duration.toInt()
                    pg.progress = position.toInt()
                    pg.show()
                }

                // Example: duration 30000 and position 29100 give 30100 > 30000, so this counts as
                // the end.
                if (position + 1000 > duration) {
                    var durationEnd = getPlayer().duration
                    // A duration of zero, a negative one or one at least Int.MAX_VALUE is replaced
                    // by the value captured when playback started.
                    if (durationEnd <= 0 || durationEnd >= Int.MAX_VALUE) {
                        durationEnd = playDuration
                    }
                    val entity = getEntity(img)
                    // mHasPlayEnd makes the end event fire only once per entity, even though
                    // positions keep arriving inside the last second.
                    if (entity != null && !entity.playState.mHasPlayEnd) {
                        TallaRaLogger.logPlayEvent(
                            durationEnd,
                            entity.uid ?: "",
                            entity.itemId ?: ""
                        )
                        entity.playState.mHasPlayEnd = true
                    }
                }
            }

            // Marks the entity as rendered without error, which stops bindItem from showing the
            // loading animation for it again.
            override fun onRenderedFirstFrame() {
                FeatureFlags.log(TextCodec.decode("VlidoealaAtedpWr"), TextCodec.decode("oerdtnFrerdeReimaFns"))
                val entity = getEntity(img)
                entity ?: return
                entity.playState.playError = false
                entity.playState.mHasRenderSuccess = true
                // TallaRaLogger is given the full duration before the render event is logged.
                TallaRaLogger.totalDuration = getPlayer().duration
                TallaRaLogger.logPlayEnd(
                    entity.uid ?: "",
                    entity.itemId ?: "",
                    streamFormat
                )
            }

        }
    }

    /**
     * Reads the shared companion counters, so the result covers the adapter instance that last
     * changed play state.
     */
    object PlayTimer {

        // 辅助方法：获取当前累计时长
        fun getCurrentPlayTime(): Long {
            // Adds the running segment while playback is live. Example: 4000 accumulated and
            // playing since 1500 ms ago returns 5500.
            return if (playStartTime > 0) {
                accumulatedPlayTime + (SystemClock.elapsedRealtime() - playStartTime)
            } else {
                accumulatedPlayTime
            }
        }

    }

    /**
     * These fields are static, so every RecoVideoAdapter instance reads and overwrites the same
     * session and timers.
     */
    companion object {
        var sessionId = ""

        /**
         * Zero means no play segment is running; a positive value is the elapsedRealtime at which
         * the current one started.
         */
        var playStartTime: Long = 0L
        var accumulatedPlayTime: Long = 0L

        /**
         * Called from playEntity each time playback starts. It always starts a new session and
         * logs a show event, then sends a one-time server report only when every check below
         * passes.
         */
        @JvmStatic
        suspend fun reportShowEvent(box: RecoVideoAdapter, entity: RecoVideoEntity) {
            // Each call takes a fresh id from the monotonic clock and resets accumulatedPlayTime,
            // but playStartTime is left as it is.
            sessionId = MonotonicClock.instance.next().toString()
            accumulatedPlayTime = 0L

            MsgPushUtil.logEvent(
                TextCodec.decode("shwo"),
                TextCodec.decode(if (entity.isReal) "aconrh" else "robto"),
                entity.uid ?: "", entity.itemId ?: "", "",
                "", sessionId,
            )

            // The show event above is still logged before this check. Only the server report is
            // skipped for entities already marked as reported.
            if (entity.hasReportShowEvent) return
            val itemId = entity.itemId
            if (itemId.isNullOrEmpty()) return
            val act = box.context as? FragmentActivity ?: return
            // The server report is sent only when at least one of the two stored configs is
            // enabled.
            val isAb = LazyStore.primaryConfig.value.isEnabled() || LazyStore.secondaryConfig.value.isEnabled()
            if (!isAb) return
            val request = wrapFlowWithBuffer(
                ServiceFactory.create(LiveApiService::class.java, true, true).clientReport(
                    TextCodec.decode("vrooed_eptesmaxrs_uei"),
                    0, "", itemId
                )
            )
            // The request is started with the activity, and the next line registers a success
            // observer built from the entity on the same activity.
            request.loadWith(act, CoroutineStart.DEFAULT)
            request.observeSuccess(act, QueryRequest(entity))
        }

    }

    /**
     * Refreshes every view from entities[position] on each bind, because views are reused and the
     * listeners set in initViews stay attached.
     */
    override fun bindItem(
        holder: ItemAdapter.ItemViewHolder,
        position: Int
    ) {
        val v = holder.itemView
        val img = ItemAdapter.ViewCache.find<View>(R.id.dgj, v)
        val msg = ItemAdapter.ViewCache.find<ImageView>(R.id.ofp, v)
        val statusView = ItemAdapter.ViewCache.find<CustomImgAndTextView>(R.id.hsk, v)
        val levelIcon = ItemAdapter.ViewCache.find<ImageView>(R.id.o8q, v)
        val specParkour = ItemAdapter.ViewCache.find<ImageView>(R.id.o47, v)
        val call = ItemAdapter.ViewCache.find<SVGAImageView>(R.id.h8h, v)
        val cover = ItemAdapter.ViewCache.find<ImageView>(R.id.ohy, v)
        val user = ItemAdapter.ViewCache.find<ImageView>(R.id.oh7, v)
        val realBadge = ItemAdapter.ViewCache.find<ImageView>(R.id.ofl, v)
        val countryView = ItemAdapter.ViewCache.find<TextView>(R.id.hsd, v)
        val languageView = ItemAdapter.ViewCache.find<TextView>(R.id.hs8, v)
        val nameView = ItemAdapter.ViewCache.find<TextView>(R.id.hsp, v)
        val follow = ItemAdapter.ViewCache.find<ImageView>(R.id.oa8, v)
        val pg = ItemAdapter.ViewCache.find<ProgressBar>(R.id.hzi, v)
        val playError = ItemAdapter.ViewCache.find<SVGAImageView>(R.id.h8e, v)

        val itemData = entities[position]
        // Stores the absolute adapter position that getEntity reads back, while the data above is
        // read with the position argument.
        img.tag = holder.absoluteAdapterPosition

        // 私信按钮
        if (isPaused) {
            // invisible keeps the button's layout space while it is hidden.
            msg.invisible()
        } else {
            msg.show()
        }
        // The icon follows the click logic: lb4 for interviewees, greetingStatus 1, or another
        // status with private calls enabled; lb8 otherwise.
        if (isCurrentUserInterviewee()) {
            msg.setImageResource(R.mipmap.lb4)
        } else {
            when (itemData.greetingStatus) {
                0 -> {
                    msg.setImageResource(R.mipmap.lb8)
                }
                1 -> {
                    msg.setImageResource(R.mipmap.lb4)
                }
                2 -> {
                    msg.setImageResource(R.mipmap.lb8)
                }
                else -> {
                    if (UserManager.isPrivateCallEnabled) {
                        msg.setImageResource(R.mipmap.lb4)
                    } else {
                        msg.setImageResource(R.mipmap.lb8)
                    }
                }
            }
        }
        if (isPaused) {
            call.invisible()
        } else {
            call.show()
            if (!call.tc) {
                call.mq()
            }
        }

        // 加载封面图
        ImageLoader.loadTransformed(
            context,
            cover,
            itemData.coverUrl,
            placeholder = R.mipmap.st1
        )

        // 加载头像
        ImageLoader.load(context, user, itemData.avatarUrl)

        // 真实用户标识
        realBadge.setVisibleOrGone(itemData.isReal)

        // 国家标签
        if (itemData.country.isEmpty()) {
            countryView.visibility = View.GONE
        } else {
            countryView.text = itemData.country
            countryView.visibility = View.VISIBLE
        }

        // 语言标签
        if (itemData.language.isEmpty()) {
            languageView.hide()
        } else {
            val result = itemData.language
            // Only the first language of a comma-separated list is shown. Example: "en,fr" shows
            // "en".
            languageView.text = if (result.contains(',')) result.split(',')[0] else result
            languageView.show()
        }

        // 昵称与年龄
        if (itemData.age > 0) {
            // Example: nickname "Ana" with age 25 shows "Ana,25". An age of 0 shows the nickname
            // alone.
            nameView.text = (itemData.nickname ?: "") + "," + itemData.age
        } else {
            nameView.text = itemData.nickname ?: ""
        }

        // 关注标识
        itemData.followStatus?.let {
            // When followStatus is null, the follow button keeps whatever visibility the reused
            // view had.
            follow.visibility = if (CommonUtils.isArrow(it)) View.GONE else View.VISIBLE
        }

        // This comes after the labels are filled in, so the paused state hides them no matter what
        // data was bound.
        if (isPaused) {
            countryView.hide()
            languageView.hide()
            nameView.hide()
            realBadge.hide()
            follow.hide()
        }

        // 状态栏显示
        if (isReviewVersionEnabled() && ReviewState.isAllowedSet()) {
            // The status view is hidden when both review checks pass. Otherwise its content is set
            // from the online status.
            statusView.hide()
        } else {
            when (itemData.userOnlineStatus) {
                UserStatus2.Online -> {
                    UiHelper.loadDrawable(R.drawable.kln)?.let {
                        statusView.setContent(
                            it,
                            statusView.resources.getString(R.string.j4w)
                        )
                    }
                }
                UserStatus2.Busy -> {
                    UiHelper.loadDrawable(R.drawable.k9d)?.let {
                        statusView.setContent(
                            it,
                            statusView.resources.getString(R.string.j8h)
                        )
                    }
                }
                // Live and Party clear the text and icon, then show a loading or icon state
                // instead of a drawable.
                UserStatus2.Live -> {
                    statusView.setContent(null, "")
                    statusView.showLoading()
                }
                UserStatus2.Party -> {
                    statusView.setContent(null, "")
                    statusView.showIcon()
                }
                else -> {
                    UiHelper.loadDrawable(R.drawable.klp)?.let {
                        statusView.setContent(
                            it,
                            statusView.resources.getString(R.string.jb8)
                        )
                    }
                }
            }
        }

        // 进度条
        pg.progress = 0
        // The bar is reset for the reused view and shows again on the next onPositionChanged for a
        // valid duration.
        pg.hide()

        // 视频加载动画
        if (!itemData.playState.mHasRenderSuccess && !itemData.playState.isPlaying) {
            // The animation is shown until the entity has rendered a frame or is playing.
            // onIsPlayingChanged hides it once playback starts.
            playError.show()
            if (!playError.tc) {
                playError.mq()
            }
        }

        // 等级图标
        levelIcon.setVisibleOrGone(itemData.specieLevel >= 0 && !isPaused)
        // The icon is loaded even when the view above was set to gone because the level is
        // negative or the list is paused.
        LevelIcons.loadLevelIcon(itemData.specieLevel, levelIcon, true)

        // 特殊体验通话图标
        specParkour.setVisibleOrGone(itemData.canExperienceCall && !isPaused)
    }

}
