/*
 * Shows a vertically paged video feed: a ViewPager2 backed by RecoVideoAdapter, whose data comes
 * from a fragment-scoped VideoRecommendPagingSource through its liveData and errorMessage streams.
 * Setup has a required order: bindViews creates the view models and adapter, setupPager binds the
 * lateinit views and attaches the adapter, bindListeners wires them, and observeViewModels
 * subscribes and asks for the first load. Page-shown and page-hidden callbacks, together with
 * tab-selection events, drive playback and exposure logging through the shared flags
 * currentVideoSelected and videoTabExposed and the timer visibleStartTime. EventBus handlers react
 * to follow, call-end, payment and profile events by patching entities in place or requesting a
 * refresh.
 */
package app.recommend

import kotlin.collections.toSet
import StringDecoder.StringDecoder
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.foundation.lazy.layout.bmq
import androidx.compose.runtime.fI
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.analytics2.CallEventLogger
import app.analytics2.EventPage
import app.analytics2.EventSource
import app.analytics2.EventTarget
import app.analytics4.EventBuilder
import app.calendar.HomeTabsController
import app.calltask.ListType
import app.chat.filter.BaseFragment
import app.ui12.ViewAndNetUtil
import app.contacts.list.RecoVideoAdapter
import app.core4.ActivityTracker
import app.core4.ClickUtils
import app.core4.Logger
import app.core4.GiftViewModel as MainTab
import app.core4.ToastHelper
import app.di.scope.ScopeHolder
import app.dialog.internal.ViewUtils
import app.event2.BindEventBus
import app.event2.EventBus
import app.analytics4.EventChain as EventParamHelper
import app.fakecall.TriggerFakeCallScene as AvatarTag
import app.fakecall2.EventTracker
import app.home.HomeActivity
import app.selnorel.SearchController
import app.live.ctrl.ValueBox
import app.text.LogChain as BuilderLog
import logging.LogHelper as FlagLog
import app.logtext.LogText
import app.text.LogChain as ValueLog
import app.model.data.AuthError
import app.model.data.CallEndEvent
import app.model.data.SelectionValue
import app.model.data.ServerError
import app.model.data.UserEntry
import app.paystate.PayStateRepository
import app.photowall.HomeFragment
import app.playback.PlaybackConfig
import app.tallara.TallaRaLogger
import app.ui11.MultiListener
import app.upload4.BlockListViewModel
import app.upload4.MainViewModel
import app.upload4.VideoRecommendPagingSource
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.PayFromParamModel
import com.prirerex.lite.vibe.app.lib_commons.model.UserConfigData
import com.prirerex.lite.vibe.app.lib_commons.model.video.RecoVideoEntity
import com.prirerex.lite.vibe.app.lib_commons.widget.ViewPager2Container
import com.opensource.svgaplayer.SVGAImageView
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import log.api.Analytics
import model.pair.ChatEvents
import model.pair.MainTabSelectedEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.get
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import java.util.ArrayList

/**
 * Discover video wall fragment - vertical page viewer for video recommendations
 */
@BindEventBus
class VideoWallFragment : BaseFragment() {

    /**
     * Assigned only in setupPager; bindListeners, onPageHidden and onDestroy read it, so touching
     * it before setupPager runs throws UninitializedPropertyAccessException.
     */
    lateinit var viewPager: ViewPager2
    lateinit var container: ViewPager2Container
    lateinit var refreshLayout: SwipeRefreshLayout
    lateinit var emptyImage: ImageView
    lateinit var emptyText: TextView
    /**
     * Looked up in both bindViews and setupPager from the same ids; kept nullable so code using it
     * does nothing when rootView was null.
     */
    @JvmField
    var emptyLayout: RelativeLayout? = null
    @JvmField
    var animView: SVGAImageView? = null
    @JvmField
    var hintText: TextView? = null
    @JvmField
    var lockView: TextView? = null

