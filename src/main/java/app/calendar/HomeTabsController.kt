/*
 * Connects the home screen's bottom tab strip to a ViewPager2 through one shared TabRegistry,
 * which holds each tab kind's title, animation and page supplier, and the current tab order. The
 * init block registers the tabs, loads the cached TabConfig for the current uid and builds the
 * order from the companion's flags and the user's role. onCreateHook then builds the adapter from
 * that order and attaches a TabLayoutMediator. Later configs go through loadConfig or applyConfig,
 * which rebuild the order, add or remove pages with ensureTab and notify the adapter. Page
 * selection drives analytics, session tags, badges, decoration downloads and animation resets,
 * while selectedTab and the flags are static and shared.
 */
package app.calendar

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.analytics2.CallEventLogger
import analytics.TabEventName
import app.home.HomeActivity
import app.context5.AppContextHolder2
import com.airbnb.lottie.LottieAnimationView
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.dialog.LanguageAdapter
import com.prirerex.lite.vibe.app.lib_commons.model.DecorationConfig
import com.prirerex.lite.vibe.app.lib_commons.model.TabConfig
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.core4.AppResources
import app.core4.CodeMatcher
import app.core4.GiftViewModel
import app.core4.Logger
import config.TabConfigCache
import app.cache3.DownloadManager2
import app.cache3.DownloadTask
import app.event2.EventBus
import events.TabChangedEvent
import model.pair.TabSelectedEvent
import app.chat.session.MessageUtils
import app.text.typeface.TypefaceCache
import app.ui14.LifecycleHooks
import app.device2.JsonUtils
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.upload4.MainViewModel
import common.MapUtils as MapUtil
import app.ui.TaggedListener as TabConfigurationCallback
import scope.ScopeProvider
import app.calltask.SessionConfig
import app.ui12.KvStore
import StringDecoder.StringDecoder
import app.dispatch4.ActionTask
import app.util7.UiHelper
import app.user3.UserManager
import app.dispatch2.AppUtils

/**
 * Owns the pager, the tab strip and the view behind it for one HomeActivity. Lifecycle calls
 * arrive through LifecycleHooks: onCreateHook does the setup and onStart restores the selection.
 */
