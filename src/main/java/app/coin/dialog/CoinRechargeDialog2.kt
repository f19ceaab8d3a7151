/*
 * Drives a coin recharge dialog. It binds its views, styles the header from the current act type
 * or coupon, and runs a countdown for act types 1 and 2 that persists across openings. Product
 * data arrives in onProductsLoaded, which refills the CoinProductAdapter. Selection changes come
 * back through the adapter callback into applyRewardLayout, which sizes and positions the reward
 * banner for VIP items. The pay button turns the adapter's selected product into a
 * PaymentParamModel for the base view model, and the close button runs handleSevenPayGuide.
 * Countdown state is shared with the adapter through its companion flags allowCountdownReset and
 * countdownFinished, and onDestroy clears the act type once the countdown has ended.
 */
package app.coin.dialog

import StringDecoder.StringDecoder
import adapter.CoinProductAdapter
import report.EventReporter as RequestSender
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.game.web.PayActivity as RechargeHostActivity
import app.live.room2.PipLiveController as ChatPreferences
import com.airbnb.lottie.LottieAnimationView
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.PaymentParamModel
import com.prirerex.lite.vibe.app.lib_commons.model.pay.CoinProductsData
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.Product
import com.google.gson.JsonObject
import com.opensource.svgaplayer.SVGAImageView
import app.core4.ClickUtils
import common.FollowHolder
import app.core4.Logger
import app.core4.ToastHelper
import app.payment.ui.ProductFreshEvent as ProductRefreshEvent
import app.ui12.KvStore
import app.ui12.ViewAndNetUtil
import app.image5.ImageLoader
import inject.DialogEntryPoint
import json.JsonParams as JsonHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.analytics3.PaymentLauncher
import payment.RequestParams
import app.calltask.SessionConfig
import app.ui12.ViewAndNetUtil as TimeFormatter
import app.user3.UserManager
import app.dialog.internal.ViewUtils

@DialogEntryPoint
class CoinRechargeDialog2 : BaseRechargeDialog() {

    /**
     * Parent of the VIP reward banner; shown by applyRewardLayout for VIP items and hidden
     * otherwise.
     */
    private var layoutRoot: ConstraintLayout? = null
    private var iconImage: ImageView? = null
    /**
     * Header background. Its height switches between 606dp when the VIP banner is shown and 517dp
     * when it is hidden.
     */
    private var couponBackground: View? = null
    /**
     * Cancelled and hidden only in the coupon branch of initViews when no act type matches.
     */
    private var lottieView: LottieAnimationView? = null
    private var balanceText: TextView? = null
    private var titleText: TextView? = null
    private var subtitleText: TextView? = null
    private var countdownText: TextView? = null
    private var leftBadge: ImageView? = null
    private var rewardIconLeft: ImageView? = null
    /**
     * Receives "+" followed by the selected VIP product's extra reward amount.
     */
    private var extraRewardText: TextView? = null
    /**
     * Receives the instant reward amount followed by the decoded separator.
     */
    private var instantRewardText: TextView? = null
    /**
     * Pointer bar whose left margin applyRewardLayout moves under the selected VIP column.
     */
    private var rewardBar: View? = null
    private var productList: RecyclerView? = null
    private var payButton: TextView? = null

    private var closeButton: ImageView? = null

    /**
     * Created in initViews only when a context is available; every later use goes through a null
     * check.
     */
    private var adapter: CoinProductAdapter? = null
    /**
     * True until the first onProductsLoaded call, so the load event's pageType reports "true" only
     * once per dialog instance.
     */
    private var firstLoad = true
    /**
     * Starts at the configured full duration; initViews then subtracts the seconds elapsed since
     * the stored start time.
     */
    private var countdownSeconds: Int = FollowHolder.countdownSeconds()
    /**
     * Read once at construction and used in tracking payloads. The styling and payment code reads
     * FollowHolder.actType() live instead.
     */
    private val actType = FollowHolder.actType()
    /**
     * Last product set from onProductsLoaded. handleSevenPayGuide and onPayClick read from it, so
     * it stays empty until a load has arrived.
     */
    private var coinProducts: CoinProductsData = CoinProductsData()

