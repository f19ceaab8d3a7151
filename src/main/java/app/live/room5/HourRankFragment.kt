/*
 * Shows one hourly gift ranking in a fragment. loadRank requests up to 100 entries for the current
 * rank code, and bindRankData turns a response into three parts: a header view with the first
 * three items, an adapter list for the rest, and the viewer's own row. Responses are kept per rank
 * code in start, so an EventBus switch to a cached code rebinds at once, while an uncached code
 * clears the list and requests again. A countdown, when rankType is 0, calls loadRank when it
 * finishes. Arguments written by Factory set the starting tab, the id sent with the request, the
 * top bar and countdown, and whether header clicks may open a live room.
 */
package app.live.room5

import account.AccountService
import adapter.HourRankAdapter as RankAdapter
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event2.BindEventBus
import app.ui14.BaseFragment
import app.ui.listener.CallbackAdapter
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.RankItemInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserGiftRankInfo
import com.prirerex.lite.vibe.app.lib_commons.widget.MarqueeTextView
import com.prirerex.lite.vibe.app.live.view.HourRankHeaderView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import app.dialog.internal.DialogPresenter
import app.view.hide
import app.view.show
import kotlinx.coroutines.Job
import StringDecoder.StringDecoder
import app.live.ctrl.ValueBox
import org.greenrobot.eventbus.Subscribe
import app.image5.ImageLoader
import app.rooms.ListenerHub
import live.audit.LiveRoomActions
import app.error.ErrorInfo
import org.greenrobot.eventbus.ThreadMode
import app.rank.HourlyRankingCode as HourlyRankCode
import app.service.ServiceLocator
import ui.dpToPx
import ui.formatDuration
import ui.isVisible
import app.user3.UserManager
import app.core4.Countdowns as CountdownFlows
import app.core4.Logger
import app.banner3.RankViewModel2
import app.banner3.requestRanking

@BindEventBus
class HourRankFragment : BaseFragment() {
    //每小时榜单Tab
    private lateinit var topLayout: ConstraintLayout

    //标题跑马灯
    private lateinit var tvTitle: MarqueeTextView

    //列表
    private lateinit var recyclerView: RecyclerView

    //更多按钮
    private lateinit var tvMore: TextView
    /**
     * Job of the running countdown from collectTicks, or null before the first one. It is
     * cancelled by loadRank, before a new countdown starts, and in onDestroyView.
     */
    private var countDownDisposable: Job? = null

    //自己排行
    private lateinit var ctRankSelf: ConstraintLayout
    /**
     * Views of the viewer's own row, filled only when a response carries meInfo.
     */
    private lateinit var ivHead: ImageView
    private lateinit var tvIndex: TextView
    private lateinit var tvNickname: TextView
    private lateinit var tvScore: TextView
    private lateinit var tvCountDown: TextView

