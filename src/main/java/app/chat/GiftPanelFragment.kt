/*
 * Runs a gift-sending panel: a tab strip of gift groups, a paged grid of gifts, an amount picker,
 * the coin balance, a lucky-gift progress bar and several banners. initPresenter looks up the
 * views, reads the scene and observes giftListLiveData. bindViews reads the arguments, builds the
 * tabs and either replays the repository cache or starts a load into that LiveData. Each emission
 * is filtered by currentTab and passed to selectGift, which drives the details area and the empty
 * states. EventBus subscribers react to coin, red-dot, send-result, payment, dialog and update
 * events by changing the shared fields (sceneType, currentTab, giftList, hasBagRedDot,
 * needFetchGifts) and reloading or re-selecting.
 */
package app.chat

import account.AccountManager
import log.api.Analytics as EventTracker
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.context5.AppContextHolder2 as BaseApp
import bannerload.BannerBackgroundTarget
import app.gift5.GiftBannerClickHandler as FloatingBannerClickHandler
import bannerload.GiftBannerBackgroundTarget
import app.ui14.BaseFragment
import app.ui14.setOnItemClickListener
import chatroom.module.ui.room.page.host.ChatSupport
import com.prirerex.lib.images.GlideExt
import com.prirerex.lib.images.LayoutInflaterProvider as InflaterCompat
import com.prirerex.lib.images.wrapper.ViewWrapper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.dialog.DialogActionEvent
import com.prirerex.lite.vibe.app.internal.widget.gift.GiftBannerView
import com.prirerex.lite.vibe.app.internal.widget.gift.GiftFloatingBannerGroupView
import com.prirerex.lite.vibe.app.lib_commons.helper.AppResourceUtils
import com.prirerex.lite.vibe.app.lib_commons.model.GiftActivityInfo
import com.prirerex.lite.vibe.app.lib_commons.model.GiftInfo
import com.prirerex.lite.vibe.app.lib_commons.model.SendGiftFromType
import com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType
import com.prirerex.lite.vibe.app.lib_commons.widget.PagerGridIndicator
import com.prirerex.lite.vibe.app.lib_commons.widget.list.PagerGridLayoutManager
import com.prirerex.lite.vibe.app.live.data.MicGiftUserInfo
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.opensource.svgaplayer.SVGAImageView
import app.core4.ActivityTracker
import app.core4.ClickUtils
import app.display.DisplayUtils
import app.core4.Logger
import app.core4.RedDotManager
import app.core4.AppResources as ResUtils
import common.SpanBuilder
import griddecor.GridSpacingItemDecoration as SpacingItemDecoration
import app.event2.AppEventBus as EventBusUtils
import app.event2.BindEventBus as RegisterEventBus
import events.CoinUpdateEvent
import events.PaySuccessEvent
import app.model.data.RedDotMap as RedDotEvent
import events.RemoveRedDotEvent
import app.model.data.SendGiftStatusEvent
import flowext.FlowUtils
import app.selnorel.GiftMicViewHolder as GiftAnimationHelper
import app.live.gift2.GiftSendPresenter as FloatingGiftController
import app.call.message.GiftLoader as GiftRepository
import giftevent.GiftUpdateEvent
import giftlist.GiftAdapter
import giftlist.GiftAmountAdapter
import giftmodel.LuckyGiftProgress
import app.context5.AppContextHolder2 as AppGlobals
import app.device2.JsonUtils
import util.AppUtils as LanguageUtils
import host.GiftHostActivity
import app.image5.ImageLoader
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import luckygift.LuckyGiftApis
import app.core3.Failure as ApiFailure
import app.core3.Success as ApiSuccess
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import api.gson.ServiceFactory
import app.api3.UserApi
import report.GiftReporter
import com.prirerex.lib.images.DrawableLoader
import live.audit.LiveRoomActions as Router
import app.service.ServiceManager
import span.RoundedImageSpan as CenterImageSpan
import textstyle.TextStyles
import app.analytics4.EventBuilder as TrackEvent
import app.ui12.KvStore as CacheStore
import app.ui12.ActivityHelper as ContextState
import app.ui12.ViewAndNetUtil as ViewExt
import app.chat.AnimationEndListener
import app.dialog.internal.AnimationEndCallbackListener
import app.dialog.internal.ViewUtils as Views
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * View fields are nullable and every use is null-safe, so a call made before initPresenter has
 * looked the views up changes nothing on screen. The click handlers built in loadData and
 * selectGift are given this fragment, and the public vars below are the state they and the event
 * handlers share.
 */
@RegisterEventBus
class GiftPanelFragment : BaseFragment() {

    companion object {
        const val NO_VALUE = 0
    }

    /**
     * Read once, on first access. A missing argument gives 0, and onLayoutReady only looks up a
     * floating container when the id is above 0.
     */
    private val floatingContainerId: Int by lazy {
        arguments?.getInt(StringDecoder.StringDecoder.decode("edfe_tfic")) ?: 0
    }

    /** The host's gift button, which the panel shakes; nothing in the tree passes its id, so no view is found. */
    private val anchorViewId: Int = View.NO_ID

    /**
     * 礼物所属场景，im、private_room、live等
     */
    var sceneType: String = StringDecoder.StringDecoder.decode("im")

    /**
     * Read once. onSendGiftStatusEvent checks it after a successful send and, when it is true and
     * the sent gift is a new combo, stops the button shake and posts NewComboEvent.
     */
    private val boolFlagLazy: Boolean by lazy {
        arguments?.getBoolean(StringDecoder.StringDecoder.decode("ucnsbmo__weoe")) ?: false
    }

    /**
     * Overwritten from the arguments in bindViews. Sent with the click and show events, and after
     * each successful send compared with SendGiftFromType.RoomShowGuide.type to decide whether a
     * guide-send report is made.
     */
    var giftFromType: String = StringDecoder.StringDecoder.decode("")
    /**
     * Set by taps in amountAdapter and reset by selectGift to the gift's own selectAmount, or to 1
     * when the gift has no amount list.
     */
    var selectedAmount = 1
    /**
     * -1 means the arguments held no position. bindViews only replaces it when the key exists, and
     * onLayoutReady starts GiftAnimationHelper only when it is above -1.
     */
    private var selectedGiftPosition = -1

    // 房间当前模式
    private var roomModeTypeVal = RoomModeType.MODE_NONE.value
    @JvmField val giftAdapter = GiftAdapter()
    /**
     * Fed either by postValue from the repository cache in bindViews or by
     * GiftRepository.loadGifts. The observer set up in initPresenter consumes every value.
     */
    val giftListLiveData = MutableLiveData<List<GiftInfo>>()
    val amountAdapter by lazy { GiftAmountAdapter() }
    /**
     * Lazy and uses requireContext, so it must first be touched while the fragment is attached;
     * bindViews is where that happens.
     */
    private val linearLayoutManager by lazy {
        LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }
    /**
     * Tab tags currently shown. loadTabsFromCache compares a freshly read list with this one and
     * rebuilds the strip only when they differ.
     */
    private var tabNames: List<String> = listOf(StringDecoder.StringDecoder.decode("Hto"))
    /**
     * Maps a tab tag to a map of language to display name. addGiftTab falls back to the raw tag
     * when the tag or the language is missing.
     */
    private var tabNameMap: Map<String, Map<String, String>> = emptyMap()
    /**
     * Always lowercase once a tab has been selected, because onTabSelected lowercases the tag.
     * filterGiftList, updateEmptyState and the adapter all use it.
     */
    var currentTab: String = StringDecoder.StringDecoder.decode("hto")
    /**
     * One-shot skip flag. onSendGiftStatusEvent sets it to false before a forced reload, so the
     * next loadTabsFromCache returns early and sets it back to true.
     */
    private var needFetchGifts = true
    /**
     * Read once when the fragment is constructed; getBoolean returns true if nothing is stored. In
     * selectGift it chooses between the super-lucky layout and the floating or bottom banner for
     * super-lucky gifts.
     */
    private val specieBannerFlag = StringDecoder.StringDecoder.zY(StringDecoder.StringDecoder.decode("baes"), StringDecoder.StringDecoder.decode("f_nnf_giuiocgft"))
        .getBoolean(StringDecoder.StringDecoder.decode("sgksa_n_g_iwoltnifhr"), true)