    companion object {
        /** Read (and ignored) by BackKeyListener before it handles a key. */
        const val rechargeDialogMarker = 0

        init {
            // Logs once, when the class is first loaded.
            Logger.d(StringDecoder.decode("dolgtgna-i"), StringDecoder.decode("PtmirrcPanotyeanmlFi>ton< oig"))
        }
    }

    init {
        // Logs once for each dialog instance that is constructed.
        Logger.d(StringDecoder.decode("dolgtgna-i"), StringDecoder.decode("PtmimgtitPaarynon Fneior<o>"))
    }

    override fun getLayoutResId(): Int {
        Logger.d(StringDecoder.decode("dolgtgna-i"), StringDecoder.decode("PtmLaotumeoo drynaFInoytetrgaPgi"))
        // The base class inflates this layout; initViews then looks up views in the resulting
        // contentView.
        return R.layout.s8b
    }

    /**
     * Binds the views, builds the adapter and sends the view event. It then styles the header and
     * starts the countdown, and calls super.initViews last, after all fields and the adapter are
     * set.
     */
    override fun initViews() {
        contentView?.let { root ->
            layoutRoot = root.findViewById(R.id.dn3)
            couponBackground = root.findViewById(R.id.hzk)
            iconImage = root.findViewById(R.id.o__)
            lottieView = root.findViewById(R.id.ocv)
            balanceText = root.findViewById(R.id.ha9)
            titleText = root.findViewById(R.id.hkw)
            subtitleText = root.findViewById(R.id.hfm)
            countdownText = root.findViewById(R.id.hkm)
            leftBadge = root.findViewById(R.id.o1f)
            rewardIconLeft = root.findViewById(R.id.o19)
            root.findViewById<TextView>(R.id.hhg)
            instantRewardText = root.findViewById(R.id.hto)
            root.findViewById<TextView>(R.id.hfc)
            extraRewardText = root.findViewById(R.id.hfl)
            rewardBar = root.findViewById(R.id.m2v)
            productList = root.findViewById(R.id.oz0)
            payButton = root.findViewById(R.id.hau)
            root.findViewById<SVGAImageView>(R.id.h8d)
            closeButton = root.findViewById(R.id.o1c)
        }

        Logger.d(StringDecoder.decode("dolgtgna-i"), StringDecoder.decode("PtmdPFbanirgeoViiay eomrtswnon"))
        // Adapter setup, tracking, styling and the countdown all need a context; without one only
        // super.initViews runs.
        context?.let { ctx ->
            adapter = CoinProductAdapter(ctx, extraInfo.couponInfo) { productType, product ->
                applyRewardLayout(productType, product)
            }
            // Holds the JSON payload for the view event. If building the JSON throws, this initial
            // value is sent unchanged.
            var couponId = StringDecoder.decode("")
            try {
                val params = JsonHelper()
                // The payload always carries the act type and FollowHolder's report value. The
                // coupon id and direct-pay link id are added only when present.
                params.put(StringDecoder.decode("actType"), actType)
                params.put(StringDecoder.decode("conpyieT"), FollowHolder.reportValue())
                val couponInfo = extraInfo.couponInfo
                couponInfo?.let {
                    params.put(StringDecoder.decode("copInudo"), it.getCouponId())
                }
                if (extraInfo.directPayLinkId.isNotEmpty()) {
                    params.put(StringDecoder.decode("daipd_ekl_tynriic_"), extraInfo.directPayLinkId)
                }
                couponId = params.toJsonString()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Reports that the dialog was shown. scene!! means a null scene throws here before
            // anything is displayed.
            RequestSender.track(
                StringDecoder.decode("podwyiwan_"), StringDecoder.decode("poysn_woai_wwhd"), scene!!.name,
                payload = couponId,
                pageIndex = StringDecoder.decode("tnyeocpi_"),
                sessionId = sessionId,
                pageName = StringDecoder.decode("pnmg_itoaorpoe"),
                pipActive = ChatPreferences.active.toString()
            )
            // Called right after track, with no arguments.
            RequestSender.sendEmpty()
            Logger.d(
                StringDecoder.decode("dolgtgna-i"),
                StringDecoder.decode("Ptmocaottwona FphieorSrry PtnStegrsmoia:") + StringDecoder.decode("cottnn=e") + couponId + StringDecoder.decode(",")
            )
            // The adapter is attached before onProductsLoaded fills it, so the list starts empty.
            productList?.adapter = adapter
            productList?.itemAnimator = null
            (productList?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // Shows the value from UserManager.store.getRetryCount() in the balance field.
            balanceText?.text = UserManager.store.getRetryCount().toString()
            // Set specific UI based on act type and coupon
            when (FollowHolder.actType()) {
                // Act types 1 and 5 share the same background and differ only in their strings;
                // act type 2 has its own set.
                1 -> {
                    titleText?.text = getString(R.string.jhy)
                    subtitleText?.text = getString(R.string.j37)
                    couponBackground?.setBackgroundResource(R.mipmap.sqs)
                }

                2 -> {
                    titleText?.text = getString(R.string.jhz)
                    subtitleText?.text = getString(R.string.j3b)
                    couponBackground?.setBackgroundResource(R.mipmap.sqw)
                }

                5 -> {
                    titleText?.text = getString(R.string.jh0)
                    subtitleText?.text = getString(R.string.j3d)
                    couponBackground?.setBackgroundResource(R.mipmap.sqs)
                }

                else -> {
                    // With no matching act type, the coupon look applies only when coupon info
                    // exists; otherwise the layout defaults stay.
                    if (extraInfo.couponInfo != null) {
                        titleText?.text = getString(R.string.j8z)
                        subtitleText?.text = getString(R.string.j80)
                        iconImage?.setImageResource(R.mipmap.smd)
                        couponBackground?.setBackgroundResource(R.drawable.brl)
                        lottieView?.cancelAnimation()
                        ViewUtils.hide(lottieView)

                    }
                }
            }
            // Get countdown origin time
            if (ViewAndNetUtil.containsInt(FollowHolder.actType(), 1, 2)) {
                val key = StringDecoder.decode("ka_tcya__yetps")
                val timer = KvStore.getLong(key)
                // Example: a 600 s duration whose start was stored 120 s ago leaves 480 s on
                // screen.
                if (timer > 0) {
                    countdownSeconds -= ((System.currentTimeMillis() - timer) / 1000).toInt()
                }
                // Restarts from the full duration when no start time is stored, or when time has
                // run out and the adapter has allowed a reset. The new start time is written under
                // the same key.
                if (timer == 0L || (countdownSeconds < 0 && CoinProductAdapter.allowCountdownReset)) {
                    KvStore.putValue(System.currentTimeMillis(), StringDecoder.decode("ka_tcya__yetps"))
                    countdownSeconds = FollowHolder.countdownSeconds()
                }
                // Cleared every time, so one reset permission lasts for at most one opening.
                CoinProductAdapter.allowCountdownReset = false
                if (countdownSeconds > 0) {
                    ViewAndNetUtilShow(countdownText)
                    // Bound to the dialog's lifecycle, so the loop stops when the dialog is
                    // destroyed. Because the loop goes down to 0 inclusive, it needs
                    // countdownSeconds + 1 ticks before finishing.
                    lifecycle.coroutineScope.launch {
                        Logger.d(StringDecoder.decode("dolgtgna-i"), StringDecoder.decode("PtmToeangmto osgFrPiateryn"))
                        for (i in countdownSeconds downTo 0) {
                            countdownText?.text = TimeFormatter.formatSeconds(i)
                            delay(1000L)

                        }
                        // Reached only if the loop completes, not if the lifecycle ends it first;
                        // onDestroy reads this flag.
                        CoinProductAdapter.countdownFinished = true
                    }
                }
            }
        }
        super.initViews()
        Logger.d(StringDecoder.decode("dolgtgna-i"), StringDecoder.decode("PtmtrrnPaVotyeanmiFiweoni oig"))
    }

    /**
     * Shows the view through setVisibleOrGone.
     */
    private fun ViewAndNetUtilShow(v: View?) =
        ViewAndNetUtil.setVisibleOrGone(v, true)

    /**
     * Called by the base class to fill payment request parameters. A coupon forces a refresh and
     * tags the request with its id, and the page index always carries the live act type.
     */
    override fun onConfigurePayment(e: RequestParams) {
        val couponInfo = extraInfo.couponInfo
        couponInfo?.let {
            e.tag = it.getCouponId()
            e.forceRefresh = true
        }
        e.pageIndex = FollowHolder.actType()
        Logger.d(StringDecoder.decode("dolgtgna-i"), StringDecoder.decode("Ptmfrmgimo PotannPnaeyoitgarcxorEFa"))
    }

    /**
     * Receives a new product set. It sends the load event with the flag z and whether this is the
     * first load, replaces the adapter contents, and decides whether the VIP banner stays visible.
     */
    override fun onProductsLoaded(coinProducts: CoinProductsData, z: Boolean) {
        val data = coinProducts
        RequestSender.track(
            StringDecoder.decode("podwyiwan_"),
            StringDecoder.decode("poc_rc_upyudws_andoitw"),
            eventType = scene!!.name,
            sessionId = sessionId,
            pageId = z.toString(),
            pageName = StringDecoder.decode("pnmg_itoaorpoe"),
            pageType = firstLoad.toString(),
            eventName = coinProducts.payMethod(),
            pipActive = ChatPreferences.active.toString(),
            payload = ViewAndNetUtil.buildJson(EventPayloadBuilder(data, this)),
            pageIndex = StringDecoder.decode("tnyeocpi_")
        )
        firstLoad = false
        adapter?.let { a ->
            this.coinProducts = coinProducts
            a.productsData = coinProducts
            // Clears the adapter list and refills it from the new data, so repeated loads never
            // duplicate items.
            a.products.clear()
            a.products.addAll(coinProducts.coinProducts)
            // With a coupon, the banner stays only if the already selected index holds a VIP
            // product and that index passes containsInt(index, 0, 2). Otherwise it is hidden and
            // the header shrinks to 517dp.
            if (extraInfo.couponInfo != null) {
                var findCoupon = false
                coinProducts.coinProducts
                    .forEachIndexed { index, it ->
                        if (it.productType == "type_vip") {
                            if (a.selectedIndex == index && ViewAndNetUtil.containsInt(index, 0, 2)) {
                                applyRewardLayout(index, it)
                                findCoupon = true
                            }
                        }
                    }
                if (!findCoupon) {
                    ViewUtils.hide(layoutRoot)
                    couponBackground?.let {
                        ViewUtils.setHeight(
                            ViewAndNetUtil.dpToPx(517).toInt(),
                            it
                        )
                    }
                }
            }
            // One full refresh after the whole data swap, since positions and contents may all
            // have changed.
            a.notifyDataSetChanged()
        }
        Logger.d(StringDecoder.decode("dolgtgna-i"), StringDecoder.decode("PtmdeoaononLPgtrttnciuoseyerpiarFr m"))
    }

    /**
     * The same page name string is used for every tracking call and for the payment wType.
     */
    override fun getPageName(): String {
        val pageName = StringDecoder.decode("pnmg_itoaorpoe")
        Logger.d(StringDecoder.decode("dolgtgna-i"), StringDecoder.decode("Ptmdyn piteFnonPerioyogawTomwra"))
        return pageName
    }

    /**
     * Close-button handler. It dismisses first, reports the close, then either reopens payment
     * with the seven-pay guide or finishes the host activity.
     */
    fun handleSevenPayGuide() {
        dismissAllowingStateLoss()
        RequestSender.track(
            StringDecoder.decode("podwyiwan_"),
            StringDecoder.decode("poa_wscdnwo_ylie"),
            eventType = scene!!.name,
            sessionId = sessionId,
            pageName = StringDecoder.decode("pnmg_itoaorpoe"),
            pageIndex = StringDecoder.decode("tnyeocpi_"),
            payload = StringBuilder()
                .append(StringDecoder.decode("a_c_pytet"))
                .append(actType)
                .toString()
        )
        // Picks the first product whose sevenPayGuide() is true, searching the last loaded set.
        val product: Product? = coinProducts.coinProducts.firstOrNull { it.sevenPayGuide() }
        // The guide opens only when such a product exists, an activity is still attached and
        // extraInfo does not ban it. It reuses the same extraInfo with windowType 0 and the guide
        // flag set.
        if (product != null && activity != null && !extraInfo.banSevenPay) {
            extraInfo.windowType = 0
            extraInfo.showSevenPayGuide = true
            PaymentLauncher.open(
                requireActivity(), scene,
                pageTag, extraInfo
            )
        } else if (activity is RechargeHostActivity) {
            activity?.finish()
        }
        Logger.d(
            StringDecoder.decode("dolgtgna-i"), StringDecoder.decode("Ptmsaotgmeao  rPneF:noyolergaPci") +
                    StringDecoder.decode("\$s=t\$NifllifrO\$ur") + "0"
        )
    }

    /**
     * Called by the adapter's selection callback and by onProductsLoaded. productType is the
     * selected list index: 0 and 2 get their own banner art and position, while any other VIP
     * index only sets the text and shows the banner.
     */
    fun applyRewardLayout(productType: Int, product: Product) {
        if (product.productType == "type_vip") {
            ViewUtils.show(layoutRoot)
            ViewUtils.setHeight(ViewAndNetUtil.dpToPx(606).toInt(), couponBackground)
            // One third of the list width. Until the list is laid out its width is 0, so the
            // margins below rest only on the dp offsets.
            val vipW = (productList?.width ?: 0) / 3f
            extraRewardText?.text =
                "+${product.productExtend?.extraRewardAmount ?: StringDecoder.decode("")}"
            instantRewardText?.text =
                "${product.productExtend?.instantRewardAmount ?: StringDecoder.decode("")}${StringDecoder.decode(" + ")}"
            when (productType) {
                0 -> {
                    ViewUtils.setSize(
                        rewardIconLeft,
                        ViewAndNetUtil.dpToPx(175).toInt(),
                        ViewAndNetUtil.dpToPx(19).toInt()
                    )
                    // Places the bar near the centre of the first column. Example: width 900px
                    // gives vipW 300, so 150 minus dpToPx(10); at 30px per 10dp that is 120.
                    val data = (vipW / 2f).toInt() - ViewAndNetUtil.dpToPx(10).toInt()
                    ViewUtils.setMargins(rewardBar, data, 0, 0, 0)
                    ImageLoader.loadResourceScaled(
                        rewardIconLeft?.context,
                        rewardIconLeft,
                        R.mipmap.lhx,
                        0,
                        52
                    )
                    ImageLoader.loadResourceScaled(
                        leftBadge?.context,
                        leftBadge,
                        R.mipmap.lhk,
                        0,
                        52
                    )
                }

                2 -> {
                    ViewUtils.setSize(
                        rewardIconLeft,
                        ViewAndNetUtil.dpToPx(152).toInt(),
                        ViewAndNetUtil.dpToPx(19).toInt()
                    )
                    // Places the bar past the centre of the third column. With vipW 300 and 30px
                    // per 10dp: 600 + 150 + 30 = 780.
                    val data = (vipW * 2 + (vipW / 2f)).toInt() + ViewAndNetUtil.dpToPx(10).toInt()
                    ViewUtils.setMargins(rewardBar, data, 0, 0, 0)
                    ImageLoader.loadResourceScaled(
                        rewardIconLeft?.context,
                        rewardIconLeft,
                        R.mipmap.ld5,
                        0,
                        52
                    )
                    ImageLoader.loadResourceScaled(
                        leftBadge?.context,
                        leftBadge,
                        R.mipmap.ld2,
                        0,
                        52
                    )
                }
            }
        } else {
            // A non-VIP selection hides the banner and restores the shorter 517dp header.
            ViewUtils.setHeight(
                ViewAndNetUtil.dpToPx(517).toInt(),
                couponBackground
            )
            ViewUtils.hide(layoutRoot)
        }
        Logger.d(
            StringDecoder.decode("dolgtgna-i"), StringDecoder.decode("Ptmdrmgl o notennPnaeyainearhaorBF:") +
                    StringDecoder.decode("\$nmaanayn\$n\$rgl=are\$ot\$Pn1tdue-mrnorBFoheP-aii") + "0"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?, bundle: Bundle?
    ): View? {
        // The back-key listener is set before the base view is created.
        dialog?.setOnKeyListener(BackKeyListener(this))
        return super.onCreateView(inflater, group, bundle).apply {
            Logger.d(StringDecoder.decode("dolgtgna-i"), StringDecoder.decode("PtmrwintraePgeooyta maroeioFCnnVe"))
        }
    }

    /**
     * After the dialog ends, a finished countdown sets the user's recharge act type to 0 and
     * clears the shared flag, so the next dialog starts without it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (CoinProductAdapter.countdownFinished) {
            FollowHolder.userConfig()?.getActivities()?.rechargeAct?.actType = 0
            CoinProductAdapter.countdownFinished = false
        }
        Logger.d(StringDecoder.decode("dolgtgna-i"), StringDecoder.decode("PtmePFoannrgrositay eomrtyonoD"))
    }

    /**
     * EventBus delivers a ProductRefreshEvent on the main thread, which calls the base class's
     * bindData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductFresh(o: ProductRefreshEvent) {
        bindData()
        Logger.d(StringDecoder.decode("dolgtgna-i"), StringDecoder.decode("Ptmremgoho FotrnPPnaeynitdarocoruFs"))
    }

    /**
     * Both click handlers go through ClickUtils.setOnClick, and each is attached only if its view
     * was found in initViews.
     */
    override fun setupListeners() {
        super.setupListeners()
        payButton?.let {
            ClickUtils.setOnClick(it) { onPayClick() }
        }
        closeButton?.let {
            ClickUtils.setOnClick(it) { handleSevenPayGuide() }
        }
        Logger.d(
            StringDecoder.decode("dolgtgna-i"), StringDecoder.decode("PtmL:oesyFn niPgnotieaainmor retri") +
                    StringDecoder.decode("\$nmane\$PFirroetaonn-ni-osPm=i\$t1guLtryri\$i\$ae") + "0"
        )
    }

    /**
     * Pay handler. It reports the click, resolves the selected product, and stops with a toast
     * when no product is selected or no act type and no coupon apply; otherwise it starts payment.
     */
    private fun onPayClick() {
        RequestSender.track(
            StringDecoder.decode("podwyiwan_"), StringDecoder.decode("poa_wccdnwi_ylik"),
            eventType = scene!!.name,
            sessionId = sessionId, pageName = StringDecoder.decode("pnmg_itoaorpoe"),
            pageIndex = StringDecoder.decode("tnyeocpi_"),
            pipActive = ChatPreferences.active.toString(),
            payload = StringBuilder()
                .append(StringDecoder.decode("a_c_pytet"))
                .append(actType)
                .toString()
        )
        // The size check returns null when the list is empty or the selection is past its end, for
        // example before any products have loaded.
        val selectedProduct = adapter?.let {
            if (it.products.size > it.selectedIndex) it.products[it.selectedIndex] else null
        }
        // VIP items report one card type and all other items another; the same value goes into
        // tracking and into the payment's productType.
        val cardType =
            if (selectedProduct?.productType == "type_vip") StringDecoder.decode("tyeivpp_") else StringDecoder.decode("tnyeocpi_")
        if (selectedProduct == null) {
            Logger.e(StringDecoder.decode("PtmoargotFiPymnneoar"), StringDecoder.decode("ot yiPlaktlfCnciuBaon"))
            ToastHelper.showRes(R.string.qxy)
            RequestSender.track(
                StringDecoder.decode("podwyiwan_"),
                StringDecoder.decode("po__lr_ocykdwrranciiew"),
                eventType = scene!!.name,
                sessionId = sessionId,
                pageName = StringDecoder.decode("pnmg_itoaorpoe"),
                payload = StringDecoder.decode("eolrluoncp_d_rrtru"),
                pageIndex = cardType
            )
            Logger.d(
                StringDecoder.decode("dolgtgna-i"),
                StringDecoder.decode("Ptmryn :it FaonPertoytgasaomPra") + StringDecoder.decode("pycdouT=etrp") + cardType
            )
            return
        }
        // Only this scene updates SessionConfig before payment continues.
        if (scene == EventScene.NotEnoughGemsBannerByServer) {
            SessionConfig.update(StringDecoder.decode("callend"))

        }
        val currentActType = FollowHolder.actType()
        // With act type 0, payment needs a coupon. Without one a toast is shown and no payment
        // starts.
        if (currentActType == 0 && extraInfo.couponInfo == null) {
            ToastHelper.show(getString(R.string.jbk))
            Logger.d(
                StringDecoder.decode("dolgtgna-i"), StringDecoder.decode("Ptmryn :it FaonPertoytgasaomPra") +
                        StringDecoder.decode("pycdouT=etrp") + cardType + StringDecoder.decode(",") + "acTept=y" + currentActType
            )
            return
        }
        // Null product, channel and coupon ids are replaced by the decoded empty literal. The
        // scene falls back to UNKNOWN.
        viewModel.startPayment(
            context = requireContext(),
            params = PaymentParamModel(
                payTagId = sessionId,
                productId = selectedProduct.productId ?: StringDecoder.decode(""),
                productsData = coinProducts,
                payScene = scene ?: EventScene.UNKNOWN,
                targetUid = pageTag,
                productType = cardType,
                wType = StringDecoder.decode("pnmg_itoaorpoe"),
                payActType = currentActType,
                callChannelId = extraInfo.callChannelId ?: StringDecoder.decode(""),
                couponId = extraInfo.couponInfo?.getCouponId() ?: StringDecoder.decode("")
            )
        )
        Logger.d(
            StringDecoder.decode("dolgtgna-i"), StringDecoder.decode("Ptmryn :it FaonPertoytgasaomPra") +
                    StringDecoder.decode("pycdouT=etrp") + cardType + StringDecoder.decode(",") + "acTept=y" + currentActType
        )
    }

    /**
     * A function object given to ViewAndNetUtil.buildJson. It writes the product payload for the
     * load event, reading the data and dialog it was built with.
     */
    class EventPayloadBuilder(
        var data: CoinProductsData,
        var dialog: CoinRechargeDialog2
    ) : (JsonObject) -> Unit {

        override fun invoke(object_: JsonObject) {
            val list = ArrayList<Product>()
            for (element in data.coinProducts) {
                // Only products with a non-empty cardType are listed; if none have one, the
                // card-type property is left out.
                if (element.cardType.isNotEmpty())
                    list.add(element)
            }
            if (list.isNotEmpty())
                object_.addProperty(
                    StringDecoder.decode("v_cipye_drpta"),
                    list.joinToString(StringDecoder.decode(",")) { it.cardType }
                )
            // Always written, with the act type the dialog captured at construction.
            object_.addProperty(StringDecoder.decode("ac_pytet"), StringDecoder.decode("a_c_pytet") + dialog.actType)

        }
    }
}
