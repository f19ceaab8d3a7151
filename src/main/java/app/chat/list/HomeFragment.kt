/*
 * Hosts a tab strip over a non-swipeable pager whose pages come from the shared tabTitleIds list
 * of string ids. setupPager rebuilds that list, and both this fragment and HomePagerAdapter read
 * it by position, so page index, tab title and fragment kind come from the same entry. Selecting a
 * page toggles the add and floating buttons, updates SessionConfig, logs a call event and reports
 * a page event. Show and hide callbacks post TabSwitchEvent with the current index, a first show
 * may open a prompt dialog, and view model data and a red-dot flow drive tab badges.
 */
package app.chat.list

import androidx.compose.foundation.lazy.layout.bmq
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import android.view.View
import android.widget.ImageView
import app.analytics2.CallEventLogger
import analytics.TabEventName as ImTabSource
import app.analytics2.ListSource
import app.calendar.HomeTabsController
import app.calltask.SessionConfig
import app.core4.ClickUtils
import app.core4.GiftViewModel
import app.core4.Logger
import app.core4.PlatformUtils
import app.core4.RedDotFlow
import app.core4.RedDotManager
import com.prirerex.lite.vibe.app.lib_commons.model.reddot.RedDotData
import app.settings5.NoOpSetting as MmkvStore
import app.dialog.internal.ViewUtils
import ui.dialog2.CounterFragment
import ui.dialog2.PromptFragment
import app.dispatch2.ShareDialogController
import app.event2.EventBus
import app.event2.Subscribe
import org.greenrobot.eventbus.Subscribe as OnEvent
import app.im.tabs.ImTabsFragment
import app.selnorel.GiftBarPresenter
import app.chat.filter.BaseFragment
import app.message2.AnalyticsTracker
import app.model.data.FirstStartEvent
import app.ui.clicks.ActionClickListener
import app.reward.MsgRewardEvent as RewardEvent
import app.service.ServiceLocator
import StringDecoder.StringDecoder
import app.tablayout.TabTitleStrategy
import app.tabs2.TabViews
import app.ui12.ActivityHelper as Helper
import app.ui12.KvStore as PrefsStore
import app.ui14.WindowInsetsUtils
import app.upload4.HomeViewModel
import app.util3.AppUtils
import app.vip.promotion.SignInDialogHolder
import call.chatscreen.ChatScreenProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.constants.ChatScreenType
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import log.api.Analytics
import app.analytics4.EventBuilder as PageEvent
import model.pair.ChatEvents
import model.pair.TabType as SubTabType
import model.pair.SubTabEvent
import org.greenrobot.eventbus.ThreadMode

@Subscribe
class HomeFragment : BaseFragment() {
    companion object {
        /**
         * Shared by every HomeFragment instance and by the adapter. setupPager replaces its
         * initial two entries, so its contents at any moment depend on the last setupPager call.
         */
        val tabTitleIds by lazy {
            ShareDialogController.newArrayList(
                R.string.j90,
                R.string.j9c,
            )
        }
    }

    /**
     * Assigned in setupPager only when both tabLayout and viewPager were found. onDestroyView
     * checks isInitialized before detaching, because reading an unset lateinit throws.
     */
    private lateinit var tabMediator: TabLayoutMediator

    /**
     * Set in setupPager and cleared in onDestroyView. The null checks before posting
     * TabSwitchEvent use it as a sign that the pager was set up for the current view.
     */
    @JvmField var pagerAdapter: HomePagerAdapter? = null

    /**
     * Lets onFragmentShow post FirstStartEvent only on the first show of this instance.
     */
    private var welcomeShown = false

    private lateinit var viewModel: HomeViewModel

    var tabLayout: TabLayout? = null
    @JvmField
    var addButton: ImageView? = null
    private var avatarView: ImageView? = null
    private var viewPager: ViewPager2? = null
    private var fabButton: ImageView? = null
    /**
     * Index into tabTitleIds of the last selected page. onPageSelected updates it, and
     * updateTabTip and the TabSwitchEvent posts on show and hide reuse it.
     */
    private var currentTab = 0
    /**
     * Read from PrefsStore, with default false, only on first access. Later changes to the stored
     * flag are not seen by this instance.
     */
    private val shouldShowDialog by lazy {
        PrefsStore.get(StringDecoder.decode("i_srahecw__yetimldrpwr"), false)
    }
    private var showDialogPending = true
    /**
     * Created on the first onFragmentShow that finds rootView. Until then it is null, so
     * onFragmentHide skips the animation handling.
     */
    private var signInView: SignInDialogHolder? = null

    override fun getLayoutId() = R.layout.s33