    /**
     * Null until bindViews runs, which is why every use goes through a safe call or a local null
     * check.
     */
    var adapter: RecoVideoAdapter? = null
    lateinit var mViewModel: VideoRecommendPagingSource
    /** The feed this wall reports its refreshes from (the source its own exposure log names); nothing in the tree changes it. */
    @JvmField val feedSource: EventSource = EventSource.VIDEO_WALL
    lateinit var tabViewModel: BlockListViewModel
    /**
     * Holds the lock flag from the previous userConfig emission and starts as true;
     * paySuccessEvent also reads it to decide whether to show its toast.
     */
    @JvmField
    var discoverUnlocked = true
    /**
     * Epoch milliseconds; reset only in onPageShown when currentVideoSelected is true, so a hide
     * that follows an unselected show measures from an earlier start.
     */
    var visibleStartTime = System.currentTimeMillis()
    val listType = ListType.VideoTab

    /** Videos that arrived while the page was hidden, held until shown. */
    val pendingFeedEntities = ArrayList<RecoVideoEntity>()

    /**
     * Index that onPageShown hands to prefetchItem; with the default 0 it prefetches the first
     * entity, and an index past the end is ignored there through getOrNull.
     */
    var savedExpoPosition: Int = DEFAULT_VALUE
    /**
     * Set by onMainTabSelectedEvent; onPageShown restarts timing and playback only while this is
     * true.
     */
    var currentVideoSelected = true
    /**
     * Records that a sticky ValueBox(4153, true) was posted, so switching to another tab posts the
     * matching false only once per exposure.
     */
    var videoTabExposed = false

    /**
     * Scoped to the activity, so it is shared with the host activity; if the fragment is detached
     * on first access the lazy caches null and the userConfig observer is never registered.
     */
    private val userViewModel by lazy {
        activity?.let { ViewModelProvider(it).get(MainViewModel::class.java) }
    }

    /**
     * Built on first use by cancelPendingLoad or prefetchItem; its job field holds the current
     * search job, which those two methods cancel and replace.
     */
    @OptIn(KoinInternalApi::class)
    private val videoSearchJob by lazy {
        // Resolve the tracker from the holder's own scope, or else from the root scope
        val holder = get<ScopeHolder>() as KoinComponent
        val scope = if (holder is KoinScopeComponent) holder.scope else holder.getKoin().scopeRegistry.rootScope
        SearchController(
            bmq.p1(this) ?: lifecycle.coroutineScope,
            scope.get<EventTracker>(),
            AvatarTag.TRIGGER_FAKE_CALL_SECNE_VIDEO_STREAM,
            null
        )
    }

    override fun getLayoutId(): Int = R.layout.s3i

    /**
     * Creates both view models with this fragment as owner, so they survive configuration changes;
     * it must run before setupPager, which installs the adapter made here.
     */
    override fun bindViews() {
        Logger.d(StringDecoder.decode("VFiaongbareedmTt"), StringDecoder.decode("inttaiaD"))
        this.emptyLayout = rootView?.findViewById(R.id.m46)
        this.animView = rootView?.findViewById(R.id.h86)
        this.hintText = rootView?.findViewById(R.id.hj2)
        this.lockView = rootView?.findViewById(R.id.hg4)

        mViewModel = ViewModelProvider(this).get(VideoRecommendPagingSource::class.java)
        adapter = RecoVideoAdapter(requireContext(), listType, mViewModel)
        // Reads the playback config once, when the adapter is created; later changes reach this
        // adapter only if something else reassigns it.
        adapter?.playbackConfig = PlaybackConfig.current()

        tabViewModel = ViewModelProvider(this).get(BlockListViewModel::class.java)
    }

    /**
     * Relies on the lateinit views bound in setupPager; the debounced click on lockView passes a
     * possibly null view straight to ClickUtils.
     */
    override fun bindListeners() {
        viewPager.registerOnPageChangeCallback(RecoPageChangeCallback(this))
        refreshLayout.setOnRefreshListener(MultiListener(this, 5))
        emptyText.setOnClickListener(RefreshClickListener(emptyText, this))
        ClickUtils.setDebouncedClick(lockView, VideoTabVipClick(this))
    }

