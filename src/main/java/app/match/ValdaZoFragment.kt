/*
 * Drives a three-state match screen: pageState 0, 1 and 2 pick whether the wall container, the
 * photo tab container, or the swipe card layout with its empty view is shown, and setPage swaps
 * the idle and intro animators to suit. The view model's liveData and users streams feed handler
 * objects. The swipe layout, the adapter's follow callback and two EventBus events lead into
 * proceedSwipe or showFollowDialog. progressAnimator is the shared countdown that updateProgress
 * resets. Because fields are lateinit, initViewModel must run before initViews, and initViews
 * before bindListeners.
 */
package app.match

import org.greenrobot.eventbus.Subscribe

import account.AccountManager

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import app.model.data.CallEndEvent

import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.widget.swipecard.SwipeCardLayout
import com.prirerex.lite.vibe.app.internal.widget.swipecard.SwipeLayout
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.opensource.svgaplayer.SVGAImageView

import config.FeatureFlags

import StringDecoder.StringDecoder as TextCodec

import app.event2.BindEventBus

import app.chat.message.ScrollNextEvent

import followdialog.CountdownDismissListener
import app.util7.DialogLifecycleObserver
import followdialog.FollowCountdownTask

import app.ui14.RtlDialog as AppDialog

import app.chat.filter.BaseFragment

import app.tabs.TabHostFragment as ParentTabFragment

import app.image5.ImageLoader

import kotlinx.coroutines.launch

import kotlin.random.Random
import kotlin.random.nextInt

import app.lifecycleutil.LifecycleUtils as LifecycleHelper

import app.push.LogWriter

import app.contacts.list.FetchRequest as PhotoWallAdapter
import app.contacts.list.SwipeCardAdapter as SwipeUserAdapter

import app.upload4.LoadUserCoroutine as InitialLoadTask
import app.upload4.LoadUsersCoroutine as LoadMoreTask
import app.upload4.UserListViewModel as MatchWallViewModel

import org.greenrobot.eventbus.ThreadMode

import app.message2.RequestSender

import app.analytics2.CallEventLogger
import app.analytics2.EventPage
import app.analytics2.EventSource
import app.analytics2.EventTab

import app.core4.DialogFactory
import app.core4.Logger as LogTarget
import app.core4.ToastHelper as Toaster

@BindEventBus
class ValdaZoFragment : BaseFragment() {

    companion object {
        /** The marker SwipeCardCallback and IntroCoroutine read into unused locals; nothing else reads it. */
        const val DEFAULT_STATE = 0

        /**
         * 统一进度条动画
         */
        fun updateProgress(fragment: ValdaZoFragment, useDefaultDuration: Boolean = false, autoStart: Boolean = false) {
            // With useDefaultDuration the animator runs 12 s (12 × 1000 = 12000 ms); otherwise its
            // duration becomes 0. proceedSwipe passes true/true to restart the countdown, and
            // showFollowDialog passes true/false to hold it.
            val seconds = if (useDefaultDuration) 12L else 0L
            val secondAnim = fragment.progressAnimator;
            // The value range is rebuilt from 0 to the match bar's current max, and both bars are
            // filled to that max before any frame arrives.
            secondAnim?.setIntValues(0, fragment.matchProgressBar.max)
            fragment.primaryProgressBar.progress = fragment.matchProgressBar.max;
            fragment.matchProgressBar.progress = fragment.matchProgressBar.max
            secondAnim?.duration = seconds * 1000L;
            if (autoStart) secondAnim?.start() else secondAnim?.pause()
        }
    }

