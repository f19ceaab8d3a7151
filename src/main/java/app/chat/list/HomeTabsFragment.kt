/*
 * Hosts a tabbed home screen: a TabLayout is linked to a ViewPager2 that cannot be swiped, through
 * a TabLayoutMediator that titles each tab from tabTitleResIds by position. findViews binds the
 * views and sharedViewModel. onViewReady then builds the tabs and registers pageChangeListener,
 * which onDestroyView unregisters. observeData puts badge counts from sharedViewModel.tabsFlow and
 * BadgeCenter.countFlow on the tabs, and hides the tab strip when the activity-scoped anchorConfig
 * emits. Each page change stores the position in tabsViewModel.pageIndex, sends a request and
 * updates contentLayout and statusView, while EventBus handlers reselect the stored tab or forward
 * report and block actions.
 */
package app.chat.list

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.chat.filter.BaseFragment
import app.tabs2.TabViews
import badge.BadgeCenter
import com.prirerex.lite.vibe.app.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import app.core4.AppResources
import app.core4.Logger
import config.BuildConfigs
import app.dispatch3.ErrorLog as ErrorLogger
import org.greenrobot.eventbus.Subscribe
import app.event2.BindEventBus as Injectable
import kotlinx.coroutines.launch
import model.pair.ChatEvents.MenuShow as MenuShowEvent
import org.greenrobot.eventbus.ThreadMode
import app.model.data.ServerError as ProfileEvent
import app.message2.RequestSender
import StringDecoder.StringDecoder as StringCodec
import app.trace.ValueLogger
import app.dialog.internal.ViewUtils
import app.upload4.ChatListViewModel
import app.upload4.MainViewModel
import app.upload4.MainViewModel as SessionViewModel