    var sourceFrom: String? = null
    var roomId: String? = null
    @JvmField
    var micGiftUser: MicGiftUserInfo? = null
    var sceneId: String? = null
    var selectedGiftId: String? = null
    /**
     * Tag of the tab to select after tabs are built. addGiftTab stores the matching tab in
     * highlightTab.
     */
    private var highlightTabTag: String? = null
    /**
     * Guard for shakeGiftButton so that a second call does not start another animation while one
     * is running.
     */
    var shakeAnimating = false
    private var firstLoad = false
    /**
     * Last position that selectGift accepted.
     */
    var selectedGiftIndex: Int = 0
    /**
     * Unfiltered list from the last LiveData value. Every tab switch derives its own view of it
     * through filterGiftList.
     */
    var giftList: List<GiftInfo>? = null

    private var emptyStateIcon: ImageView? = null
    private var emptyStateText: TextView? = null
    private var giftListLayout: ConstraintLayout? = null
    private var emptyStateLayout: LinearLayout? = null
    private var emptyStateFrame: View? = null
    private var superLuckyLayout: ConstraintLayout? = null
    private var luckyGiftLayout: LinearLayout? = null
    private var superLuckyLeftButton: ImageView? = null
    private var superLuckyRightButton: ImageView? = null
    private var bottomBarLayout: ConstraintLayout? = null
    var animationContainer: View? = null // 动画容器
    private var sendHintText: TextView? = null
    private var coinCountText: TextView? = null
    private var giftTabLayout: TabLayout? = null
    var giftTabRecycler: RecyclerView? = null
    private var amountRecycler: RecyclerView? = null
    private var selectedGiftPanel: LinearLayout? = null
    private var floatingBannerGroup: GiftFloatingBannerGroupView? = null
    private var pagerIndicator: PagerGridIndicator? = null
    /**
     * Set in addGiftTab when the tag is "bag". updateBagRedDot uses it to find the red-dot view,
     * and update event 32770 selects it.
     */
    private var bagTab: TabLayout.Tab? = null // "背包"标签页
    private var hasBagRedDot = false // 是否展示背包的红点
    private var progressLayout: LinearLayout? = null
    private var progressText: TextView? = null
    private var progressBar: ProgressBar? = null
    /**
     * Either the host GiftHostActivity's instance or a new one made in onLayoutReady.
     * onTabSelected runs its red-dot delete request in this controller's viewModelScope.
     */
    @JvmField var floatingGiftController: FloatingGiftController? = null
    private var giftAnimationHelper: GiftAnimationHelper? = null
    private var specieBanner: LinearLayout? = null
    private var specieIcon: ImageView? = null
    private var specieTitleText: TextView? = null
    private var specieNameText: TextView? = null
    private var specieArrowIcon: ImageView? = null
    private var specieRateText: TextView? = null
    private var giftContainer: LinearLayout? = null
    private var highlightTab: TabLayout.Tab? = null
    private var giftBannerView: GiftBannerView? = null // 底部活动礼物栏

    /**
     * 礼物通道单列添加
     */
    private fun addGiftTab(
        giftTab: TabLayout,
        giftTabName: String
    ) {
        // Each tab carries its raw tag, and onTabSelected reads it back. Example: tag "lucky",
        // tabNameMap {"lucky": {"en": "Lucky"}} and a language of "en" give the label "Lucky"; any
        // other language gives "lucky", which becomes "Lucky" after capitalisation.
        val tab = giftTab.newTab()
        tab.tag = giftTabName
        // The bag tab is the only one with a fixed resource label, and the only one kept in bagTab
        // for the red dot.
        val tabName: String = if (giftTabName == "bag") {
            bagTab = tab
            getString(R.string.qld)
        } else {
            val nameMap = tabNameMap[giftTabName]
            if (nameMap != null) {
                nameMap[LanguageUtils.getLanguage(ActivityTracker.currentContext ?: AppGlobals.context)]
                    ?: giftTabName
            } else {
                giftTabName
            }
        }

        // Only the last tab whose tag matches is kept; loadTabsFromCache selects it after the
        // rebuild.
        if (giftTabName == highlightTabTag) {
            highlightTab = tab
        }

        val textSize: Float? = 14f

        // The label, colour and size are set on a custom view; changeGiftTabEffect later finds the
        // same text view by id to restyle it.
        val view = layoutInflater.inflate(R.layout.sft, null)
        val tabTextView = view?.findViewById<TextView>(R.id.hkw)
        if (tabTextView != null) {
            // Only the first character is raised, with Locale.ROOT, so "hot" shows as "Hot"
            // whatever the device language.
            tabTextView.text = tabName.replaceFirstChar { it.uppercase(Locale.ROOT) }
            tabTextView.setTextColor(ResUtils.getColor(R.color.fm6))
            if (null != textSize) {
                tabTextView.textSize = textSize
            }
            (tabTextView.layoutParams as ConstraintLayout.LayoutParams?)?.let {
                it.marginStart = 0
                tabTextView.layoutParams = it
            }
            view.findViewById<View>(R.id.h6f)?.visibility = View.GONE
            tab.customView = view
        }

        // TabLayout.addTab(tab) selects the tab when the layout was empty. bindViews adds its tabs
        // before attaching its listener, so that first selection does not reach onTabSelected
        // there.
        giftTab.addTab(tab)
    }

    /**
     * Tab标签通道切换效果
     */
    private fun changeGiftTabEffect(
        tab: TabLayout.Tab,
        selected: Boolean
    ) {
        // Selected tabs take colour fmb and unselected ones fm6, both at 14sp. Nothing happens if
        // the tab has no custom view.
        tab.customView?.findViewById<TextView>(R.id.hkw)?.let {
            TextStyles.applyStyle(
                it,
                selected,
                if (selected) R.color.fmb else R.color.fm6,
                14f
            )
        }
    }

