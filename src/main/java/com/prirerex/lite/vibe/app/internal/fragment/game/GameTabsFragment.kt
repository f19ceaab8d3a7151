/*
 * Hosts a tab strip over a ViewPager2 whose pages are IxbeNiaFragment instances built with
 * From.GameGroup; TAB_TITLES holds one title, so there is a single tab. initViews finds the views,
 * sets the adapter, then builds and attaches a TabLayoutMediator. registerObservers keeps the
 * header image's visibility in step with AppFlags.logger, and bindListeners sends header clicks to
 * GameFragmentClickHandler. Each resume passes a decoded value to SessionConfig.
 */
package com.prirerex.lite.vibe.app.internal.fragment.game

import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.chat.filter.BaseFragment
import app.splash2.MultiListener
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ixbenia.GameFragmentClickHandler
import app.selnorel.GiftBarPresenter
import app.view.setTopMargin
import app.calltask.SessionConfig
import app.settings4.AppFlags
import StringDecoder.StringDecoder
import app.tabs2.TabViews
import app.ui12.ViewAndNetUtil
import app.core4.setDebouncedClick

class GameTabsFragment : BaseFragment() {

    /**
     * The size of TAB_TITLES sets the page count, and its entries pick the page for each position,
     * so adding an entry adds a tab.
     */
    companion object {
        // TAB标题
        val TAB_TITLES = arrayListOf(R.string.q9r)
    }

    // TabLayout控件，用于显示Tab标签
    private lateinit var tabLayout: TabLayout

    
    // ViewPager2控件，用于滑动页面
    private lateinit var viewPager: ViewPager2

    // 头部图片控件
    private var headerImage: ImageView? = null

    // 标签与ViewPager交互中介者
    private lateinit var tabMediator: TabLayoutMediator

    override fun getLayoutId(): Int {
        return R.layout.s4h
    }

    override fun registerObservers() {
        // Show or hide the header image whenever the flag changes.
        AppFlags.logger.observe(this) {
            // headerImage is nullable and read with a safe call, so a change that arrives before
            // initViews has found the view is ignored.
            headerImage?.let { image -> 
                ViewAndNetUtil.setVisibleOrGone(image, it) 
            }
        }

        GiftBarPresenter.PanelAttacher.attach(this, EventScene.PopDialogGameTab)
    }

    override fun bindListeners() {
        headerImage.setDebouncedClick(GameFragmentClickHandler(this))
    }

    override fun initViews() {
        // A null rootView returns before the lateinit tab and pager fields are assigned, and any
        // later read of them would throw.
        val root = rootView ?: return
        tabLayout = root.findViewById(R.id.h8w)
        viewPager = root.findViewById(R.id.m1_)
        headerImage = root.findViewById(R.id.ode)
        
        // Moves the tabs down by the status bar height so they sit below it.
        tabLayout.setTopMargin(statusBarHeight)
        
        val pagerAdapter = activity?.let { IxbeNiaPagerAdapter(childFragmentManager, lifecycle) }

        // Set ViewPager2 adapter
        viewPager.adapter = pagerAdapter

        // Bind TabLayout and ViewPager2
        tabMediator = TabLayoutMediator(
            tabLayout,
            viewPager,
            true,
            false, MultiListener(this, 2)
        )

        // Configure TabLayout tab selection behavior
        TabViews.setupTabSelection(tabLayout, false)

        //Attach the TabLayout to the ViewPager
        tabMediator.attach()

        //Set the visibility of header image from the flag's current value
        headerImage?.let { ViewAndNetUtil.setVisibleOrGone(it, AppFlags.logger.value == true) }
    }

    override fun onResume() {
        super.onResume()
        SessionConfig.update(StringDecoder.decode("leieagvm_"))
    }

     class IxbeNiaPagerAdapter(manager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(manager, lifecycle) {

        override fun getItemCount(): Int {
            return TAB_TITLES.size
        }

        override fun createFragment(position: Int): Fragment {
            return if (TAB_TITLES[position] == R.string.q9r) {
                IxbeNiaFragment.newInstance(IxbeNiaFragment.From.GameGroup)
            } else {
                IxbeNiaFragment.newInstance(IxbeNiaFragment.From.GameGroup)
            }
        }
    }
}