    override fun setupPager() {
        val fragmentView = rootView
        // When rootView is null every lateinit here stays unset and the viewPager access just
        // below throws.
        if (fragmentView != null) {
            container = fragmentView.findViewById(R.id.m21)
            viewPager = fragmentView.findViewById(R.id.m5w)
            emptyImage = fragmentView.findViewById(R.id.ohi)
            refreshLayout = fragmentView.findViewById(R.id.h8k)
            emptyText = fragmentView.findViewById(R.id.hoi)
            emptyLayout = fragmentView.findViewById(R.id.m46)
            animView = fragmentView.findViewById(R.id.h86)
            hintText = fragmentView.findViewById(R.id.hj2)
            lockView = fragmentView.findViewById(R.id.hg4)
        }

        Logger.d(StringDecoder.decode("VFiaongbareedmTt"), StringDecoder.decode("inteiiwV"))
        // ViewPager2 keeps its pages in an internal RecyclerView as child 0; removing the item
        // animator stops change animations when a single page is refreshed, as followUpdate does
        // with notifyItemChanged.
        val firstChild = viewPager.getChildAt(0)
        if (firstChild is RecyclerView) {
            firstChild.itemAnimator = null
        }
        viewPager.adapter = adapter

        // Link the container to the pager of the nearest parent HomeFragment
        var parent = parentFragment
        // Walks up the parent fragments until it finds a HomeFragment; if there is none the
        // container is left without pager links.
        while (parent != null) {
            if (parent !is HomeFragment) {
                parent = parent.parentFragment
                continue
            }
            container.parentViewPager = parent.viewPager
            container.viewPager2 = viewPager
            break
        }
    }

    override fun observeViewModels() {
        val updates = ChatEvents.updates.filterNotNull()
        val scope = lifecycle.coroutineScope
        // The launch block is typed as a plain suspend lambda on CoroutineScope; the job is bound
        // to the lifecycle scope and is cancelled when the lifecycle is destroyed.
        scope.launch(block = SocialStateSyncCoroutine(updates, null, this) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)

        // Observe user config for lock state
        userViewModel?.userConfig?.observe(this, ObserverAdapter<UserConfigData> { userConfig ->
            val lockDiscover = userConfig.isLockDiscover
            Logger.d(
                StringDecoder.decode("VFiaongbareedmTt"),
                StringDecoder.decode("isLvDo=rskoccei") + discoverUnlocked + StringDecoder.decode(",Dn at=ogicaf") + userConfig.switchConfig?.videoBrowseLimit
            )
            // Refreshes on the first unlocked emission and on each change from locked to unlocked.
            // Example: emissions false, false, true, false give true&&true (refresh), then
            // false&&true (nothing), then false&&false (nothing), then true&&true (refresh).
            if (discoverUnlocked && !lockDiscover) {
                lockView?.let { ViewUtils.hide(it) }
                requestRefresh(false)
            }
            discoverUnlocked = lockDiscover
        })

        // Any emission of the block list, whatever its value, forces a full refresh.
        tabViewModel.blockListLiveData.observe(this, ObserverAdapter<Any?> {
            requestRefresh(true)
        })

        val vpAdapter = adapter
        if (vpAdapter != null) {
            // Results go to RefreshObserver with the adapter captured here; if the adapter is null
            // neither the data nor the error observer is registered.
            mViewModel.liveData.observe(this, ObserverAdapter(RefreshObserver(vpAdapter, this)))
            mViewModel.errorMessage.observe(this, ObserverAdapter<String> { errorMsg ->
                refreshLayout.isRefreshing = false
                ToastHelper.show(errorMsg)
            })
        }

        // Initial load, requested once all observers are in place so its results are not missed.
        requestRefresh(true)
    }

