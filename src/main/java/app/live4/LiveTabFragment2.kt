/*
 * Hosts a tab bar and pager of feed pages whose tab list grows at runtime from an activity-scoped
 * config and from a private-room permission signal. tabTitles holds string resource ids in tab
 * order, and the observers append or insert ids before calling refreshTabs, which adds a pager
 * page keyed by each id the adapter lacks. currentPosition indexes tabTitles and decides which
 * session label is reported, which gift view model notification is sent, and whether a rank popup
 * may be shown. A popup that cannot be shown sets a persisted flag, which onResume reads to show a
 * stored popup later. refreshTabs does nothing until setupPager has created the adapter.
 */
package app.live4

import android.content.Intent
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.event2.BindEventBus
import app.chat.filter.BaseFragment
import app.calltask.SessionConfig
import app.contacts.list.TabPagerAdapter
import app.core4.Logger as LogModule
import app.core4.setDebouncedClick as debouncedClick
import app.country2.ClientTabType
import app.device.util.AppUtils
import app.device2.JsonUtils
import app.events7.CacheIndex
import app.game.web.SuperWinActivity as GameWebActivity
import app.home.refresh.SearchFragment
import app.live.model2.RankPopup
import app.live.ctrl.ValueBox
import app.live.ui.RankDialogFactory
import app.message2.AnalyticsTracker as RequestSender
import app.model.data.AddMomentEvent
import app.model.data.SearchRefreshEvent
import app.proto2.PrivateRoomPermission as CallState
import app.settings4.AppFlags
import app.tabs2.TabViews
import app.ui.TaggedTabConfigurator
import app.ui12.KvStore
import app.util.setVisibleOrGone
import app.ui14.RtlDialog
import app.upload4.MainViewModel
import app.user3.UserManager
import app.view.setTopMargin
import app.vip.promotion.GiftViewModel
import com.prirerex.lite.vibe.app.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.math.max
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class LiveTabFragment2 : BaseFragment() {

    /**
     * Resolved on first access and then cached by lazy, so if no activity is attached at that
     * moment it stays null for the fragment's lifetime.
     */
    private val activityViewModel by lazy{ activity?.run { ViewModelProvider(this).get<MainViewModel>() } }
    /**
     * Index into tabTitles; all readers use getOrNull, so an out-of-range value gives no match
     * instead of an exception.
     */
    var currentPosition = 0
    /**
     * The same ids, as Long, serve as page ids in the adapter, so each id must appear once; every
     * add checks membership first.
     */
    @JvmField val tabTitles = ArrayList<Int>()
    private lateinit var tabMediator: TabLayoutMediator
    private var giftViewModel: GiftViewModel? = null
    private var tabAdapter: TabPagerAdapter? = null
    /**
     * Only the live and party cases of reportCurrentTab set this, so other tabs keep the previous
     * value, which is sent with the web icon click event.
     */
    private var currentPageName: String = ""
    private var mPopup: RtlDialog? = null
    private var mTabLayout: TabLayout? = null
    private var searchIcon: ImageView? = null
    private var wvIcon: ImageView? = null
    private var viewPager: ViewPager2? = null
    var isInit = false
    /**
     * One-shot guard so the search impression is sent at most once per fragment instance.
     */
    private var mHasReportSearchShow = false

    companion object {
        const val TAG = "LptFvgoeneirarGmu"
        const val INIT_POS = 0
        private const val f_showLiveDialog = "nsed_aogwem__vseoagt_h"
    }

    override fun getLayoutId(): Int {
        return R.layout.s31
    }

    override fun initViews() {
        mTabLayout = rootView?.findViewById<TabLayout>(R.id.oe_)
        searchIcon = rootView?.findViewById<ImageView>(R.id.oe5)
        wvIcon = rootView?.findViewById<ImageView>(R.id.ode)
        viewPager = rootView?.findViewById<ViewPager2>(R.id.oe8)
        // A null flag value counts as hidden here; the observer below keeps the icon in sync
        // afterwards.
        wvIcon?.setVisibleOrGone(AppFlags.logger.current() == true)
        AppFlags.logger.observe(this) { isVip -> wvIcon?.setVisibleOrGone(isVip) }

        activity?.let {
            // activityViewModels scopes the instance to the host activity, so it is shared with
            // other fragments of that activity.
            giftViewModel = activityViewModels<GiftViewModel>().value
        }
    }

    override fun bindListeners() {
        searchIcon.debouncedClick {
            activity?.let {
                it.startActivity(Intent(it, SearchFragment::class.java))
                RequestSender.sendEvent("ccikl", AppUtils.getEnvTag())
            }
        }

        wvIcon.debouncedClick {
            activity?.let { it ->
                GameWebActivity.Launcher.start(it, GameWebActivity.GAME_ENTRY, false)
                RequestSender.sendEventWithPage(
                    "ccikl", AppUtils.getEnvTag(), currentPageName
                )
            }
        }
    }

    override fun setupPager() {
        mTabLayout?.setTopMargin(statusBarHeight)
        tabAdapter = activity?.let { TabPagerAdapter(childFragmentManager, lifecycle, tabTitles) }
        viewPager?.adapter = tabAdapter
        // Keeps every page alive: with 4 tabs the limit is 3, and with 0 or 1 tabs it is floored
        // at 1, the lowest explicit value ViewPager2 accepts. It is computed once here, so tabs
        // added later do not raise it.
        viewPager?.offscreenPageLimit = max(tabTitles.size - 1, 1)
        if (mTabLayout != null && viewPager != null) {
            tabMediator = TabLayoutMediator(
                mTabLayout!!,
                viewPager!!,
                true,
                true,
                TaggedTabConfigurator(this, 2)
            )
        }
        TabViews.setupTabSelection(mTabLayout, false)
        viewPager?.registerOnPageChangeCallback(PageChangeListener(this))
        // TabLayoutMediator needs the pager adapter to be set before attach, which is why the
        // adapter is assigned above.
        tabMediator.attach()

        refreshTabs()
    }

    override fun observeData() {
        // Each config emission appends the enabled tabs not yet listed, in the order live, private,
        // party, moment. refreshTabs then adds pages only for ids the adapter does not already hold.
        activityViewModel?.anchorConfig?.observe(this) { c ->
            val showSearch = c.haveShowSearch()
            // Visibility follows every config emission, while reportSearchShown still reports only
            // once.
            searchIcon?.setVisibleOrGone(showSearch)
            if (showSearch) {
                reportSearchShown()
            }
            if (c.showLiveTab() && R.string.j9o !in tabTitles) {
                tabTitles.add(R.string.j9o)
            }
            if (c.showPrivateTab() && R.string.jl2 !in tabTitles) {
                tabTitles.add(R.string.jl2)
            }

            if (c.showPartyTab() && R.string.jbb !in tabTitles) {
                tabTitles.add(R.string.jbb)
            }

            if (c.showMomentTab() && R.string.qt_ !in tabTitles) {
                tabTitles.add(R.string.qt_)
            }
            refreshTabs()
        }
        // When private-room permission arrives, the flag is persisted and a private tab not yet
        // listed is inserted at position 1, right after the first tab (or first, on an empty list).
        CacheIndex.instance.observe(lifecycleScope) { pair, _ ->
            LogModule.d(TAG, "pen vstrieaofmirniiaUPesd=opt:$pair")
            if (pair.payload == CallState.PRIVATE_ROOM_PERMISSION_NORMAL) {
                // Written on every normal-permission emission, even when the private tab is
                // already listed.
                KvStore.putFlag("ovmae_rnooppet_ri", true)
                if (R.string.jl2 !in tabTitles) {
                    tabTitles.add(minOf(1, tabTitles.size), R.string.jl2)
                    refreshTabs()
                }
            }
        }
    }

    override fun onInvisible() {
        super.onInvisible()
    }

    override fun onVisible() {
        super.onVisible()
        reportSearchShown()
        // Only the first visible call notifies; isInit stays true for the rest of the fragment's
        // life.
        if (!isInit) {
            notifyTabSelected(currentPosition)
            isInit = true
        }
    }

    fun notifyTabSelected(position: Int) {
        // On an empty list or an unset position this is null and no branch runs.
        val tabStr = tabTitles.getOrNull(position)
        when (tabStr) {
            // The live tab sends 0 with its client tab type and the party tab sends 2; any other
            // tab id sends nothing.
            R.string.j9o -> giftViewModel?.run {
                worker?.invoke(Pair(0, ClientTabType.CLIENT_TAB_TYPE_LIVE.value))
            }

            R.string.jbb -> giftViewModel?.run {
                worker?.invoke(
                    Pair(
                        2,
                        ClientTabType.CLIENT_TAB_TYPE_PARTY.value
                    )
                )
            }
        }
    }

    fun reportCurrentTab() {
        // An unknown id or out-of-range position takes the else branch, which reports the same
        // label as the live tab but leaves currentPageName unchanged.
        when (tabTitles.getOrNull(currentPosition)) {
            R.string.j9o -> {
                currentPageName = "ltieilvs_"
                SessionConfig.update("lielavlw")
            }

            R.string.j9s -> SessionConfig.update("leieilvk_")
            R.string.jbb -> {
                currentPageName = "psitr_yalt"
                SessionConfig.update("ptrya")
            }

            R.string.qt1 -> SessionConfig.update("vbiet_dao")
            R.string.qt_ -> SessionConfig.update("trtebou_neaqm_sma")
            R.string.jl2 -> SessionConfig.update("pwtvia_llera")
            else -> SessionConfig.update("lielavlw")
        }
    }

    fun reportSearchShown() {
        // isShown also requires the view and its ancestors to be visible and attached, so a hidden
        // icon defers the report to a later call.
        if (searchIcon?.isShown == true && !mHasReportSearchShow && isFragmentVisible) {
            mHasReportSearchShow = true
            RequestSender.sendEvent("shwo", AppUtils.getEnvTag())
        }
    }

    fun refreshTabs() {
        // Adds a page for every tab that the pager adapter does not hold yet
        val context = activity
        tabAdapter?.let { pagerAdapter ->
            tabTitles.forEachIndexed { index, value ->
                val tabTag = when(value){
                    R.string.j9o -> "levpieegiv_o_ad"
                    R.string.jbb -> "ltvpaeegip_y_ar"
                    R.string.qt_ -> "ma_tpeemgno"
                    R.string.jl2 -> "pptvia_egera"
                    R.string.j9s -> "fa_wpellgoo"
                    else -> ""
                }
                // Keyed by the resource id, so repeated calls only add what is missing; for
                // example, with live and party held and private inserted at index 1, only private
                // is added, at index 1.
                if (!pagerAdapter.containsItem(value.toLong())) {
                    LogModule.log(TAG, "a_bIVadPm td daEseEGNeILRA=$value ep=iTelyv$tabTag")
                    // Tags with no case of their own, including the live tab's, fall back to
                    // DefaultFragmentProvider.
                    val frag: () -> Fragment = when(tabTag) {
                        "ltvpaeegip_y_ar" -> ({ PartyWallFragment() })
                        "ma_tpeemgno" -> AppJointFragmentProvider
                        "pptvia_egera" -> LiveTabFragmentFactory
                        "geaeapmg_" -> DefaultFragmentProvider
                        else -> DefaultFragmentProvider
                    }
                    pagerAdapter.addItem(index,value.toLong(),frag)
                }
            }
            // Runs even when no page was added.
            tabAdapter?.notifyDataSetChanged()
        }
    }

    fun showLiveDialog(info: RankPopup) {
        // Clearing the pending flag first stops onResume from showing the same popup again.
        KvStore.putValue(false, f_showLiveDialog)
        // Dismissing the previous dialog keeps at most one rank dialog open.
        mPopup?.dismiss()
        mPopup = RankDialogFactory.createRankDialog(requireActivity(), info)
        info.popUids?.run {
            if (contains(UserManager.instance.getUid())) {
                // Launched only when the current user's uid is in popUids; lifecycleScope cancels
                // it when the fragment is destroyed.
                lifecycleScope.launch {
                    (LogSuspendResult(info, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveRoomEvent(base: ValueBox) {
        // action: handle live room popup events
        // meaning: if a rank popup arrives, show rank dialog when current tab is live/party
        if (base.type == 4191) {
          val vValue =  base.data
            if (vValue is RankPopup) {
                val integer = tabTitles.getOrNull(currentPosition)
                if (integer != null) {
                    // The flag defaults to true, so a popup shows unless a prior show cleared it;
                    // if the tab, visibility or flag check fails, the flag is set so onResume
                    // tries a stored popup later. A null tab id skips both branches.
                    if (KvStore.getBoolean(f_showLiveDialog, true) && (integer == R.string.j9o ||
                                integer == R.string.jbb) && isFragmentVisible
                    ) {
                        showLiveDialog(vValue)
                    } else {
                        KvStore.putValue(true, f_showLiveDialog)
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddMomentEvent(event: AddMomentEvent) {
        // action: handle 'add moment' event
        // meaning: switch the view-pager to the Moment tab
        var targetPos = 0
        // The loop keeps the last match, and when no moment tab exists targetPos stays 0, the
        // first page.
        for (i in tabTitles.indices) {
            if (tabTitles[i] == R.string.qt_) {
                targetPos = i
            }
        }
        // action: set current pager page
        // meaning: show moment fragment after event
        viewPager?.setCurrentItem(targetPos)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchRefreshEvent(event: SearchRefreshEvent) {
        // action: handle search refresh event
        // meaning: make search button visible and report impression
        LogModule.log(TAG, "snraaeef rre nhctehscre")
        // Shows the icon whatever the latest config said about search.
        searchIcon?.setVisibleOrGone(true)
        reportSearchShown()
    }

    override fun onDestroy() {
        // Dismissed here so the dialog window does not outlive the fragment, and the reference is
        // cleared.
        mPopup?.dismiss()
        mPopup = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the session label follows the tab shown when the fragment
        // returns.
        reportCurrentTab()
        try {
            if (KvStore.getBoolean(f_showLiveDialog)) {
                val rankInfoString = KvStore.getString("iirs_kn_ceonnd_maaiatug_", "")

                // An empty or missing stored string yields null and nothing is shown; malformed
                // JSON throws and is caught below.
                val rankInfo = rankInfoString?.takeIf{it.isNotEmpty()}?.let {
                    JsonUtils.gson.fromJson(rankInfoString, RankPopup::class.java)
                }

                rankInfo?.apply {
                    // The stored popup is shown only when the current user's uid is listed;
                    // otherwise the pending flag stays set.
                    if (popUids?.contains(UserManager.instance.getUid()) == true) {
                        showLiveDialog(this)
                    }
                }
            }

        } catch (e: Exception) {
            LogModule.d("msm-log", "chvrsS:o ckhneaSoeaRgrIkrw ${e.printStackTrace()}")
        }
    }
}