    /**
     * Order matters here. The arguments are read before the tabs and hint are built, the adapters
     * are attached before the gift list is delivered, and the tab listener is attached last so the
     * automatic first-tab selection during building does not trigger filtering.
     */
    override fun bindViews() {
        animationContainer?.let { ViewExt.setVisibleOrGone(it, true) }
        animationContainer?.findViewById<SVGAImageView>(R.id.o8z)?.mq()

        // Missing string arguments become the decoded default rather than null, so later string
        // comparisons and reports never see null for these fields.
        sourceFrom = arguments?.getString(StringDecoder.StringDecoder.decode("odweu_nir")) ?: StringDecoder.StringDecoder.decode("")
        roomId = arguments?.getString(StringDecoder.StringDecoder.decode("cdhnleaIn")) ?: StringDecoder.StringDecoder.decode("")
        micGiftUser = arguments?.getParcelable<MicGiftUserInfo>(StringDecoder.StringDecoder.decode("tsri_gofatreenu"))
        sceneId = arguments?.getString(StringDecoder.StringDecoder.decode("sucoer")) ?: StringDecoder.StringDecoder.decode("")
        selectedGiftId = arguments?.getString(StringDecoder.StringDecoder.decode("sieif_tg_letcd"))
        highlightTabTag = arguments?.getString(StringDecoder.StringDecoder.decode("sipflg_euoet_tcrg"))
        giftFromType = arguments?.getString(StringDecoder.StringDecoder.decode("frmo")) ?: StringDecoder.StringDecoder.decode("")
        // getInt returns 0 for a missing key, so the containsKey check keeps the -1 "no position"
        // value instead of turning it into position 0.
        if (arguments?.containsKey(StringDecoder.StringDecoder.decode("reomytop_")) == true) {
            selectedGiftPosition = arguments?.getInt(StringDecoder.StringDecoder.decode("reomytop_")) ?: -1
        }
        // Same guard as above, so an absent key keeps MODE_NONE instead of 0.
        if (arguments?.containsKey(StringDecoder.StringDecoder.decode("remp_omdyoot_e")) == true) {
            roomModeTypeVal = arguments?.getInt(StringDecoder.StringDecoder.decode("remp_omdyoot_e")) ?: RoomModeType.MODE_NONE.value
        }

        // A failure while adding one tab stops the loop, so the tabs after it are not added.
        giftTabLayout?.let { giftTab ->
            for (name in tabNames) {
                try {
                    addGiftTab(giftTab, name)
                } catch (e: Exception) {
                    Logger.d(StringDecoder.StringDecoder.decode("xhs-log"), "dic t srrFoo-hrerrquaEcey" + e)
                    break
                }
            }
        }

        giftTabRecycler?.adapter = giftAdapter
        // Adds 10dp spacing between gift cells.
        giftTabRecycler?.addItemDecoration(SpacingItemDecoration(false, DisplayUtils.dpToPx(context, 10f), true))
        // Lays the gifts out in horizontal pages and forwards the page count and the current page
        // to pagerIndicator, so the dots follow swipes.
        giftTabRecycler?.layoutManager = PagerGridLayoutManager().apply {
            orientation = RecyclerView.HORIZONTAL
            mPageListener = object : PagerGridLayoutManager.PageListener {
                override fun onPageCountChanged(totalPage: Int) {
                    pagerIndicator?.setDotCount(totalPage)
                }

                override fun onPageSelected(pageIndex: Int) {
                    pagerIndicator?.setSelectedIndex(pageIndex)
                }
            }
        }
        //去掉动画效果
        giftTabRecycler?.itemAnimator = null

        // Shows the balance at bind time; coinUpdateEvent keeps it current afterwards.
        coinCountText?.text = AccountManager.wallet.getCoins().toString()

        updateSendHint()

        amountRecycler?.adapter = amountAdapter
        amountRecycler?.layoutManager = linearLayoutManager

        // 先取全局缓存的礼物列表
        @Suppress("UNCHECKED_CAST")
        val cachedGiftList = GiftRepository.cache[sceneType] as List<GiftInfo>?
        Logger.d(
            StringDecoder.StringDecoder.decode("GlPiargtenfFa"),
            StringDecoder.StringDecoder.decode("fescih=tCil tlaDlaa") + cachedGiftList?.size + " scene=" + sceneType
        )

        // Only the live, private_room and im scenes reuse a non-empty cache. postValue hands the
        // list to the main thread, and the observer from initPresenter receives it once the
        // fragment is started.
        if (!cachedGiftList.isNullOrEmpty() &&
            (sceneType == "live" || sceneType == "private_room" || sceneType == "im")
        ) {
            Logger.d(StringDecoder.StringDecoder.decode("GlPiargtenfFa"), StringDecoder.StringDecoder.decode("feCitaalhclDa"))
            giftListLiveData.postValue(cachedGiftList)
        } else {
            Logger.d(StringDecoder.StringDecoder.decode("GlPiargtenfFa"), StringDecoder.StringDecoder.decode("filtalaD"))
            // Any other scene, or an empty cache, loads without a forced refresh.
            loadGiftList(false)
        }

        //礼物通道单列切换
        giftTabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            // Filters the gift list for the tab, hides the gift container when the bag is empty,
            // selects the first gift (selectGift falls into its empty-state path when there is
            // none) and restyles the tab.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                currentTab = (tab?.tag as? String)?.lowercase(Locale.ROOT) ?: StringDecoder.StringDecoder.decode("")
                Logger.d(
                    StringDecoder.StringDecoder.decode("GlPiargtenfFa"),
                    StringDecoder.StringDecoder.decode("oeulaeCe=tnbleTeearnrTScacm tTSbtdg") + currentTab
                )

                // 按标签筛选礼物
                val tabName = currentTab
                giftAdapter.currentTab = tabName
                giftAdapter.submitList(filterGiftList(tabName))

                if (currentTab == "bag" && giftAdapter.data?.isEmpty() == true) {
                    Views.hide(giftContainer)
                } else {
                    Views.show(giftContainer)
                }

                selectGift(0)
                tab?.let { changeGiftTabEffect(it, true) }

                // Opening the bag clears its red dot three ways: in RedDotManager, through a
                // RemoveRedDotEvent that onRemoveRedDotEvent receives, and with a server delete
                // request. The request is only made when floatingGiftController exists, and it
                // runs in that controller's viewModelScope with errors caught by
                // FlowUtils.catchErrors.
                if (currentTab == "bag" && hasBagRedDot) {
                    RedDotManager.removeRedDot(StringDecoder.StringDecoder.decode("gitabfg_"))
                    EventBusUtils.post(RemoveRedDotEvent(StringDecoder.StringDecoder.decode("gitabfg_")))
                    floatingGiftController?.let { controller ->
                        FlowUtils.catchErrors(ServiceFactory.getService(UserApi::class.java, true, true).deleteRedDot(StringDecoder.StringDecoder.decode("gitabfg_")))
                            .launchIn(controller.viewModel.viewModelScope)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { changeGiftTabEffect(it, false) }
            }
        })

        // Reports the panel as shown once per bind; summon-bell scenes also send their own show
        // report.
        reportPanelShow()

