/*
 * Shows a VIP monthly-card purchase screen: a gallery banner of cards, a row of tabs that follows
 * it, a price block, two card lists, and buttons for buying, rules, closing and notification
 * settings. initComponents binds the views, reads the opening scene from the intent and reports
 * analytics. It then registers PayResultHandler and VipCardPurchaseHandler on PurchaseViewModel's
 * LiveData and starts the coin-product load. bindCards, reached through setupVipCards, stores the
 * card model and picks currentIndex, which the banner, the tabs, tabListener and onResume all
 * share. EventBus pay-success events and Launcher.start, which builds the opening intent, complete
 * the flow.
 */
package com.prirerex.lite.vibe.app.internal.activity

import StringDecoder.StringDecoder
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Paint
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.chat2.OpenNotificationSettings as NotificationTipClick
import app.chat2.PayResultHandler
import app.chat2.VipCardCloseClick
import app.chat2.VipCardPageListener
import app.chat2.VipCardPurchaseHandler
import app.chat2.VipCardSetup
import app.chat2.VipPurchaseClick
import app.chat2.VipRulesDialogClick
import app.calltask.SessionConfig
import app.contacts.list.TotalGetAdapter
import app.contacts.list.VipCardBannerAdapter
import app.contacts.list.VipCardListAdapter
import app.dialog.internal.ViewUtils
import app.target.AppUtils
import app.dispatch3.ErrorLog
import utils.isCurrentUserInterviewee
import app.event2.Subscribe
import app.core4.Logger
import app.message2.AnalyticsTracker
import payment.ProductInfo
import payment.RequestParams
import app.ui10.DisplayInfo
import app.ui12.FeatureFlags
import app.ui12.ViewAndNetUtil
import app.ui14.BaseActivity
import app.upload4.PaySuccessTask
import app.upload4.PurchaseViewModel
import app.user3.UserManager
import app.util7.PayRepository
import app.util7.UiHelper
import app.view.show
import com.prirerex.lib.images.LayoutInflaters
import com.prirerex.lite.vibe.app.DatingApplication
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.MonthlyCardList
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.lib_commons.model.VipCardModel
import com.prirerex.lite.vibe.app.lib_commons.model.pay.CoinProductsData
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.prirerex.lite.vibe.app.lib_commons.widget.list.WrapGridLayoutManager
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.PaySuccessCmd
import com.google.android.material.tabs.TabLayout
import com.youth.banner.Banner
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode

/**
 * The helper classes such as VipCardSetup, VipPurchaseClick and the page listener receive this
 * activity itself, so the public fields below are the state they work on.
 */
@Subscribe
class VipCardActivity : BaseActivity() {