    /**
     * Current page, 0 to 2. JvmField exposes it as a plain field, and setPage compares against it
     * so a repeated request for the same page does nothing.
     */
    @JvmField
    var pageState: Int = 0
    lateinit var matchProgressBar: ProgressBar
    lateinit var primaryProgressBar: ProgressBar
    lateinit var wallContainer: View
    lateinit var photoTabContainer: View
    lateinit var recyclerView: RecyclerView
    lateinit var animatedLogoView: SVGAImageView
    lateinit var swipeCardLayout: SwipeCardLayout
    lateinit var wallTitleView: TextView
    lateinit var wallActionView: TextView
    lateinit var statusView: TextView
    lateinit var countView: TextView
    lateinit var emptyView: View
    lateinit var animatedHeartView: SVGAImageView
    /**
     * Created in initViews and null before that, which is why callEndEvent checks it before
     * swiping.
     */
    var progressAnimator: ValueAnimator? = null
    lateinit var userAdapter: SwipeUserAdapter
    /**
     * Assigned only when a context is available in initViews.
     */
    var cardAdapter: PhotoWallAdapter? = null
    @JvmField
    var idleAnimator: ValueAnimator? = null
    /**
     * Last follow dialog shown; showFollowDialog dismisses it first, so only one stays open.
     */
    var followDialog: AppDialog? = null
    lateinit var viewModel: MatchWallViewModel

    override fun getLayoutId(): Int = R.layout.s80

    override fun initViewModel() {
        // The provider is keyed on this fragment, so the view model is scoped to the fragment's
        // ViewModelStore.
        this.viewModel = ViewModelProvider(this).get(MatchWallViewModel::class.java)
    }

    override fun bindListeners() {
        // Every reference here is lateinit or created in initViews, so this must run after
        // initViews or the first access throws.
        this.viewModel.liveData.observe(this, Observer(MatchInfoHandler(this)))
        this.animatedHeartView.setOnClickListener(DismissClickHandler(this.animatedHeartView, this));
        this.wallActionView.setOnClickListener(ButtonClickHandler(this.wallActionView, this))
        this.viewModel.users.observe(this, Observer(CardListLoader(this)));
        this.progressAnimator?.addUpdateListener(ProgressSyncListener(this))
        // removeAllListeners clears lifecycle listeners only and keeps the update listener just
        // added, so AnimEndCallback becomes the only lifecycle listener even if binding runs
        // again.
        this.progressAnimator?.removeAllListeners()
        this.progressAnimator?.addListener(AnimEndCallback(this));
        // setPage(0) returns at once while pageState still holds its initial 0, so it only has an
        // effect after another page was set.
        this.swipeCardLayout.setOnSwipeListener(SwipeCardCallback(this)); setPage(0)
    }

