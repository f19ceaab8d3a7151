/*
 * Shows tabs in a TabLayout bound to a ViewPager2 whose pages come from the themes LiveData of
 * PrivateRoomViewModel. setupPager finds the views and styles the default tab, and bindListeners
 * then wires tab selection to them. loadData starts the resource load, and observeConfigs rebuilds
 * the adapter and mediator on each themes emission while also collecting ChatEvents.roomState.
 * TabMapper turns raw tab strings into TabType values, and applyTabStyle colors a tab by
 * CodeMatcher.isEnabled().
 */
package app.live4

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.viewpager2.widget.ViewPager2
import app.chat.filter.BaseFragment
import model.pair.ChatEvents
import app.privateroom.PrivateRoomThemes
import com.prirerex.lite.vibe.app.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.core4.CodeMatcher
import app.core4.Logger
import StringDecoder.StringDecoder
import app.ui12.ViewAndNetUtil
import app.photowall.HomeFragment
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import page.TabName as TabType
import app.util7.UiHelper
import app.upload4.PrivateRoomViewModel
import app.upload4.ResourceListLoader
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * Main live room tab fragment.
 */
class LiveTabFragment : BaseFragment() {

    // Tab Layout
    lateinit var tabLayout: TabLayout
    lateinit var contentLayout: ConstraintLayout
    lateinit var viewPager: ViewPager2
    /**
     * Kept so the previous mediator can be detached before a new one is attached for a fresh
     * themes list.
     */
    private var tabMediator: TabLayoutMediator? = null

    val viewModel: PrivateRoomViewModel by viewModels()
    /**
     * Lazy, so arguments are read on first access; it is null when the fragment has no arguments
     * or the key is absent.
     */
    val tabArgument by lazy { arguments?.getString(StringDecoder.decode("frmo")) }

    override fun getLayoutId(): Int = R.layout.s3a

    override fun shouldShowTabs(): Boolean = true


    override fun initViews() {
        Logger.d(StringDecoder.decode("PaeemWtFarganvllirt"), StringDecoder.decode("inttaiaD"))
    }

    /**
     * Needs tabLayout and viewPager already assigned by setupPager, or the lateinit access throws.
     */
    override fun bindListeners() {
        tabLayout.addOnTabSelectedListener(TabSelectedListener(this))
        viewPager.setCurrentItem(DEFAULT_TAB)
    }

    override fun setupPager() {
        // rootView must be non-null here, since the lateinit views are read right after this
        // block.
        rootView?.let {
            tabLayout = it.findViewById(R.id.h78)
            contentLayout = it.findViewById(R.id.ovz)
            viewPager = it.findViewById(R.id.m1h)
        }

        tabLayout.getTabAt(DEFAULT_TAB)?.customView?.let { view ->
            val cl = view.findViewById<ConstraintLayout>(R.id.h_q)
            val tv = view.findViewById<TextView>(R.id.obh)
            tv?.setTextColor(UiHelper.getColor(R.color.fi8))
            cl?.setBackgroundResource(R.drawable.bsk)
        }

        // Inside HomeFragment, shift the content down by the top inset plus 40dp
        if (parentFragment is HomeFragment) {
            // For example, a 63 px status bar plus 110 px from dpToPxFloat(40) gives 173 px of top
            // padding.
            val headerHeight = statusBarHeight + ViewAndNetUtil.dpToPxFloat(40).toInt()
            contentLayout.setPadding(0, headerHeight, 0, 0)
        }
    }

    override fun loadData() {
        super.loadData()
        // Running in viewModelScope means the load is cancelled only when the view model is
        // cleared, not when the fragment's view goes away.
        viewModel.viewModelScope.launch(block = ResourceListLoader(viewModel, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Rebuilds the pager and its tabs whenever the tab list changes. */
    override fun observeConfigs() {
        // Observed with the fragment as lifecycle owner, so emissions stop once it is destroyed;
        // themes may be null and is passed on as is.
        viewModel.themes.observe(this) { themes ->
            Logger.d(
                StringDecoder.decode("PaeemWtFarganvllirt"),
                StringDecoder.decode("tosivbrL  =ieseetszba") + themes?.size
            )
            // Detaching first stops the old mediator from still listening to the pager when the
            // adapter is swapped.
            tabMediator?.detach()
            viewPager.adapter = TabPagerAdapter(themes, this, childFragmentManager, lifecycle)

            // The two flags are autoRefresh = true, so tabs follow adapter changes, and
            // smoothScroll = false, so tab clicks jump straight to the page.
            val mediator = TabLayoutMediator(
                tabLayout,
                viewPager,
                true,
                false,
                TabConfigurator(
                    0,
                    this,
                    themes
                )
            )

            mediator.attach()
            tabMediator = mediator
            viewPager.setOffscreenPageLimit(1)// Cache neighbor pages (current +- 1) for smooth swiping
        }

        val roomState: StateFlow<PrivateRoomThemes?> = ChatEvents.roomState
        // The launched job is cancelled when the fragment's lifecycle is destroyed.
        lifecycle.coroutineScope.launch {
            RoomThemeCollectJob(roomState, this@LiveTabFragment)
        }
    }

    override fun getThemeRes(): Int = 0

    object TabMapper {
        @JvmStatic
        fun parseTab(raw: String): TabType? = when (raw) {
            StringDecoder.decode("pbhtt_oao") -> TabType.PHOTO_TAB
            StringDecoder.decode("por_gtbaa_puytr") -> TabType.PARTY_TAB
            StringDecoder.decode("lueaprgotvi__b") -> TabType.ANCHOR_LIVE_TAB
            else -> null
        }
    }

    companion object {
        private const val DEFAULT_TAB = 0

        @JvmStatic
        fun applyTabStyle(bg: View?, tv: TextView?) {
            // The two branches differ only in the text color and background resource they apply;
            // null views are skipped.
            if (CodeMatcher.isEnabled()) {
                tv?.setTextColor(UiHelper.getColor(R.color.fmb))
                bg?.setBackgroundResource(R.drawable.by0)
            } else {
                tv?.setTextColor(UiHelper.getColor(R.color.cqf))
                bg?.setBackgroundResource(R.drawable.bkt)
            }
        }
    }
}
