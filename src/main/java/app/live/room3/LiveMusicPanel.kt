/*
 * Runs a live-room music panel. bindView inflates the panel from a ViewStub and wires its controls
 * to click, seek and event-bus handlers. It loads local songs on lifecycle coroutines and plays
 * the chosen song as audio mixing, through the room's pusher when one is set and otherwise through
 * the shared RTC engine. Several pieces of state are shared across methods: the adapter's current
 * song and selection, the play button's tag as the playback state, and the dialog's alpha, where
 * dimAlpha marks an empty list. Until bindView inflates the stub, the view fields stay null and
 * the UI steps that reach them through safe calls do nothing.
 */
package app.live.room3

import android.Manifest
import android.os.Build
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.adapter.MusicSelectAdapter
import app.analytics4.EventBuilder
import logformat.LogFormatter as LogHelper
import StringDecoder.StringDecoder.decode as getDecrypt
import app.dao.MusicInfoDao
import app.dialog.internal.ViewUtils
import app.event2.BindEventBus
import app.ui12.ViewAndNetUtil as NetworkUtil
import app.selnorel.ActionClickListener
import app.live.base.RoomPresenter
import app.live.listeners.SessionTracker
import app.live.ctrl.ValueBox
import app.live.model2.ParamBinding
import app.live.tasks.ClickDispatcher
import app.message2.AnalyticsTracker
import app.model.data.CallState
import app.model7.TaggedValueB
import media.library.MusicLoader
import media.library.PageRequest
import params.RoomParamsFormatter as ErrorDispatcher
import app.live.rtc.RtcManager
import log.api.Analytics.Reporter as AnalyticsReporter
import app.analytics4.EventChain as EventParams
import app.user3.UserManager
import app.core4.AppResources
import app.core4.ErrorLogger
import app.core4.ToastHelper
import app.core4.setDebouncedClick as safe
import com.airbnb.lottie.LottieAnimationView
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.database.DatingDataBase
import com.prirerex.lite.vibe.app.lib_commons.model.MusicInfo
import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.prirerex.lite.vibe.app.pusher.cmm_interface.ILivePusher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Extends RoomPresenter with false as its third argument. onRelease undoes the RTC callback
 * registration that bindView makes.
 */