@Injectable
class HomeTabsFragment : BaseFragment() {
    var tabLayout: TabLayout? = null
    var contentLayout: ConstraintLayout? = null
    var viewPager: ViewPager2? = null
    var statusView: TextView? = null
    /**
     * Assigned in findViews from ViewModelProvider(this), so it is scoped to this fragment and
     * must not be read before findViews runs.
     */
    lateinit var sharedViewModel: MainViewModel
    lateinit var tabMediator: TabLayoutMediator
    /**
     * Fragment-scoped ChatListViewModel, created on first access through tabsViewModel; it
     * receives the page index and profile actions.
     */
    val tabsViewModelLazy = ViewModelLazy(
        ChatListViewModel::class, { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    private val tabsViewModel: ChatListViewModel get() = tabsViewModelLazy.value
    /**
     * Resolved against the host activity's store, so this instance is shared with the activity;
     * requireActivity means first access must happen while the fragment is attached.
     */
    val sessionViewModelLazy = ViewModelLazy(
        SessionViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras }
    )
    private val sessionViewModel: SessionViewModel get() = sessionViewModelLazy.value
    /**
     * Last position handled by pageChangeListener; starting at -1 means the first onPageSelected
     * is never skipped, whatever its position.
     */
    var currentPage = -1

    /**
     * Order matters: the mediator titles tab N from entry N, pageChangeListener maps position N
     * back to entry N, and offscreenPageLimit is derived from the list size.
     */
    companion object {
        /** Tab标题资源，从左到右 */
        val tabTitleResIds = arrayListOf(
            R.string.qj1,
            R.string.qqt,
            R.string.qq1
        )
    }

    override fun getLayoutId(): Int = R.layout.s_j

    override fun findViews() {
        val rootView = contentView
        // The result of this lookup is discarded; only the assignments below keep view references.
        rootView?.findViewById<ConstraintLayout>(R.id.dj4)
        contentLayout = rootView?.findViewById(R.id.dj8)
        tabLayout = rootView?.findViewById(R.id.hdy)
        statusView = rootView?.findViewById(R.id.hho)
        viewPager = rootView?.findViewById(R.id.m5u)
        sharedViewModel = ViewModelProvider(this)[MainViewModel::class.java]
    }

    override fun onReady() {

    }

    override fun onViewReady() {
        setupTabs()
        viewPager?.registerOnPageChangeCallback(pageChangeListener)
        Logger.d(StringCodec.decode("CAatotcnhartLemhsFrign"), StringCodec.decode("i nteiiwV") + this)
    }

    override fun observeData() {
        //监听TabsFlow变化
        sharedViewModel.tabsFlow.observe(viewLifecycleOwner) { tabTypeFlowData ->
            try {
                // The first two setBadge calls pick lite or standard counts by
                // BuildConfigs.isLite(), the third always uses thirdTabCount, and a fourth call
                // with liteSecondTabCount happens only in lite builds.
                tabLayout?.let { tab ->
                    TabViews.setBadge(
                        tab, StringCodec.decode("0").toInt(),
                        if (BuildConfigs.isLite()) tabTypeFlowData.liteFirstTabCount else tabTypeFlowData.firstTabCount
                    )
                    TabViews.setBadge(
                        tab, StringCodec.decode("1").toInt(),
                        if (BuildConfigs.isLite()) tabTypeFlowData.liteSecondTabCount else tabTypeFlowData.secondTabCount
                    )
                    TabViews.setBadge(tab, StringCodec.decode("2").toInt(), tabTypeFlowData.thirdTabCount)
                    if (BuildConfigs.isLite()) {
                        TabViews.setBadge(tab, StringCodec.decode("3").toInt(), tabTypeFlowData.liteSecondTabCount)
                    }
                }
            } catch (e: Exception) {
                // Any exception from setting badges, including from toInt on a decoded index, is
                // logged here instead of leaving the observer.
                ErrorLogger.log(
                    "sbeeurbgSdueN:raB raTomt", StringBuilder(), e, Logger,
                    StringCodec.decode("CAatotcnhartLemhsFrign")
                )
            }
        }
        // Every emission hides the tab strip, whatever its value; post runs the hide later on the
        // view's UI thread.
        sessionViewModel.anchorConfig.observe(viewLifecycleOwner) {
            tabLayout?.post {
                ViewUtils.hide(tabLayout)
            }
        }
        // Collection runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed; each count goes to a TabIndexCollector built with this fragment.
        viewLifecycleOwner.lifecycleScope.launch {
            BadgeCenter.let { center ->
                center.countFlow.collect(TabIndexCollector(this@HomeTabsFragment))
            }
        }
    }

    /**
     * 配置Tabs
     */
    fun setupTabs() {

        // If either view is missing, nothing is attached and tabMediator stays uninitialised.
        val tabLayout = this.tabLayout ?: return
        val viewPager = this.viewPager ?: return

        // The booleans are autoRefresh and smoothScroll: tabs are rebuilt when the adapter's data
        // changes, and a tab click jumps to its page without a scroll animation.
        tabMediator = TabLayoutMediator(tabLayout, viewPager, true, false) { tab, position ->
            tab.text = AppResources.getString(tabTitleResIds[position])
        }

        tabLayout.addOnTabSelectedListener(TabColorListener())

        // The adapter must be set before attach(), which fails when the ViewPager2 has no adapter.
        viewPager.adapter = TabPagerAdapter(this)
        // Swiping is off, so pages change only through tab selection or code.
        viewPager.isUserInputEnabled = false
        // With three titles the limit is 3 - 1 = 2, so every page stays alive once it has been
        // created.
        viewPager.offscreenPageLimit = tabTitleResIds.size - 1  //设置缓存数量
        tabMediator.attach()
    }

    /**
     * ViewPage2页面监听器
     */
    val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Repeated callbacks for the same page are ignored, so requests and view updates run
            // once per actual change.
            if (this@HomeTabsFragment.currentPage == position) return
            this@HomeTabsFragment.currentPage = position
            tabsViewModel.pageIndex.value = position
            val tabTitle = tabTitleResIds.getOrNull(position)
            Logger.d(
                StringCodec.decode("CAatotcnhartLemhsFrign"),
                StringCodec.decode("olonctepa gie=idesneSotP") + position + " " + this
            )
            // Branches match on the title resource, not the position; a position outside
            // tabTitleResIds yields null and matches no branch, and the j9y and jl_ branches need
            // titles that tabTitleResIds does not hold.
            when (tabTitle) {
                R.string.qj1 -> {
                    // In lite builds the first two tabs hide contentLayout; otherwise they show it
                    // with their own status text and the syr icon.
                    if (BuildConfigs.isLite()) {
                        RequestSender.send(StringCodec.decode("pradsuie_"))
                        ViewUtils.hide(contentLayout)
                    } else {
                        ViewUtils.show(contentLayout)
                        RequestSender.send(StringCodec.decode("hi_itaehtngmi"))
                        statusView?.text = AppResources.getString(R.string.jrm)
                        statusView?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            AppResources.getDrawable(R.mipmap.syr), null, null, null
                        )
                    }
                }

                R.string.qqt -> {
                    if (BuildConfigs.isLite()) {
                        RequestSender.send(StringCodec.decode("rw_lpyedrrea"))
                        ViewUtils.hide(contentLayout)
                    } else {
                        ViewUtils.show(contentLayout)
                        RequestSender.send(StringCodec.decode("nnrm_metolitaai"))
                        statusView?.text = AppResources.getString(R.string.jrr)
                        statusView?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            AppResources.getDrawable(R.mipmap.syr), null, null, null
                        )
                    }
                }