    companion object {
        /**
         * Fallback card position when no card is marked current; also the starting value of
         * currentIndex.
         */
        const val DEFAULT_INDEX = 0

        /**
         * 绑定月卡数据并刷新 banner 与 tab
         */
        @JvmStatic
        fun VipCardActivity.bindCards(vipCard: VipCardModel, fromChange: Boolean) {
            // The model is kept so onResume can look up the selected card later; the header,
            // original price and price block stay shown from the first bind on.
            cardModel = vipCard
            headerText.show()
            originalPrice.show()
            priceBlock.show()
            // 找到并设置默认月卡选项
            currentIndex =
                vipCard.monthlyCardList.indexOfFirst { monthlyCardList -> monthlyCardList.cardType == preferredCardType }

            // With fromChange, the index of the preferred card type stands, and it is -1 if no
            // card has that type. Otherwise it is replaced. Example: cards [A marked current, B of
            // preferred type] give 1 when fromChange and 0 when not; with no card marked current,
            // 0.
            if (!fromChange) {
                // 未切换时以标记为当前位置的月卡为准，没有则取第一个
                var defaultIndex =
                    vipCard.monthlyCardList.indexOfFirst { monthlyCardList -> monthlyCardList.isCurrentPosition }
                if (defaultIndex == -1) defaultIndex = DEFAULT_INDEX
                if (currentIndex != defaultIndex)
                    currentIndex = defaultIndex
            }
            // 设置顶部banner
            if (bannerAdapter == null) {
                // The first bind builds the adapter and configures the gallery once; later binds
                // only swap the data into the existing adapter.
                bannerAdapter = VipCardBannerAdapter(this, vipCard)
                val width = DisplayInfo.screenWidth
                val density = Resources.getSystem().displayMetrics.density
                // Screen width in px divided by density gives dp. The offset is that width minus
                // 300, halved, less 18. A 1080 px screen at density 3 is 360 dp, giving (360 -
                // 300) / 2 - 18 = 12. A 320 dp screen gives -8, which the call below raises to 6.
                val leftOffset = (((width / density) - 300) / 2 - 18).toInt()
                // Auto-loop is off, so the gallery moves by swipe or by setCurrentItem; the page
                // listener is attached before the adapter is set.
                banner
                    ?.setBannerGalleryEffect(18, if (leftOffset < 6) 6 else leftOffset, 1f)
                    ?.isAutoLoop(false)
                    ?.addOnPageChangeListener(VipCardPageListener(this))
                    ?.setAdapter(bannerAdapter, false)
            } else {
                // The adapter's model reference is updated together with the list it displays, so
                // both describe the same cards.
                bannerAdapter?.vipCard = vipCard
                bannerAdapter?.setDatas(vipCard.monthlyCardList)
            }

            Logger.info(
                StringDecoder.decode("xaipvCyAVhitt-drsci"), StringDecoder.decode("cu ran nxehei gdc") + currentIndex
            )
            // 设置卡片类型
            val titles = mutableListOf<String>()
            // Each card type maps to a tab label and only non-empty labels are added, so titles
            // can hold fewer entries than monthlyCardList.
            for (bean in vipCard.monthlyCardList) {
                try {
                    val tabName = when (bean.cardType) {
                        StringDecoder.decode("snrodheclm_t_puyra") -> StringDecoder.decode("SnrulhyeoMpt ")
                        StringDecoder.decode("loa_cmdhru_yrutnxly") -> StringDecoder.decode("Louln yMhxutry")
                        StringDecoder.decode("n_csyu_rdkw_weeraeel") -> StringDecoder.decode("Ne eswrU")
                        StringDecoder.decode("sedkp_werau_ylrce") -> StringDecoder.decode("Se epreylWuk")
                        else -> StringDecoder.decode("")
                    }
                    if (tabName.isNotEmpty()) {
                        titles.add(tabName)
                    }
                } catch (e: Exception) {
                    // A failure while naming a card is logged and ends the loop, so cards after it
                    // get no tab.
                    ErrorLog.CameraErrorLogger.logError(
                        "dic t srrFoo-hrerrquaEcey",
                        StringBuilder(),
                        e,
                        Logger,
                        StringDecoder.decode("xhs-log")
                    )
                    break
                }
            }
            val tabLayout = tabLayout
            val oldTitles = tabTitles
            // Tabs are rebuilt only when the titles change in count, content or order.
            if (oldTitles != titles) {
                // On the first bind tabTitles is null, which never equals a list, so the tabs are
                // always built then.
                this.tabTitles = titles
                tabLayout?.addOnTabSelectedListener(tabListener)
                tabLayout?.removeAllTabs()
                // Each tab gets an inflated custom view whose text view carries the title. Because
                // tabListener is attached above, adding the tab at currentIndex as selected runs
                // onTabSelected for it.
                titles.forEachIndexed { index, title ->
                    val newNewMassageTap = tabLayout?.newTab()
                    newNewMassageTap?.customView =
                        LayoutInflaters.from(this).inflate(R.layout.sle, null).apply {
                            findViewById<TextView>(R.id.hkw).text = title
                        }
                    tabLayout?.addTab(newNewMassageTap!!, index == currentIndex)
                }
            }
            // An empty list, or a -1 index (no card of the preferred type after a change), leaves
            // the banner where it is.
            if (vipCard.monthlyCardList.isNotEmpty() && currentIndex >= 0) {
                banner?.setCurrentItem(currentIndex)
                if (currentIndex == 0) {
                    // Index 0 runs VipCardSetup here with position 0. Any earlier run is cancelled
                    // first so only the latest one is active, and the lifecycle scope cancels it
                    // when the activity is destroyed.
                    setupJob?.cancel()
                    setupJob = lifecycle.coroutineScope.launch { VipCardSetup(this@bindCards, 0, fromChange).run() }
                }
            }
            // TabLayout.getTabAt returns null for an out-of-range index such as -1, so no tab is
            // selected then.
            val tabAt = tabLayout?.getTabAt(currentIndex)
            if (tabAt != null) {
                tabLayout?.selectTab(tabAt)
            }
        }
    }