    override fun initViews() {
        // Without a root view nothing is bound and every lateinit field stays unset.
        val root = rootView ?: return
        // 1. 初始化视图
        wallContainer = root.findViewById(R.id.dnx);
        photoTabContainer = root.findViewById(R.id.dn0); recyclerView = root.findViewById(R.id.ols)
        wallTitleView = root.findViewById(R.id.hsr);
        root.findViewById<TextView>(R.id.hoj)
        wallActionView = root.findViewById(R.id.hwr); animatedLogoView = root.findViewById(R.id.h8_)
        statusView = root.findViewById(R.id.hwl); countView = root.findViewById(R.id.hwj)
        root.findViewById<TextView>(R.id.hwe)
        swipeCardLayout = root.findViewById(R.id.d9u);
        emptyView = root.findViewById(R.id.dnv); primaryProgressBar = root.findViewById(R.id.oon)
        matchProgressBar = root.findViewById(R.id.oog);
        animatedHeartView = root.findViewById(R.id.h8a)

        // 2. 适配器初始化
        context?.let { ctx ->
            cardAdapter = PhotoWallAdapter(ctx)
            // Only the "follow" action type opens the dialog; the adapter's other types are
            // ignored.
            userAdapter = SwipeUserAdapter(ctx) { type, user -> if (type == "follow") showFollowDialog(user) }

            // RecyclerView 配置
            recyclerView.apply {
                setHasFixedSize(true)
                // Removing the item animator disables change animations. The cache and pool sizes
                // allow up to 8 detached views, plus 8 of view type 0, to be reused.
                itemAnimator = null
                setItemViewCacheSize(8)
                recycledViewPool.setMaxRecycledViews(0, 8)
                adapter = cardAdapter
            }
        }

        // 3. 进度条动画
        progressAnimator = ValueAnimator.ofInt(0, matchProgressBar.max);
        showPageView(pageState)

        val v = viewModel
        // The initial load runs in viewModelScope, so it is tied to the view model rather than the
        // view. loadMoreUsers below may launch another load in the same scope.
        v.viewModelScope.launch(block = InitialLoadTask(v, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)

        startIdleAnimation(); loadMoreUsers()
    }

    override fun onPageHidden() {}

    override fun onPause() {
        // Leaving the screen pauses the idle count and makes the parent scrollable, whatever the
        // page.
        super.onPause(); idleAnimator?.pause(); setParentScrollable(true)
    }

    override fun onResume() {
        // Parent scrolling stays enabled only on page 0. Pages 0 and 2 each send a request; page 1
        // sends none. The resume calls only affect paused animators.
        super.onResume(); setParentScrollable(pageState == 0)
        when (pageState) {
            0 -> RequestSender.sendPairFive(TextCodec.decode("shwo"), AccountManager.currentUser()?.role ?: TextCodec.decode("usre"))
            2 -> RequestSender.sendPairThree(TextCodec.decode("shwo"), AccountManager.currentUser()?.role ?: TextCodec.decode("usre"))
        }; idleAnimator?.resume(); progressAnimator?.resume(); CallEventLogger.logLiteEvent(EventPage.MATCH_WALL.code(), EventTab.PHOTO_TAB.code(), EventSource.MATCH_WALL.code(), TextCodec.decode(""))
    }

    fun showFollowDialog(u: UserInfo) {
        // The previous dialog is dismissed, and the countdown is filled and paused with a 12 s
        // duration while this one is open.
        followDialog?.dismiss(); updateProgress(this, true, false)
        val act = activity
        if (act != null) {
            val suc = FollowVerifyCallback(this, u)
            val v = act.layoutInflater.inflate(R.layout.m9h, null)
            val dlg = DialogFactory.createCenterDialog(act, v)
            dlg.setCanceledOnTouchOutside(false)

            val img = v.findViewById<ImageView>(R.id.oh7)
            val pb = v.findViewById<ProgressBar>(R.id.oo6)
            val tv = v.findViewById<TextView>(R.id.hsp)

            ImageLoader.loadWithPlaceholder(act, img, u.avatarUrl)
            tv.text = u.nickName; dlg.show()

            // The dialog's bar goes from 0 to 100 over 5 s; ProgressAnimationListener receives
            // that bar and 1.
            val valAnim = ValueAnimator.ofInt(0, 100).apply { duration = 5000L; addUpdateListener(ProgressAnimationListener(pb, 1)) }
            valAnim.start()

            // FollowVerifyCallback runs through a countdown in the activity's lifecycle scope. The
            // dismiss listener gets both the job and the animator. DialogLifecycleObserver ties
            // the dialog to the activity lifecycle.
            val job = act.lifecycle.coroutineScope.launch(block = FollowCountdownTask(suc, dlg, null))

            dlg.setOnDismissListener(CountdownDismissListener(job, valAnim))
            LifecycleHelper.observe(act.lifecycle, DialogLifecycleObserver(dlg));
            followDialog = dlg
        }

        // This is sent even when no activity is attached and no dialog was shown.
        RequestSender.sendPairThree(TextCodec.decode("liek"), AccountManager.currentUser()?.role ?: TextCodec.decode("usre"))
    }

    fun loadMoreUsers() {
        // Refills only below 4 queued users: with 3 a load starts, with 4 or more nothing happens.
        if (userAdapter.items.size < 4) {
            val s = viewModel
            s.viewModelScope.launch(block = LoadMoreTask(s, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        }
    }

    fun proceedSwipe() {
        // With no current card a toast is shown and nothing swipes. Otherwise the child at index 0
        // is swiped if it is a SwipeLayout, and the countdown restarts for 12 s either way.
        userAdapter.currentItem ?: run { Toaster.show(context?.getString(R.string.qxw) ?: TextCodec.decode("")); return }
        (swipeCardLayout.getChildAt(0) as? SwipeLayout)?.performSwipe(); updateProgress(this, true, true)
    }

    fun startIdleAnimation() {
        // Counts from 10 to a random end in 3108..5719 over 3 s. With an end of 4000,
        // TextUpdateListener receives values climbing from 10 to 4000.
        idleAnimator = ValueAnimator.ofInt(10, Random.Default.nextInt(3108..5719)).apply { addUpdateListener(TextUpdateListener(this@ValdaZoFragment)); duration = 3000L }
        idleAnimator?.start()
        // CountdownStarter is added right after start, before the animation can end, so it still
        // receives the end callback.
        idleAnimator?.addListener(CountdownStarter(this))
    }

    fun setParentScrollable(b: Boolean) {
        LogWriter.appendAndLog("FhrstIbbMltnnedSmrrdaoeUa=lPpnc earenatEtVegtFua aels2lkneepc", StringBuilder(), b, LogTarget.DEFAULT, TextCodec.decode("InemarggiaaFM"))
        (parentFragment as? ParentTabFragment)?.setOverlayVisible(b)
    }

    fun setPage(s: Int) {
        // An equal state returns early, so no animator is rebuilt. Otherwise visibility updates
        // before the page-specific animation work.
        if (pageState == s) return; pageState = s; showPageView(s); when (pageState) {
            0 -> {
                // If no idle animator exists, page 0 starts none. Otherwise its listeners are
                // stripped and a fresh one replaces it.
                idleAnimator?.apply {
                    removeAllListeners(); removeAllUpdateListeners(); startIdleAnimation()
                }
            }

            1 -> {
                // Page 1 replaces idleAnimator with a shorter run, from 10 to a random end in
                // 431..612 over 3 s. It is tagged 0 and uses IntroAnimationListener for start and
                // end.
                animatedLogoView.mq(); idleAnimator = ValueAnimator.ofInt(
                    10,
                    Random.Default.nextInt(431..612)
                ).apply {
                    addUpdateListener(
                        TaggedAnimDispatcher(
                            this@ValdaZoFragment,
                            0
                        )
                    ); addListener(IntroAnimationListener(this@ValdaZoFragment)); duration = 3000L
                }; idleAnimator?.start()
            }

            2 -> {
                animatedHeartView.apply {
                    // The heart is shown and played only when the feature flag is on; otherwise it
                    // takes no space. The request below is sent regardless.
                    if (FeatureFlags.isHeartEffectEnabled()) {
                        visibility = View.VISIBLE; mq()
                    } else visibility = View.GONE
                }; RequestSender.sendPairThree(TextCodec.decode("shwo"), AccountManager.currentUser()?.role ?: TextCodec.decode("usre"))
            }
        }
    }

    fun showPageView(s: Int) {
        // Any value outside 0..2 hides all four views. Page 2 shows the swipe cards and the empty
        // view together.
        wallContainer.visibility = if (s == 0) View.VISIBLE else View.GONE; photoTabContainer.visibility = if (s == 1) View.VISIBLE else View.GONE; val b = s == 2
        swipeCardLayout.visibility = if (b) View.VISIBLE else View.GONE; emptyView.visibility = if (b) View.VISIBLE else View.GONE
    }

    /**
     * EventBus delivers this on the main thread. A call end only advances the cards once initViews
     * has created the progress animator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) fun callEndEvent(event: CallEndEvent) { if (progressAnimator != null) proceedSwipe() }
    /**
     * Unlike callEndEvent, this advances without checking that setup has run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) fun scrollNextEvent(event: ScrollNextEvent) = proceedSwipe()
}