                // This tab shows contentLayout in every build and uses the sys icon instead of
                // syr.
                R.string.qq1 -> {
                    RequestSender.send(StringCodec.decode("n_peesr_diwua"))
                    ViewUtils.show(contentLayout)
                    statusView?.text = AppResources.getString(R.string.qq_)
                    statusView?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        AppResources.getDrawable(R.mipmap.sys), null, null, null
                    )
                }

                R.string.j9y -> {
                    ViewUtils.hide(contentLayout)
                    RequestSender.send(StringCodec.decode("pradsuie_"))
                }

                R.string.jl_ -> {
                    ViewUtils.hide(contentLayout)
                    RequestSender.send(StringCodec.decode("w_poeryu_ar_ltoyirf"))
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering detaches the callback, which references this fragment, from the pager
        // whose view is going away.
        viewPager?.unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun getPageType(): Int {
        return 1
    }

    /**
     * 菜单显示时恢复选中的Tab
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMenuShowEvent(socketFrom: MenuShowEvent?) {
        // Only a visible menu at level 0 triggers reselection; a null event is ignored.
        if (socketFrom != null && socketFrom.level == 0 && socketFrom.visible) {
            // A null tabIndex selects nothing, and getTabAt returns null for an index out of
            // range, so select is skipped then.
            this.tabsViewModel.tabIndex?.let { flow ->
                val index = flow.value
                this.tabLayout?.getTabAt(index)?.select()
            }
        }
    }

    /**
     * 处理举报和拉黑事件的监听器
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProfileEvent(event: ProfileEvent) {
        val action = event.code
        // Code 12290 becomes Report and 12291 becomes Block; other codes, or data that is not a
        // String, are ignored.
        if (action == 12290 || action == 12291) {
            val uid = event.data as? String
            uid?.let {
                val action = if (action == 12290) {
                    ChatListViewModel.ProfileAction.Report
                } else {
                    ChatListViewModel.ProfileAction.Block
                }
                // The action is always applied as a P2P session for the given uid.
                tabsViewModel.handleProfileAction(uid, action, SessionTypeEnum.P2P)
                ValueLogger.log("ct  amitevhler os", uid, Logger, StringCodec.decode("dqbco-kl"))
            }
        }
    }

}
