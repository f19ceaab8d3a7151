/*
 * Shows a pager of chat-list pages with a matching TabLayout, where the set of tabs comes from the
 * activity-scoped MainViewModel's stateFlow. setupViewPager builds the adapter, attaches the
 * mediator and a selection listener, then starts two collectors: one copies each tag list into the
 * adapter and reapplies the badge, and the other passes red-dot updates through RedDotCollector
 * into updateRedDot. EventBus ChatEvents.KeyValue events jump to the tab whose enum matches.
 * adapter.tags is the shared state that the listener, updateRedDot and the event handler all index
 * into, and it stays empty until the first emission.
 */
package app.im.tabs

import android.view.View
import android.widget.TextView
import androidx.compose.foundation.lazy.layout.bmq
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import analytics.TabEventName as AnalyticsTab
import app.analytics2.CallEventLogger
import app.analytics2.ListSource as ChatSource
import app.chat.filter.BaseFragment
import app.core4.Logger
import app.core4.RedDotFlow
import app.core4.RedDotManager
import common.ThemeManager as ThemeMode
import app.core4.LazyViewFinder as UserInfoRepository
import app.dispatch2.ShareDialogController
import app.event2.BindEventBus
import app.message2.AnalyticsTracker
import model.pair.ChatEvents
import app.popup2.AppContextHolder
import app.popup2.DeepLinkDialogFragment
import StringDecoder.StringDecoder as StringDecoder2
import app.upload4.MainViewModel
import app.util7.UiHelper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.ImContactsTag
import com.prirerex.lite.vibe.app.lib_commons.model.reddot.RedDotData
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class ImTabsFragment : BaseFragment() {

    /**
     * Obtained through activityViewModels, so every fragment of the same activity shares this
     * instance and its tag list.
     */
    private val viewModel: MainViewModel by activityViewModels()

    private val pager by UserInfoRepository<ViewPager2>(R.id.m1d) { view }

    private val tabLayoutHolder by UserInfoRepository<TabLayout>(R.id.h75) { view }

    /**
     * Stays null until setupViewPager runs; until then updateRedDot and onThirdTabEvent get index
     * -1 and do nothing.
     */
    @JvmField var adapter: TabsAdapter? = null
    /**
     * Makes the introduce dialog in onVisible run on the first call only.
     */
    private var firstResume = true

    companion object {
        /**
         * The fragment's delegated properties (Kotlin keeps this list private; TabTitleConfigurer, Java, reads it
         * under this name).
         */
        @JvmField
        val properties: Array<kotlin.reflect.KProperty<Any?>> =
            arrayOf(ImTabsFragment::viewModel, ImTabsFragment::pager, ImTabsFragment::tabLayoutHolder)
    }
    override fun getLayoutId(): Int = R.layout.s4e

    override fun onViewReady() {
    }

    override fun setupViewPager() {
        val pager = pager ?: return
        val tabLayout = getTabLayout() ?: return
        val adapter = TabsAdapter(this)
        // Starts with no pages; the real tags arrive through the stateFlow collector below.
        adapter.tags = listOf()
        this.adapter = adapter
        pager.adapter = adapter
        // TabLayoutMediator.attach requires the pager to already have an adapter, which is why the
        // adapter is assigned on the line above.
        val mediator = TabLayoutMediator(tabLayout, pager, TabTitleConfigurer(this, adapter))
        mediator.attach()
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return
                val tv_name = tab.customView?.findViewById<TextView>(R.id.hrq)
                tv_name?.let {
                    if (ThemeMode.isDarkMode()) {
                        it.setTextColor(UiHelper.getColor(R.color.fmb))
                        it.setBackgroundResource(R.drawable.k55)
                    } else {
                        it.setTextColor(UiHelper.getColor(R.color.cgg))
                        it.setBackgroundResource(R.drawable.brb)
                    }
                }
                // Selections made while the fragment is not resumed are still styled but send no
                // analytics.
                if (this@ImTabsFragment.isResumed) {
                    val position = tab.position
                    // getOrNull avoids a crash when the position is beyond the current tag list.
                    val tag = adapter.tags.getOrNull(position)
                    tag?.let {
                        // 切换tab事件
                        AnalyticsTracker.RequestSender.sendPairThirtySix(StringDecoder2.decode("shwo"), it.enum)
                        // The event name depends on whether the current user is an interviewee;
                        // the last argument joins the chat-list source and the tag enum with a
                        // hyphen.
                        CallEventLogger.logCallEvent(
                            if (ShareDialogController.isCurrentUserInterviewee()) AnalyticsTab.ANCHOR_IM_TAB.value() else AnalyticsTab.IM_TAB.value(),
                            ChatSource.CHAT_LIST.value, tag.enum,
                            "${ChatSource.CHAT_LIST.value}-${tag.enum}"
                        )
                    }

                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tv_name = tab?.customView?.findViewById<TextView>(R.id.hrq)
                styleTab(tv_name)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        bmq.p1(this)?.launch {
            // collectLatest cancels any unfinished handling, including the 60 ms delay, when a
            // newer tag list arrives, so only the latest list gets its badge refresh.
            viewModel.stateFlow.collectLatest { tagList ->
                val tabLayout = getTabLayout()
                if (tabLayout != null) {
                    // If the tab layout is not attached yet, the list is handed to a
                    // TabAttachListener instead of being applied now.
                    if (tabLayout.isAttachedToWindow) {
                        // runCatching drops any exception from the adapter update without
                        // reporting it.
                        kotlin.runCatching {
                            Logger.d(
                                StringDecoder2.decode("IGgmFtpiaytmuorncaern"),
                                StringDecoder2.decode("uttIan atpDyaamidce") + tagList
                            )
                            // toList stores a separate list, so the adapter does not keep the
                            // emitted collection itself.
                            this@ImTabsFragment.adapter?.tags = tagList.toList()
                            // Rebuilds every page; the mediator then repopulates the tabs from the
                            // changed adapter.
                            this@ImTabsFragment.adapter?.notifyDataSetChanged()
                        }
                    } else {
                        // Not attached: add listener
                        tabLayout.addOnAttachStateChangeListener(
                            TabAttachListener(
                                tabLayout,
                                this@ImTabsFragment,
                                tagList
                            )
                        )
                    }
                }

                delay(60)

                // Reads the current badge data after every tag change so that a rebuilt tab shows
                // it again.
                val redDotData = RedDotManager.redDots[StringDecoder2.decode("r_eetgsnomaalsie")]
                updateRedDot(redDotData)
            }

        }
        bmq.p1(this)?.launch {
            // Runs alongside the tag collector; each emission goes to updateRedDot.
            RedDotFlow(RedDotManager.redDotsFlow, StringDecoder2.decode("r_eetgsnomaalsie")).collect(RedDotCollector(this@ImTabsFragment))
        }

    }

    /**
     * Finds the tab whose enum is relationship_notifications and sets its badge; with a null
     * adapter or no such tag the index is -1 and nothing changes. For example, num 5 shows "5",
     * while num 150 shows the fixed capped text.
     */
    internal fun updateRedDot(data: RedDotData?) {
        val index = adapter?.tags?.indexOfFirst { it.enum == "relationship_notifications" } ?: -1
        val tab = if (index >= 0) getTabLayout()?.getTabAt(index) else null
        val customView = tab?.customView
        val tv_dot = customView?.findViewById<TextView>(R.id.hth)
        if (tv_dot != null) {

            if (data != null && data.num > 0) {
                tv_dot.visibility = View.VISIBLE
                tv_dot.text = if (data.num > 99) StringDecoder2.decode("9+9") else data.num.toString()
            } else {
                // INVISIBLE hides the badge while still keeping its layout space.
                tv_dot.visibility = View.INVISIBLE

            }
        }
    }

    override fun onVisible() {
        super.onVisible()
        if (firstResume) {
            bmq.p1(this)?.launch {
                DeepLinkDialogFragment.showIntroduceIfEligible(
                    childFragmentManager,
                    StringDecoder2.decode("ctiilntakh_yscmiec_")
                )
            }
        }
        // Cleared after every call, so later visibility changes never show the dialog again.
        firstResume = false
    }

    /**
     * Applies the unselected style, using different background drawables from the selected style
     * in onTabSelected.
     */
    fun styleTab(tv_name: TextView?) {
        tv_name ?: return
        if (ThemeMode.isDarkMode()) {
            tv_name.setTextColor(UiHelper.getColor(R.color.fmb))
            tv_name.setBackgroundResource(R.drawable.k51)
        } else {
            tv_name.setTextColor(UiHelper.getColor(R.color.cgg))
            tv_name.setBackgroundResource(R.drawable.br6)
        }
    }

    fun getTabLayout(): TabLayout? = tabLayoutHolder

    class TabsAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        @JvmField var tags = listOf<ImContactsTag>()

        override fun getItemCount(): Int = tags.size

        /**
         * Assumes position < tags.size. The relationship_notifications tag gets its own page type,
         * and every other tag gets a chat list that receives its enum in the arguments.
         */
        override fun createFragment(position: Int): Fragment {
            val enum = tags[position].enum
            if (enum == "relationship_notifications") {
               return AppContextHolder()
            }else{
                return ImChatListFragment().apply {
                    arguments = bundleOf(StringDecoder2.decode("tga") to enum)
                }
            }
        }
    }

    /**
     * Delivered on the main thread; matches n.value against the tag enums and ignores values that
     * match none.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onThirdTabEvent(n: ChatEvents.KeyValue) {
        val position = adapter?.tags?.indexOfFirst { it.enum == n.value } ?: -1
        Logger.d(
            StringDecoder2.decode("IGgmFtpiaytmuorncaern"),
            StringDecoder2.decode("oanEitvTdbnhTer ") + n.value + " " + position
        )
        if (position >= 0) {
            // The jump is not animated; selecting the tab also triggers onTabSelected, which logs
            // analytics when the fragment is resumed.
            pager?.setCurrentItem(position, false)
            getTabLayout()?.getTabAt(position)?.select()
        }
    }


}
