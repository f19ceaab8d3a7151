/*
 * Bottom-anchored dialog fragment that shows a row list of three ranking categories above a
 * two-page ViewPager2 with tabs. Its settings come from the arguments bundle written by
 * Launcher.show and are read lazily on first use. initViews looks up the views and builds both
 * adapters. It also picks the highlighted row from the ranking code and opens the start page.
 * bindData needs the lateinit views set in initViews, so it must run after it. Page changes send
 * an analytics event, and an EventBus command on the main thread dismisses the dialog.
 */
package app.live.room5

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.adapter.ContentAdapterBase
import app.adapter.ItemViewHolder
import app.analytics4.EventBuilder
import app.dialog.internal.ViewUtils as ClickAnimations
import app.event2.BindEventBus as RegisterEventBus
import app.util.ResUtils
import ui.DimenUtils
import app.event2.EventPoster
import app.liveroom.model.NotificationCmdSuccess
import log.api.Analytics
import app.rank.HourlyRankingCode
import app.ui14.BaseDialogFragment
import app.user3.UserManager
import StringDecoder.StringDecoder
import app.dialog.internal.ViewUtils
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@RegisterEventBus
class HourlyRankingDialog : BaseDialogFragment() {

    lateinit var titleText: TextView
    lateinit var listView: RecyclerView
    lateinit var viewPager: ViewPager2
    lateinit var tabLayout: TabLayout
    lateinit var closeButton: ImageView
    lateinit var helpButton: ImageView
    lateinit var composeView: ComposeView
    var tabMediator: TabLayoutMediator? = null
    /**
     * Indexed by pager position in the TabLayoutMediator, so it must keep as many entries as
     * getItemCount returns (2).
     */
    val tabTitles = listOf(
        StringDecoder.decode("TrhsoHiu "),
        StringDecoder.decode("LratoHsu ")
    )
    @JvmField
    var selectedIndex = 0

    var adapter: ContentAdapterBase? = null

    /**
     * Computed once on first access. LazyThreadSafetyMode.NONE adds no locking, so these
     * properties are unguarded against concurrent first access. A stored null becomes the text
     * "null" through toString().
     */
    private val liveId by lazy(LazyThreadSafetyMode.NONE) {
        (arguments?.getString(StringDecoder.decode("live_id"))).toString()
    }