    /** Binds the card model and refreshes banner and tabs (what a failed payment result rebuilds); see [bindCards]. */
    fun setupVipCards(vipCard: VipCardModel, fromChange: Boolean) = bindCards(vipCard, fromChange)

    /**
     * The last model bound. It is null until the first bind, and onResume does nothing while it is
     * null.
     */
    var cardModel: VipCardModel? = null
    var coinProductsData: CoinProductsData? = null
    /**
     * The selected card position, shared by the banner, the tabs and onResume. It can be -1 after
     * a bind with fromChange when no card has the preferred type.
     */
    @JvmField
    var currentIndex = DEFAULT_INDEX

    /**
     * Guards findViews so views are looked up once, though both initComponents and
     * releaseResources call it.
     */
    var viewsBound = false
    lateinit var cardGrid: RecyclerView
    lateinit var footerText: TextView
    lateinit var payButtonText: TextView
    lateinit var horizontalList: RecyclerView
    lateinit var priceBlock: View
    lateinit var bottomText: TextView
    lateinit var headerText: TextView
    lateinit var originalPrice: TextView
    lateinit var tipText: TextView
    var bannerAdapter: VipCardBannerAdapter? = null
    /**
     * Titles of the tabs now shown, compared by content to decide whether the tabs must be
     * rebuilt.
     */
    var tabTitles: MutableList<String>? = null
    /**
     * The VipCardSetup coroutine started by bindCards, kept so the next bind can cancel it.
     */
    var setupJob: Job? = null
    lateinit var backButton: ImageView
    lateinit var closeButton: ImageView
    lateinit var rulesButton: ImageView
    lateinit var tabLayout: TabLayout
    lateinit var banner: Banner<MonthlyCardList, VipCardBannerAdapter>
    lateinit var titleText: TextView
    lateinit var subtitleText: TextView
    lateinit var ruleText: TextView
    lateinit var statusView: View
    lateinit var priceText: TextView
    lateinit var payLayout: View
    lateinit var discountText: TextView
    lateinit var expireText: TextView
    lateinit var emptyView: View
    lateinit var notificationTip: TextView
    lateinit var purchaseButton: View

