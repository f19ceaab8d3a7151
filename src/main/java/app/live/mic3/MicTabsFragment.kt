/*
 * Shows a bottom dialog with two tabs on a ViewPager2. Each page is a CalraVioFragment for the
 * same room, titles and mode, and the two differ only in the type string passed to it. The
 * arguments give the room id, the starting tab, two titles and the mode type. onContentReady finds
 * the views, builds TabsAdapter, links the tabs with TabLayoutMediator and switches to the
 * requested tab. Because it is registered with the event bus, it closes itself on the main thread
 * when a ValueBoxTwo of type 86021 carries a TakeMic that is not an apply-way.
 */
package app.live.mic3

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.event2.BindEventBus
import app.calravio.CalraVioFragment
import app.ui14.BaseDialogFragment
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType
import com.prirerex.lite.vibe.app.live.data.TakeMic
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.util.ResUtils
import StringDecoder.StringDecoder
import app.live.ctrl.ValueBoxTwo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui12.ViewAndNetUtil

@BindEventBus
class MicTabsFragment : BaseDialogFragment() {

    /**
     * The size of this list sets the adapter's item count. It must stay in step with TAB_COUNT and
     * with createFragment, where every position after 0 gets the second page.
     */
    private val tabs = arrayListOf(
        ResUtils.getString(R.string.qpg),
        ResUtils.getString(R.string.qpn)
    )

    private lateinit var pager: ViewPager2
    private lateinit var tabLayout: TabLayout
    private lateinit var contentView: View

    private val roomId by lazy {
        arguments?.getString(StringDecoder.decode("k_vied_yile")) ?: StringDecoder.decode("")
    }
    /**
     * This is the starting tab index, 0 by default; only values above 0 cause a page switch.
     */
    private val type by lazy {
        arguments?.getInt(StringDecoder.decode("kto_ypinosei"), ZERO_INDEX) ?: ZERO_INDEX
    }
    private val tabsTitle by lazy {
        arguments?.getString(StringDecoder.decode("tmel_oroopyr_e")) ?: StringDecoder.decode("")
    }
    private val roomName by lazy {
        arguments?.getString(StringDecoder.decode("tmphoeemyrt__eo")) ?: StringDecoder.decode("")
    }
    /**
     * Bundle.getInt without a default returns 0 for a missing key, so MODE_NONE is used only when
     * arguments itself is null.
     */
    private val modeType by lazy {
        arguments?.getInt(StringDecoder.decode("k_mepye_edyto"))
            ?: RoomModeType.MODE_NONE.value
    }

    override fun getLayoutResId(): Int {
        return R.layout.s45
    }

    /**
     * Views are looked up in onContentReady instead of here, so the lateinit fields stay unset
     * until that call.
     */
    override fun initViews() {}

    override fun onContentReady() {
        val root = rootView
        if (root != null) {
            pager = root.findViewById(R.id.oo7)
            tabLayout = root.findViewById(R.id.ood)
            contentView = root.findViewById(R.id.dmm)
        }

        val adapter = TabsAdapter(
            fragment = this,
            titles = tabs,
            roomId = roomId,
            micTitle = tabsTitle,
            subtitle = roomName,
            modeType = modeType
        )

        pager.adapter = adapter

        // With the limit equal to the tab count, both pages are created and kept while swiping.
        pager.offscreenPageLimit = TAB_COUNT
        // The two flags turn on autoRefresh and smoothScroll, and each tab takes its text from
        // tabs at the same position.
        TabLayoutMediator(
            tabLayout,
            pager,
            true,
            true
        ) { tab, position -> tab.text = tabs[position] }.attach()

        tabLayout.addOnTabSelectedListener(TabColorListener())

        // Jump to the requested tab once the pager is laid out
        if (type > 0) {
            // The switch is posted so that it runs after the pager has been laid out. For example,
            // type 1 opens the second tab.
            pager.post { pager.currentItem = type }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses lazyDialog if it is still showing when this fragment is destroyed.
        if (lazyDialog?.isShowing == true) {
            lazyDialog?.dismiss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomMicEvent(eventMessage: ValueBoxTwo) {
        // Events of any other type, and values that are not a TakeMic, are ignored.
        if (eventMessage.type != 86021) {
            return
        }

        val mic = eventMessage.value as? TakeMic ?: return
        // An apply-way TakeMic keeps the dialog open; any other TakeMic closes it.
        if (!mic.isApplyWay) {
            dismiss()
        }
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * The width is fixed at 380 dp converted to pixels.
     */
    override fun getWidth(): Int {
        return ViewAndNetUtil.dpToPxFloat(380).toInt()
    }

    override fun getHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    /**
     * FragmentStateAdapter is built from the host fragment, so the pages live in this dialog's
     * child fragment manager and follow its lifecycle.
     */
    class TabsAdapter(
        fragment: Fragment,
        val titles: ArrayList<String>,
        val roomId: String,
        val micTitle: String,
        val subtitle: String,
        val modeType: Int
    ) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int {
            return titles.size
        }

        override fun createFragment(position: Int): Fragment {
            // The two pages differ only in the decoded type string passed to CalraVioFragment.
            return if (position == 0) {
                CalraVioFragment.Factory.newInstance(
                    modeType,
                    roomId,
                    StringDecoder.decode("ti_ycneedupea"),
                    micTitle,
                    subtitle
                )
            } else {
                CalraVioFragment.Factory.newInstance(
                    modeType,
                    roomId,
                    StringDecoder.decode("tlenipapapyc_t"),
                    micTitle,
                    subtitle
                )
            }
        }

    }

    companion object {
        /**
         * TAB_COUNT is used as the offscreen page limit and matches the two entries in tabs.
         */
        private const val TAB_COUNT = 2
        private const val ZERO_INDEX = 0
    }

}