    override fun onPageHidden() {
        super.onPageHidden()
        Logger.d(StringDecoder.decode("VFiaongbareedmTt"), StringDecoder.decode("obsiienIlvn"))

        // Dwell time in milliseconds as a decimal string. Example: shown at 1000 and hidden at
        // 4500 gives "3500", which is attached to the exposure event as ts.
        val stopTime = (System.currentTimeMillis() - visibleStartTime).toString()
        adapter?.let { vpAdapter ->
            val currentPosition = viewPager?.currentItem ?: 0
            // Guards against an empty or shorter list; with no entities, currentItem 0 fails the
            // size check and no event is sent.
            if (currentPosition >= 0 && vpAdapter.entities.size > currentPosition) {
                val exposeModel = buildVideoEvent(vpAdapter.entities[currentPosition])
                EventParamHelper.putParams("lvaee", exposeModel, StringDecoder.decode("soinbcaut_"), "ts", stopTime)
                Analytics.EventDispatcher.dispatch(exposeModel, false, 3)
            }
            // Marks the adapter as not visible before pausing, so the adapter does not treat the
            // page as on screen afterwards.
            vpAdapter.isVisible = false
            vpAdapter.pausePlayer()
        }

        ValueLog.appendAndLog("vbs= bensntIdiao eitiv lo", StringBuilder(), stopTime, Logger, StringDecoder.decode("xhs-log"))

        val currentPosition = viewPager.currentItem
        adapter?.let { vpAdapter ->
            if (vpAdapter.entities.size > currentPosition && currentPosition >= 0) {
                val data = vpAdapter.entities[currentPosition]
                // A null itemId is replaced by a fallback string, so upload always receives a
                // value.
                PayFromParamModel().put(StringDecoder.decode("ieItdm"), data.itemId ?: StringDecoder.decode("")).upload()
            }
        }

        // Sticky, so subscribers that register later still get the latest hidden state;
        // onPageShown and onMainTabSelectedEvent post the true counterpart.
        EventBus.postSticky(ValueBox(4153, false))
        animView?.let { sv ->
            if (ViewAndNetUtil.isVisible(sv)) {
                EventBus.post(AuthError(16388, true))
            }
        }
        // Non-forced: a search job that has already completed is kept.
        cancelPendingLoad(false)
    }

    fun cancelPendingLoad(force: Boolean) {
        FlagLog.logWithFlag("ca knc cllal eeaf", StringBuilder(), force, Logger, StringDecoder.decode("VFiaongbareedmTt"))
        val controller = videoSearchJob
        val job = controller.job
        // Cancels when the job is still running or force is set; a missing job just resets to
        // null. Example: a finished job with force false is kept, while prefetchItem always passes
        // true.
        if (job == null || !job.isCompleted || force) {
            controller.job?.cancel(null)
            controller.job = null
        }
    }

    override fun onPageShown() {
        super.onPageShown()
        val pendingEntities = pendingFeedEntities
        val vpAdapter = adapter
        // Held entities are appended after the current ones, and notifyDataSetChanged rebinds
        // every page because positions are not tracked.
        if (pendingEntities.isNotEmpty() && vpAdapter != null) {
            vpAdapter.entities.addAll(pendingEntities)
            pendingEntities.clear()
            vpAdapter.notifyDataSetChanged()
        }

        fI.appendFlagAndLog(
            StringBuilder().append(StringDecoder.decode("oecF= PgslriemleVanrbaeitniStnset")),
            currentVideoSelected,
            Logger,
            StringDecoder.decode("VFiaongbareedmTt")
        )

        // When another main tab is selected the page stays paused and untimed, and no sticky true
        // is posted.
        if (currentVideoSelected) {
            visibleStartTime = System.currentTimeMillis()
            adapter?.let { it.isVisible = true }
            adapter?.resumePlayback()
            videoTabExposed = true
            EventBus.postSticky(ValueBox(4153, true))
        }

        fI.appendFlagAndLog(
            StringBuilder().append(StringDecoder.decode("vbbrhlnntitwtaeio ae rSPtnVSrapemsotoeFlsdd=iiiVeee,or oceg")),
            currentVideoSelected,
            Logger,
            StringDecoder.decode("xhs-log")
        )

        val currentAdapter = adapter
        val position = viewPager?.currentItem ?: 0
        // Same bounds guard as on hide, so an empty feed reports nothing.
        if (currentAdapter != null && currentAdapter.entities.size > position && position >= 0) {
            reportItemExposure(currentAdapter.entities[position])
        }
        animView?.let { sv ->
            if (ViewAndNetUtil.isVisible(sv)) {
                EventBus.post(AuthError(16388, false))
            }
        }

        CallEventLogger.logLiteEvent(EventSource.VIDEO_WALL.code, EventPage.PHOTO_TAB.code, EventTarget.VIDEO_WALL.code, StringDecoder.decode(""))

        val vpAdapter2 = adapter
        // Prefetch runs only when the feed has data.
        if (vpAdapter2 != null && vpAdapter2.entities.isNotEmpty()) {
            prefetchItem(savedExpoPosition)
        }
    }