    private val enableFlag by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean(StringDecoder.decode("ioosenrr_m_wo")) ?: false
    }

    /**
     * The elvis fallback applies only when arguments is null. Bundle.getInt returns 0 for a
     * missing key, so a bundle without this entry gives 0, not -1.
     */
    private val roomCode by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt(StringDecoder.decode("reomytop_")) ?: -1
    }
    private val roomMode by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt(StringDecoder.decode("meoeytdp_")) ?: RoomModeType.MODE_NONE.value
    }
    private val roomSource by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(StringDecoder.decode("ke_orymf")) ?: StringDecoder.decode("romo")
    }

    /**
     * Example: if the dialog is launched with the NONE code and the current user has isTrader
     * true, the code becomes GAME_PROFIT. With no user, or with both flags false, it stays NONE
     * and the list keeps row 0.
     */
    private val rankingCodeValue by lazy(LazyThreadSafetyMode.NONE) {
        var code = arguments?.getInt(StringDecoder.decode("key_tab")) ?: HourlyRankingCode.HOURLY_RANKING_CODE_NONE.value
        if (code == HourlyRankingCode.HOURLY_RANKING_CODE_NONE.value) {
            val user = UserManager.instance.getCurrentUser()
            code = if (user?.isLeader == true || user?.isTrader == true) {
                HourlyRankingCode.HOURLY_RANKING_CODE_GAME_PROFIT.value
            } else {
                code
            }
        }
        code
    }

    private val initialPage by lazy(LazyThreadSafetyMode.NONE) {
        // Only INITIAL_INDEX (0) opens the first page. Any other stored value, such as 1 or 7,
        // opens page 1. A missing key reads as 0.
        arguments?.getInt(StringDecoder.decode("ktbu_b_yase")) ?: INITIAL_INDEX
    }

    override fun getLayoutResId(): Int {
        return R.layout.s8i
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getDimAmount(): Float {
        return 0F
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWidth(): Int {
        return DimenUtils.dpToPxInt(574)
    }

    override fun initViews() {
        rootView?.apply {
            viewPager = findViewById(R.id.m14)
            titleText = findViewById(R.id.hgr)
            listView = findViewById(R.id.olk)
            tabLayout = findViewById(R.id.h8s)
            composeView = findViewById(R.id.diz)
            closeButton = findViewById(R.id.odk)
            helpButton = findViewById(R.id.o7t)
            val contentLayout = findViewById<ConstraintLayout>(R.id.o0z)
            val rankingWeek = findViewById<ImageView>(R.id.dhd)

            // This uses the same mapping as the setCurrentItem call at the end of this method, but
            // it runs before the pager has an adapter.
            viewPager.currentItem = if (initialPage != INITIAL_INDEX) 1 else INITIAL_INDEX
        }

        // Each row shows a category name. The row whose bindingAdapterPosition equals
        // selectedIndex gets the highlight background and colour, and every other row gets the
        // plain ones.
        val rankAdapter = object : ContentAdapterBase(R.layout.sby, null) {
            override fun convert(view: ItemViewHolder?, item: Any?) {
                // The cast is unchecked. A null item or holder leaves the row unbound.
                val data = item as Pair<String, Int>?
                if (data == null || view == null) return
                view.setText(R.id.tvName, data.first)
                when (view.bindingAdapterPosition == selectedIndex) {
                    true -> {
                        view.getView<View>(R.id.tvName).setBackgroundResource(R.mipmap.l1y)
                        val textColor = this@HourlyRankingDialog.resources.getColor(R.color.fmb, null)
                        view.getView<TextView>(R.id.tvName).setTextColor(textColor)
                    }

                    false -> {
                        view.getView<View>(R.id.tvName).setBackgroundResource(R.drawable.bxa)
                        val textColor = this@HourlyRankingDialog.resources.getColor(R.color.czd, null)
                        view.getView<TextView>(R.id.tvName).setTextColor(textColor)
                    }
                }
            }
        }
        adapter = rankAdapter
        rankAdapter.setOnItemClickListener(ItemSelectListener(this, rankAdapter))

        val roomName = ResUtils.getString(R.string.j66)
        val gameProfitName = ResUtils.getString(R.string.j6b)
        val sendGiftName = getString(R.string.j6h)
        // The order here fixes row positions: 0 room, 1 game profit, 2 send gift. selectedIndex
        // and the code mapping in reportTabSelection rely on it.
        val infos = mutableListOf<Pair<String, Int>>()
        infos.add(Pair(roomName, HourlyRankingCode.HOURLY_RANKING_CODE_ROOM.value))
        infos.add(Pair(gameProfitName, HourlyRankingCode.HOURLY_RANKING_CODE_GAME_PROFIT.value))
        infos.add(Pair(sendGiftName, HourlyRankingCode.HOURLY_RANKING_CODE_SEND_GIFT.value))

        // Example: GAME_PROFIT matches index 1, so row 1 starts highlighted. NONE, or a code
        // absent from infos, leaves selectedIndex unchanged, which is 0 on a fresh instance.
        if (getRankingCode() != HourlyRankingCode.HOURLY_RANKING_CODE_NONE.value) {
            val index = infos.indexOfFirst { it.second == getRankingCode() }
            if (index != -1) {
                selectedIndex = index
            }
        }

        rankAdapter.setNewData(infos)

        (listView.itemAnimator as? DefaultItemAnimator)?.apply {
            // Turning off change animations stops the default cross-fade when a row is rebound via
            // notifyItemChanged, so the highlight swaps at once.
            supportsChangeAnimations = false
        }

        listView.adapter = rankAdapter

        viewPager.apply {
            // Built on childFragmentManager and this dialog's lifecycle, so the page fragments
            // belong to the dialog rather than its host.
            adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                override fun getItemCount(): Int = 2
                override fun createFragment(position: Int): Fragment {
                    // Both pages get the same enableFlag, liveId and ranking code; only the first
                    // argument differs, 0 for page 0 and -1 for page 1. The code passed is
                    // rankingCodeValue, not the row in selectedIndex.
                    if (position == 0) {
                        return HourRankFragment.Factory.newInstance(
                            0,
                            enableFlag,
                            liveId,
                            getRankingCode()
                        )
                    }
                    return HourRankFragment.Factory.newInstance(
                        -1,
                        enableFlag,
                        liveId,
                        getRankingCode()
                    )
                }
            }

            // With only two pages, a limit of 1 keeps the other page created while one is shown.
            offscreenPageLimit = 1

            // The mediator is stored so that onDestroyView can detach it. Tab text comes from
            // tabTitles by position.
            tabMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = tabTitles[position]
            }.apply { attach() }

            // Every page switch sends an analytics event through reportTabSelection, which reads
            // the current list row and pager page.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    reportTabSelection()
                }
            })

            // This runs once the adapter is set. INITIAL_INDEX maps to page 0 and any other
            // initialPage maps to page 1.
            setCurrentItem(if (initialPage == INITIAL_INDEX) INITIAL_INDEX else 1)
        }
    }

    override fun bindData() {
        composeView.apply {
            setContent {
                // remember keyed on the dialog keeps one HideViewAction per dialog instance across
                // recompositions.
                TipsPanel(remember(this@HourlyRankingDialog) { HideViewAction(this@HourlyRankingDialog) })
            }
        }

        // The handler runs the ViewUtils entry animation on the button and posts event 4203 with a
        // null payload. It does not dismiss the dialog itself.
        ViewUtils.setClickHandler(closeButton) {
            ClickAnimations.startEntryAnimation(closeButton)
            EventPoster.post(4203, null)
        }

        ViewUtils.setClickHandler(helpButton, ComposeViewClickAction(this))
    }

    fun reportTabSelection() {
        // Returns without reporting when there is no adapter or selectedIndex lies outside its
        // data.
        val hourRank = adapter?.data?.getOrNull(selectedIndex) as Pair<String, Int>? ?: return
        // Room and game-profit codes each get their own value. Every other code, including send
        // gift, falls to the last branch.
        val type = when {
            hourRank.second == HourlyRankingCode.HOURLY_RANKING_CODE_ROOM.value -> StringDecoder.decode("romo")
            hourRank.second == HourlyRankingCode.HOURLY_RANKING_CODE_GAME_PROFIT.value -> StringDecoder.decode("gaem")
            else -> StringDecoder.decode("gitf")
        }
        val source = roomSource
        val showType = StringDecoder.decode("shwo")
        // Page 0 and page 1 of the pager report different tab values.
        val showTab = if (viewPager.currentItem == INITIAL_INDEX) StringDecoder.decode("horu") else StringDecoder.decode("lratohsu_")
        val role = UserManager.instance.getCurrentUser()?.role ?: StringDecoder.decode("")
        // This local holds roomCode as text and shadows the liveId property inside this method.
        val liveId = roomCode.toString()
        val liveMode = roomMode.toString()

        val event = EventBuilder(StringDecoder.decode("haoklg_r_narupye")).apply {
            set(StringDecoder.decode("tba"), type)
            set(StringDecoder.decode("reocrseu"), source)
            set(StringDecoder.decode("et_netcnoavi"), showType)
            set(StringDecoder.decode("ranking"), showTab)
            set(StringDecoder.decode("roel"), role)
            set(StringDecoder.decode("reomytop_"), liveId)
            set(StringDecoder.decode("meoeytdp_"), liveMode)
        }
        Analytics.report(event, false, 3)
    }

    /**
     * 获取当前榜单类型代码
     *
     * @return [Int] 榜单类型，值参考[HourlyRankingCode]
     */
    fun getRankingCode(): Int {
        // Returns the lazily computed code, which stays fixed after its first read.
        return rankingCodeValue
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only an attached mediator is detached. initViews builds a new one each time the view is
        // created.
        tabMediator?.takeIf { it.isAttached }?.detach()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(event: NotificationCmdSuccess) {
        if (event.code == 8216) {
            dismissAllowingStateLoss()
        }
    }

    companion object Launcher {
        const val INITIAL_INDEX = 0  // 默认Tab索引

        fun show(
            fragmentManager: FragmentManager,
            liveId: String?,
            enableFlag: Boolean,
            roomCode: Int,
            roomMode: Int,
            rankingCode: Int,
            initialPage: Int,
            roomSource:String?
        ) {
            // With this fixed tag, the check below skips showing when a dialog with the tag
            // already exists or the manager is destroyed. Repeated calls therefore add at most one
            // dialog.
            val tag = StringDecoder.decode("RRmoaHgrtFamouknenor")
            if (fragmentManager.isDestroyed || fragmentManager.findFragmentByTag(tag) != null) {
                return
            }

            // Keys must match those read by the lazy properties. A null liveId is read back as the
            // text "null", and a null roomSource falls back to its default there.
            val bundle = Bundle().apply {
                putString(StringDecoder.decode("live_id"), liveId)
                putInt(StringDecoder.decode("key_tab"), rankingCode)
                putInt(StringDecoder.decode("ktbu_b_yase"), initialPage)
                putBoolean(StringDecoder.decode("ioosenrr_m_wo"), enableFlag)
                putInt(StringDecoder.decode("reomytop_"), roomCode)
                putInt(StringDecoder.decode("meoeytdp_"), roomMode)
                putString(StringDecoder.decode("ke_orymf"), roomSource)
            }

            HourlyRankingDialog().apply {
                arguments = bundle
            }.show(fragmentManager, tag)
        }
    }

}