    /**
     * Falls back to NONE only when arguments is null; with arguments but no such key,
     * Bundle.getInt returns 0.
     */
    private val tab: Int by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt(StringDecoder.decode("key_tab")) ?: HourlyRankCode.HOURLY_RANKING_CODE_NONE.value
    }

    private val rankAdapter by lazy(LazyThreadSafetyMode.NONE) { RankAdapter() }
    private val viewModel by viewModels<RankViewModel2>()

    /**
     * Uses Kotlin's nullable toString, so a missing value becomes the text "null" rather than an
     * empty string.
     */
    private val liveId: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(StringDecoder.decode("live_id")).toString()
    }

    /**
     * Sent with each request; 0 also shows the top bar and enables the countdown.
     */
    private val rankType: Int by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt(StringDecoder.decode("reakytnp_")) ?: 0
    }

    //是否直播间内，直播间内不需要跳转
    private val inLive: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        // When true, a header click never opens a live room and always goes to the user profile.
        arguments?.getBoolean(StringDecoder.decode("ioosenrr_m_wo")) ?: false
    }


    /**
     * countTime, title and mTargetTime are overwritten from the extend JSON on every bind; only
     * title is shown.
     */
    private var countTime = StringDecoder.decode("")

    private var title = StringDecoder.decode("")

    private var mTargetTime = StringDecoder.decode("")
    /**
     * Starts as the room code unless initPresenter maps tab to another code; rankHourUpdate
     * replaces it.
     */
    private var mCurrentRankCode = HourlyRankCode.HOURLY_RANKING_CODE_ROOM.toString()
    /**
     * Set by each loadRank to the code being requested.
     */
    internal var requestedRankCode = StringDecoder.decode("")
    internal val start = HashMap<String, UserGiftRankInfo>()
    /** The loaded responses by rank code (RankUpdateHandler fills it). */
    internal val rankCache: HashMap<String, UserGiftRankInfo> get() = start
    /** The rank code on screen; RankUpdateHandler rebinds only a response for it. */
    internal val previousRankCode: String get() = mCurrentRankCode
    /**
     * A tab of NONE keeps the room code as the first code to load.
     */
    override fun initPresenter() {
        if (tab != HourlyRankCode.HOURLY_RANKING_CODE_NONE.value) {
            mCurrentRankCode = HourlyRankCode.fromValue(tab).toString()
        }
    }

    override fun getLayoutId() = R.layout.s8n

    override fun bindViews() {
        recyclerView = rootView!!.findViewById(R.id.ou4)
        topLayout = rootView!!.findViewById(R.id.djn)
        tvTitle = rootView!!.findViewById(R.id.hx3)
        tvMore = rootView!!.findViewById(R.id.h96)

        ctRankSelf = rootView!!.findViewById(R.id.dp4)
        ivHead = rootView!!.findViewById(R.id.ivAvatar)
        tvIndex = rootView!!.findViewById(R.id.hgt)
        tvNickname = rootView!!.findViewById(R.id.hir)
        tvScore = rootView!!.findViewById(R.id.ha9)
        tvCountDown = rootView!!.findViewById(R.id.hf8)
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.adapter = rankAdapter

        // The marquee is started only when the top bar is shown, since Android runs a TextView
        // marquee only for a selected view.
        topLayout.isVisible(rankType == 0)

        if (topLayout.isVisible()) {
            tvTitle.isSelected = true
            tvTitle.setMarquee(true)
        }


    }

    /**
     * First load of the current rank code.
     */
    override fun setupListeners() {
        loadRank()
    }

    override fun loadData() {
        rankAdapter.clickListener = CallbackAdapter(this, 10)
        rankAdapter.childClickListener = ListenerHub(this, 6)
    }


    /**
     * Maps the event value to a rank code. The same code as on screen does nothing. A cached code
     * is rebound. Otherwise the header gets count -1 with no items, the adapter is emptied, and
     * the code is requested.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun rankHourUpdate(liveUserData: LiveUserData) {
        HourlyRankCode.fromValue(liveUserData.value)?.toString()?.let { rankCode ->
            if (rankCode == mCurrentRankCode) return
            mCurrentRankCode = rankCode
            val info = start[rankCode]
            if (info != null) {
                Logger.log(StringDecoder.decode("RRFongotmsHaatmiLrnrueko"), StringDecoder.decode("fhacc lle i") + rankCode)
                // bindRankData parses JSON and can throw on a malformed extendStr; the failure is
                // logged instead of propagating.
                runCatching { bindRankData(info) }.onFailure { e -> Logger.e(StringDecoder.decode("RRFongotmsHaatmiLrnrueko"), StringDecoder.decode("fh elralroice  rc") + e) }
            } else {
                findHeaderView()?.bindRankItems(-1, ArrayList())
                rankAdapter.setNewData(null)
                loadRank()
                Logger.log(StringDecoder.decode("RRFongotmsHaatmiLrnrueko"), StringDecoder.decode("rdsuqe attea"))
            }
        }

    }


    /**
     * The rank code is read once so the success handler stays tied to the code this call
     * requested. The room code sends liveId as uid; any other code sends the signed-in user's uid.
     */
    private fun loadRank() {
        val rankCode = mCurrentRankCode
        countDownDisposable?.cancel()
        requestedRankCode = rankCode

        var uid = if (HourlyRankCode.HOURLY_RANKING_CODE_ROOM.toString() == rankCode) liveId else UserManager.getUid()

        val request = viewModel.requestRanking(rankCode, uid = uid, page = 0, rankType = rankType, pageSize = 100)
        request.successEvents
            .observe(null, RankUpdateHandler(this, rankCode))
        request.errorEvents
            .observe(null) { error: ErrorInfo ->
                (parentFragment as? HourlyRankingDialog)?.closeButton?.clearAnimation()
                Logger.e(StringDecoder.decode("RRFongotmsHaatmiLrnrueko"), StringDecoder.decode("rdotr  aeererutaq s") + error)
            }
        // The request is handed to DialogPresenter only after both observers are attached.
        DialogPresenter.completeFlow(request)
    }

    /**
     * If the item's biz says it is live and this fragment is not inside a live room, its deeplink
     * is opened, or an empty fallback when absent. The parent dialog is then dismissed. Every
     * other case opens the user's profile.
     */
    fun handleHeaderClick(info: RankItemInfo) {
        info.rankExtend?.biz?.let {
            if (it.inLive && inLive.not()) {
                ServiceLocator.get(LiveRoomActions::class.java).open(requireActivity(), info.rankExtend?.biz?.deeplink ?: StringDecoder.decode(""))
                (parentFragment as? HourlyRankingDialog)?.dismissAllowingStateLoss()
                return
            }

        }
        openUserProfile(info.uid)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveRoomEvent(messageEvent: ValueBox) {
        when (messageEvent.code) {
            // Only code 4203 reloads the current rank code; any other code is ignored.
            4203 -> loadRank()
            else -> {}
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The countdown runs in the fragment lifecycle scope, which outlives the view, so it is
        // cancelled here before ticks reach destroyed views.
        countDownDisposable?.cancel()
    }

    /**
     * An empty dataList returns with nothing changed. Otherwise only the first entry is used.
     * rankCount and countDown must be integers in extendStr, while the string fields default when
     * absent.
     */
    fun bindRankData(response: UserGiftRankInfo) {
        val rankData = response.dataList.getOrNull(0) ?: return

        response.dataList[0].let {
            if (recyclerView.childCount != 0) {
                rankAdapter.setNewData(null)
            }
            val obj = JsonParser.parseString(it.extendStr)
            val extend: JsonObject = obj.asJsonObject
            val rankCount = extend.get(StringDecoder.decode("reomytop_")).asInt
            val countDown = extend.get(StringDecoder.decode("cntoescnwou_d")).asInt
            title = extend.get(StringDecoder.decode("roann_dcewetrt"))?.asString ?: StringDecoder.decode("")

            mTargetTime = extend.get(StringDecoder.decode("r_eltusbtlui_e"))?.asString ?: StringDecoder.decode("")
            countTime = extend.get(StringDecoder.decode("rtcel_ntnoue"))?.asString ?: StringDecoder.decode("")

            var headerView = findHeaderView()
            // The header is created once, when an activity exists, and added to the adapter; later
            // binds find it through findHeaderView and reuse it.
            if (headerView == null) {
                val ctx = activity
                if (ctx != null) {
                    headerView = HourRankHeaderView(ctx, null).apply {
                        setOnHeaderItemClickListener { info: RankItemInfo -> handleHeaderClick(info) }
                        setOnItemClickListener { info: RankItemInfo -> openUserProfile(info.uid) }
                    }
                    rankAdapter.addHeaderView(headerView, -1)
                }
            }
            headerView?.bindRankItems(rankCount, ArrayList(rankData.itemList.take(3)))

            // With 10 items, 3 go to the header, 7 go to the adapter and tvMore is hidden. With 3
            // or fewer, all go to the header and tvMore is shown.
            if (rankData.itemList.size > 3) {
                rankAdapter.rankCount = rankCount
                rankAdapter.setNewData(rankData.itemList.subList(3, rankData.itemList.size))
                tvMore.hide()
            } else tvMore.show()
            if (rankType == 0) {
                tvCountDown.text = StringDecoder.decode("Cnodw nu:to") + countDown.formatDuration()
                countDownDisposable?.cancel()
                // The previous countdown is cancelled first so only one job ticks; on finish the
                // current code is loaded again.
                countDownDisposable = CountdownFlows.collectTicks(
                    countDown,
                    lifecycle.coroutineScope,
                    onTick = { tvCountDown.text = StringDecoder.decode("Cnodw nu:to") + it.formatDuration() },
                    onFinish = { loadRank() }
                )
            }
            tvTitle.text = title
            val showSelf = rankData.meInfo != null
            ctRankSelf.isVisible(showSelf)

            // Bottom padding of 58dp is set only while the self row is visible and reset to 0
            // otherwise.
            recyclerView.setPadding(0, 0, 0, if (showSelf) 58.dpToPx().toInt() else 0)
            rankData.meInfo?.let { self ->
                ImageLoader.loadWithPlaceholder(requireActivity(), ivHead, self.rankExtend?.avatarUrl)
                // Ranks 1 to 100 are shown as numbers; 0, negatives or 101 and above show the
                // fixed fallback text.
                tvIndex.text = if (self.rank in 1..100) self.rank.toString() else StringDecoder.decode("9+9")
                tvNickname.text = self.rankExtend?.nickName
                tvScore.text = self.score.toString()
            }
        }
    }

    internal fun getRankAdapter() = rankAdapter

    /**
     * Returns the first HourRankHeaderView in the adapter's header container, or null when there
     * is no container or no such child.
     */
    internal fun findHeaderView(): HourRankHeaderView? {
        val container = getRankAdapter().headerContainer ?: return null
        return container.children.firstOrNull { it is HourRankHeaderView } as HourRankHeaderView?
    }

    /**
     * A null uid opens nothing.
     */
    internal fun openUserProfile(uid: String?) {
        uid?.let {
            ServiceLocator.get(AccountService::class.java).showDialogWithDefaults(requireActivity(), it)
        }
    }


    companion object {

        const val DEFAULT_INDEX = 0

    }

    object Factory {
        /**
         * Writes the four arguments that the lazy fields read back with the same keys. The default
         * tab of NONE leaves the room code as the first code to load.
         */
        fun newInstance(rankType: Int, inLive: Boolean = false, liveId: String, tab: Int = HourlyRankCode.HOURLY_RANKING_CODE_NONE.value) = HourRankFragment().apply {
            arguments = Bundle().apply {
                putString(StringDecoder.decode("live_id"), liveId)
                putInt(StringDecoder.decode("reakytnp_"), rankType)
                putBoolean(StringDecoder.decode("ioosenrr_m_wo"), inLive)
                putInt(StringDecoder.decode("key_tab"), tab)
            }
        }
    }

}