        if (isSummonBell()) {
            GiftReporter.reportSummonBell(StringDecoder.StringDecoder.decode("shwo"), micGiftUser?.uid ?: StringDecoder.StringDecoder.decode(""))
        }
    }

    /**
     * Wires the click handlers after the views exist. The send hint is throttled to one tap per
     * 100 ms.
     */
    override fun loadData() {
        giftTabRecycler?.let {
            it.setOnItemClickListener(false, GiftItemClickHandler(this))
        }

        emptyStateIcon?.let { it.setOnClickListener(OpenFragmentClickListener(it, this)) }
        sendHintText?.let { ClickUtils.setThrottledClick(it, 100L, SendClickHandler(this)) }

        //余额点击事件
        coinCountText?.let { it.setOnClickListener(CoinClickListener(it, this)) }

        // 拦截面板背景的点击
        giftListLayout?.setOnClickListener { }

        activity?.findViewById<View>(anchorViewId)?.let {
            it.setOnClickListener(ThrottledClickListener(it, this))
        }

        // Only records the amount; the send path reads selectedAmount from this fragment.
        amountAdapter.onItemClick = { amount: Int -> selectedAmount = amount }

        specieBanner?.let { ClickUtils.setOnClick(it, SpecieBannerClickHandler(this)) }
    }

    override fun setupListeners() {}

    //礼物熔断
    fun fetchLuckyGiftState() {
        if (!app.dispatch2.AppUtils.isCurrentUserInterviewee()) {
            showProgress(null)
            return
        }
        lifecycle.coroutineScope.launch {
            val result = LuckyGiftApis.api.fetchProgress()
            if (result is ApiSuccess<*>) {
                showProgress(result.data as LuckyGiftProgress)
            }
            if (result is ApiFailure<*> && result.error !is CancellationException) {
                showProgress(null)
            }
        }
    }

    /**
     * Only the intimacy-space scene passes the micGiftUser uid as target user; every other scene
     * passes the decoded default. GiftRepository delivers the result through giftListLiveData
     * rather than returning it.
     */
    private fun loadGiftList(forceRefresh: Boolean) {
        lifecycle.coroutineScope.launch {
            val scene = sceneType
            val targetUserId = if (isIntimacySpace()) {
                micGiftUser?.uid ?: StringDecoder.StringDecoder.decode("")
            } else {
                StringDecoder.StringDecoder.decode("")
            }
            GiftRepository.loadGifts(
                scene = scene,
                refresh = forceRefresh,
                targetUserId = targetUserId,
                liveData = giftListLiveData
            )
        }
    }

    /**
     * Does nothing when no id was passed. forEachIndexed does not stop early, so the last matching
     * index wins. With no match, i stays -1 and selectGift takes its out-of-range path, which
     * hides the selected-gift panel.
     */
    fun restoreSelectedGift() {
        if (selectedGiftId.isNullOrBlank()) return
        var i = -1
        giftAdapter.data?.forEachIndexed { index, giftInfo ->
            if (giftInfo.giftId == selectedGiftId) i = index
        }
        Logger.info(
            StringDecoder.StringDecoder.decode("GlPiargtenfFa"),
            StringDecoder.StringDecoder.decode("fcete fll=iitGGdsSitcIdtfnee") + selectedGiftId + StringDecoder.StringDecoder.decode(",otii=opns ") + i
        )
        selectGift(i)
    }

    /**
     * Returns -1 both when the key is missing and when there are no arguments; hasGiftArgument
     * treats any value of 0 or more as present.
     */
    private fun getArgumentGiftPosition(): Int {
        return arguments?.getInt(StringDecoder.StringDecoder.decode("siantri_cx__fnte_ceoideofltg"), -1) ?: -1
    }

    /**
     * Intimacy space keeps the layout that initPresenter set up. Otherwise the first matching case
     * sets the lucky layout, icon and text: summon bell, then a super-lucky gift, then the lucky,
     * wealth and bag tabs. The two container visibilities are worked out from the children
     * afterwards. Example: tab "wealth" shows the text, so emptyStateLayout and emptyStateFrame
     * both become visible.
     */
    fun updateEmptyState(giftInfo: GiftInfo?) {
        //密友空间有单独ui
        if (isIntimacySpace()) return

        if (isSummonBell()) {
            luckyGiftLayout?.let { Views.hide(it) }
            emptyStateIcon?.let { Views.hide(it) }
            Views.show(emptyStateText)
            emptyStateText?.text = ResUtils.getString(R.string.jd_)
        } else if (giftInfo?.giftType == "gift_super_lucky") {
            luckyGiftLayout?.let { Views.hide(it) }
            emptyStateIcon?.let { Views.hide(it) }
            Views.hide(emptyStateText)
        } else if (currentTab == "lucky") {
            luckyGiftLayout?.let { Views.show(it) }
            emptyStateIcon?.let { Views.show(it) }
            Views.hide(emptyStateText)
        } else if (currentTab == "wealth") {
            luckyGiftLayout?.let { Views.hide(it) }
            emptyStateIcon?.let { Views.hide(it) }
            Views.show(emptyStateText)
            emptyStateText?.text = ResUtils.getString(R.string.jnx)
        } else if (currentTab == "bag") {
            luckyGiftLayout?.let { Views.hide(it) }
            emptyStateIcon?.let { Views.hide(it) }
            Views.show(emptyStateText)
            emptyStateText?.text = ResUtils.getString(R.string.jnk)
        } else {
            luckyGiftLayout?.let { Views.hide(it) }
            emptyStateIcon?.let { Views.hide(it) }
            Views.hide(emptyStateText)
        }

        emptyStateLayout?.apply {
            visibility = if (emptyStateText?.visibility == View.VISIBLE || luckyGiftLayout?.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        }
        emptyStateFrame?.apply {
            visibility = if (bottomBarLayout?.visibility == View.VISIBLE || emptyStateLayout?.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        }
    }

    // 停止或开始礼物按钮的晃动
    fun shakeGiftButton(first: Boolean) {
        // Works only when the anchor view is found and on screen and no shake is running. With
        // first true it starts the shake unless one is already active. With first false it makes
        // the anchor invisible instead.
        firstLoad = false
        val anchor = activity?.findViewById<View>(anchorViewId) ?: return
        if (anchor.isShown && !shakeAnimating) {
            shakeAnimating = true
            if (first) {
                val onAnimationEnd = {
                    anchor.clearAnimation()
                    shakeAnimating = false
                }
                val currentAnimation = anchor.animation
                // Reuses a running animation rather than restarting it. A new one is only loaded
                // when none is attached, or when the attached one has not started or has already
                // ended.
                if (currentAnimation == null || !currentAnimation.hasStarted() || currentAnimation.hasEnded()) {
                    val anim = AnimationUtils.loadAnimation(BaseApp.instance, R.anim.fg)
                    anim.interpolator = LinearInterpolator() // 匀速
                    anchor.startAnimation(anim)
                    // The cleanup, which clears the animation and resets shakeAnimating, runs only
                    // when the listener reports state 1.
                    anim.setAnimationListener(AnimationEndCallbackListener { state -> if (state == 1) onAnimationEnd() })
                }
            } else {
                Views.makeInvisible(anchor)
                shakeAnimating = false
            }
        } else {
            Logger.d(
                StringDecoder.StringDecoder.decode("GlPiargtenfFa"),
                StringDecoder.StringDecoder.decode("hVon=ieaGsieMttwdDiofmiegni Anwiv") + shakeAnimating
            )
        }
    }

    private fun isIntimacySpace(): Boolean = sceneType == "intimacy_space"

    private fun isSummonBell(): Boolean = sceneType == "summon_bell"

    /**
     * Positions outside the adapter data are ignored. The removal edits the adapter's list in
     * place and announces it with notifyItemRemoved. The posted selectGift then picks whichever
     * item moved into the same index. Example: removing index 2 of 3 leaves 2 items, so
     * selectGift(2) is out of range and shows the empty state.
     */
    private fun removeGiftAt(position: Int) {
        if (position >= 0) {
            if ((giftAdapter.data?.size ?: 0) > position) {
                (giftAdapter.data as MutableList<GiftInfo>).removeAt(position)
                giftAdapter.notifyItemRemoved(position)
                giftTabRecycler?.post {
                    selectGift(position)
                }
            }
        }
    }

    private fun hasGiftArgument(): Boolean {
        return getArgumentGiftPosition() >= 0
    }

    /**
     * Builds one tracking event from the argument position, scene, origin, source, gift id, gift
     * type and the given message, and sends it through EventTracker.
     */
    fun reportGiftClick(info: GiftInfo, message: String) {
        val position = selectedGiftPosition.toString()
        val scene = sceneType
        val from = giftFromType
        val source = sourceFrom ?: StringDecoder.StringDecoder.decode("")
        val giftId = info.giftId
        val giftType = info.giftType
        val event = TrackEvent(StringDecoder.StringDecoder.decode("gcffltliic_k_ai"))
        event.put("reomytop_", position)
        event.put("sneec", scene)
        event.put("frmo", from)
        event.put("odweu_nir", source)
        event.put("gift_id", giftId)
        event.put("geitytfp_", giftType)
        event.put(StringDecoder.StringDecoder.decode("egrom_rsr"), message)
        EventTracker.track(event)
    }

    /**
     * Does nothing without a banner group, when its context is already destroyed, or when the list
     * equals the one last shown (list equality compares elements). A null list clears the group
     * and is stored as the new state.
     */
    fun showFloatingBanners(newGiftActivityInfo: List<GiftActivityInfo>?) {
        val container = floatingBannerGroup ?: return
        // The last banner's spacer is 8dp tall when the bottom banner or the specie banner is
        // visible and 24dp otherwise. Example: with both hidden and two infos, the first spacer is
        // 8dp and the second 24dp.
        val topMargin = if (giftBannerView?.visibility == View.VISIBLE) {
            ViewExt.dpToPxInt(8)
        } else if (specieBanner?.visibility == View.VISIBLE) {
            ViewExt.dpToPxInt(8)
        } else {
            ViewExt.dpToPxInt(24)
        }
        if (ContextState.isDestroyed(container.context) || newGiftActivityInfo == container.bannerInfos) return

        container.removeAllViews()
        newGiftActivityInfo?.forEachIndexed { index, info ->
            InflaterCompat.from(container.context).inflate(R.layout.s9_, container, true)
            if (index < newGiftActivityInfo.lastIndex) {
                // On a ViewGroup, addView(child, int, int) takes a width and a height, so each
                // spacer is added with width 0 and the given height.
                container.addView(ViewWrapper(container.context), 0, ViewExt.dpToPxInt(8))
            } else {
                container.addView(ViewWrapper(container.context), 0, topMargin)
            }

            val bannerArrowImage = info.getBannerArrowImage()
            // The arrow is only loaded when the info has an image, so an entry without one leaves
            // whatever image was set earlier.
            if (!bannerArrowImage.isNullOrEmpty()) {
                ImageLoader.loadInto(container.context, container.arrowImage, info.getBannerArrowImage())
            }

            container.contentText.text = info.getBannerContent() ?: StringDecoder.StringDecoder.decode("")
            val bannerImage = info.getBannerImage()
            // Without a banner image the background is cleared, so the background from a previous
            // banner does not carry over.
            if (!bannerImage.isNullOrEmpty()) {
                Glide.with(container.context).asDrawable()
                    .load(info.getBannerImage())
                    .into(BannerBackgroundTarget(container))
            } else {
                container.bannerLayout.background = null
            }
            ClickUtils.setOnClick(container.bannerLayout, FloatingBannerClickHandler(info, container))
        }
        // Stored for the equality check at the top of the next call.
        container.bannerInfos = newGiftActivityInfo
    }

    private fun updateSendHint() {
        sendHintText?.visibility = View.VISIBLE
        // The hint text and the balance visibility both depend on whether a gift position was
        // passed: with one the balance is INVISIBLE, which keeps its space in the layout.
        sendHintText?.setText(if (!hasGiftArgument()) R.string.q8o else R.string.q4v)
        coinCountText?.visibility =
            if (hasGiftArgument()) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Same fields as reportGiftClick minus the gift details, plus the show action.
     */
    private fun reportPanelShow() {
        val action = StringDecoder.StringDecoder.decode("shwo")
        val position = selectedGiftPosition.toString()
        val scene = sceneType
        val from = giftFromType
        val source = sourceFrom ?: StringDecoder.StringDecoder.decode("")
        val event = TrackEvent(StringDecoder.StringDecoder.decode("gwitlffo_"))
        event.put("et_netcnoavi", action)
        event.put("reomytop_", position)
        event.put("sneec", scene)
        event.put("frmo", from)
        event.put(StringDecoder.StringDecoder.decode("odweu_nir"), source)
        EventTracker.track(event)
    }

    /**
     * A null progress hides the layout, empties the text, zeroes the bar and removes the click
     * listener. Otherwise the text is built with a SpanBuilder, the bar is filled and a link click
     * is attached.
     */
    private fun showProgress(progress: LuckyGiftProgress?) {
        progressLayout?.let { ViewExt.setVisibleOrGone(it, progress != null) }
        if (progress == null) {
            progressText?.text = StringDecoder.StringDecoder.decode("")
            progressBar?.progress = 0
            progressLayout?.setOnClickListener(null)
            return
        }
        // Returns before any styling when the fragment is detached; the visibility change above
        // has already been applied.
        val context = this.context ?: return
        val color = ContextCompat.getColor(context, R.color.csv)
        val current = progress.current
        // current is a fraction, so it is multiplied by 100 and given a percent sign before being
        // placed into the strings.
        val percent = ViewExt.formatDecimal(current * 100.0) + "%"
        val desc: SpanBuilder
        // Once reached, the text is the jjq template with every occurrence of the percentage
        // coloured csv.
        if (progress.reached) {
            desc = SpanBuilder(ResUtils.formatString(R.string.jjq, percent))
            if (!TextUtils.isEmpty(percent)) {
                var index = 0
                // Each pass searches from the end of the last match, so every occurrence is
                // coloured once. The isEmpty guard above matters because indexOf of an empty
                // string would return the same index forever.
                while (index != -1) {
                    index = desc.toString().indexOf(percent, index)
                    if (index != -1) {
                        val colorSpan = ForegroundColorSpan(color)
                        val end = index + percent.length
                        if (index < end) {
                            desc.setSpan(colorSpan, index, end, desc.spanFlags)
                        }
                        index += percent.length
                    }
                }
            }
        } else {
            // Before the threshold is reached, the text is the jjx template with level, icon
            // placeholder and threshold. The placeholder is replaced by an image span, and every
            // occurrence of the threshold is coloured.
            val threshold = ViewExt.formatDecimal(progress.threshold * 100.0) + "%"
            val iconStr = StringDecoder.StringDecoder.decode("[image]")
            val drawable = DrawableLoader.load(AppGlobals.context, R.mipmap.lev)
            desc = SpanBuilder(ResUtils.formatString(R.string.jjx, progress.level.toString(), iconStr, threshold))
            if (drawable != null) {
                // A drawable with empty bounds would draw nothing inside a span, so it is given
                // its intrinsic size, with each side at least 1px.
                if (drawable.bounds.isEmpty) {
                    val w = if (drawable.intrinsicWidth < 1) 1 else drawable.intrinsicWidth
                    val h = if (drawable.intrinsicHeight >= 1) drawable.intrinsicHeight else 1
                    drawable.setBounds(0, 0, w, h)
                }
                if (!TextUtils.isEmpty(iconStr)) {
                    var index = 0
                    while (index != -1) {
                        index = desc.toString().indexOf(iconStr, index)
                        if (index != -1) {
                            val imageSpan = CenterImageSpan(drawable)
                            val end = index + iconStr.length
                            if (index < end) {
                                desc.setSpan(imageSpan, index, end, desc.spanFlags)
                            }
                            index += iconStr.length
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(threshold)) {
                var index = 0
                while (index != -1) {
                    index = desc.toString().indexOf(threshold, index)
                    if (index != -1) {
                        val colorSpan = ForegroundColorSpan(color)
                        val end = index + threshold.length
                        if (index < end) {
                            desc.setSpan(colorSpan, index, end, desc.spanFlags)
                        }
                        index += threshold.length
                    }
                }
            }
        }

        progressText?.text = desc
        // Bar value is current/target scaled to 0–100 and clamped; a target of 0 or less gives 0.
        // Example: current 0.3 and target 0.6 give 50.
        progressBar?.progress = if (!(progress.target <= 0f)) {
            (current / progress.target * 100).toInt().coerceIn(0, 100)
        } else {
            0
        }

        // The link is captured now. Blank or null links make the tap do nothing, and the link is
        // only opened while the fragment still has a context.
        progressLayout?.let { layout ->
            val link = progress.link
            ClickUtils.setOnClick(layout) {
                if (link != null && !link.isBlank()) {
                    context?.let {
                        (ServiceManager.get(Router::class.java) as Router).openLink(it, link)
                    }
                }
            }
        }
    }

    /**
     * A gift stays when it belongs to the tab group. On the bag tab it must also have a count
     * above 0 and pass checkExpireAt. When a gift position was passed, only gift_normal gifts with
     * giftProperty 0 remain. The result is sorted by GiftGroupComparator for the tab, and a null
     * giftList gives null.
     */
    private fun filterGiftList(tab: String): List<GiftInfo>? {
        return giftList?.filter {
            it.filterGiftGroup(tab) &&
                (tab == "bag" && it.count > 0 && it.checkExpireAt() || tab != "bag") &&
                (!hasGiftArgument() || hasGiftArgument() && it.giftType == "gift_normal" && it.giftProperty == 0)
        }?.sortedWith(GiftGroupComparator<GiftInfo>(tab))
    }

    /**
     * Rebuilds the tab strip from the stored tab list for the scene. Intimacy-space and
     * summon-bell scenes have no tab strip and return at once.
     */
    fun loadTabsFromCache() {
        Logger.d(
            StringDecoder.StringDecoder.decode("GlPiargtenfFa"),
            StringDecoder.StringDecoder.decode("ufeestci=btadGaenTp ") + sceneType + " efNs=rbesiReaTidGhetf" + needFetchGifts
        )
        if (isIntimacySpace() || isSummonBell()) {
            Logger.d(StringDecoder.StringDecoder.decode("GlPiargtenfFa"), StringDecoder.StringDecoder.decode("uftnGeetnarp drie baucetsT:") + sceneType)
            return
        }

        // Consumes the one-shot skip set by onSendGiftStatusEvent, so a send that forces a list
        // reload does not also rebuild the tabs.
        if (!needFetchGifts) {
            needFetchGifts = true
            return
        }

        // When a gift position was passed, the strip is reduced to a single fixed tab.
        val tabNames2: List<String> = if (hasGiftArgument()) {
            listOf(StringDecoder.StringDecoder.decode("hto"))
        } else {
            try {
                // The tab list is stored per scene as a JSON string list. A blank value or a parse
                // failure falls back to the single default tab.
                val key = StringDecoder.StringDecoder.decode("g_itatfb_") + sceneType
                val json = CacheStore.getString(key)
                Logger.d(
                    StringDecoder.StringDecoder.decode("GstripeoofitRy"),
                    StringDecoder.StringDecoder.decode("gaaettybaG ettLTKbsiblfieL=") + key + StringDecoder.StringDecoder.decode(" json: ") + json
                )
                if (json != null && !json.isBlank()) {
                    JsonUtils.fromJsonList(String::class.java, json)
                } else {
                    listOf(StringDecoder.StringDecoder.decode("Hto"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.d(StringDecoder.StringDecoder.decode("GstripeoofitRy"), "garGs L:iteTiroet tfrb" + e)
                listOf(StringDecoder.StringDecoder.decode("Hto"))
            }
        }
        Logger.info(
            StringDecoder.StringDecoder.decode("GlPiargtenfFa"),
            StringDecoder.StringDecoder.decode("ufw=taa tasbdTitiLpGenebT") + tabNames2 + StringDecoder.StringDecoder.decode("-TiieGLt=aam>fNtsb-m") + tabNames
        )
        // An unchanged list returns before the names, red dot and highlight are refreshed.
        if (tabNames2 == tabNames) {
            Logger.info(StringDecoder.StringDecoder.decode("GlPiargtenfFa"), StringDecoder.StringDecoder.decode("uf rabgpaetouTettndnciG anrhe "))
            return
        }
        tabNames = tabNames2

        // Expects a JSON object of objects. Every inner key and value is turned into a string, and
        // an outer value that is not a map throws and falls back to an empty map.
        tabNameMap = try {
            val key = StringDecoder.StringDecoder.decode("g_tenatbmfia_s") + sceneType
            val json = CacheStore.getString(key)
            Logger.d(
                StringDecoder.StringDecoder.decode("GstripeoofitRy"),
                StringDecoder.StringDecoder.decode("gap=btGeyaemt TiKbetaMfaN") + key + StringDecoder.StringDecoder.decode(" json: ") + json
            )
            if (json != null && !json.isBlank()) {
                @Suppress("UNCHECKED_CAST")
                (JsonUtils.fromJson(Map::class.java, json) as Map<String, Any?>).mapValues { entry ->
                    (entry.value as Map<*, *>)
                        .mapKeys { it.key.toString() }
                        .mapValues { it.value.toString() }
                }
            } else {
                emptyMap()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.d(StringDecoder.StringDecoder.decode("GstripeoofitRy"), "gap beGe:armt TioretaMfrN" + e)
            emptyMap()
        }
        if (tabNames.isNotEmpty()) {
            // After removeAllTabs the first tab added is selected automatically. The tab listener
            // is already attached, so onTabSelected filters the list for it.
            giftTabLayout?.removeAllTabs()
            giftTabLayout?.let { giftTab ->
                for (name in tabNames) {
                    try {
                        addGiftTab(giftTab, name)
                    } catch (e: Exception) {
                        Logger.d(StringDecoder.StringDecoder.decode("xhs-log"), "dic t srrFoo-hrerrquaEcey" + e)
                        break
                    }
                }
            }
        }

        // Read from RedDotManager's current map so that the rebuilt bag tab starts with the right
        // dot.
        hasBagRedDot = RedDotManager.redDots[StringDecoder.StringDecoder.decode("gitabfg_")] != null
        updateBagRedDot()
        // Posted to the bag tab's view, so the highlight selection runs after the current layout
        // pass. Nothing runs when there is no bag tab or no highlight tab.
        bagTab?.customView?.post { highlightTab?.select() }
    }

    private fun updateBagRedDot() {
        val redDot = bagTab?.customView?.findViewById<View>(R.id.hyn) ?: return
        ViewExt.setVisibleOrGone(redDot, hasBagRedDot)
    }

    /**
     * Out-of-range positions are ignored. The payload lets the adapter rebind only part of the
     * cell.
     */
    private fun notifyGiftChanged(position: Int) {
        if (position < 0 || (giftAdapter.data?.size ?: 0) <= position) {
            return
        }
        giftAdapter.notifyItemChanged(position, StringDecoder.StringDecoder.decode("pbtaycdlnuaa_goo_"))
    }

    /**
     * For a valid position: marks the selection and sets up the amount list. Outside intimacy
     * space and summon bell it also sets up the specie, super-lucky and activity banners, then the
     * empty state. An out-of-range position, including -1 or any position in an empty list, hides
     * the details panel and shows only the bag's empty message.
     */
    internal fun selectGift(position: Int) {
        if ((giftAdapter.data?.size ?: 0) > position && position >= 0) {
            Views.show(selectedGiftPanel)
            val newGiftInfo = giftAdapter.getItem(position) ?: return
            //设置gift选中状态
            giftAdapter.data?.forEachIndexed { index, giftInfo ->
                giftInfo.select = index == position
            }

            // Every item's select flag may have changed, so the whole range is rebound with a
            // payload.
            giftAdapter.notifyItemRangeChanged(0, giftAdapter.data?.size ?: 0, StringDecoder.StringDecoder.decode("pslceda_eyalot"))

            val amountList = newGiftInfo.giftAmountList
            // Free lucky gifts and gifts without amounts fall back to an amount of 1. The list
            // itself stays hidden whenever a gift position was passed.
            if (newGiftInfo.giftType != "gift_free_lucky" && !amountList.isNullOrEmpty()) {
                amountRecycler?.visibility = if (!hasGiftArgument()) View.VISIBLE else View.GONE
                amountAdapter.selectedPosition = newGiftInfo.selectAmountPosition
                amountAdapter.setNewData(newGiftInfo.giftAmountList)
                selectedAmount = newGiftInfo.selectAmount
            } else {
                //礼物不支持选择数量
                Views.hide(amountRecycler)
                selectedAmount = 1
            }
            giftTabRecycler?.scrollToPosition(position)
            selectedGiftIndex = position

            //如果未解锁
            val requiredLevel = newGiftInfo.requiredLevel
            // A gift above the user's level never shows the amount list, even if the branch above
            // made it visible.
            if (requiredLevel > AccountManager.getLevel()) {
                amountRecycler?.visibility = View.GONE
            }

            if (!isIntimacySpace() && !isSummonBell()) {
                Views.hide(superLuckyLayout)
                // Interviewees see the specie name, icon and rate. Everyone else sees the specie
                // banner only for week-star gifts, plus the bottom activity banner.
                val specieEnabled = app.dispatch2.AppUtils.isCurrentUserInterviewee()
                val bannerFlag = specieBannerFlag
                if (specieEnabled) {
                    specieNameText?.text = newGiftInfo.specie.toString()
                    specieRateText?.text = ResUtils.formatString(
                        R.string.qlj,
                        newGiftInfo.specieRate.toString()
                    )
                    specieTitleText?.text = ResUtils.getString(R.string.qle)
                    val giftSpecieImage =
                        AppResourceUtils.findAppResourceById(newGiftInfo.specieType)?.icon
                    val icon = specieIcon
                    // The specie icon is only loaded when the resource has a non-blank icon;
                    // R.mipmap.l5s is shown while it loads.
                    if (giftSpecieImage != null && !giftSpecieImage.isBlank() && icon != null) {
                        GlideExt.placeholder(
                            Glide.with(icon).load(giftSpecieImage),
                            R.mipmap.l5s
                        ).into(icon)
                    }
                    Views.show(specieNameText)
                    Views.show(specieIcon)
                    Views.show(specieRateText)
                    Views.hide(specieArrowIcon)
                    Views.show(specieBanner)
                    Views.show(floatingBannerGroup)
                    // For a super-lucky gift with activity info, the flag chooses the super-lucky
                    // layout (pulled up 17dp, with left/right handlers and a show report).
                    // Otherwise a custom banner is shown as a single floating banner.
                    if (newGiftInfo.giftType == "gift_super_lucky") {
                        newGiftInfo.giftActivityInfo?.let {
                            if (bannerFlag) {
                                superLuckyLayout?.let { layout ->
                                    Views.setTopMargin(layout, ViewExt.dpToPx(-17).toInt())
                                }
                                Views.show(superLuckyLayout)
                                Views.hide(floatingBannerGroup)
                                ClickUtils.setOnClick(superLuckyLeftButton, SuperLuckyLeftClickHandler(it, this))
                                ClickUtils.setOnClick(superLuckyRightButton, SuperLuckyRightClickHandler(it, this))
                                GiftReporter.reportSuperLuckyShow(StringDecoder.StringDecoder.decode("shwo"))
                            } else if (it.isCustomBanner()) {
                                val giftActivityInfos = ArrayList<GiftActivityInfo>()
                                giftActivityInfos.add(it)
                                showFloatingBanners(giftActivityInfos)
                            }
                        }
                    }
                } else {
                    val weekStarInfo = newGiftInfo.giftActivityInfo
                    if (weekStarInfo != null && weekStarInfo.isWeekStar()) {
                        specieTitleText?.text = ResUtils.getString(R.string.qlt)
                        Views.show(specieBanner)
                    } else {
                        Views.hide(specieBanner)
                    }

                    //底部活动礼物栏
                    giftBannerView?.visibility =
                        if (newGiftInfo.giftActivityInfo?.isCustomBanner() == true) View.VISIBLE else View.GONE
                    val activityGiftInfo = newGiftInfo.giftActivityInfo
                    if (activityGiftInfo != null) {
                        Logger.d(StringDecoder.StringDecoder.decode("GlPiargtenfFa"), StringDecoder.StringDecoder.decode("gv=ifIttoficytAni") + activityGiftInfo)
                        if (newGiftInfo.giftType == "gift_super_lucky" && bannerFlag) {
                            Views.show(superLuckyLayout)
                            Views.hide(floatingBannerGroup)
                            Views.hide(giftBannerView)
                            ClickUtils.setOnClick(superLuckyLeftButton, SuperLuckyLeftClickAction(activityGiftInfo, this))
                            ClickUtils.setOnClick(superLuckyRightButton, SuperLuckyRightClickAction(activityGiftInfo, this))
                            GiftReporter.reportSuperLuckyShow(StringDecoder.StringDecoder.decode("shwo"))
                        } else if (activityGiftInfo.isCustomBanner()) {
                            giftBannerView?.let { banner ->
                                val bannerImage = activityGiftInfo.bannerImage
                                val bannerContent = activityGiftInfo.bannerContent ?: StringDecoder.StringDecoder.decode("")
                                val bannerArrowImage = activityGiftInfo.bannerArrowImage
                                if (!ContextState.isDestroyed(banner.context)) {
                                    if (!bannerImage.isNullOrEmpty()) {
                                        Glide.with(banner.context).asDrawable().load(bannerImage)
                                            .into(GiftBannerBackgroundTarget(banner))
                                    } else {
                                        banner.bannerLayout.background = null
                                    }
                                    // API 24 and above take the FROM_HTML_MODE_LEGACY overload;
                                    // older versions take the one-argument form.
                                    banner.contentText.text = if (Build.VERSION.SDK_INT >= 24) {
                                        Html.fromHtml(bannerContent, Html.FROM_HTML_MODE_LEGACY)
                                    } else {
                                        Html.fromHtml(bannerContent)
                                    }
                                    banner.arrowImage.visibility =
                                        if (!bannerArrowImage.isNullOrEmpty()) View.VISIBLE else View.GONE
                                    if (!bannerArrowImage.isNullOrEmpty()) {
                                        ImageLoader.load(banner.context, banner.arrowImage, bannerArrowImage)
                                    }
                                }
                            }
                            giftBannerView?.let {
                                ClickUtils.setOnClick(it, GiftBannerClickHandler(activityGiftInfo, this))
                            }
                        }
                    }

                    // Clears the floating group on this path. An empty list differs from any
                    // non-empty stored list, so the removal goes ahead.
                    showFloatingBanners(emptyList())

                    // The container follows its children: it stays visible only while at least one
                    // child is visible.
                    giftContainer?.let { container ->
                        container.visibility =
                            if (container.children.any { it.visibility == View.VISIBLE }) View.VISIBLE else View.GONE
                    }
                }
            }
            updateEmptyState(newGiftInfo)
            return
        }

        //礼物缺省页处理
        Views.hide(selectedGiftPanel)
        if (currentTab == "bag") {
            luckyGiftLayout?.let { Views.hide(it) }
            emptyStateIcon?.let { Views.hide(it) }
            Views.show(emptyStateText)
            emptyStateText?.text = ResUtils.getString(R.string.jnk)
            emptyStateLayout?.let { Views.show(it) }
        } else {
            Views.hide(emptyStateText)
            Views.hide(emptyStateLayout)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun coinUpdateEvent(event: CoinUpdateEvent) {
        // Balance updates are handled on the main thread because the handler writes to a view.
        coinCountText?.text = AccountManager.wallet.getCoins().toString()
    }

    /**
     * 礼物面板切换效果
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation {
        return if (enter) {
            AnimationUtils.loadAnimation(activity, R.anim.fn)
        } else {
            AnimationUtils.loadAnimation(activity, R.anim.fg)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.d(StringDecoder.StringDecoder.decode("GlPiargtenfFa"), StringDecoder.StringDecoder.decode("oynertDos"))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRedDotEvent(event: RedDotEvent) {
        val redDots = event.redDots
        Logger.d(
            StringDecoder.StringDecoder.decode("GlPiargtenfFa"),
            StringDecoder.StringDecoder.decode("oEogneiDowdtf= enRttGDRaBodhsetv") + hasBagRedDot + " " + redDots
        )
        if (redDots.containsKey(StringDecoder.StringDecoder.decode("gitabfg_")) && !hasBagRedDot) {
            hasBagRedDot = true
            updateBagRedDot()
            loadGiftList(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveRedDotEvent(event: RemoveRedDotEvent) {
        val key = event.key
        Logger.d(
            StringDecoder.StringDecoder.decode("GlPiargtenfFa"),
            StringDecoder.StringDecoder.decode("oEogneiDowdtf= enRttGDRaBodhsetv") + hasBagRedDot + " uidIn=q" + key
        )
        if (key == "gift_bag") {
            hasBagRedDot = false
            updateBagRedDot()
        }
    }

    /**
     * 主要处理礼物刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendGiftStatusEvent(event: SendGiftStatusEvent) {
        val resultInfo = event.result
        if (resultInfo.sendResult == "success") {
            if (isSummonBell()) {
                GiftReporter.reportSummonBellResult(
                    StringDecoder.StringDecoder.decode("ccikl"),
                    StringDecoder.StringDecoder.decode("1"),
                    micGiftUser?.uid ?: StringDecoder.StringDecoder.decode("")
                )
            }
            //幸运礼物刷新
            val hasFreeLuckyGift = if (resultInfo.luckyGiftFreeRemaining == 0) {
                giftAdapter.data?.firstOrNull { it.giftType == "gift_free_lucky" } != null
            } else {
                false
            }
            val needUpdateList = resultInfo.needRefresh == 1

            val fromBag = resultInfo.giftFrom == "bag"
            Logger.d(
                StringDecoder.StringDecoder.decode("GlPiargtenfFa"),
                StringDecoder.StringDecoder.decode("gttmElrtDBnifai eol =gviFsfaa") + fromBag +
                    StringDecoder.StringDecoder.decode(",G=isFkLeeictfury") + hasFreeLuckyGift +
                    ",fehrRdesn ee " + needUpdateList
            )
            if (hasFreeLuckyGift || needUpdateList) {
                // The flag is cleared before the forced reload so that the next loadTabsFromCache
                // skips one rebuild.
                needFetchGifts = false
                loadGiftList(true)
            }
            // A bag gift whose count reached 0 is removed at the position the result reports.
            // Otherwise only that cell is redrawn, and a missing position becomes -1, which both
            // helpers ignore.
            if (fromBag) {
                if (resultInfo.giftBagCount == 0) {
                    //当背包中的礼物数量是0的时候，界面中删除礼物
                    removeGiftAt(resultInfo.selectGiftPosition ?: -1)
                } else {
                    notifyGiftChanged(resultInfo.selectGiftPosition ?: -1)
                }
            }
            val fromBag2 = resultInfo.giftFrom == "bag"
            Logger.d(
                StringDecoder.StringDecoder.decode("GlPiargtenfFa"),
                StringDecoder.StringDecoder.decode("seoird=fGtf mtiGatu") + giftFromType + StringDecoder.StringDecoder.decode(",amoB=Fsgri") + fromBag2
            )
            if (giftFromType == SendGiftFromType.RoomShowGuide.type) {
                GiftReporter.reportGuideSend(
                    StringDecoder.StringDecoder.decode("stedignf_"),
                    if (fromBag2) StringDecoder.StringDecoder.decode("1") else StringDecoder.StringDecoder.decode("2")
                )
            }

            // After a summon-bell send, the panel posts ToggleGiftEvent with the old scene,
            // switches sceneType and the controller to im, shows the tab strip again and rebuilds
            // the tabs.
            if (isSummonBell()) {
                firstLoad = false
                EventBusUtils.post(ToggleGiftEvent(sceneType))
                sceneType = StringDecoder.StringDecoder.decode("im")
                floatingGiftController?.scene = sceneType
                Views.show(giftTabLayout)
                loadTabsFromCache()
            } else if (boolFlagLazy) {
                val giftInfo = resultInfo.giftInfo
                if (giftInfo != null && giftInfo.isNewCombo) {
                    shakeGiftButton(false)
                    EventBusUtils.post(NewComboEvent())
                }
            }
        } else if (resultInfo.errorCode == "1101") {
            resultInfo.giftInfo?.count = 0
            Logger.info(
                StringDecoder.StringDecoder.decode("GlPiargtenfFa"),
                StringDecoder.StringDecoder.decode("hfdmBcsnalilodSegf=gosiGiaPirenF oateGivtelenttiaetfBG ") + resultInfo.selectGiftPosition
            )
            removeGiftAt(resultInfo.selectGiftPosition ?: -1)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccessEvent(event: PaySuccessEvent) {
        // A successful payment clears the skip flag and reloads the list without forcing a
        // refresh.
        if (event.isSuccess()) {
            needFetchGifts = true
            loadGiftList(false)
        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun summonBellEvent(event: DialogActionEvent) {
        if (event.action == "type_open_gift_panel" && activity is ChatSupport) {
            sceneType = StringDecoder.StringDecoder.decode("se_nblmmlou")
            floatingGiftController?.scene = sceneType
            updateEmptyState(null)
            Views.hide(giftTabLayout)
            loadTabsFromCache()
            GiftReporter.reportSummonBell(StringDecoder.StringDecoder.decode("shwo"), micGiftUser?.uid ?: StringDecoder.StringDecoder.decode(""))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateSelectGift(event: GiftUpdateEvent) {
        // Each event type takes its own branch, and any other type is ignored.
        when (event.type) {
            32769 -> {
                if (isSummonBell()) {
                    GiftReporter.reportSummonBell(
                        StringDecoder.StringDecoder.decode("shwo"),
                        micGiftUser?.uid ?: StringDecoder.StringDecoder.decode("")
                    )
                }
                giftTabLayout?.let {
                    if (it.tabCount > 0) {
                        // Selecting a tab that is already selected reaches onTabReselected, which
                        // does nothing, so selectGift(0) is called explicitly below.
                        it.selectTab(it.getTabAt(0))
                    }
                }
                selectGift(0)
                fetchLuckyGiftState()
            }

            32770 -> {
                // Does nothing when no bag tab was built.
                bagTab?.select()
            }

            32772 -> {
                // Finds the gift by id in the shown list. A bag count of 0 removes the cell and
                // any other count redraws it; an id that is not found does nothing.
                val index = giftAdapter.data?.indexOfFirst { it.giftId == event.giftId }
                if (index != null && index >= 0) {
                    val giftInfo = giftAdapter.data?.getOrNull(index) ?: return
                    if (giftInfo.giftBagCount == 0) {
                        removeGiftAt(index)
                    } else {
                        notifyGiftChanged(index)
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.s49
    }

    /**
     * Reuses the host's controller when the host is a GiftHostActivity, otherwise creates one for
     * this view. The floating tip container is only looked up for the live, calling, match,
     * private_room and im scenes with an id above 0; every other case binds a null container.
     */
    override fun onLayoutReady() {
        val parentView = requireView()
        val host = hostActivity
        val sceneController = if (host is GiftHostActivity) {
            host.floatingGiftController
        } else {
            Logger.info(
                StringDecoder.StringDecoder.decode("GlPiargtenfFa"),
                StringDecoder.StringDecoder.decode("nGrcSo  nedlwoelnsCi:eetrefnt") + sceneType +
                    StringDecoder.StringDecoder.decode(" efdcfEfIigttL") + floatingContainerId
            )
            FloatingGiftController(parentView, this)
        }
        floatingGiftController = sceneController

        val floatingTipContainer: ViewGroup? =
            if ((sceneType == "live" || sceneType == "calling" || sceneType == "match" ||
                    sceneType == "private_room" || sceneType == "im") && floatingContainerId > 0
            ) {
                activity?.findViewById(floatingContainerId)
            } else {
                null
            }

        floatingGiftController?.bind(
            floatingTipContainer,
            sceneType,
            sourceFrom ?: StringDecoder.StringDecoder.decode(""),
            micGiftUser,
            roomId,
            selectedGiftPosition
        )

        // The animation helper only exists when a gift position was passed in the arguments.
        if (selectedGiftPosition > -1) {
            giftAnimationHelper = GiftAnimationHelper(parentView, this)
            giftAnimationHelper?.start(selectedGiftPosition, giftFromType, micGiftUser, !hasGiftArgument())
        }
    }

    override fun initPresenter() {
        // sceneType is read first because the visibility rules below and the later loads all
        // depend on it; a missing argument gives the decoded default.
        sceneType = arguments?.getString(StringDecoder.StringDecoder.decode("sneec")) ?: StringDecoder.StringDecoder.decode("im")
        val view = requireView()
        giftListLayout = view.findViewById(R.id.dwn)
        emptyStateLayout = view.findViewById(R.id.oee)
        emptyStateText = view.findViewById(R.id.hqt)
        luckyGiftLayout = view.findViewById(R.id.oj7)
        bottomBarLayout = view.findViewById(R.id.ogb)
        giftTabLayout = view.findViewById(R.id.dwu)
        emptyStateFrame = view.findViewById(R.id.og3)
        emptyStateIcon = view.findViewById(R.id.oav)
        giftTabRecycler = view.findViewById(R.id.ols)
        pagerIndicator = view.findViewById(R.id.ok4)
        animationContainer = view.findViewById(R.id.dw0)
        coinCountText = view.findViewById(R.id.ho7)
        selectedGiftPanel = view.findViewById(R.id.d03)
        amountRecycler = view.findViewById(R.id.dwi)
        sendHintText = view.findViewById(R.id.hwp)
        specieBanner = view.findViewById(R.id.ddr)
        specieNameText = view.findViewById(R.id.ddw)
        specieIcon = view.findViewById(R.id.dds)
        specieRateText = view.findViewById(R.id.dd0)
        specieTitleText = view.findViewById(R.id.hx3)
        specieArrowIcon = view.findViewById(R.id.h7p)
        giftBannerView = view.findViewById(R.id.hui)
        giftContainer = view.findViewById(R.id.do3)
        superLuckyLayout = view.findViewById(R.id.m26)
        superLuckyRightButton = view.findViewById(R.id.o7u)
        superLuckyLeftButton = view.findViewById(R.id.o77)
        floatingBannerGroup = view.findViewById(R.id.dwt)
        // The tab strip is hidden for intimacy space and summon bell, the scenes for which
        // loadTabsFromCache does nothing.
        giftTabLayout?.let { ViewExt.setVisibleOrGone(it, !isIntimacySpace() && !isSummonBell()) }
        // 密友空间礼物面板
        if (isIntimacySpace()) {
            Views.show(emptyStateLayout)
            Views.show(emptyStateText)
            Views.show(emptyStateFrame)
            giftBannerView?.let { Views.makeInvisible(it) }
            emptyStateText?.text = ResUtils.getString(R.string.j6u)
        }

        // The specie banner background depends on whether the current user is an interviewee, the
        // same check that selectGift uses for its content.
        specieBanner?.setBackgroundResource(if (app.dispatch2.AppUtils.isCurrentUserInterviewee()) R.mipmap.lpv else R.mipmap.lps)

        progressLayout = view.findViewById(R.id.dqk)
        progressText = view.findViewById(R.id.hl5)
        progressBar = view.findViewById(R.id.oxa)

        // Called after the progress views are found, so showProgress can update them.
        fetchLuckyGiftState()
        // Each list first selects index 0 and then lets restoreSelectedGift move the selection to
        // the gift id from the arguments. With no id the first gift stays selected.
        giftListLiveData.observe(this) { list ->
            giftList = list
            giftAdapter.currentTab = currentTab
            giftAdapter.submitList(filterGiftList(currentTab))
            selectGift(0)
            restoreSelectedGift()
        }
        firstLoad = true
    }
}
