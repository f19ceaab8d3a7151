/*
 * Bottom sheet with two ranking tabs backed by a ViewPager2: tab 0 compares roomId with itself,
 * and tab 1 compares roomId with pageIndex. Its settings live in companion fields that are read
 * during setup, and the instance field is cleared by ClearActiveDialog. Opening the sheet or
 * selecting a tab asks the view model for page data. Each result updates both tab headers and
 * fills the list of whichever tab is current when the result arrives.
 */
package app.liveroom.dialogs

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.dialog.internal.ViewUtils
import app.image5.ImageLoader
import app.banner3.PagedSearchModel
import app.live.model2.DisplayCoinsInfo
import app.rank.RankListFragment
import StringDecoder.StringDecoder as StringDecoder2
import app.ui.listener.CallbackAdapter
import app.ui12.FeatureFlags.ViewAndNetUtil
import app.ui14.BaseDialogFragment
import com.prirerex.lite.vibe.app.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabbedDialogFragment : BaseDialogFragment() {

    companion object {

        var instance: TabbedDialogFragment? = null

        /**
         * Self id for both tabs and the target id of tab 0.
         */
        var roomId = StringDecoder2.decode("")

        /**
         * Target id of tab 1, passed to that tab's loads.
         */
        var pageIndex = StringDecoder2.decode("")

        /**
         * Returned by getWidth as the dialog width; it is 0 unless a caller changes it.
         */
        var tabIndex = 0

        /**
         * True opens the sheet on tab 0, false on tab 1.
         */
        var defaultTab = true

        // 绑定tab的图标和数字
        fun bindTabIcon(
            dialog: TabbedDialogFragment, position: Int, item: DisplayCoinsInfo
        ) {
            // Returns quietly when the tab layout, the tab or its custom view is missing, for
            // example before initViews has run.
            val tabView = dialog.tabLayout?.getTabAt(position)?.customView ?: return
            val ivAvatar = tabView.findViewById<ImageView>(R.id.ivAvatar)
            val tvAmount = tabView.findViewById<TextView>(R.id.ha9)

            ImageLoader.loadWithPlaceholder(
                dialog.requireActivity(),
                ivAvatar,
                item.avatar,
                placeholderRes = R.mipmap.st_
            )

            tvAmount.text = app.ui12.ViewAndNetUtil.formatCountLarge(item.displayCoins)
            ViewUtils.applyStyle(tvAmount)
        }
    }

    lateinit var viewModel: PagedSearchModel

    var pager: ViewPager2? = null

    var tabLayout: TabLayout? = null

    val tabs = arrayListOf<RankListFragment>()

    var pageType = 1

    override fun getLayoutResId(): Int {
        return R.layout.m91
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getWidth(): Int {
        return tabIndex
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun initViews() {
        pager = rootView?.findViewById(R.id.m1a)
        tabLayout = rootView?.findViewById(R.id.h80)
        viewModel = ViewModelProvider(this).get(PagedSearchModel::class.java)

        // Tab 0 uses roomId for both self and target; tab 1 below keeps roomId as self and uses
        // pageIndex as target.
        tabs.add(RankListFragment().apply {
            this.selfId = roomId
            this.targetId = roomId
        })
        tabs.add(RankListFragment().apply {
            this.selfId = roomId
            this.targetId = pageIndex
        })
        // The adapter returns these same instances, so the tabs list is how setupListeners reaches
        // each page's fragment.
        val adapter = TabPagerAdapter(childFragmentManager, lifecycle, tabs)
        pager?.adapter = adapter

        pager?.let {
            // Forces tabLayout to be non-null, so a layout without that id throws here. The flags
            // turn auto-refresh on and smooth scrolling off.
            TabLayoutMediator(
                tabLayout!!, it, true, false, CallbackAdapter(this, 9)
            ).attach()
        }

        pager?.setCurrentItem(if (defaultTab) 0 else 1)
        pager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // pageType is set back to 1 on every switch before loading; for example,
                    // selecting position 1 loads (1, roomId, pageIndex).
                    pageType = 1
                    when (position) {
                        0 -> {
                            viewModel.loadPage(
                                pageType, roomId, roomId
                            )
                        }

                        1 -> {
                            viewModel.loadPage(
                                pageType, roomId, pageIndex
                            )
                        }
                    }
                }
            })
    }

    override fun setupListeners() {
        // 观察出现结果
        viewModel.results.subscribe(viewLifecycleOwner) { item ->

            if (item != null) {
                // Header 0 shows selfAnchor and header 1 shows targetAnchor, each only when
                // present.
                item.selfAnchor?.let { bindTabIcon(this, 0, it) }
                item.targetAnchor?.let { bindTabIcon(this, 1, it) }
                item.list?.let { items ->
                    pager?.let { pager ->
                        val fragment = tabs[pager.currentItem]
                        fragment.page = 1
                        fragment.listAdapter.setNewData(items)
                        ViewAndNetUtil.setVisibleOrGone(fragment.emptyView, items.isEmpty())
                    }
                }
            }

        }

        // Initial load for the starting tab. For example, defaultTab false puts the pager on item
        // 1, which loads (pageType, roomId, pageIndex).
        if (pager?.currentItem == 1) {
            viewModel.loadPage(
                pageType, roomId, pageIndex
            )
        } else {
            viewModel.loadPage(
                pageType, roomId, roomId
            )
        }
    }

    /**
     * Serves the prebuilt fragments by position, with an item count equal to the list size (two
     * here).
     */
    class TabPagerAdapter(
        fm: FragmentManager, lifecycle: Lifecycle, val fragments: ArrayList<RankListFragment>
    ) : FragmentStateAdapter(fm, lifecycle) {
        override fun createFragment(position: Int): Fragment {
            return  fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }
}