class HomeTabsController(
    @JvmField
    val hostContext: HomeActivity,
    val tabRepository: MainViewModel,
    @JvmField
    val viewPager: ViewPager2,
    val tabLayout: TabLayout,
    val pageBackground: View,
) : LifecycleHooks {
    /**
     * Gate for resetTabAnimations: the reset runs only while this is true, and that method clears
     * it again.
     */
    var tabsDirty = false
    /**
     * Non-null and attached once onCreateHook has run, so a repeated onCreateHook skips the whole
     * setup.
     */
    var tabMediator: TabLayoutMediator? = null
    /**
     * Adapter page count before the last ensureTab pass. loadConfig compares it with tabCount to
     * decide whether to move to the default tab.
     */
    var previousTabCount = 0
    /**
     * Page count after the last config pass. This is separate from the TabLayout's own tabCount,
     * which resetTabAnimations reads.
     */
    var tabCount = 0
    var pageState: TabSelectedEvent? = null
    /**
     * Cancelled and reset to null whenever onCreateHook builds a new adapter.
     */
    @JvmField
    var pendingLoad: Channel<Pair<Int, TabLayout.Tab>>? = null
    /**
     * Set in onCreateHook. Until then loadConfig, applyConfig and ensureTab leave the page list
     * alone.
     */
    var pagerAdapter: TabPagerAdapter? = null
    /**
     * Sent in TabChangedEvent. It is set true before a programmatic page change and cleared at the
     * end of every onPageSelected, so only the first selection after it is set carries true.
     */
    var shouldAnimate = true

    /** How many times a tab was selected since the home screen started. */
    var selectCount = 0

    /** True when the home screen was restored from saved state. */
    var restored = false

    /** The tab style the home screen was last asked for. */
    var switchEvent: signals.TabStyleEvent? = null

    /**
     * Static route to the single lazily built TabRegistry. indexOf returns -1 for a tab kind that
     * is not in the current order.
     */
    object TabRegistryAccess {
        fun registry(): TabRegistry = HomeTabsController.registryHolder.value

        fun indexOf(tab: GiftViewModel): Int = registry().indexOf(tab)
    }

    /**
     * The adapter's items are the registry's tabFragments list object itself. Adding or removing
     * entries there and then calling notifyDataSetChanged changes the pager's pages.
     */
    class TabPagerAdapter(
        hostActivity: HomeActivity,
        val items: MutableList<TabItemSupplier>,
    ) : FragmentStateAdapter(hostActivity) {
        override fun createFragment(position: Int): Fragment {
            Logger.d(
                StringDecoder.decode("MminCntnaPopVeo"), StringDecoder.decode("mpam canrea itaedg t tarrfene") + position + " " + items.size,
            )
            // A position at or past the end falls back to the last supplier. For example, position
            // 5 with 4 items builds item 3. With an empty list, items[-1] throws.
            return if (position >= items.size) {
                items[items.size - 1].invoke()
            } else {
                items[position].invoke()
            }
        }

        override fun getItemCount(): Int = items.size

        val fragments: MutableList<TabItemSupplier>
            get() = items

        /**
         * Ids come from each supplier's itemId, so FragmentStateAdapter can keep or drop fragments
         * when the list changes. A position out of range maps to 0.
         */
        override fun getItemId(position: Int): Long = items.getOrNull(position)?.itemId ?: 0L

        /**
         * Paired with getItemId so the adapter can tell which kept fragments still belong to a
         * page after the list changes.
         */
        override fun containsItem(itemId: Long): Boolean = items.any { it.itemId == itemId }
    }

    /**
     * Views of one inflated custom tab. getTabHolder caches each holder in its tab's tag.
     */
    data class TabViewHolder(
        val rootView: View,
        @JvmField
        val lottieView: LottieAnimationView,
        @JvmField
        val label: TextView,
        val icon: ImageView,
        val badge: TextView,
        val divider: View,
        val dot: ImageView,
    ) {
        /** The tab's animation (HomeActivity's name for it). */
        val lottie: LottieAnimationView
            get() = lottieView

        /** The tab's image, where the follow tab shows the followed user's avatar. */
        val avatar: ImageView
            get() = icon
    }

    /**
     * Registered in onCreateHook. It reacts to every page change, including the programmatic ones
     * made by scrollTo.
     */
    val pageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Called on every scroll frame, so the keyboard closes as soon as the pager moves.
                AppUtils.hideKeyboard(hostContext)
            }

            override fun onPageSelected(position: Int) {
                Logger.d(
                    StringDecoder.decode("MminCntnaPopVeo"),
                    StringDecoder.decode("olonctepa gie=idesneSotP") + position + StringDecoder.decode(",asEttvThbniwec=") + pageState +
                        StringDecoder.decode(",ahPt=measCrrgnigcioam") + shouldAnimate,
                )
                // Writes the shared static selection first, so the later steps and other readers
                // see the new position.
                selectedTab = position
                pageBackground.setBackgroundResource(TabRegistryAccess.registry().iconFor(position))
                // Guards against positions outside tabLabels. addTab fills tabLabels in step with
                // tabs, so any position in the current order passes.
                if (position < TabRegistryAccess.registry().tabLabels.size && position >= 0) {
                    // tabLabels stores (animation, title) pairs, so second is the title resource
                    // used to pick the analytics event.
                    val titleRes = TabRegistryAccess.registry().tabLabels[position].second
                    // Some titles pick different events for anonymous users or interviewees. A
                    // title with no mapping logs its own text as the event.
                    val tabEvent =
                        when (titleRes) {
                            R.string.q9r -> TabEventName.GAME_TAB.value()
                            R.string.qt4 -> if (AppUtils.isAnonymousUser()) TabEventName.ANCHOR_PHOTO_TAB.value() else TabEventName.PHOTO_TAB.value()
                            R.string.qt8 -> TabEventName.ANCHOR_LIVE_TAB.value()
                            R.string.qtd -> if (AppUtils.isCurrentUserInterviewee()) TabEventName.ANCHOR_ME_TAB.value() else TabEventName.ME_TAB.value()
                            R.string.jbb -> TabEventName.PARTY_TAB.value()
                            R.string.j9e -> TabEventName.ANCHOR_TASK_TAB.value()
                            R.string.j90 -> if (AppUtils.isCurrentUserInterviewee()) TabEventName.ANCHOR_IM_TAB.value() else TabEventName.IM_TAB.value()
                            R.string.j9u -> TabEventName.FOLLOW_TAB.value()
                            else -> AppResources.getString5(titleRes)
                        }
                    CallEventLogger.logCallEvent(tabEvent, StringDecoder.decode(""), StringDecoder.decode(""), tabEvent)
                }
                // Interviewees have the Me or Edit tab's badge cleared on arrival: updateBadge
                // with 0 hides the icon. indexOf gives -1 for an absent tab, which never equals a
                // real position.
                if ((position == TabRegistryAccess.indexOf(GiftViewModel.Me) || position == TabRegistryAccess.indexOf(GiftViewModel.Edit)) &&
                    AppUtils.isCurrentUserInterviewee()
                ) {
                    updateBadge(position, 0)
                }
                // The second argument is true only when both the game tab and the follow tab are
                // disabled.
                EventBus.post(TabChangedEvent(position, !gameTabEnabled && !followTabEnabled, shouldAnimate))
                // Shadows the companion's selectedTab inside this method. It holds the key of the
                // tab at this position, or null when there is none.
                val selectedTab =
                    TabRegistryAccess.registry().tabs.getOrNull(position)
                        ?.key()
                // Each listed tab key writes its own session tag, and SelnoRel and SelnoRelMain
                // share one tag. Any other tab leaves SessionConfig unchanged.
                if (selectedTab == GiftViewModel.SelnoRel.key()) {
                    SessionConfig.update(StringDecoder.decode("plhtawolo"))
                } else if (selectedTab == GiftViewModel.SelnoRelMain.key()) {
                    SessionConfig.update(StringDecoder.decode("plhtawolo"))
                } else if (selectedTab == GiftViewModel.Message.key()) {
                    SessionConfig.update(StringDecoder.decode("chtsiatl"))
                } else if (selectedTab == GiftViewModel.Me.key()) {
                    SessionConfig.update(StringDecoder.decode("me"))
                } else if (selectedTab == GiftViewModel.Edit.key()) {
                    SessionConfig.update(StringDecoder.decode("edti"))
                } else if (selectedTab == GiftViewModel.Video.key()) {
                    SessionConfig.update(StringDecoder.decode("vbiet_dao"))
                } else if (selectedTab == GiftViewModel.IxbeNia.key()) {
                    SessionConfig.update(StringDecoder.decode("leieagvm_"))
                } else if (selectedTab == GiftViewModel.LiveAndIxbeNia.key()) {
                    SessionConfig.update(StringDecoder.decode("lielavlw"))
                } else if (selectedTab == GiftViewModel.AnchorTask.key()) {
                    SessionConfig.update(StringDecoder.decode("tobtc_ksan_raah"))
                } else if (selectedTab == GiftViewModel.VideoRecordUpload.key()) {
                    SessionConfig.update(StringDecoder.decode("to_beoepdlradciv_rdao_u"))
                }
                // Every page except SelnoRelMain starts this check on the IO dispatcher, and it
                // runs again on each such selection.
                if (position != TabRegistryAccess.indexOf(GiftViewModel.SelnoRelMain)) {
                    // Downloads decoration animations that are not cached yet.
                    ScopeProvider.scopeOf(hostContext).launch(Dispatchers.IO) {
                        try {
                            // Reads a JSON list of DecorationConfig from KvStore. A parse failure
                            // is caught by the outer catch and only printed.
                            val configJson = KvStore.instance.getString(StringDecoder.decode("r__oinmmraoac")) ?: StringDecoder.decode("")
                            Gson().fromJson<List<DecorationConfig>>(configJson, object : TypeToken<List<DecorationConfig?>?>() {}.type).forEach { item ->
                                try {
                                    val cached = MessageUtils.getCacheFile(item.itemUrl)
                                    // Only items whose cache file is missing are queued, so
                                    // repeated selections don't queue files that are already
                                    // cached.
                                    if (cached == null || !cached.exists()) {
                                        DownloadManager2.instance.enqueue(DownloadTask(item.itemUrl, StringDecoder.decode("ernec_tar")), true)
                                        Logger.log(StringDecoder.decode("dAldeinFmaonowoTli"), StringDecoder.decode("Fntl r  sutisei oi=lxes") + item.itemUrl)
                                    }
                                } catch (error: Exception) {
                                    Logger.e(StringDecoder.decode("xhs-log"), StringDecoder.decode("dic t srrFoo-hrerrquaEcey") + error)
                                    // Leaves the whole coroutine, so the items after a failing one
                                    // are not checked until the next qualifying selection.
                                    return@launch
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // A pending coupon dialog is shown on every page selection for which getCouponInfo
                // returns a coupon.
                val coupon = LanguageAdapter.getCouponInfo()
                if (coupon != null) {
                    LanguageAdapter.showCouponDialog(hostContext, coupon, false) {}
                }
                // Resets the other tabs' animations before shouldAnimate is cleared for the next
                // selection.
                resetTabAnimations()
                shouldAnimate = false
            }
        }

    /**
     * Restyles entries of the tab strip. It is added in onCreateHook before the mediator attaches.
     */
    val tabSelectedListener =
        object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                Logger.d(StringDecoder.decode("MminCntnaPopVeo"), StringDecoder.decode("sLTbddaeleT=taercslieeenbetnoet cS") + tab)
                tab?.let { currentTab ->
                    val holder = getTabHolder(currentTab)
                    // Plays the selected tab's animation and switches its label to the accent
                    // colour for the current theme.
                    holder.lottieView.playAnimation()
                    val accent = UiHelper.getColor(if (common.ThemeManager.isDarkMode()) R.color.f_9 else R.color.f5c)
                    val label = holder.label
                    label.setTextColor(accent)
                    Logger.d(StringDecoder.decode("MminCntnaPopVeo"), StringDecoder.decode("sLTbddaeleT taercslieeenbetnoet cS") + holder.lottieView)
                    // A font load failure is swallowed, and the label keeps its previous typeface.
                    runCatching {
                        label.typeface = TypefaceCache.loadTypeface(AppContextHolder2.context.assets, StringDecoder.decode("fntf.ofbsodltt_tno/"))
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                Logger.d(StringDecoder.decode("MminCntnaPopVeo"), StringDecoder.decode("sLTbtteaedbeersc ctniUsealdTnlene=oe") + tab)
                tab?.let { currentTab ->
                    val holder = getTabHolder(currentTab)
                    // Styling for an unselected tab is deferred by posting an ActionTask to the
                    // tab view's message queue.
                    holder.rootView.post(ActionTask(holder, 4))
                }
            }
        }

    /**
     * Runs on construction, before onCreateHook. It fills the shared registry, then loads the tab
     * config and builds the tab order.
     */
    init {
        val registry = TabRegistryAccess.registry()
        // The registry is shared across controllers, so entries left by an earlier controller are
        // cleared before registering again.
        registry.tabIconMap.clear()
        registry.registerTab(GiftViewModel.SelnoRel, R.string.qt4, R.raw.lvz)
        registry.registerTab(GiftViewModel.Message, R.string.j90, R.raw.lvy)
        registry.registerTab(GiftViewModel.Me, R.string.qtd, R.raw.lv0)
        registry.registerTab(GiftViewModel.LiveWall, R.string.qt8, R.raw.lvs)
        registry.registerTab(GiftViewModel.Edit, R.string.q6f, R.raw.lvq)
        // SelnoRelMain reuses SelnoRel's title and animation.
        registry.registerTab(GiftViewModel.SelnoRelMain, R.string.qt4, R.raw.lvz)
        registry.registerTab(GiftViewModel.IxbeNia, R.string.q9r, R.raw.lvo)
        registry.registerTab(GiftViewModel.LiveAndIxbeNia, R.string.qt8, R.raw.lvw)
        registry.registerTab(GiftViewModel.AnchorTask, R.string.j9e, R.raw.lvx)
        registry.registerTab(GiftViewModel.VideoRecordUpload, R.string.q3y, R.raw.lvu)
        registry.registerTab(GiftViewModel.Follow, R.string.j9u, R.raw.lvv)
        // Page suppliers keyed by tab key, in insertion order. A tab missing from this map gets a
        // StateHolderFactory supplier wherever pages are built.
        registry.tabTitles =
            LinkedHashMap(
                listOf(
                    TabItemSupplier(GiftViewModel.SelnoRel, GiftFactory),
                    TabItemSupplier(GiftViewModel.SelnoRelMain, AgoraFactory),
                    TabItemSupplier(GiftViewModel.Message, TabFactory),
                    TabItemSupplier(GiftViewModel.Me, ProxyFactory),
                    TabItemSupplier(GiftViewModel.Edit, MediaFactory),
                    TabItemSupplier(GiftViewModel.LiveWall, WalletFactory),
                    TabItemSupplier(GiftViewModel.Video, ChatFactory),
                    TabItemSupplier(GiftViewModel.IxbeNia, GameLobbyDelay, GameLobbyFragmentFactory),
                    TabItemSupplier(GiftViewModel.AnchorTask, ThxFactory),
                    TabItemSupplier(GiftViewModel.VideoRecordUpload, ProfileFactory),
                    TabItemSupplier(GiftViewModel.Follow, SocketFactory),
                ).associateBy { it.source.key() },
            )
        val currentUid = UserManager.instance.getUid()
        // The cached config is dropped and reloaded when none is held or when it belongs to
        // another uid, for example after an account switch.
        if (TabConfigCache.config == null || TabConfigCache.cachedKey != currentUid) {
            TabConfigCache.config = null
            TabConfigCache.cachedKey = currentUid
            // Any read or parse failure is only logged, and config stays null.
            kotlin.runCatching {
                val raw = KvStore.instance.getString(TabConfigCache.storageKey()) ?: StringDecoder.decode("")
                TabConfigCache.config = JsonUtils.gson.fromJson(raw, TabConfig::class.java)
            }.onFailure {
                Logger.log(StringDecoder.decode("TgnoebhCairacaMefngCa"), StringDecoder.decode("ie a nurnrSaf ntrq ocoTeistCerip:bebage:") + it.message)
            }
        }
        val cachedConfig = TabConfigCache.config
        // Without a config the flags keep their current values, and only the tab order is built.
        if (cachedConfig == null) {
            rebuildTabs()
        } else {
            // pagerAdapter is still null at this point, so the page-list steps in applyConfig and
            // loadConfig are skipped. Only the flags and the registry order change.
            applyFlags(cachedConfig)
            rebuildTabs()
            // Interviewees re-apply only the game flag. Everyone else goes through loadConfig with
            // isInitial true, so the cached config is not saved again.
            if (AppUtils.isCurrentUserInterviewee()) {
                applyConfig(this, cachedConfig)
            } else {
                loadConfig(cachedConfig, true)
            }
        }
    }

    /**
     * Applies a TabConfig. It saves the config unless it is the initial one and resets every flag.
     * When any of the game, video-upload, IM or follow tabs is on, it rebuilds the order and
     * brings the adapter's pages in line with it.
     */
    fun loadConfig(tabConfig: TabConfig?, isInitial: Boolean) {
        if (!isInitial) {
            TabConfigCache.save(tabConfig)
        }
        // Records the page count and the selected tab kind before the change, so the selection can
        // follow that tab to its new position.
        val initialTabCount = this.tabCount
        val currentSelectedTab = TabRegistryAccess.registry().tabs.getOrNull(selectedTab)
        applyFlags(tabConfig)
        // When all four of these flags are off, neither the order nor the pages change, even if
        // the live flag or the default tab changed.
        if (gameTabEnabled || videoUploadTabEnabled || imTabEnabled || followTabEnabled) {
            rebuildTabs()
            pagerAdapter?.let { adapter ->
                previousTabCount = adapter.items.size
                // Only these four tabs are synced, and each is inserted at its registry position
                // or removed. Order matters: with [SelnoRelMain, Follow, IxbeNia, Me], the follow
                // page goes in at 1 before the game page can go in at 2.
                ensureTab(GiftViewModel.Follow)
                ensureTab(GiftViewModel.IxbeNia)
                ensureTab(GiftViewModel.VideoRecordUpload)
                ensureTab(GiftViewModel.Message)
                this.tabCount = adapter.items.size
                shouldAnimate = true
                // A full refresh. The adapter's item ids decide which fragments survive it.
                adapter.notifyDataSetChanged()
            }
            scrollToTypedTab()
            // When the page count changed, non-interviewees are sent to the default tab:
            // defaultTab 3 targets the game tab, and 0, 1 or any other value targets SelnoRel. The
            // move is posted to the pager's queue.
            if (previousTabCount != this.tabCount && !AppUtils.isCurrentUserInterviewee()) {
                val targetPosition =
                    when (defaultTab) {
                        0, 1 -> TabRegistryAccess.indexOf(GiftViewModel.SelnoRel)
                        3 -> TabRegistryAccess.indexOf(GiftViewModel.IxbeNia)
                        else -> TabRegistryAccess.indexOf(GiftViewModel.SelnoRel)
                    }
                viewPager.post(TabSelectCheck(targetPosition, this))
            }
            // Rebinds the message badge from the counter's current value (0 when there is none),
            // since positions may have shifted.
            updateBadge(TabRegistryAccess.indexOf(GiftViewModel.Message), tabRepository.counterRepo.getCounterValue()?.value ?: 0)
            // Registered only when tabs were added and a tab was selected before; the listener
            // gets that earlier tab kind.
            if (initialTabCount < this.tabCount && currentSelectedTab != null) {
                viewPager.getViewTreeObserver()?.addOnGlobalLayoutListener(TabSelectionListener(currentSelectedTab, this))
            }
        }
        // Runs on every call, even when no tab changed.
        resetTabAnimations()
        Logger.d(
            StringDecoder.decode("MminCntnaPopVeo"),
            StringDecoder.decode("imhbeGwaaSsTo=") + gameTabEnabled +
                StringDecoder.decode(" taeSemnzrfig=") + tabCount + StringDecoder.decode(",irSR=ebosoVhaTiwceodd") +
                videoUploadTabEnabled + StringDecoder.decode(",azFir=es Steamglnt") + initialTabCount +
                StringDecoder.decode(" rlntbtrueasaTC=") + currentSelectedTab?.name + StringDecoder.decode(" lubi=Rsdei") + tabsDirty,
        )
    }

    /**
     * Builds the pager once. It appends the page list from the tab order, then sets up the
     * adapter, mediator and listeners unless a mediator is already attached.
     */
    override fun onCreateHook() {
        val registry = TabRegistryAccess.registry()
        // Appends one supplier per tab in order, and keeps any entries already in the list.
        registry.tabFragments.apply {
            registry.tabs.forEach { tab ->
                add(
                    registry.tabTitles[tab.key()] ?: TabItemSupplier(tab, StateHolderFactory),
                )
            }
        }
        // Setup runs when no mediator exists or the existing one is detached.
        if (tabMediator == null || tabMediator?.isAttached != true) {
            viewPager.setTag(R.id.or4, true)
            // Pager state is not saved and swiping is disabled, so pages change only through the
            // tab strip or scrollTo.
            viewPager.isSaveEnabled = false
            viewPager.isUserInputEnabled = false
            viewPager.registerOnPageChangeCallback(pageChangeCallback)
            pagerAdapter = TabPagerAdapter(hostContext, TabRegistryAccess.registry().tabFragments)
            viewPager.adapter = pagerAdapter
            // Old tabs are removed before the new mediator creates one tab per page.
            tabLayout.removeAllTabs()
            pendingLoad?.cancel(null)
            pendingLoad = null
            // With autoRefresh true the mediator recreates the strip's tabs when the adapter's
            // data changes. With smoothScroll false, tab clicks jump straight to the page.
            tabMediator = TabLayoutMediator(tabLayout, viewPager, true, false, TabConfigurationCallback(this, 1))
            Logger.d(
                StringDecoder.decode("MminCntnaPopVeo"),
                StringDecoder.decode("sLTtcnseeid laebeiei=nttopsor") + tabLayout,
            )
            // Added before attach, so the listener is already in place when the mediator creates
            // and selects tabs.
            tabLayout.addOnTabSelectedListener(tabSelectedListener)
            tabMediator?.attach()
            Logger.d(StringDecoder.decode("MminCntnaPopVeo"), StringDecoder.decode("mrMaictot adetah"))
            // Interviewees may be moved to their stored start tab here.
            scrollToTypedTab()
            hostContext.reportStage(StringDecoder.decode("fintr_tiis"))
        } else {
            Logger.d(StringDecoder.decode("MminCntnaPopVeo"), StringDecoder.decode("mrcatiaodA detsehiMt"))
        }
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    /**
     * Restores the shared selectedTab when the screen starts again. Position 0 and positions
     * beyond the adapter's range are left alone.
     */
    override fun onStart() {
        val adapter = viewPager.adapter
        if (adapter != null && selectedTab > 0 && adapter.itemCount > selectedTab) {
            scrollTo(selectedTab)
        }
    }

    override fun onStop() {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    /**
     * Inflates the custom tab layout the first time a tab is seen and caches the holder in
     * tab.tag, so later calls return the same holder. It does not assign the view to the tab.
     */
    fun getTabHolder(tab: TabLayout.Tab): TabViewHolder {
        val existing = tab.tag as? TabViewHolder
        if (existing != null) {
            return existing
        }
        val view = LayoutInflaterProvider.from(hostContext).inflate(R.layout.sl8, tabLayout, false)
        return TabViewHolder(
            rootView = view,
            lottieView = view.findViewById(R.id.op9),
            label = view.findViewById(R.id.hk3),
            icon = view.findViewById(R.id.o5g),
            badge = view.findViewById(R.id.h6f),
            divider = view.findViewById(R.id.h1i),
            dot = view.findViewById(R.id.obi),
        ).also { tab.tag = it }
    }

    /**
     * Stops and rewinds the animation of every tab except the selected one. It does nothing unless
     * tabsDirty is set.
     */
    fun resetTabAnimations() {
        if (!tabsDirty) {
            return
        }
        tabsDirty = false
        val layout = tabLayout
        val tabCount = layout.tabCount
        Logger.d(
            StringDecoder.decode("MminCntnaPopVeo"),
            StringDecoder.decode("dnaeaenel uToelSPtfobUtcc=sIls") + selectedTab + StringDecoder.decode(" tn=aoCtub") + tabCount,
        )
        // The range includes tabCount itself. getTabAt returns null for that index, so the loop
        // continues past it.
        for (index in 0..tabCount) {
            val tab = layout.getTabAt(index) ?: continue
            if (selectedTab == index) {
                continue
            }
            val lottieView =
                getTabHolder(tab)
                    .lottieView
            if (lottieView.isAnimating) {
                lottieView.cancelAnimation()
            }
            // Frame 0 leaves each unselected tab showing its first frame.
            lottieView.setFrame(0)
            Logger.d(
                StringDecoder.decode("MminCntnaPopVeo"),
                StringDecoder.decode("dna=SIacil efbUunoetTtlce") + index + StringDecoder.decode(" slsoe=P") + selectedTab,
            )
        }
    }

    /** Adds the tab's page when the registry lists it and removes it when the registry no longer does. */
    fun ensureTab(tab: GiftViewModel) {
        // Without an adapter (before onCreateHook) nothing changes.
        val adapter = pagerAdapter ?: return
        val position = TabRegistryAccess.indexOf(tab)
        val isVisible = position != -1
        // Matched by key, so repeated calls don't insert a second page for the same tab.
        val isAdded = adapter.items.any { it.source.key() == tab.key() }
        if (!isAdded && isVisible) {
            Logger.d(StringDecoder.decode("MminCntnaPopVeo"), StringDecoder.decode("ddvnnraddr ReiFaemmOdtomgaAc ey") + tab.key())
            // An insert needs position <= size. For example, position 3 with only 2 pages skips
            // the insert, and the page comes in on a later call once the earlier pages exist.
            if (adapter.items.size >= position) {
                Logger.d(StringDecoder.decode("MminCntnaPopVeo"), StringDecoder.decode("ddvnaimedAFeaormr r dtOlendmgayeR ac") + tab.key())
                adapter.items.add(position, TabRegistryAccess.registry().tabTitles[tab.key()] ?: TabItemSupplier(tab, StateHolderFactory))
            }
            return
        }
        if (isAdded && !isVisible) {
            Logger.log(StringDecoder.decode("MminCntnaPopVeo"), StringDecoder.decode("ddvneAe nRm reaomOrdemygFcieavormt") + tab.key())
            // Removes every page with this key.
            adapter.items.removeAll { it.source.key() == tab.key() }
        }
    }

    /**
     * Does nothing when the strip has no tab at index, as with -1 for a hidden tab.
     */
    fun updateBadge(index: Int, value: Int) {
        val tab = tabLayout.getTabAt(index) ?: return
        bindBadge(getTabHolder(tab), index, value)
    }

    /**
     * True only when the follow tab exists and its dot is shown. isShown also requires every
     * ancestor view to be visible.
     */
    val isFollowTabShown: Boolean
        get() {
            val position = TabRegistryAccess.indexOf(GiftViewModel.Follow)
            return tabLayout.getTabAt(position)
                ?.let { getTabHolder(it) }
                ?.dot
                ?.isShown == true
        }

    /**
     * With more than one tab, raises the cache of the pager's inner RecyclerView to 5 pages so
     * that nearby pages stay built. Then, for interviewees only, it selects the tab named by the
     * stored key.
     */
    fun scrollToTypedTab() {
        val viewpager = viewPager
        if (TabRegistryAccess.registry().tabLabels.size > 1) {
            for (index in 0..<viewpager.childCount) {
                val child = viewpager.getChildAt(index)
                if (child is RecyclerView) {
                    child.setItemViewCacheSize(5)
                    break
                }
            }
        }

        val adapter = viewpager.adapter ?: return
        // The role decides which stored key is read. An unknown key maps to Invalid, whose index
        // is -1, so nothing is selected.
        val anchorTab =
            when (if (AppUtils.isCurrentUserInterviewee()) GiftViewModel.anchorKey().value else GiftViewModel.userKey().value) {
                StringDecoder.decode("ilylaewgbrm_n_eaa") -> GiftViewModel.SelnoRelNearby
                StringDecoder.decode("ilray_gncw_luamoet") -> GiftViewModel.SelnoRelCountry
                StringDecoder.decode("ilala_emwg") -> GiftViewModel.SelnoRel
                StringDecoder.decode("nabeyr") -> GiftViewModel.Nearby
                StringDecoder.decode("popular") -> GiftViewModel.Popular
                StringDecoder.decode("me") -> GiftViewModel.Me
                StringDecoder.decode("edti") -> GiftViewModel.Edit
                StringDecoder.decode("mctha") -> GiftViewModel.Match
                StringDecoder.decode("vedoi") -> GiftViewModel.Video
                StringDecoder.decode("nryrabgpu_eo") -> GiftViewModel.NearbyGroup
                StringDecoder.decode("dsarqci_anyume") -> GiftViewModel.DynamicSquare
                StringDecoder.decode("mcthem_eat") -> GiftViewModel.MeetMatch
                StringDecoder.decode("message") -> GiftViewModel.Message
                StringDecoder.decode("llieawvl_") -> GiftViewModel.LiveWall
                StringDecoder.decode("fcthkm_aae") -> GiftViewModel.FakeMatch
                StringDecoder.decode("ilelahwgsom_c_eoa") -> GiftViewModel.SelnoRelChoose
                StringDecoder.decode("ilgalw_atam_eg") -> GiftViewModel.SelnoRelTag
                else -> GiftViewModel.Invalid
            }
        val position = TabRegistryAccess.indexOf(anchorTab)
        // Posted so the selection runs after the current layout work. Out-of-range or absent tabs
        // are skipped.
        if (adapter.itemCount > position && position != -1 && AppUtils.isCurrentUserInterviewee()) {
            viewpager.post(TabSelectRunnable(position, this))
        }
    }

    /**
     * Moves to the page and sets the bar background. The background is the same drawable for every
     * position.
     */
    fun applyPageBackground(page: Int) {
        scrollTo(page)
        pageBackground.setBackgroundResource(TabRegistryAccess.registry().iconFor(page))
        Logger.d(StringDecoder.decode("MminCntnaPopVeo"), StringDecoder.decode("sbwicxnaT etidh=") + page)
    }

    /** The tab strip's badge for the tab at [index] (HomeActivity's name for updateBadge). */
    fun showBadge(index: Int, count: Int) = updateBadge(index, count)

    /** Moves the pager to the tab at [index] (clamped as scrollTo does). */
    fun selectTab(index: Int) = scrollTo(index)

    /** Same as selectTab; HomeActivity calls it when it returns to the wall tab on resume. */
    fun setCurrent(index: Int) = scrollTo(index)

    /** A tab config from the user settings (not the initial one, so it is saved). */
    fun applyTabConfig(tabConfig: TabConfig?, isInitial: Boolean) = loadConfig(tabConfig, isInitial)

    /** A tab config from the anchor settings: only the game tab is re-applied (applyConfig). */
    fun applyAnchorTabConfig(tabConfig: TabConfig?) = applyConfig(this, tabConfig)

    fun hasShownFollow(): Boolean = isFollowTabShown

    fun holderOf(tab: TabLayout.Tab): TabViewHolder = getTabHolder(tab)

    val pager: ViewPager2
        get() = viewPager

    /** The view behind the tab strip, whose background follows the selected tab. */
    val bottomBar: View
        get() = pageBackground

    var mediator: TabLayoutMediator?
        get() = tabMediator
        set(value) {
            tabMediator = value
        }

    /**
     * Clamps to the adapter's range: 7 with 5 pages goes to 4, and -2 goes to 0. It does nothing
     * without an adapter, without pages, or when the pager is already on that page.
     */
    fun scrollTo(position: Int) {
        val viewpager = viewPager
        val adapter = viewpager.adapter ?: return
        val maxPosition = adapter.itemCount - 1
        if (maxPosition < 0) {
            return
        }

        val clamped = position.coerceIn(0, maxPosition)
        Logger.d(
            StringDecoder.decode("MminCntnaPopVeo"),
            StringDecoder.decode("snttrC merItuee") + clamped + StringDecoder.decode(",tcdeu x rnIren") + viewpager.currentItem,
        )
        if (viewpager.currentItem == clamped) {
            return
        }
        // Set before the change so that the selection it triggers reports the change in
        // TabChangedEvent.
        shouldAnimate = true
        viewpager.setCurrentItem(clamped, false)
    }

    /**
     * The tabs the home pager shows, in order, with each known tab's title and animation
     * (registerTab) and the page suppliers by tab key (tabTitles). One instance is shared by all
     * controllers (registryHolder); rebuildTabs clears and refills the order with addTab.
     */
    class TabRegistry {
        /** Tab -> (title string, tab animation) as registered. */
        val tabIconMap = LinkedHashMap<GiftViewModel, Pair<Int, Int>>()
        /**
         * Replaced as a whole in the controller's init. A lookup that misses falls back to a
         * StateHolderFactory supplier.
         */
        var tabTitles: Map<String, TabItemSupplier> = LinkedHashMap()
        /** The page suppliers handed to the pager adapter, in tab order. */
        val tabFragments = ArrayList<TabItemSupplier>()
        /**
         * The current tab order. rebuildTabs clears it and refills it.
         */
        val tabs = ArrayList<GiftViewModel>()
        /** Per position: (tab animation, title string) of the tab shown there. */
        val tabLabels = ArrayList<Pair<Int, Int>>()
        /**
         * Maps each tab to its position, kept in step with tabs by addTab. A missing entry means
         * the tab is hidden.
         */
        val indexByTab = LinkedHashMap<GiftViewModel, Int>()

        /** The page list built on create; cleared when the home screen is destroyed. */
        val cache: MutableList<TabItemSupplier>
            get() = tabFragments

        /**
         * Stores (title, animation). A second registration of the same tab replaces the first.
         */
        fun registerTab(tab: GiftViewModel, titleRes: Int, animationRes: Int) {
            tabIconMap[tab] = titleRes to animationRes
        }

        /** Appends [tab]: its index is the number of tabs added before it. */
        fun addTab(tab: GiftViewModel) {
            indexByTab[tab] = tabs.size
            tabs.add(tab)
            // A tab that was never registered gets (0, 0). The pair is stored swapped, animation
            // first, which is why onPageSelected reads second for the title.
            val (titleRes, animationRes) = tabIconMap[tab] ?: (0 to 0)
            tabLabels.add(animationRes to titleRes)
        }

        /** Position of [tab], or -1 when it is not shown. */
        fun indexOf(tab: GiftViewModel): Int = indexByTab[tab] ?: -1

        /** Background of the bar behind the tab at [position]: every tab uses the bottom bar's drawable. */
        fun iconFor(position: Int): Int = R.drawable.byv

        /**
         * Alias of iconFor.
         */
        fun backgroundRes(position: Int): Int = iconFor(position)

        /**
         * Static shortcuts to the shared registry.
         */
        companion object {
            fun instance(): TabRegistry = registryHolder.value

            fun indexOf(tab: GiftViewModel): Int = instance().indexOf(tab)
        }
    }

    /**
     * Process-wide state shared by every controller and read by other screens: the feature flags,
     * the selection and the registry.
     */
    companion object {
        /** Position of [tab] in the shown tabs (-1 when not shown), as the profile screen asks for it. */
        fun indexOf(tab: GiftViewModel): Int = TabRegistryAccess.indexOf(tab)

        /**
         * Feature flags written by applyFlags (applyConfig writes the game flag) and read by
         * rebuildTabs and loadConfig.
         */
        var gameTabEnabled = false
        @JvmField
        var liveTabEnabled = false
        var videoUploadTabEnabled = false
        /**
         * Written by onPageSelected and read by onStart, loadConfig and resetTabAnimations.
         */
        var selectedTab = 0
        var followTabEnabled = false
        /**
         * Starts from CodeMatcher and keeps that value until applyFlags replaces it.
         */
        var imTabEnabled = !CodeMatcher.isAllowedSet()
        /**
         * Before any config is applied this is 1. applyFlags falls back to 0 when the config gives
         * none, and both map to SelnoRel in loadConfig.
         */
        var defaultTab = 1
        /**
         * Created on first access and then shared by every controller for the rest of the process.
         */
        val registryHolder = lazy { TabRegistry() }

        /** The shared tab registry (the profile screen looks up the Edit tab's position in it). */
        val tabRegistry: TabRegistry
            get() = registryHolder.value

        // Whether each feed tab has loaded its first page since the home screen started.
        var socialLoaded = false
        var firstShown = false
        var liveLoaded = false
        var momentLoaded = false
        var audioLoaded = false

        /** Position of the selected page (HomeActivity's name for selectedTab). */
        var currentIndex: Int
            get() = selectedTab
            set(value) {
                selectedTab = value
            }

        /** Position of the tab whose key is [name], or -1. */
        fun indexOfName(name: String?): Int = indexOfTab(name)

        /**
         * Saves the config and re-reads only the game flag. When that flag is off it returns
         * without touching the order or pages. When it is on, it rebuilds the order and inserts
         * the game page.
         */
        fun applyConfig(controller: HomeTabsController, tabConfig: TabConfig?) {
            TabConfigCache.save(tabConfig)
            gameTabEnabled = tabConfig?.showGameTab() == true
            if (!gameTabEnabled) return
            rebuildTabs()
            controller.pagerAdapter?.also { adapter ->
                controller.previousTabCount = adapter.items.size
                controller.ensureTab(GiftViewModel.IxbeNia)
                controller.tabCount = adapter.items.size
                controller.shouldAnimate = true
                adapter.notifyDataSetChanged()
            }
        }

        /**
         * On the message tab, a positive value shows the count text and hides the icon, with
         * counts above 99 shown as a fixed caption; 0 or less hides the badge. On other tabs, a
         * positive value shows the icon and 0 or less hides it.
         */
        fun bindBadge(holder: TabViewHolder, position: Int, value: Int) {
            holder.apply {
                if (value > 0) {
                    if (position == TabRegistryAccess.indexOf(GiftViewModel.Message)) {
                        badge.visibility = View.VISIBLE
                        icon.visibility = View.GONE
                        badge.text = if (value > 99) StringDecoder.decode("9+9") else value.toString()
                    } else {
                        icon.visibility = View.VISIBLE
                    }
                } else {
                    icon.visibility = View.GONE
                    if (position == TabRegistryAccess.indexOf(GiftViewModel.Message)) {
                        badge.visibility = View.GONE
                    }
                }
            }
        }

        /**
         * Scans every entry and keeps the last match; with unique keys at most one matches. A null
         * or blank key returns -1.
         */
        fun indexOfTab(key: String?): Int {
            val registry = TabRegistryAccess.registry()
            return if (key.isNullOrBlank()) {
                -1
            } else {
                var matchIndex = -1
                MapUtil.forEachEntry(registry.indexByTab) { tab, pos ->
                    if (key == tab.key()) matchIndex = pos
                }
                matchIndex
            }
        }

        /**
         * A null config turns every flag off and sets defaultTab to 0.
         */
        fun applyFlags(tabConfig: TabConfig?) {
            liveTabEnabled = tabConfig?.showLiveTab() == true
            gameTabEnabled = tabConfig?.showGameTab() == true
            videoUploadTabEnabled = tabConfig?.showVideoUploadTab() == true
            imTabEnabled = tabConfig?.showImTab() == true
            followTabEnabled = tabConfig?.showFollowTab() == true
            defaultTab = tabConfig?.defaultTab ?: 0
        }

        /**
         * Recomputes only the order from the role and the flags. It leaves tabFragments alone, so
         * callers bring the pager in line through ensureTab.
         */
        fun rebuildTabs() {
            val controller = TabRegistryAccess.registry()
            // All three lists are cleared together, so positions stay in step while addTab refills
            // them.
            controller.indexByTab.clear()
            controller.tabLabels.clear()
            controller.tabs.clear()
            // Interviewees matching code 0 get LiveWall when named and SelnoRel otherwise. Me is
            // the last tab in every branch.
            if (CodeMatcher.matches(0) && AppUtils.isCurrentUserInterviewee()) {
                val user = UserManager.instance.getCurrentUser()
                Logger.d(StringDecoder.decode("MminCntnaPopVeo"), StringDecoder.decode("ie:qinbt enaeuTcS") + user?.namedStatus)
                if (user?.isNamed() == true) {
                    TabRegistryAccess.registry().apply {
                        addTab(GiftViewModel.AnchorTask)
                        addTab(GiftViewModel.Message)
                        addTab(GiftViewModel.LiveWall)
                        if (gameTabEnabled) {
                            addTab(GiftViewModel.IxbeNia)
                        }
                        addTab(GiftViewModel.Me)
                    }
                } else {
                    TabRegistryAccess.registry().apply {
                        addTab(GiftViewModel.AnchorTask)
                        addTab(GiftViewModel.Message)
                        addTab(GiftViewModel.SelnoRel)
                        if (gameTabEnabled) {
                            addTab(GiftViewModel.IxbeNia)
                        }
                        addTab(GiftViewModel.Me)
                    }
                }
            } else if (CodeMatcher.containsCode(6, 8, 7, 40, 44) && AppUtils.isCurrentUserInterviewee()) {
                TabRegistryAccess.registry().apply {
                    addTab(GiftViewModel.AnchorTask)
                    addTab(GiftViewModel.Message)
                    addTab(GiftViewModel.LiveWall)
                    if (gameTabEnabled) {
                        addTab(GiftViewModel.IxbeNia)
                    }
                    addTab(GiftViewModel.Me)
                }
            } else {
                Logger.log(StringDecoder.decode("MminCntnaPopVeo"), StringDecoder.decode("iThRbroci e=sotSdboarsndwesiiaTVUe") + videoUploadTabEnabled)
                TabRegistryAccess.registry().apply {
                    // Example: with video and IM on and follow and game off, the order is
                    // SelnoRelMain 0, VideoRecordUpload 1, Message 2, Me 3.
                    addTab(GiftViewModel.SelnoRelMain)
                    if (videoUploadTabEnabled) {
                        addTab(GiftViewModel.VideoRecordUpload)
                    }
                    if (followTabEnabled) {
                        addTab(GiftViewModel.Follow)
                    }
                    if (gameTabEnabled) {
                        addTab(GiftViewModel.IxbeNia)
                    }
                    if (imTabEnabled) {
                        addTab(GiftViewModel.Message)
                    }
                    addTab(GiftViewModel.Me)
                }
            }
        }
    }
}