@BindEventBus
class LiveMusicPanel(view: View, lifecycleOwner: LifecycleOwner) :
    RoomPresenter(view, lifecycleOwner, false) {
    private var loadingView: View? = null
    private var dialog: View? = null
    private var closeBtn: ImageView? = null
    private var viewMusic: TextView? = null
    private var itemCount: TextView? = null
    private var viewAllAction: TextView? = null
    private var seekBar: SeekBar? = null
    private var viewBind: ImageView? = null
    private var rightBtn: ImageView? = null
    private var leftBtn: ImageView? = null
    private var viewStub: ViewStub? = null
    /**
     * Filled in bindView from the database's block DAO. Nothing else in this file reads it.
     */
    @JvmField var musicInfoDao: MusicInfoDao? = null
    private var pollingJob: Job? = null
    /**
     * Running number given to each newly loaded song in setMusicList, and never reset here. With
     * maxNumber at 0, a load of three new songs numbers them 1, 2 and 3, and the next load
     * continues from 4.
     */
    @JvmField var maxNumber = 0

    /**
     * The list adapter. Its cur, play, items and selected items are the playback and selection
     * state the methods below read and update.
     */
    val adapter by lazy(RoomViewModelFactory(this))

    private var audioPlayerContainer: LinearLayout? = null // 音乐播放控制容器

    private var clMusic: View? = null
    private var containerLayout: LinearLayout? = null

    private var rlLavaHead: LottieAnimationView? = null
    private var optionBtn: ImageView? = null
    private var ivMode: ImageView? = null

    private var ivPlay: ImageView? = null

    /**
     * When set, this pusher is used in preference to RtcManager.rtcEngine in every mixing call.
     * ensureRtcEngine fills it only when isGiftEnabled() is true and it is still null.
     */
    private var mRtcEngine: ILivePusher? = null

    /** The pusher the music plays through, as the room's pusher hands it over after creating it. */
    var livePusher: ILivePusher?
        get() = mRtcEngine
        set(value) {
            mRtcEngine = value
        }

    /**
     * Root of the inflated panel; stays null until bindView inflates the stub.
     */
    private var container: View? = null
    /** The music panel (container) that ShowPanelAction and HideViewAction show. */
    val mTipView: View? get() = container
    val tipView: View? get() = container
    private var emptyView: LinearLayout? = null
    private var contentView: View? = null
    private var headView: View? = null
    private var labelView: TextView? = null
    private var rvLavaList: RecyclerView? = null

    /**
     * onPlayClick compares the dialog's alpha to this exact value to decide whether the list is
     * empty. setShowIcon is the only place in this file that sets that alpha.
     */
    val dimAlpha = 0.3f

    /** The list view, dimmed to [dimAlpha] while there are no songs (the controls ignore clicks then). */
    val dimMask: View? get() = dialog

    /** The play/pause button; its tag holds the playback state ("play", "pause", "replay", ...). */
    val playPauseButton: ImageView? get() = ivPlay

    /** The loading panel that MiniPlayerToggle hides and shows together with [titleText]. */
    val loadingPanel: View? get() = loadingView

    /** The close button; its icon follows the state MiniPlayerToggle switches to. */
    val closeButton: ImageView? get() = closeBtn

    /** The title label beside [closeButton]. */
    val titleText: TextView? get() = labelView

    /** The permission reading the device's music needs. */
    val configKey: String
        get() = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_AUDIO
        else Manifest.permission.READ_EXTERNAL_STORAGE

    /** The user's role in the room as the music events report it: the anchor, else the room role. */
    fun getRoleName(): String =
        if (isSameRoom()) getDecrypt("anchor")
        else SessionTracker.roleTag.ifEmpty { getDecrypt("audience") }

    /**
     * Recomputed on every read, so it follows changes in room role and sameness.
     */
    val pageTag: String get() = getRoleName()

    /** The page tag the music events are sent with (MusicSelectionAction's form). */
    fun getSourceTag(): String = pageTag

    /** The play button, whose tag holds the play state (MusicSelectionAction clears it). */
    val volumeBar: ImageView? get() = ivPlay

    /** Sets the mixing volume of the playing song (0..100); the engine's result code. */
    fun setMixingVolume(volume: Int): Int = setVolume(volume)


    /**
     * Removes the callback that bindView adds on each of its calls.
     */
    override fun onRelease() {
        RtcManager.rtcRemoveCallback(rtcEventCallback)
    }

    /**
     * Makes the restore-from-room block in bindView run at most once per panel; it is cleared just
     * before the restore starts.
     */
    private var initialized = true

    /**
     * Copy of the last list shown. setMusicList replaces it wholesale, and refreshMusicList does
     * so only when its update flag is true.
     */
    val selectedItems = ArrayList<MusicInfo>()

    private val rtcEventCallback = RtcEventListener(this)

    private val payLoad =
        getDecrypt(if (NetworkUtil.isTiramisuOrNewer()) "apoMDdiEOrEA.RUm_r.nndDe_DssAAioIiI" else "apoE_nrRRA..NEi_OeDRsEoAdErTmTAniXSdiLsG")

    /**
     * Set true when startPolling begins and cleared only by the finally block of the newest load.
     */
    @JvmField var updating = true


    /**
     * Acts only when the room has no current song. It then clears the adapter's current song,
     * hides both playback indicators and resets the play button's tag and icon.
     */
    override fun onRoomInfoUpdated(roomInfo: LiveRoomInfo) {
        val musicInfo = roomInfo.curMusicInfo
        if (musicInfo == null) {
            adapter.cur = null
            adapter.notifyDataSetChanged()
            viewBind?.let { NetworkUtil.setVisibleOrGone(it, false) }
            rlLavaHead?.let { NetworkUtil.setVisibleOrGone(it, false) }
            ivPlay?.tag = null
            ivPlay?.setImageResource(R.mipmap.ln9)
            // Dropping these references makes the next setControlUi look the views up again and
            // attach fresh click handlers.
            viewBind = null
            rlLavaHead = null
            audioPlayerContainer = null
            // Stamps the adapter with the current role tag, which may have changed since the panel
            // was built.
            adapter.page = pageTag
        }
    }

    /**
     * Writes count into the label and picks one background for a positive count and another for
     * zero.
     */
    fun updateCount(count: Int) {
        itemCount?.text = AppResources.getFormattedString(R.string.qx_, count)
        viewAllAction?.setBackgroundResource(
            if (count > 0) R.drawable.khk
            else R.drawable.khx
        )
    }


    /**
     * Reports the size of the loaded list, then switches the panel from its loading layout to the
     * content layout.
     */
    private fun setMusicList(list: List<MusicInfo>) {
        AnalyticsTracker.sendQuadNine(
            getDecrypt("shwo"),
            list.size.toString(),
            (roomParams?.roomType ?: -1).toString(),
            pageTag
        )
        emptyView?.let { NetworkUtil.setVisibleOrGone(it, false) }
        loadingView?.let { NetworkUtil.setVisibleOrGone(it, false) }
        contentView?.let { NetworkUtil.setVisibleOrGone(it, true) }
        dialog?.let { NetworkUtil.setVisibleOrGone(it, false) }
        // Keeps the selection across reloads. Each loaded song that matches, via commonInfo, a
        // song already selected in the adapter is replaced by that selected object, marked
        // selected and temp-selected. Other songs get a fresh number. Example: selected [A] and a
        // load of [A', B] gives [A marked, B numbered maxNumber+1].
        val ddata = ArrayList<MusicInfo>(list.size)
        for (info in list) {
            var exist: MusicInfo? = null
            // 查询是否已存在相同项目
            for (selectedInfo in adapter.getSelectedItems()) {
                if (selectedInfo.commonInfo(info)) {
                    exist = selectedInfo
                    break
                }
            }
            if (exist != null) {
                exist.isSelect = true
                exist.isTempSelect = true
                ddata.add(exist) // 使用已存在的对象更新
            } else {
                info.number = ++maxNumber
                ddata.add(info) // 加入新的对象
            }
        }
        // An empty result switches to the empty layout, dims the list and disables the seek bar.
        setShowIcon(ddata.isEmpty())
        adapter.updateItems(ddata, true)
        this.selectedItems.clear()
        this.selectedItems.addAll(ddata)
        if (ddata.isEmpty()) {
            updateCount(0)
        } else {
            // For a non-empty list, the count shown is the number of temp-selected items, not the
            // size of the list.
            updateCount(adapter.getTempSelectedItems().size)
        }
    }


    /**
     * Applies the slider's progress as the local mixing volume, then sets the published volume.
     * The published volume equals the slider value if the user's uid is in the adapter's
     * favorites. Otherwise it is 0 in an audio-only or video-enabled room, and the slider value
     * anywhere else. Example: progress 40, uid not in favorites, audio-only room gives local 40
     * and published 0.
     */
    private fun syncVolume() {
        seekBar?.let {
            val volume = it.progress
            setVolume(volume)
            val any = !adapter.favorites.contains(UserManager.uid)
            val changeState = if (!any) volume else (if (isAudioOnly() || isVideoEnabled()) 0 else volume)
            setPlayVolume(changeState)
            ErrorLogger.d(
                getDecrypt("xMyoRPt-llmCsehrorcureoinosla"),
                adapter.favorites.contains(UserManager.uid).toString() + getDecrypt(" vlemo=u") + volume
            )
        }
    }

    /**
     * Sets the published mixing volume and returns the engine's result code. Without a pusher it
     * uses the shared engine with a non-null assertion, so the call throws if that engine is also
     * absent.
     */
    private fun setPlayVolume(volume: Int): Int {
        LogHelper.logWithValue(
            "adgVjMleib ihtuuPssomoniiuuAlxd", StringBuilder(), volume, ErrorLogger,
            getDecrypt("xMyoRPt-llmCsehrorcureoinosla")
        )
        ensureRtcEngine()
        val value = mRtcEngine?.adjustAudioMixingPublishVolume(volume)
            ?: RtcManager.rtcEngine!!.adjustAudioMixingPublishVolume(volume)
        return value
    }

    /**
     * With mute false in an audio-only or video-enabled room, it publishes 0. Otherwise it
     * publishes the slider's progress, or logs -1 without any engine call when there is no seek
     * bar.
     */
    private fun updateMuteButton(mute: Boolean) {
        val setPlayVolume: Int = if (!mute && (isAudioOnly() || isVideoEnabled())) {
            setPlayVolume(0)
        } else {
            seekBar?.let { setPlayVolume(it.progress) } ?: -1
        }
        ErrorLogger.i(
            getDecrypt("xMyoRPt-llmCsehrorcureoinosla"),
            getDecrypt("asSjBuuaMtcdcytsii=sMut") + setPlayVolume + getDecrypt(",eaeln=b") + mute
        )
    }

    /** Whether a local-music load ([startPolling]'s job) is still running; PanelActionClick drops clicks meanwhile. */
    val isLoading: Boolean get() = pollingJob?.isActive == true

    /** The tab PanelActionClick selects (0, the local music) before showing it; nothing else in the tree reads it. */
    var selectedTab = 0

    fun selectTab(index: Int) {
        selectedTab = index
    }

    /** The picking-mode header [startPolling] sets first ([showPausedHint]), for PanelActionClick's stored list. */
    fun refreshState() = showPausedHint()

    /** Shows [list] as the loaded list, as a finished [startPolling] load does. */
    fun showMusicList(list: List<MusicInfo>) = setMusicList(list)

    /** Flips the panel between its content and its closed state (a click on the panel's toggle). */
    fun toggleContentPanel() = toggleMusicPlayer()

    /** A click on the play/pause control: the same as [onPlayClick] for this panel. */
    fun onControlClick() = onPlayClick(this)

    /**
     * If the content view is showing, it switches to the selected-songs layout through
     * showEmptyView. Otherwise it hides the whole panel.
     */
    private fun toggleMusicPlayer() {
        val show = contentView != null && NetworkUtil.isVisible(contentView!!)
        if (show) showEmptyView() else container?.let { NetworkUtil.setVisibleOrGone(it, false) }
    }

    /**
     * Sets the local mixing volume, choosing the engine the same way as setPlayVolume, and returns
     * the result code.
     */
    private fun setVolume(volume: Int): Int {
        ensureRtcEngine()
        val value = mRtcEngine?.adjustAudioMixingVolume(volume)
            ?: RtcManager.rtcEngine!!.adjustAudioMixingVolume(volume)
        LogHelper.logWithValue(
            "adgdoltnuisoi uxiVeuAmMj", StringBuilder(), value, ErrorLogger,
            getDecrypt("xMyoRPt-llmCsehrorcureoinosla")
        )
        return value
    }


    /**
     * One flag switches between the empty layout and the list, sets the dim alpha and enables or
     * disables the slider. onPlayClick relies on this alpha to ignore clicks.
     */
    fun setShowIcon(isEmpty: Boolean) {
        containerLayout?.let { NetworkUtil.setVisibleOrGone(it, isEmpty) }
        rvLavaList?.let { NetworkUtil.setVisibleOrGone(it, !isEmpty) }
        dialog?.alpha = if (isEmpty) dimAlpha else 1f
        seekBar?.isEnabled = !isEmpty
    }

    /**
     * Looks up the two playback indicators from the host on first use and attaches their click
     * actions once. It then shows the player container only in an audio-only or video-enabled room
     * whose game is absent or "chat" and which has a current song. pause true shows rlLavaHead,
     * and false shows viewBind.
     */
    private fun setControlUi(gameInfo: GameInfo?, pause: Boolean) {
        if (rlLavaHead == null) {
            rlLavaHead = host.findViewById(R.id.opd)
            rlLavaHead?.let {
                safe(it, HideViewAction(this))
            }
        }
        if (viewBind == null) {
            viewBind = host.findViewById(R.id.o3e)
            viewBind?.let { safe(it, ShowPanelAction(this)) }
        }
        if (audioPlayerContainer == null) {
            audioPlayerContainer = host.findViewById(R.id.otu)
        }
        var info = gameInfo
        // Falls back to the room's own game info when the caller passes none.
        if (info == null) info = roomViewModel.roomInfo.value?.gameInfo
        if ((isAudioOnly() || isVideoEnabled()) && (info == null || info.gameId == "chat") && adapter.cur != null) {
            ViewUtils.show(audioPlayerContainer)
            if (pause) {
                viewBind?.setVisibility(View.GONE)
                rlLavaHead?.setVisibility(View.VISIBLE)
            } else {
                viewBind?.setVisibility(View.VISIBLE)
                rlLavaHead?.setVisibility(View.GONE)
            }
        } else {
            viewBind?.setVisibility(View.GONE)
            rlLavaHead?.setVisibility(View.GONE)
            ViewUtils.hide(audioPlayerContainer)
        }
    }

    private fun ensureRtcEngine() {
        if (isGiftEnabled() && mRtcEngine == null) mRtcEngine = obtainPusher()
    }


    /**
     * Unlike setMusicList, it does no merging or numbering. An empty list only switches to the
     * empty state and leaves the adapter and selectedItems as they were.
     */
    fun refreshMusicList(info: List<MusicInfo>, update: Boolean) {
        val empty = info.isEmpty()
        setShowIcon(empty)
        if (!empty) {
            if (update) {
                selectedItems.clear()
                selectedItems.addAll(info)
            }
            adapter.updateItems(info, false)
        }
    }

    /**
     * Pauses mixing on the pusher or the shared engine and returns its result code.
     */
    fun pauseMusic(): Int {
        ErrorLogger.d(getDecrypt("xMyoRPt-llmCsehrorcureoinosla"), getDecrypt("piaMeniduoisuxAg"))
        ensureRtcEngine()
        val pauseAudioMixing = mRtcEngine?.pauseAudioMixing() ?: RtcManager.rtcEngine!!.pauseAudioMixing()
        return pauseAudioMixing
    }


    /**
     * Records the song as the room's current one and syncs volumes before starting, so mixing
     * begins at the slider's level. Playback then resumes from the song's saved curPosition.
     */
    fun playMusic(info: MusicInfo) {
        var start = 0
        val roomInfo = roomViewModel.roomInfo.value
        roomInfo?.curMusicInfo = info
        syncVolume()
        val mPath = info.path
        val curPosition = info.curPosition
        ensureRtcEngine()
        start = mRtcEngine?.startAudioMixing(mPath, false, false, 1, curPosition)
            ?: RtcManager.rtcEngine!!.startAudioMixing(mPath, false, 1, curPosition)
        // A result of -7 puts the controls back into the stopped state and shows a toast. Any
        // non-zero result, -7 included, is then reported as an analytics event carrying the code.
        if (start == -7) {
            setControlUi(null, false)
            ivPlay?.setImageResource(R.mipmap.ln9)
            adapter.play = false
            adapter.notifyItemChanged(adapter.indexOfCurrent(adapter.items))
            ToastHelper.show(AppResources.getString(R.string.qx1))
        }
        if (start != 0) {
            val event = EventBuilder(getDecrypt("auemliiac_nsptc_on"))
            event.put(
                EventParams.addParam("porrae_lry", event, getDecrypt("et_netcnoavi"), "edoer_rrco"),
                start.toString()
            )
            AnalyticsReporter.report(event, false, 3)
        }
        LogHelper.logWithValue(
            "si oaxurgntAiMtid", StringBuilder(), start, ErrorLogger,
            getDecrypt("xMyoRPt-llmCsehrorcureoinosla")
        )
    }

    /**
     * The stub is inflated only while it still has a parent, so a later call skips all view
     * wiring. The callback registration and the restore check below run on every call.
     */
    override fun bindView(rootView: View) {
        musicInfoDao = DatingDataBase.getInstance()?.getBlockDao()

        viewStub = rootView.findViewById(R.id.oty)

        if (viewStub?.parent != null) {
            viewStub?.inflate()
            ErrorLogger.d(getDecrypt("xMyoRPt-llmCsehrorcureoinosla"), getDecrypt("siioaasfulPh nm cletewn"))
            container = view.findViewById(R.id.otq)
            container?.let {
                clMusic = it.findViewById(R.id.dna)
                leftBtn = it.findViewById(R.id.o87)
                ivMode = it.findViewById(R.id.otk)
                viewMusic = it.findViewById(R.id.om4)
                emptyView = it.findViewById(R.id.ojp)
                containerLayout = it.findViewById(R.id.ojl)
                rvLavaList = it.findViewById(R.id.ots)
                loadingView = it.findViewById(R.id.dni)
                dialog = it.findViewById(R.id.dne)
                contentView = it.findViewById(R.id.dn8)
                headView = it.findViewById(R.id.m2g)
                labelView = it.findViewById(R.id.hkk)
                closeBtn = it.findViewById(R.id.o61)
                itemCount = it.findViewById(R.id.hx7)
                viewAllAction = it.findViewById(R.id.otx)
                seekBar = it.findViewById(R.id.om5)
                optionBtn = it.findViewById(R.id.oto)
                ivPlay = it.findViewById(R.id.otz)
                rightBtn = it.findViewById(R.id.ot0)
                ErrorLogger.d(getDecrypt("xMyoRPt-llmCsehrorcureoinosla"), getDecrypt("iiynd IBtwUdnedeiInf oVi"))
                // With change animations off, the notifyItemChanged calls made on play-state
                // changes redraw rows in place instead of cross-fading them.
                rvLavaList?.adapter = adapter
                val animator = rvLavaList?.itemAnimator
                if (animator is SimpleItemAnimator) animator.supportsChangeAnimations = false

                it.setOnClickListener(ClickDispatcher(this, 8))

                clMusic?.setOnClickListener(ActionClickListener(1))
                leftBtn?.let { btn -> safe(btn, PanelActionClick(this)) }

                ivMode?.let { btn -> safe(btn, MusicSelectionAction(this)) }
                viewAllAction?.let { btn -> safe(btn, RefreshAction(this)) }
                seekBar?.setOnSeekBarChangeListener(PanelSeekListener(this))
                optionBtn?.let { btn -> safe(btn, PanelAlphaLogger(this)) }
                rightBtn?.let { btn -> safe(btn, PanelEnableLogger(this)) }
                ivPlay?.let { btn -> safe(btn, PanelTagClickLogger(this)) }
                closeBtn?.let { btn -> safe(btn, MiniPlayerToggle(this)) }

                ErrorLogger.d(getDecrypt("xMyoRPt-llmCsehrorcureoinosla"), getDecrypt("llodcoaaL"))
                // Runs MusicLoadTask for this panel on the lifecycle scope, so it stops with the
                // owner.
                lifecycleOwner.lifecycleScope.launch {
                    (MusicLoadTask(this@LiveMusicPanel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
                }
            }
        }
        ErrorLogger.d(
            getDecrypt("xMyoRPt-llmCsehrorcureoinosla"),
            getDecrypt("i nnuSiatPVlm=tciebweusi") + viewStub
        )
        RtcManager.rtcAddCallback(rtcEventCallback)
        // When gift mode is off, this restores the room's saved list and current song, once per
        // panel. The volume is applied only when above 0, so otherwise the slider keeps its
        // default. A song saved as playing is restarted through adapter.playInfo.
        if (!isGiftEnabled() && initialized) {
            ErrorLogger.d(getDecrypt("xMyoRPt-llmCsehrorcureoinosla"), getDecrypt("firoeosfulRlecMtcvtaoa "))
            initialized = false
            val roomInfo = roomViewModel.roomInfo.value
            val musicData = roomInfo?.musicData
            if (!musicData.isNullOrEmpty()) {
                refreshMusicList(musicData.filterNotNull(), true)
                val curMusicInfo = roomInfo!!.curMusicInfo
                if (curMusicInfo != null) {
                    if (curMusicInfo.curVolume > 0) {
                        seekBar?.progress = curMusicInfo.curVolume
                    }
                    if (curMusicInfo.isPlaying) {
                        adapter.playInfo(curMusicInfo, false)
                    }
                    ErrorLogger.d(
                        getDecrypt("xMyoRPt-llmCsehrorcureoinosla"),
                        getDecrypt("cPc luCryehak ") + curMusicInfo.curVolume + " " + curMusicInfo.isPlaying
                    )
                }
            }
        }

    }

    /**
     * Switches to the picking layout first, then loads local songs off the main thread.
     */
    fun startPolling() {
        showPausedHint()
        ivMode?.let { NetworkUtil.setVisibleOrGone(it, false) }
        emptyView?.let { NetworkUtil.setVisibleOrGone(it, true) }
        loadingView?.let { NetworkUtil.setVisibleOrGone(it, false) }
        contentView?.let { NetworkUtil.setVisibleOrGone(it, true) }
        containerLayout?.let { NetworkUtil.setVisibleOrGone(it, false) }
        rvLavaList?.let { NetworkUtil.setVisibleOrGone(it, false) }
        dialog?.let { NetworkUtil.setVisibleOrGone(it, false) }

        // Any earlier load is cancelled so only the newest load can write to the list. updating
        // stays true until the finally block of the newest job runs.
        pollingJob?.cancel(null)

        updating = true
        pollingJob = lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            try {
                val pageRequest = PageRequest(1000, 0, true)
                val pair = withContext(Dispatchers.IO) { (MusicLoader(host, pageRequest, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Pair<PageRequest, List<MusicInfo>>)(this) }
                // After the load it waits 500 ms, then shows the list only if the content view is
                // still visible. If the user has left the picking layout, the result is dropped.
                delay(500)
                withContext(Dispatchers.Main) {
                    ivMode?.let { NetworkUtil.setVisibleOrGone(it, true) }
                    if (contentView?.let { NetworkUtil.isVisible(it) } == true) {
                        setMusicList(pair.second)
                        ToastHelper.show(AppResources.getString(R.string.qd5))
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.e(getDecrypt("xMyoRPt-llmCsehrorcureoinosla"), e.message.toString())
                withContext(Dispatchers.Main) {
                    if (adapter.items.isEmpty()) {
                        setShowIcon(true)
                    }
                }
            } finally {
                // The identity check stops a cancelled older job's finally from clearing the flag
                // that a newer job has set.
                if (pollingJob === coroutineContext[Job]) updating = false
            }
        }
    }

    /**
     * Shows the adapter's selected songs in the player layout. It hides the empty and content
     * views, shows the loading view and the list, and resets the mode icon and title.
     */
    fun showEmptyView() {
        val items = adapter.getSelectedItems()
        setShowIcon(items.isEmpty())
        adapter.updateItems(items, false)
        emptyView?.let { NetworkUtil.setVisibleOrGone(it, false) }
        loadingView?.let { NetworkUtil.setVisibleOrGone(it, true) }
        contentView?.let { NetworkUtil.setVisibleOrGone(it, false) }
        dialog?.let { NetworkUtil.setVisibleOrGone(it, true) }
        ivMode?.setImageResource(R.mipmap.ln7)
        viewMusic?.text = AppResources.getString(R.string.qx4)
    }

    /**
     * Changes the header only while the list view is visible; otherwise it returns at once.
     */
    private fun showPausedHint() {
        val song = dialog ?: return
        if (!NetworkUtil.isVisible(song)) return
        ivMode?.setImageResource(R.mipmap.l3r)
        viewMusic?.text = AppResources.getString(R.string.qku)
    }

    /**
     * On any call state, if the button's tag reads "play", it pauses mixing and clears the tag. It
     * also stores the engine's position in the current song so a later start resumes there,
     * storing -1 as 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallingEvent(callState: CallState) {
        if (ivPlay?.tag as? String == "play") {
            pauseMusic()
            ivPlay?.tag = null
            adapter.cur?.let {
                ErrorLogger.d(getDecrypt("xMyoRPt-llmCsehrorcureoinosla"), getDecrypt("gMriugoACtontreeisninodiPtxiu"))
                val cPosMs = RtcManager.rtcEngine!!.getAudioMixingCurrentPosition()
                it.curPosition = if (cPosMs == -1) 0 else cPosMs
            }
        }
    }

    /**
     * Dispatches room events by code. 4137 starts a load only when its value is 5007, and 4139
     * restarts the current song only if it is marked playing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoom(event: ValueBox) {
        when (event.code) {
            4117 -> toggleMusicPlayer()
            4137 -> if (event.value == 5007) startPolling()
            4139 -> {
                ErrorLogger.i(
                    getDecrypt("xMyoRPt-llmCsehrorcureoinosla"),
                    getDecrypt("EIESd_NEeO_uNNcTSoC NS_MLElCCrVAH=UJ") + adapter.cur
                )
                adapter.cur?.takeIf { it.isPlaying }?.let { playMusic(it) }
            }

            // Snapshots playback into the room info: playing from the button's tag, the position
            // (with -1 stored as 0), and the volume, which is 30 when there is no seek bar. The
            // selected list goes into musicData, which the restore block in bindView reads back
            // later.
            4157 -> {
                adapter.cur?.let {
                    ErrorLogger.d(getDecrypt("xMyoRPt-llmCsehrorcureoinosla"), getDecrypt("gMriugoACtontreeisninodiPtxiu"))
                    val audioMixingCurrentPosition = RtcManager.rtcEngine!!.getAudioMixingCurrentPosition()
                    val curPosMs = if (audioMixingCurrentPosition == -1) 0 else audioMixingCurrentPosition
                    it.isPlaying = ivPlay?.tag as? String == "play"
                    it.curPosition = curPosMs
                    it.curVolume = seekBar?.progress ?: 30
                    val roomInfo = roomViewModel.roomInfo.value
                    roomInfo?.run {
                        curMusicInfo = it
                        musicData = adapter.getSelectedItems().toMutableList()
                    }
                }
            }

            // Sends a show event with the room type, the page tag and the formatted room params.
            4176 -> AnalyticsTracker.sendQuadTen(
                getDecrypt("shwo"),
                (roomParams?.roomType ?: -1).toString(),
                pageTag,
                roomParams?.let { ErrorDispatcher.format(it) } ?: getDecrypt("")
            )
        }
    }


    /**
     * 81928 passes the inverse of its boolean value to updateMuteButton. 81935 shows the panel and
     * reports the selected count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveUtilBtnEvent(code: ParamBinding) {
        when (code.code) {
            81928 -> updateMuteButton(!(code.value as Boolean))
            81935 -> {
                container?.let { NetworkUtil.setVisibleOrGone(it, true) }
                AnalyticsTracker.sendQuintupleSeven(
                    getDecrypt("shwo"),
                    adapter.getSelectedItems().size.toString(),
                    (roomParams?.roomType ?: -1).toString(),
                    pageTag,
                    roomParams?.let { ErrorDispatcher.format(it) } ?: getDecrypt("")
                )
            }
        }
    }


    /**
     * 77839 acts only on a Boolean value, and 77846 re-syncs both volumes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun partyEvent(event: TaggedValueB) {
        val value = event.value
        when (event.code) {
            77839 -> if (value is Boolean) updateMuteButton(value)
            // A non-null value that is not a "chat" game hides every playback control and returns.
            // Otherwise the controls are recomputed, with isPause true while the tag reads "play".
            77841 -> {
                val isPause = ivPlay?.tag == "play"
                if (value != null) {
                    if ((value as? GameInfo)?.gameId != "chat") {
                        viewBind?.setVisibility(View.GONE)
                        rlLavaHead?.setVisibility(View.GONE)
                        ViewUtils.hide(audioPlayerContainer)
                        return
                    }
                }
                setControlUi(value as? GameInfo, isPause)
            }
            77846 -> syncVolume()
        }
    }

    companion object {

        // 根据播放按钮的 tag 切换播放、暂停或重播
        @JvmStatic
        fun onPlayClick(panel: LiveMusicPanel) {
            val dialog = panel.dialog
            if (dialog != null && dialog.alpha != panel.dimAlpha) {
                val tag = panel.ivPlay?.tag as? String
                if (tag == null) {
                    if (panel.adapter.items.size > 0) {
                        panel.adapter.playAdjacent(true)
                    }
                } else {
                    when (tag) {
                        getDecrypt("psuea") -> {
                            ErrorLogger.d(getDecrypt("xMyoRPt-llmCsehrorcureoinosla"), getDecrypt("rdgisiAunieeMomxu"))
                            panel.ensureRtcEngine()
                            panel.mRtcEngine?.resumeAudioMixing() ?: RtcManager.rtcEngine!!.resumeAudioMixing()
                            return
                        }
                        getDecrypt("plya") -> {
                            panel.pauseMusic()
                            return
                        }
                        getDecrypt("rpaeyl") -> {
                            panel.adapter.cur?.let { panel.playMusic(it) }
                            return
                        }
                    }
                    ToastHelper.show(AppResources.getString(R.string.qx1))
                }
            }
        }

        // 处理混音状态回调
        @JvmStatic
        fun onAudioMixingStateChanged(panel: LiveMusicPanel, state: Int) {
            LogHelper.logWithValue(
                "hdaellbu aidnACkcoal", StringBuilder(), state, ErrorLogger,
                getDecrypt("xMyoRPt-llmCsehrorcureoinosla")
            )
            when (state) {
                710 -> {
                    panel.ivPlay?.tag = getDecrypt("plya")
                    panel.setControlUi(null, true)
                    panel.adapter.cur?.curPosition = 0
                    panel.adapter.play = true
                    panel.adapter.notifyItemChanged(panel.adapter.indexOfCurrent(panel.adapter.items))
                    panel.ivPlay?.setImageResource(R.mipmap.lnf)
                    panel.syncVolume()
                }
                // These states show the stopped UI. The tag changes unless it is already "replay"
                // or the state is 714. 714 sets its own tag and shows a toast, and a missing
                // current song clears the tag.
                711, 713, 714 -> {
                    if (panel.ivPlay?.tag != "replay" && state != 714) {
                        panel.ivPlay?.tag = getDecrypt("psuea")
                    }
                    panel.setControlUi(null, false)
                    panel.ivPlay?.setImageResource(R.mipmap.ln9)
                    panel.adapter.play = false
                    panel.adapter.notifyItemChanged(panel.adapter.indexOfCurrent(panel.adapter.items))
                    if (state == 714) {
                        panel.ivPlay?.tag = getDecrypt("fali")
                        ToastHelper.show(AppResources.getString(R.string.qx1))
                    }
                    if (panel.adapter.cur == null) {
                        panel.ivPlay?.tag = null
                    }
                }
                // Resets the current song and moves on to the adjacent one.
                723 -> {
                    panel.adapter.cur?.reset()
                    panel.adapter.playAdjacent(true)
                }
            }
        }
    }

}