    /**
     * Passes the flag straight to the view model; only the unlock transition in the userConfig
     * observer passes false.
     */
    fun requestRefresh(isRefresh: Boolean) {
        mViewModel.refresh(isRefresh)
    }

    fun reportItemExposure(data: RecoVideoEntity) {
        // Skips logging while the fragment is not resumed; null uid or itemId are replaced by a
        // fallback string.
        if (this.isResumed) {
            TallaRaLogger.logItemEvent(data.uid ?: StringDecoder.decode(""), data.itemId ?: StringDecoder.decode(""))
        }
    }

    /**
     * Hides the empty layout, the animation view and the hint text together.
     */
    fun resetLoadingState() {
        emptyLayout?.let { ViewAndNetUtil.setVisibleOrGone(it, false) }
        animView?.vz()
        animView?.let { ViewUtils.hide(it) }
        hintText?.let { ViewUtils.hide(it) }
    }

    fun prefetchItem(position: Int) {
        Logger.d(StringDecoder.decode("VFiaongbareedmTt"), StringDecoder.decode("skacfrllt  etaa"))
        val vpAdapter = adapter
        if (vpAdapter != null) {
            // getOrNull turns an out-of-range index into a no-op instead of an exception.
            val data = vpAdapter.entities.getOrNull(position)
            if (data != null) {
                // Forces cancellation of any previous search before starting one for this entity's
                // uid, so only one search job is held at a time.
                cancelPendingLoad(true)
                videoSearchJob.search(data.uid)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun followUpdate(followEvent: UserEntry) {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("hllawo=doFnle"))
        val isFollowed = followEvent.active
        fI.appendFlagAndLabel(builder, isFollowed, ",dlfdi=lewoUo")
        val targetUid = followEvent.name
        BuilderLog.appendAndLog(builder, targetUid, Logger, StringDecoder.decode("dqved-oi"))

        // Log first, then return if the adapter does not exist yet.
        val vpAdapter = adapter ?: return

        // The toast appears only for a follow, and only while HomeActivity is in front.
        if (ActivityTracker.getCurrentActivity() is HomeActivity && isFollowed) {
            ToastHelper.showRes(R.string.q82)
        }

        val entities = vpAdapter.entities
        val matchingEntities = ArrayList<RecoVideoEntity>()
        // Every entity from the same user gets the new status, not only the visible one.
        for (entity in entities) {
            if (entity.uid == targetUid) {
                matchingEntities.add(entity)
            }
        }
        for (entity in matchingEntities) {
            entity.followStatus = StringDecoder.decode(if (isFollowed) "->" else "--")
        }

        val position = viewPager?.currentItem ?: 0
        // Only the current page is rebound at once; other updated entities show the new status
        // when they are next bound.
        if (position >= 0 && entities.size > position && entities[position].uid == targetUid) {
            vpAdapter.notifyItemChanged(position)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEndEvent(endEvent: CallEndEvent) {
        // Any call end triggers a full feed refresh.
        requestRefresh(true)
    }

    override fun onDestroy() {
        Logger.d(StringDecoder.decode("VFiaongbareedmTt"), StringDecoder.decode("oynertDos"))
        // Detaches the adapter before super.onDestroy; afterwards the player is stopped and all
        // queued handler messages are cleared so none run after destruction.
        viewPager.adapter = null
        super.onDestroy()
        adapter?.let {
            it.getPlayer().stopPlayer()
            it.handler.removeCallbacksAndMessages(null)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainTabSelectedEvent(event: MainTabSelectedEvent) {
        // Looked up on every event, so the index follows the current tab registry order.
        val discoverTabIndex = HomeTabsController.TabRegistryAccess.indexOf(MainTab.SelnoRelMain)
        if (event.tabIndex != discoverTabIndex) {
            currentVideoSelected = false
            adapter?.pausePlayer()
            if (videoTabExposed) {
                videoTabExposed = false
                EventBus.postSticky(ValueBox(4153, false))
            }
        } else {
            currentVideoSelected = true
            // tabVisible comes from BaseFragment; a selected but not visible page is marked as
            // selected, but exposure and playback wait for onPageShown.
            if (tabVisible) {
                videoTabExposed = true
                EventBus.postSticky(ValueBox(4153, true))
                adapter?.resumePlayback()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        Logger.d(StringDecoder.decode("VFiaongbareedmTt"), StringDecoder.decode("onPause"))
        // onResume resumes playback again without checking currentVideoSelected.
        adapter?.pausePlayer()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccess(paySuccessEvent: SelectionValue) {
        // SelectionValue also reaches paySuccessEvent below; this handler acts only when isActive
        // is true.
        if (paySuccessEvent.isActive) {
            lifecycle.coroutineScope.launch {
                // Tries the primary check and then the secondary one, so at most one refresh is
                // requested per event.
                if (PayStateRepository.primaryChecker.check()) {
                    requestRefresh(true)
                    return@launch
                }
                if (PayStateRepository.secondaryChecker.check()) {
                    requestRefresh(true)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProfileEvent(profileEvent: ServerError) {
        val eventCode = profileEvent.code
        // The matching uid is taken from the event's data field.
        if (eventCode == 12290 || eventCode == 12291) {
            val entities = adapter?.entities ?: return
            val targetUid = profileEvent.data
            val toRemove = ArrayList<RecoVideoEntity>()
            // Matches are collected first because removing from the list while iterating over it
            // would throw ConcurrentModificationException.
            for (entity in entities) {
                if (entity.uid == targetUid) {
                    toRemove.add(entity)
                }
            }
            if (toRemove.isNotEmpty()) {
                entities.removeAll(toRemove.toSet() as Collection<RecoVideoEntity>)
                adapter?.notifyDataSetChanged()
                Logger.d(StringDecoder.decode("dqbco-kl"), StringDecoder.decode("vsei  eorl tmdieov") + targetUid)
            }
            // Requested for both codes, even when nothing matched; skipped only when the adapter
            // is null, because of the early return above.
            requestRefresh(true)
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.d(StringDecoder.decode("VFiaongbareedmTt"), StringDecoder.decode("onemuRes"))
        adapter?.resumePlayback()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccessEvent(event: SelectionValue) {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("psisyvcrso=eicLSsuDEec tkvecona"))
        fI.appendFlagAndLabel(builder, discoverUnlocked, " rmlTaiu=sctoPasehte")
        ValueLog.appendAndLog(builder, event.value, Logger, StringDecoder.decode("VFiaongbareedmTt"))
        // Shows the toast only when the last userConfig emission had the lock flag set, or when
        // none has arrived yet.
        if (discoverUnlocked) {
            ToastHelper.showRes(R.string.qd5)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun buildVideoEvent(list: RecoVideoEntity): EventBuilder {
            val builder = EventBuilder(StringDecoder.decode("p_eevatbdgai_o"))
            builder.putParam(StringDecoder.decode("atonutshs_car"), list.userOnlineStatus.name)
            builder.putParam(StringDecoder.decode("tiudrtea_g"), list.uid)
            builder.putParam(StringDecoder.decode("item_id"), list.itemId)
            return builder
        }
    }
}