    /**
     * The card detail views VipCardSetup and PayResultHandler style per card type (icon, reward texts, coin amount,
     * backgrounds, unit). Looked up on first use; null if the layout lacks the id, as the callers' `?.` expect.
     */
    val cardIcon by lazy(LazyThreadSafetyMode.NONE) { findViewById<ImageView?>(R.id.vipCardIcon) }
    val extraRewardText by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView?>(R.id.vipExtraRewardText) }
    val instantRewardText by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView?>(R.id.vipInstantRewardText) }
    val instantRewardSubText by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView?>(R.id.vipInstantRewardSubText) }
    val gradientTitle by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView?>(R.id.vipGradientTitle) }
    val coinAmountText by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView?>(R.id.vipCoinAmountText) }
    val contentBackground by lazy(LazyThreadSafetyMode.NONE) { findViewById<View?>(R.id.vipContentBackground) }
    val rewardBackgroundFirst by lazy(LazyThreadSafetyMode.NONE) { findViewById<View?>(R.id.vipRewardBackgroundFirst) }
    val rewardBackgroundSecond by lazy(LazyThreadSafetyMode.NONE) { findViewById<View?>(R.id.vipRewardBackgroundSecond) }
    val descTextFirst by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView?>(R.id.vipDescTextFirst) }
    val descTextSecond by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView?>(R.id.vipDescTextSecond) }
    val descTextThird by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView?>(R.id.vipDescTextThird) }
    val unitText by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView?>(R.id.vipUnitText) }

    /**
     * A purchase asked for before the coin products arrived, which VipCardPurchaseHandler resumes once they do.
     * Nothing in the tree sets it yet, so it stays false.
     */
    var pendingPurchase = false

    /** Resumes the pending purchase: the same path as a tap on the buy button. */
    fun onVipCardLoaded() {
        VipPurchaseClick(this).invoke(purchaseButton)
    }
    /**
     * Created on first access; releaseResources attaches it to horizontalList.
     */
    val listAdapter: VipCardListAdapter by lazy { VipCardListAdapter(this) }
    var isPrivateFlag = true
    /**
     * Created on first access; releaseResources attaches it to cardGrid.
     */
    val bannerTotalAdapter: TotalGetAdapter by lazy { TotalGetAdapter(this) }
    /**
     * Fixed for the life of this instance, so every analytics report and the product request from
     * one opening carry the same id.
     */
    val sessionId = AppUtils.timestampedId()
    /**
     * Stays UNKNOWN until initComponents finds an EventScene extra in the intent.
     */
    var scene: EventScene = EventScene.UNKNOWN
    // The scene this screen was opened from, as the close click reports it.
    val entryType: EventScene get() = scene
    // The purchase handlers' names: the opening scene, and this screen's session id as the
    // reported object/source id (as onPreCreate reports them).
    val source: EventScene get() = scene
    val objId: String get() = sessionId
    val sourceId: String get() = sessionId


    /**
     * Scoped to this activity through ViewModelProvider, so it survives configuration changes; it
     * is created on first access.
     */
    val purchaseViewModel: PurchaseViewModel by lazy {
        ViewModelProvider(this).get(PurchaseViewModel::class.java)
    }

    /**
     * Read once when the activity is constructed, from FeatureFlags, with the second decoded
     * string as the fallback.
     */
    val preferredCardType: String =
        FeatureFlags.instance.getStringOr(
            StringDecoder.decode("v__alctdbad_prfateiu"),
            StringDecoder.decode("snrodheclm_t_puyra")
        )
    /**
     * False when currentUser is null; paySuccess sets it to true after any vip payment callback.
     */
    var isRepurchase: Boolean =
        UserManager.instance.currentUser?.isRepurchase == true
    /**
     * Binds every lateinit view from rootView. Reading any of them before this runs throws
     * UninitializedPropertyAccessException, so it must come before each use.
     */
    fun findViews() {
        if (viewsBound) return
        val root = rootView
        backButton = root.findViewById(R.id.o5o)
        closeButton = root.findViewById(R.id.o5c)
        rulesButton = root.findViewById(R.id.o39)
        tabLayout = root.findViewById(R.id.h8u)
        banner = root.findViewById(R.id.olm)
        titleText = root.findViewById(R.id.hi0)
        subtitleText = root.findViewById(R.id.hqx)
        ruleText = root.findViewById(R.id.hqk)
        statusView = root.findViewById(R.id.hzk)
        priceText = root.findViewById(R.id.hjt)
        payLayout = root.findViewById(R.id.m2d)
        discountText = root.findViewById(R.id.hm2)
        expireText = root.findViewById(R.id.hfj)
        emptyView = root.findViewById(R.id.hul)
        footerText = root.findViewById(R.id.hfe)
        bottomText = root.findViewById(R.id.hl1)
        cardGrid = root.findViewById(R.id.ow8)
        payButtonText = root.findViewById(R.id.hmr)
        notificationTip = root.findViewById(R.id.h9n)
        horizontalList = root.findViewById(R.id.olv)
        priceBlock = root.findViewById(R.id.dcc)
        purchaseButton = root.findViewById(R.id.hu6)
        tipText = root.findViewById(R.id.hfy)
        headerText = root.findViewById(R.id.hg9)
        originalPrice = root.findViewById(R.id.hrx)
        viewsBound = true
    }

    override fun onViewReady() {

    }

    /**
     * Attaches the close, buy, rules and notification-tip handlers, each given this activity. It
     * reads lateinit views, so findViews must already have run.
     */
    override fun applyBackground() {
        ViewUtils.setClickHandler(closeButton, VipCardCloseClick(this))

        ViewUtils.setClickHandler(purchaseButton, VipPurchaseClick(this))
        ViewUtils.setClickHandler(rulesButton, VipRulesDialogClick(this))
        ViewUtils.setClickHandler(notificationTip, NotificationTipClick(this))
    }

    /**
     * Start-up sequence: bind the views, read the intent, send the open reports, register the
     * LiveData handlers, then request the products.
     */
    override fun initComponents() {
        findViews()
        PayRepository.reportLowPayAct(StringDecoder.decode("VcpvdCytiritaiA"))
        // intent 参数 start
        // vip弹窗打开来源
        val payFrom = intent.getStringExtra(StringDecoder.decode("payFrom")) ?: StringDecoder.decode("")
        val secondExtra = intent.getStringExtra(StringDecoder.decode("tdagUtrie")) ?: StringDecoder.decode("")

        // A missing extra, or one that is not an EventScene, leaves scene unchanged.
        val sceneExtra = intent.getSerializableExtra(StringDecoder.decode("pea_ecyns"))
        val eventScene: EventScene? = sceneExtra as? EventScene
        if (eventScene != null) {
            scene = eventScene
        }
        val sessionExperimentKey =
            SessionConfig.defaultValue
        val sessionExperimentValue = SessionConfig.effectiveValue()
        AnalyticsTracker.RequestSender.sendWithTarget(
            StringDecoder.decode("podwyiwan_"),
            StringDecoder.decode("poysn_woai_wwhd"),
            scene.name,
            pageType = StringDecoder.decode("tyeivpp_"),
            attribute5 = sessionId,
            action = StringDecoder.decode("vi_gapep")
        )
        AnalyticsTracker.RequestSender.sendEmpty()
        // Both observers are registered before the load starts. Being tied to this lifecycle, they
        // receive values only while the activity is started and are removed on destroy.
        purchaseViewModel.vipCards.observe(
            this,
            LiveDataObserver(PayResultHandler(this) as (Any?) -> Unit)
        )
        purchaseViewModel.coinProducts.observe(this,
            LiveDataObserver(VipCardPurchaseHandler(this) as (Any?) -> Unit)
        )
        // The request carries this instance's sessionId inside its ProductInfo, with 0 as the
        // second RequestParams value.
        purchaseViewModel.loadCoinProducts(
            activity = this,
            pageType = StringDecoder.decode("tyeivpp_"),
            isOfferPrice = RequestParams(
                ProductInfo(
                    sessionId,
                    StringDecoder.decode("vi_gapep")
                ), 0
            )
        )
    }

    /**
     * Sets up the two card lists. It calls findViews itself, so it does not depend on
     * initComponents having run first.
     */
    override fun releaseResources() {
        findViews()
        // The OR keeps the existing paint flags and adds strike-through to the original price.
        originalPrice.paintFlags = originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // 创建复用池
        val viewPool = RecyclerView.RecycledViewPool()
        // 设置最多缓存30个
        viewPool.setMaxRecycledViews(0, 30)
        horizontalList.setRecycledViewPool(viewPool)
        // 关闭条目动画
        horizontalList.itemAnimator = null
        horizontalList.adapter = listAdapter
        cardGrid.layoutManager = WrapGridLayoutManager(this, 2, 1, false, false)
        cardGrid.adapter = bannerTotalAdapter
    }


    /**
     * Reports the screen opening with scene as it stands at that moment; scene only leaves UNKNOWN
     * once initComponents reads the intent.
     */
    override fun onPreCreate() {
        super.onPreCreate()
        AnalyticsTracker.RequestSender.sendWithTarget(
            StringDecoder.decode("podwyiwan_"),
            StringDecoder.decode("poa_wscdnwo_ylie"),
            scene.name,
            pageType = StringDecoder.decode("tyeivpp_"),
            attribute5 = sessionId,
            action = StringDecoder.decode("vi_gapep")
        )
    }

    override fun getLayoutId(): Int = R.layout.mb7

    /**
     * tab 切换监听
     */
    val tabListener = object : TabLayout.OnTabSelectedListener {
        // Moves the banner to the tab's position only when the two differ, then shows the tab's
        // indicator and applies the selected text color.
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab == null) return
            val flag = tab.position != banner?.currentItem ?: -1
            if (flag) banner?.currentItem = tab.position

            Logger.info(
                StringDecoder.decode("xaipvCyAVhitt-drsci"),
                StringDecoder.decode("tkc blcai ") + tab.position + "," + flag
            )
            tab.customView?.findViewById<View>(R.id.hug).show()
            tab.customView?.findViewById<TextView>(R.id.hkw)
                ?.setTextColor(UiHelper.getColor(R.color.fmb))
        }

        // INVISIBLE rather than GONE keeps the indicator's space, so the tab keeps its size when
        // unselected.
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.customView?.findViewById<View>(R.id.hug)?.visibility = View.INVISIBLE
            tab?.customView?.findViewById<TextView>(R.id.hkw)
                ?.setTextColor(UiHelper.getColor(R.color.fm6))
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }


    /**
     * Opens a system screen for this app's package, using a decoded action and a Uri with the
     * package name appended. Any exception, such as no activity being able to handle the intent,
     * is caught and printed.
     */
    fun openPackageIntent() {
        try {
            startActivity(
                Intent(
                    StringDecoder.decode("as.TATonCTIdANSrs_TeISiL_tOSPNPGI.LDgiAIdnEtE"),
                    Uri.parse(StringDecoder.decode("pakegc:a") + DatingApplication.instance.packageName)
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Notifications can be switched in system settings while the user is away, so the check
     * repeats on every resume.
     */
    override fun onResume() {
        super.onResume()
        val isEnable = NotificationManagerCompat.from(this).areNotificationsEnabled()
        // getOrNull skips the update when no model is bound or currentIndex is -1 or out of range,
        // leaving the tip as it was.
        cardModel?.monthlyCardList?.getOrNull(currentIndex)?.apply {
            // 推送开关已关闭且月卡已开通时显示提示
            if (!isEnable && isPurchased) {
                ViewAndNetUtil.setVisibleOrGone(notificationTip, true)
            } else {
                ViewAndNetUtil.setVisibleOrGone(notificationTip, false)
            }
        }
    }

    /**
     * EventBus calls this on the main thread for each posted PaySuccessCmd.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccess(paySuccessCmd: PaySuccessCmd) {
        // Only vip callbacks count. Product kind 1, for a user who is not the interviewee, runs
        // PaySuccessTask in viewModelScope, which survives configuration changes. Any vip callback
        // marks isRepurchase.
        if (paySuccessCmd.callbackType == "vip") {
            if (paySuccessCmd.productKind == 1 && !isCurrentUserInterviewee()) {
                val viewModel = purchaseViewModel
                val tipType = StringDecoder.decode("pecucs_yssa")
                viewModel.viewModelScope.launch(block = PaySuccessTask(viewModel, tipType))
            }
            isRepurchase = true
        }
    }
    /**
     * Holds the static entry point that callers use to open this screen with its extras.
     */
    class Launcher {
        companion object {
            /**
             * 打开vip弹窗
             */
            @JvmStatic
            fun start(
                context: Context?,
                payFrom: String = StringDecoder.decode(""),
                scene: EventScene,
                accfrom: String? = StringDecoder.decode(""),
                extraValue: String = StringDecoder.decode("")
            ) {
                // A null context does nothing.
                if (context == null) return
                val intent = Intent(context, VipCardActivity::class.java)

                // The keys must match those initComponents reads. The scene travels as a
                // Serializable and comes back through getSerializableExtra.
                intent.putExtra(StringDecoder.decode("payFrom"), payFrom)
                intent.putExtra(StringDecoder.decode("aacrAhlrnratoUv"), accfrom)
                intent.putExtra(StringDecoder.decode("pea_ecyns"), scene)
                intent.putExtra(StringDecoder.decode("tdagUtrie"), extraValue)
                // NEW_TASK lets a context that is not an activity, such as the application
                // context, start this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context?.startActivity(intent)
            }
        }
    }
}