    override fun initViews() {
        // Views are looked up through rootView, so each stays null if rootView or the id is
        // missing. Later code reaches them only through ?. calls.
        tabLayout = rootView?.findViewById(R.id.h7_)
        addButton = rootView?.findViewById(R.id.o33)
        avatarView = rootView?.findViewById(R.id.o13)
        viewPager = rootView?.findViewById(R.id.m1b)
        fabButton = rootView?.findViewById(R.id.o8d)

        view?.let { mView ->
            WindowInsetsUtils.setInsetsListener(mView, TopMarginSetter(this@HomeFragment))
        }
        // The provider is keyed on this fragment, so the same HomeViewModel lasts across
        // configuration changes for as long as the fragment does.
        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]

        GiftBarPresenter.PanelAttacher.attach(
            this@HomeFragment,
            EventScene.PopDialogMessageTab
        )

        // Launched in the lifecycle's coroutine scope, which is cancelled when that lifecycle is
        // destroyed.
        lifecycle.coroutineScope.launch { ToolbarPaddingJob(this@HomeFragment).execute() }
    }

    override fun setListeners() {
        fabButton?.setOnClickListener(ActionClickListener(this@HomeFragment, 1))
        addButton?.let { iv ->
            iv.setOnClickListener(PopupClickListener(iv, this@HomeFragment))
        }
        addButton?.let { iv -> AppUtils.postToParent(iv) }
        avatarView?.let { iv ->
            ClickUtils.setDebouncedClick(iv, OpenDetailClick(this@HomeFragment))
        }
    }

    override fun setupPager() {
        // The pending flag defaults to true when the key is missing, so the prompt is still
        // allowed on the first show.
        val store = MmkvStore.store
        showDialogPending =
            store.getBoolean(StringDecoder.decode("k_aah_iokgndm_oomsegnl_yeyiw"), true)

        // Rebuilds the shared list in place. The first page is always j90, and qc6 is appended
        // only when canUseHardware is false. Example: canUseHardware false gives [j90, qc6] and
        // two pages, while true gives [j90] and one page.
        tabTitleIds.clear()
        tabTitleIds += R.string.j90

        if (!PlatformUtils.canUseHardware()) {
            tabTitleIds += R.string.qc6
        }

        // The adapter is built after the list is final, because getItemCount and createFragment
        // read tabTitleIds by position.
        pagerAdapter = HomePagerAdapter(childFragmentManager, lifecycle)
        viewPager?.apply {
            adapter = pagerAdapter
            // Swiping is off, so pages change only when a tab is selected or currentItem is set in
            // code.
            isUserInputEnabled = false
        }


        // With autoRefresh true, the tabs are rebuilt when the adapter's data changes. With
        // smoothScroll false, selecting a tab jumps straight to the page. Tab titles come from
        // TabTitleStrategy.
        tabLayout?.let { tabLayout ->
            viewPager?.let { viewPager ->
                tabMediator = TabLayoutMediator(
                    tabLayout,
                    viewPager,
                    true,
                    false,
                    TabTitleStrategy(this@HomeFragment)
                )
            }
        }
        TabViews.setupTabSelection(tabLayout, PlatformUtils.tabSelectionEnabled())
        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            // Maps the position back to its string id, so behaviour follows the tab's kind rather
            // than its position.
            override fun onPageSelected(i: Int) {
                super.onPageSelected(i)
                // Both buttons are hidden first, and each branch then shows only what its tab
                // needs. An id with no matching branch leaves both hidden.
                fabButton?.visibility = View.GONE
                addButton?.visibility = View.GONE
                when (tabTitleIds[i]) {
                    R.string.j90 -> {
                        addButton?.visibility = View.VISIBLE
                        fabButton?.visibility = View.GONE

                        // In this branch SessionConfig is updated only when the home tab
                        // controller's selected tab is the Message entry. The other branches
                        // update it unconditionally.
                        if (HomeTabsController.selectedTab == HomeTabsController.TabRegistryAccess.indexOf(GiftViewModel.Message)) {
                            SessionConfig.update(StringDecoder.decode("chtsiatl"))
                        }
                        // The channel depends on whether the current user is an interviewee. The
                        // list key is sent both plain and with a suffix.
                        val channel = if (ShareDialogController.isCurrentUserInterviewee()) {
                            ImTabSource.ANCHOR_IM_TAB
                        } else {
                            ImTabSource.IM_TAB
                        }
                        CallEventLogger.logCallEvent(
                            channel.value(),
                            ListSource.IM_LIST.key,
                            StringDecoder.decode("mesegssa"),
                            ListSource.IM_LIST.key + StringDecoder.decode("-smsgaees")
                        )
                    }

                    R.string.j9c -> {
                        viewModel.callHistoryCount.p3(0)
                        SessionConfig.update(StringDecoder.decode("cosityllrha"))
                        val channel = if (ShareDialogController.isCurrentUserInterviewee()) {
                            ImTabSource.ANCHOR_IM_TAB
                        } else {
                            ImTabSource.IM_TAB
                        }
                        CallEventLogger.logCallEvent(
                            channel.value(),
                            ListSource.CALL_HISTORY_LIST.key,
                            StringDecoder.decode("cosityllrHa"),
                            ListSource.CALL_HISTORY_LIST.key + StringDecoder.decode("-tHlalsyrico")
                        )
                    }

                    R.string.qc6 -> {
                        SessionConfig.update(StringDecoder.decode("inicatym"))
                        val channel = if (ShareDialogController.isCurrentUserInterviewee()) {
                            ImTabSource.ANCHOR_IM_TAB
                        } else {
                            ImTabSource.IM_TAB
                        }
                        CallEventLogger.logCallEvent(
                            channel.value(),
                            ListSource.CHAT_LIST.key,
                            StringDecoder.decode("cottcnsa"),
                            ListSource.CHAT_LIST.key + StringDecoder.decode("-scncaott")
                        )
                    }
                }

                // currentTab must be updated before updateTabTip, because that method reads
                // tabTitleIds[currentTab].
                currentTab = i
                if (pagerAdapter != null) {
                    EventBus.post(ChatEvents.TabSwitchEvent(i, true))
                }

                updateTabTip()
            }
        })
        // attach() creates the tabs and links tab selection to the pager. It needs tabMediator to
        // have been assigned above, which requires both views.
        tabMediator.attach()

        fabButton?.visibility = View.GONE
    }

    override fun observeViewModel() {

        // The view model's total drives the badge on tab 0, which is the j90 page after
        // setupPager.
        viewModel.liveData.observe(this) {
            tabLayout?.apply {
                TabViews.setTabBadgeVisible(this, 0, it.total)
            }
        }

        viewModel.callHistoryCount.observe(this) {
        }

        // 监听小红点
        bmq.p1(this)?.launch {
            RedDotFlow(
                RedDotManager.redDotsFlow,
                StringDecoder.decode("r_eetgsnomaalsie")
            ).collect {
                tabLayout?.apply {
                    // When qc6 is absent, indexOf returns -1 and the badge is skipped. A null
                    // RedDotData shows a count of 0.
                    var index = tabTitleIds.indexOf(R.string.qc6)
                    if (index >= 0) {
                        TabViews.setTabBadgeVisible(this, index, (it as RedDotData?)?.num ?: 0)
                    }
                }
            }
        }
    }

    override fun onFragmentHide() {
        super.onFragmentHide()
        // Pairs with the post in onFragmentShow: the current tab is reported inactive while this
        // fragment is hidden.
        EventBus.post(ChatEvents.TabSwitchEvent(currentTab, false))
        val holder = signInView
        // The animation is stopped only when the holder exists and its entry config is enabled.
        if (holder != null && holder.entryConfig().isEnabled()) {
            Logger.errorLogger.d(
                StringDecoder.decode("IenortterlnCPcMearnnremEnotla"),
                StringDecoder.decode("pmasnAuie")
            )
            holder.enterViewLazy.value.stopLottieIfPlaying()
        }
    }

    /**
     * Chooses the page event by the id at currentTab. Any other id, including qc6, falls to the
     * else branch. The event is sent with false and 3.
     */
    fun updateTabTip() {
        Analytics.EventDispatcher.send(
            when (tabTitleIds[currentTab]) {
                R.string.j90 -> PageEvent(StringDecoder.decode("pthoaoahch_cacnsa_e__ittgw"))

                R.string.j9c -> PageEvent(StringDecoder.decode("ptihoaswgl_nasehcc__a_aythclrito_o"))

                else -> PageEvent(StringDecoder.decode(""))
            },
            false,
            3
        )
    }

    override fun onFragmentShow() {
        super.onFragmentShow()
        updateTabTip()
        if (!welcomeShown) {
            EventBus.post(FirstStartEvent())
            welcomeShown = true
        }

        if (pagerAdapter != null) {
            EventBus.post(ChatEvents.TabSwitchEvent(currentTab, true))
        }
        viewPager?.let {
            // Reads the pager's own currentItem rather than currentTab. An id with no branch
            // updates SessionConfig the same way as j9c.
            val curTab = it.currentItem
            when (tabTitleIds[curTab]) {
                R.string.j90 -> {
                    SessionConfig.update(StringDecoder.decode("chtsiatl"))
                }

                R.string.j9c -> {
                    SessionConfig.update(StringDecoder.decode("cosityllrha"))
                }

                R.string.qc6 -> {
                    SessionConfig.update(StringDecoder.decode("inicatym"))
                }

                else -> {
                    SessionConfig.update(StringDecoder.decode("cosityllrha"))
                }
            }
        }

        // If rootView is null, the holder stays null and creation is retried on the next show.
        if (signInView == null) {
            signInView = rootView?.let { SignInDialogHolder(it, this@HomeFragment) }
        }
        val holder = signInView
        if (holder != null && holder.entryConfig().isEnabled()) {
            AnalyticsTracker.report(StringDecoder.decode("shwo"))
            Logger.errorLogger.d(
                StringDecoder.decode("IenortterlnCPcMearnnremEnotla"),
                StringDecoder.decode("rinmsemeAu")
            )
            holder.enterViewLazy.value.run {
                lottieView.playAnimation()
            }
        }

        // The prompt is shown at most once for each instance. showDialogPending is reloaded in
        // initPager, and shouldShowDialog is read only once, through lazy.
        if (ShareDialogController.isCurrentUserInterviewee() && showDialogPending && shouldShowDialog) {
            activity?.also {
                // If canShowDialog refuses, showDialogPending stays true, so the next show tries
                // again.
                if (Helper.canShowDialog(it)) {
                    showDialogPending = false
                    val manager = it.supportFragmentManager
                    val transaction = manager.beginTransaction()
                    val tag = StringDecoder.decode("MidgnremoRlenekyaioaniMDg")
                    // Reusing the fragment found by tag avoids adding a second copy. Container id
                    // 0 adds the new one without placing it in any view container.
                    var instance = manager.findFragmentByTag(tag)
                    if (instance != null) {
                        transaction.show(instance)
                    } else {
                        instance = PromptFragment()
                        transaction.add(0, instance, tag)
                    }
                    // commitAllowingStateLoss lets the commit proceed even after the activity has
                    // saved its state. The change may be lost if that state is later restored.
                    transaction.commitAllowingStateLoss()
                }
            }
        }
        ViewUtils.hide(avatarView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches only if attach ran. Then it drops the view references and the adapter, so they
        // are not held after the view is gone while the fragment instance lives on.
        if (this::tabMediator.isInitialized && tabMediator.isAttached) {
            tabMediator.detach()
        }
        pagerAdapter = null
        tabLayout = null
        addButton = null
        avatarView = null
        viewPager = null
        fabButton = null
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onMsgRewardEvent(event: RewardEvent) {
        // Shown only while the fragment is resumed. This handler drops events that arrive at other
        // times.
        if (this.isResumed) {
            CounterFragment.CounterFragmentLauncher.show(requireActivity(), event.payload)
        }
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onSubTabEvent(event: SubTabEvent) {
        // Only Intimacy is handled. Selecting the qc6 tab switches the pager through the mediator,
        // and nothing happens when that tab is not in the list.
        when (event.type) {
            SubTabType.Intimacy -> {
                val index = tabTitleIds.indexOf(R.string.qc6)
                if (index >= 0) {
                    tabLayout?.getTabAt(index)?.select()
                }
            }

            else -> {}
        }
    }
}

/**
 * Fragment kinds follow the ids in HomeFragment.tabTitleIds, so the list must be rebuilt before
 * this adapter is attached to the pager.
 */
class HomePagerAdapter(manager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(manager, lifecycle) {

    /**
     * Each id maps to one fragment kind. Any unmatched id also gets a MessageHistoryFragment.
     */
    override fun createFragment(i: Int): Fragment {
        return when (HomeFragment.tabTitleIds[i]) {
            R.string.j9c -> MessageHistoryFragment()

            R.string.qc6 -> ImTabsFragment()

            // The j90 page comes from ChatScreenProvider through ServiceLocator. Interviewees get
            // getScreenConfig and everyone else gets getScreenModel, both for
            // ChatScreenType.Default.
            R.string.j90 -> {
                val provider = ServiceLocator.get(ChatScreenProvider::class.java)
                if (ShareDialogController.isCurrentUserInterviewee()) {
                    provider.getScreenConfig(ChatScreenType.Default.INSTANCE)
                } else {
                    provider.getScreenModel(ChatScreenType.Default.INSTANCE)
                }
            }

            else -> MessageHistoryFragment()
        }
    }

    /**
     * The page count equals the shared list size, for example two when it holds [j90, qc6].
     */
    override fun getItemCount(): Int {
        return HomeFragment.tabTitleIds.size
    }

    /**
     * Delegates to the default, which uses the position as the item id.
     */
    override fun getItemId(i: Int) = super.getItemId(i)
}
