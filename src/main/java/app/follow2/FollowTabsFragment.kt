/*
 * Hosts the follow section: a TabLayout joined by TabLayoutMediator to a ViewPager2 whose
 * TabPagerAdapter pages come from tabTitles. Views are looked up in initViewModel, and initViews
 * and bindListeners use them afterwards, so that call must come first. The search button is shown
 * from the activity-scoped MainViewModel anchor config or by a SearchRefreshEvent. The filter
 * button follows SessionConfig.filterState. A search exposure is tracked at most once per
 * instance, and the mediator is detached in onDestroy.
 */
package app.follow2

import app.contacts.list.TabPagerAdapter
import app.selnorel.GiftBarPresenter
import app.upload4.MainViewModel
import app.vip.promotion.GiftViewModel
import app.chat.filter.BaseFragment
import app.calltask.SessionConfig
import app.tabs2.TabViews
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.event2.BindEventBus
import StringDecoder.StringDecoder as StringCodec
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.device.util.AppUtils as EnvInfo
import org.greenrobot.eventbus.Subscribe
import app.util.setVisibleOrGone
import org.greenrobot.eventbus.ThreadMode
import res.AppStrings
import scene.TabEventReporter
import app.model.data.SearchRefreshEvent as UserInfoEvent
import app.country2.ClientTabType
import app.ui13.CallbackAdapter
import tabstyle.setWidth
import tracking.EventTracker
import app.core4.ClickUtils
import app.core4.Logger

//关注类型的tab 外层容器
@BindEventBus
class FollowTabsFragment : BaseFragment() {
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2
    private lateinit var filterButton: ImageView
    private lateinit var searchButton: ImageView

    /**
     * Scoped to the activity so the state is shared with the hosting activity; the value is null
     * if the lazy is first read while detached.
     */
    private val tabViewModelLazy: MainViewModel? by lazy {
        activity?.let { ViewModelProvider(it).get(MainViewModel::class.java) }
    }
    private val configViewModelLazy : GiftViewModel? by lazy {
        activity?.let { ViewModelProvider(it).get(GiftViewModel::class.java) }
    }

    companion object {
        const val defaultPosition = 0
    }

    /**
     * Each string resource id is both a tab title and the page's stable item id in the adapter.
     */
    @JvmField val tabTitles: ArrayList<Int> = arrayListOf(
        R.string.j9g
    )
    private var tabAdapter: TabPagerAdapter? = null
    override fun getLayoutId(): Int {
        return R.layout.s8z
    }

    override fun initViewModel() {
        // View lookup is done here, so any method that touches these lateinit views depends on
        // initViewModel having run.
        rootView?.let {
            tabLayout = it.findViewById(R.id.ds4)
            viewPager = it.findViewById(R.id.ds8)
            filterButton = it.findViewById(R.id.o44)
            searchButton = it.findViewById(R.id.o48)

        }
        val filterState = SessionConfig.filterState
        // Visibility starts from the current value, where null counts as hidden, and the observer
        // then keeps it in sync.
        filterButton.setVisibleOrGone(filterState.current() == true)
        filterState.observe(this) { showFilter ->
            filterButton.setVisibleOrGone(showFilter)

        }
        GiftBarPresenter.PanelAttacher.attach(
            this,
            EventScene.PopDialogFollowTab
        )


    }


    override fun bindListeners() {
        ClickUtils.setDebouncedClick(searchButton, StartActivityClickAction(this))
        ClickUtils.setDebouncedClick(filterButton, RouteClickAction(this))
    }

    override fun initViews() {
        tabLayout.setWidth(tabWidth())
        // The adapter is built only while attached to an activity; otherwise the pager gets a null
        // adapter and the loop below does nothing.
        tabAdapter = activity?.let {
            TabPagerAdapter( childFragmentManager, lifecycle, tabTitles)
        }
        viewPager.adapter = tabAdapter
        // The page-change callback is registered before the mediator attaches and builds the tabs.
        tabMediator = TabLayoutMediator(
            tabLayout,
            viewPager,
            true,
            true,
            CallbackAdapter(this)
        )
        TabViews.setupTabSelection(tabLayout,false)
        viewPager.registerOnPageChangeCallback(AvatarTag(this))
        tabMediator?.attach()
        // Pages are keyed by their title resource id, so running this again adds no duplicates;
        // the single title becomes item id R.string.j9g at index 0.
        tabAdapter?.let { adapter ->
            tabTitles.forEachIndexed { index, titleRes ->
                val tabName = AppStrings.nameOf(titleRes)
                val itemId = titleRes.toLong()
                if (!adapter.containsItem(itemId)) {
                    adapter.addItem(index, itemId, TabFragmentCreator(tabName))
                }
            }
            tabAdapter?.notifyDataSetChanged()
        }
    }

    override fun fetchData() {
        tabViewModelLazy?.anchorConfig?.observe(this) { config ->
            val haveShowSearch = config.haveShowSearch()
            searchButton.setVisibleOrGone(haveShowSearch)
            if (haveShowSearch) {
                trackSearchExposure()
            }
        }
    }

    private fun trackSearchExposure() {
        // Needs the button to be really on screen (isShown also checks ancestors), not yet
        // tracked, and the fragment initialized; the flag is set before tracking so the event
        // fires only once.
        if (searchButton.isShown && !exposureTracked && initialized) {
            exposureTracked = true
            EventTracker.trackSearch(
                StringCodec.decode("shwo"), EnvInfo.getEnvTag()
            )
        }

    }

    override fun onShowFragment() {
        super.onShowFragment()
        trackSearchExposure()
        TabEventReporter.report(StringCodec.decode("pkier_yalt"))
        // The tab event pair carries 2 and the follow tab type's value.
        configViewModelLazy?.tabEvent?.invoke(Pair(2, ClientTabType.CLIENT_TAB_TYPE_FOLLOW.value))
    }

    var tabMediator: TabLayoutMediator? = null

    var exposureTracked = false
    override fun onDestroy() {
        super.onDestroy()
        // Detaches only a mediator that is still attached.
        if (tabMediator?.isAttached == true) {
            Logger.d(
                StringCodec.decode("FoeGmrtFooganlpulrw"),
                StringCodec.decode("oyohornetrdtem tdse acaiD ") + this
            )
            tabMediator?.detach()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    @Subscribe( threadMode = ThreadMode.MAIN)
    fun onSearchRefreshEvent(event: UserInfoEvent) {
        Logger.i(StringCodec.decode("FoeGmrtFooganlpulrw"), StringCodec.decode("snraaeef rre nhctehscre"))
        // A search refresh forces the button visible whatever the anchor config says, then tries
        // the exposure again.
        searchButton.setVisibleOrGone(true)
        trackSearchExposure()
    }
}
