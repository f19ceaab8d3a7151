/*
 * Drives a coin-purchase dialog. initViews binds the views, picks title and subtitle text from the
 * payment scene, VIP status and feature switches, and wires the product list adapter. Products
 * arrive through onProductsLoaded, which fills CoinProductAdapter, restores the highlighted
 * best-offer row, lays out the VIP reward strip and labels the buy button. The buy button takes
 * either a typed custom coin amount or the best-offer product and passes a PaymentParamModel to
 * viewModel.startPayment. Event-bus subscribers reload products or refresh the balance. The shared
 * openCount links bindData to the close event posted in onDestroy.
 */
package app.coin.dialog

import kotlinx.coroutines.Dispatchers

import account.AccountManager
import app.user3.UserRepository2 as UserCache

import app.adapter.ItemViewHolder as AdapterViewHolder
import app.adapter.ContentAdapterBase as MultiTypeAdapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.foundation.lazy.layout.bmq
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView

import app.settings4.RemoteConfig2 as AppConfig

import app.event2.BindEventBus
import app.event2.AppEventBus as EventBusHelper

import app.core4.ClickUtils

import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.PayDialogLayoutBean
import com.prirerex.lite.vibe.app.lib_commons.model.PaymentParamModel
import com.prirerex.lite.vibe.app.lib_commons.model.pay.CoinProductsData
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.Product

import app.core4.Countdowns as CountdownHelper
import app.core4.DensityUtils
import app.core4.CodeMatcher as FeatureSwitch
import app.core4.Logger
import app.core4.UserConfigProvider as PayWindowConfig
import app.core4.ToastHelper as ToastUtils

import pricing.PriceConfig as ChatConfig
import app.prefs3.AppPrefs as StorageHolder

import StringDecoder.StringDecoder as StringDecoder2

import app.game.web.PayActivity as DialogHostActivity

import events.CoinUpdateEvent
import events.HeadBannerState
import events.PayDialogCloseEvent

import app.image5.ImageLoader

import kotlinx.coroutines.launch

import app.ui5.ItemEventDispatcher as DialogItemClickListener

import app.analytics3.PaymentLauncher as PayNavigator

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import payment.RequestParams as PayConfigBuilder

import app.payment.ui.ProductFreshEvent as ProductRefreshEvent

import app.svga.CommonUtils as PaySync

import report.EventReporter

import app.util7.PayRepository as ProductIcons
import app.core4.AppResources as ResourceUtils

import app.calltask.SessionConfig

import device.ScreenInfo

import session.ReportSession

import span.SpanText

import log.api.Analytics.Tracker

import app.analytics4.EventBuilder as ClickEvent

import app.svga.CommonUtils

import app.view.hide
import views.invisible
import views.setMargins
import views.setSize
import app.view.show

@BindEventBus
class CoinPayDialog : BaseRechargeDialog() {

    override fun getLayoutResId(): Int = R.layout.s4z

    /**
     * Stays true until the first onProductsLoaded call, which sends it as isFirst and then clears
     * it. Only the first product load of this dialog instance is reported as first.
     */
    var firstLoad = true

    // Views
    lateinit var titleText: TextView
    lateinit var subtitleText: TextView
    lateinit var headerImage: ImageView
    lateinit var closeIcon: ImageView
    lateinit var vipLayout: ConstraintLayout
    lateinit var productList: RecyclerView
    lateinit var buyButton: Button
    lateinit var instantRewardText: TextView
    lateinit var extraRewardText: TextView
    lateinit var bonusImage: ImageView
    lateinit var secondaryIcon: ImageView
    lateinit var divider: View
    lateinit var rewardLayout: ConstraintLayout
    lateinit var userInfoLayout: ConstraintLayout
    lateinit var avatarView: ImageView
    lateinit var messageText: TextView
    lateinit var titleLabel: TextView
    lateinit var coinCountText: TextView
    lateinit var coinIcon: ImageView
    /**
     * Exists only once the custom-amount ViewStub is inflated in initViews. While it is null, the
     * buy button treats the amount as 0 and buys the best-offer product.
     */
    var amountInput: EditText? = null
    /**
     * Bound from the same inflated stub as amountInput and stays null otherwise.
     */
    @JvmField
    var inputHintText: TextView? = null

    /**
     * Kept so the countdown callback, onProductsLoaded and the buy button all reach the same
     * adapter. Every access to it is null-safe.
     */
    @JvmField
    var productAdapter: CoinProductAdapter? = null
    /**
     * Holds the last payload passed to onProductsLoaded. The seven-pay guide searches it, and the
     * payment call falls back to an empty CoinProductsData while it is null.
     */
    var coinProductsData: CoinProductsData? = null

    /**
     * Greeting pool for the target-user card, filled in initViews only when a context is present.
     * If it stays empty, the random pick throws and runCatching supplies the fallback text.
     */
    val freeMessages = arrayListOf<String>()
    /**
     * Second greeting pool. It is used for LiveWall and LiveRoomPay, and for PhotoWallVideo when
     * the cached user is live.
     */
    val vipMessages = arrayListOf<String>()

    // Shown when the payment follows a finished meet match
    val payFromMatchMessage: String = StringDecoder2.decode("Iohw,e\ud83dtatabn il\ud83d iua nc\ude19pyyeo tmelk t\ude19 gtachb  w ")

    /**
     * Order matters here because later assignments win. The first when sets scene text for
     * everyone, the non-VIP when then overrides some scenes, and the hardware switch overrides
     * last. Example: a non-VIP CallVideo scene with count 3 first gets qs_ and qo9, then qoc and
     * qwr filled with "3".
     */
    override fun initViews() {
        rootView?.apply {
            titleText = findViewById(R.id.hkw)
            subtitleText = findViewById(R.id.hrv)
            headerImage = findViewById(R.id.o1c)
            buyButton = findViewById(R.id.df8)
            closeIcon = findViewById(R.id.o5m)
            vipLayout = findViewById(R.id.dn3)
            findViewById<ConstraintLayout>(R.id.dez)
            findViewById<ImageView>(R.id.obz)
            productList = findViewById(R.id.ozp)
            rewardLayout = findViewById(R.id.dnn)
            avatarView = findViewById(R.id.ivAvatar)
            messageText = findViewById(R.id.hfm)
            secondaryIcon = findViewById(R.id.o1f)
            bonusImage = findViewById(R.id.o19)
            findViewById<TextView>(R.id.hhg)
            instantRewardText = findViewById(R.id.hto)
            findViewById<TextView>(R.id.hfc)
            extraRewardText = findViewById(R.id.hfl)
            divider = findViewById(R.id.m2v)
            coinIcon = findViewById(R.id.o1_)
            titleLabel = findViewById(R.id.hid)
            coinCountText = findViewById(R.id.hi7)
            userInfoLayout = findViewById(R.id.h7i)
        }
        super.initViews()
        // Fills the pools with four free greetings and five VIP greetings.
        context?.apply {
            freeMessages.add(getString(R.string.qsj))
            freeMessages.add(getString(R.string.qsc))
            freeMessages.add(getString(R.string.qsp))
            freeMessages.add(getString(R.string.qsi))
            vipMessages.add(getString(R.string.qsr))
            vipMessages.add(getString(R.string.qsk))
            vipMessages.add(getString(R.string.qsx))
            vipMessages.add(getString(R.string.qsq))
            vipMessages.add(getString(R.string.qsv))
        }

        // Live-room and party-opening scenes clear FLAG_DIM_BEHIND, so the window behind the
        // dialog is not darkened.
        if (scene.sceneCode == EventScene.LiveRoomPay.sceneCode ||
            scene.sceneCode == EventScene.PartyPartOpen.sceneCode
        ) {
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        val sceneName = scene.name
        val callId = sessionId
        val sequence = ReportSession.sequence.toString()
        // The direct pay link id is added only when it is non-empty, so the exposure report leaves
        // the key out otherwise.
        val extraParams = CommonUtils.buildJson { json ->
            if (extraInfo.directPayLinkId.isNotEmpty()) {
                json.addProperty(StringDecoder2.decode("daipd_ekl_tynriic_"), extraInfo.directPayLinkId)
            }
        }
        EventReporter.report(
            StringDecoder2.decode("podwyiwan_"),
            StringDecoder2.decode("poysn_woai_wwhd"),
            sceneName,
            extra = extraParams,
            productType = StringDecoder2.decode("tnyeocpi_"),
            callId = callId,
            pageName = StringDecoder2.decode("ceonapig_"),
            sequence = sequence
        )
        EventReporter.flush()

        // The base layout id is 0 and data is null. Item layouts are registered per view type
        // instead (0 and 1), and convert reads itemViewType to choose the price background.
        // bestOfferPosition starts at 0 until setNewData restores a saved product.
        val adapter = CoinProductAdapter(0, null)
        adapter.bestOfferPosition = 0
        adapter.addLayout(0, R.layout.sad)
        adapter.addLayout(1, R.layout.sa3)
        // Both icon fields are lateinit and read by convert, so they must be set here before any
        // row binds.
        adapter.defaultIconIds = ProductIcons.defaultIcons
        adapter.vipCardIcons = ProductIcons.getIconMap()
        productAdapter = adapter
        productList.adapter = adapter

        // The balance is read once here; later changes arrive through coinUpdateEvent. A negative
        // balance makes updateCoinBalance hide the wallet views.
        val balanceValue = AccountManager.wallet.coinBalance()
        val walletWord = getString(R.string.qxl)

        // Count-based branches change the subtitle only when count is zero or more, so a negative
        // count keeps whatever subtitle was there. The PartyPartOpen and RandomMatch branches skip
        // updateCoinBalance, so the wallet views are left untouched there.
        when (scene) {
            EventScene.VideoChoose -> {
                titleText.text = getString(R.string.qwm)
                subtitleText.text = getString(R.string.qwt)
                updateCoinBalance(balanceValue, walletWord)
            }

            EventScene.LiveRoomSendGift,
            EventScene.IMSendGift,
            EventScene.CallVideoSendGift,
            EventScene.PrivateRoomSendGift,
                -> {
                titleText.text = getString(R.string.qlb)
                subtitleText.hide()
                updateCoinBalance(balanceValue, walletWord)
            }

            EventScene.PartyPartOpen -> {
                titleText.text = getString(R.string.qwf)
                subtitleText.hide()
            }

            EventScene.RandomMatch -> {
                titleText.text = getString(R.string.quk)
                subtitleText.text = getString(R.string.qs1)
            }

            EventScene.FreeCall -> {
                titleText.text = getString(R.string.qsn)
                subtitleText.text = getString(R.string.qoa)
                updateCoinBalance(balanceValue, walletWord)
            }

            EventScene.NotEnoughGemsBannerByServer -> {
                titleText.text = getString(R.string.qqx)
                subtitleText.text = getString(R.string.qqk)
                updateCoinBalance(balanceValue, walletWord)
            }

            EventScene.CallAudio, EventScene.ChatAudio, EventScene.InfoVideo -> {
                titleText.text = getString(R.string.qs_)
                if (count >= 0) {
                    subtitleText.text = getString(R.string.qoh, count.toString())
                }
                updateCoinBalance(balanceValue, walletWord)
            }

            EventScene.CallVideo, EventScene.ChatVideo -> {
                titleText.text = getString(R.string.qs_)
                if (count >= 0) {
                    subtitleText.text = getString(R.string.qo9, count.toString())
                }
                updateCoinBalance(balanceValue, walletWord)
            }

            EventScene.UnlockPicGem -> {
                titleText.text = getString(R.string.qs_)
                if (count >= 0) {
                    subtitleText.text = getString(R.string.qof, count.toString())
                }
                updateCoinBalance(balanceValue, walletWord)
            }

            else -> {
                titleText.text = getString(R.string.qs5)
                subtitleText.text = getString(R.string.qs2)
                updateCoinBalance(balanceValue, walletWord)
            }
        }

        // Runs only for non-VIP accounts and overwrites the texts set above. Scenes not listed
        // keep the earlier texts.
        if (!AccountManager.isVip()) {
            when (scene) {
                EventScene.CallVideo,
                EventScene.ChatVideo,
                EventScene.InfoVideo,
                EventScene.RecordVideo,
                EventScene.FriendFollow,
                EventScene.FriendFollowMe,
                EventScene.Guest,
                EventScene.FakeCall,
                    -> {
                    titleText.text = getString(R.string.qoc)
                    if (count >= 0) {
                        subtitleText.text = getString(R.string.qwr, count.toString())
                    }
                }

                EventScene.CallAudio,
                EventScene.ChatAudio,
                EventScene.RecordAudio,
                    -> {
                    titleText.text = getString(R.string.qoc)
                    if (count >= 0) {
                        subtitleText.text = getString(R.string.qol, count.toString())
                    }
                }

                EventScene.ChatFunLock -> {
                    titleText.text = getString(R.string.jdc)
                    subtitleText.text = getString(R.string.jdj)
                }

                EventScene.FollowGirlFunLock, EventScene.LiveWallFunLock -> {
                    titleText.text = getString(R.string.j78)
                    subtitleText.text = getString(R.string.j74)
                }

                EventScene.FollowRoomFunLock, EventScene.PartyWallFunLock -> {
                    titleText.text = getString(R.string.jb9)
                    subtitleText.text = getString(R.string.jbf)
                }

                EventScene.ChatSecGems,
                EventScene.InfoGreeting,
                    -> {
                    titleText.text = getString(R.string.qsw)
                    // The price comes from ChatConfig.messagePrice() and is inserted into the qss
                    // format string.
                    val number = ChatConfig.messagePrice()
                    subtitleText.text = String.format(ResourceUtils.getString(R.string.qss), number)
                }

                else -> Unit
            }
        }
        // Show the target user's avatar and a greeting
        if (pageTag.isNotEmpty() && AppConfig.enableAnalytics) {
            // The avatar card needs all of these: a non-empty pageTag, AppConfig.enableAnalytics,
            // a scene other than RandomMatch or PartyPartOpen, canUseHardware false, and a cached
            // user for pageTag. If any is missing, the two layouts keep their previous state.
            if (scene != EventScene.RandomMatch &&
                scene != EventScene.PartyPartOpen &&
                !FeatureSwitch.canUseHardware()
            ) {
                val userInfo = UserCache.getCachedUser(pageTag)
                if (userInfo != null) {
                    userInfoLayout.hide()
                    rewardLayout.show()

                    // Message priority: freeImExhaust wins, then payFromMeetMatchFinish, then a
                    // random pool pick. An empty pool makes (0 until 0).random() throw
                    // NoSuchElementException, which runCatching turns into the decoded fallback.
                    val messageContent = if (extraInfo.freeImExhaust) {
                        getString(R.string.qsg)
                    } else if (extraInfo.payFromMeetMatchFinish) {
                        payFromMatchMessage
                    } else {
                        runCatching {
                            when (scene) {
                                EventScene.LiveWall, EventScene.LiveRoomPay ->
                                    vipMessages[(0 until vipMessages.size).random()]
                                EventScene.PhotoWallVideo -> {
                                    // Looks the user up again to check isLivingStatus. A live user
                                    // gets a VIP greeting; anyone else, or a missing cache entry,
                                    // gets a free one.
                                    val photoUser = UserCache.getCachedUser(pageTag)
                                    if (photoUser != null && photoUser.isLivingStatus) {
                                        vipMessages[(0 until vipMessages.size).random()]
                                    } else {
                                        freeMessages[(0 until freeMessages.size).random()]
                                    }
                                }

                                else -> freeMessages[(0 until freeMessages.size).random()]
                            }
                        }.getOrElse { StringDecoder2.decode("") }
                    }

                    messageText.text = messageContent
                    ImageLoader.loadAvatar(
                        requireContext(),
                        avatarView,
                        userInfo.avatarUrl,
                    )
                }
            }
        }

        // Placed after all other text setup, so these strings replace the scene texts and the
        // greeting whenever canUseHardware is true.
        if (FeatureSwitch.canUseHardware()) {
            titleText.text = getString(R.string.j6r)
            subtitleText.text = getString(R.string.j6k)
            messageText.text = getString(R.string.j6k)
        }
        // With no item animator, rebinding a row (for example, moving the selection marker)
        // happens without change animations.
        productList.itemAnimator = null

        // The close icon is made visible only on MeGems and only when CommonUtils.inRange accepts
        // the window type against 1 and 2. Window type 1 picks lbj; any other accepted type picks
        // lbc.
        if (CommonUtils.inRange(PayWindowConfig.windowType(), 1, 2) && scene == EventScene.MeGems) {
            app.dialog.internal.ViewUtils.setVisible(closeIcon, true)
            closeIcon.setImageResource(if (PayWindowConfig.windowType() == 1) R.mipmap.lbj else R.mipmap.lbc)
        }

        // A positive lowPayCountdown starts a countdown in the lifecycle coroutine scope. Each
        // tick writes the formatted remaining time into the adapter's payTextView. That view is
        // set only while a low-pay row is bound, so ticks change nothing when no such row exists.
        // Zero or negative seconds start nothing.
        PayWindowConfig.lowPayCountdown().takeIf { it > 0 }?.let { seconds ->
            CountdownHelper.start(seconds, lifecycle.coroutineScope) { remaining: Int ->
                productAdapter?.payTextView?.text = CommonUtils.formatCountdown(remaining)
            }
        }

        // Custom amount input
        if (FeatureSwitch.isEnabled(57)) {
            // A ViewStub leaves its parent once inflated, and inflate() throws without one. The
            // parent check therefore limits this to a single inflation.
            rootView?.findViewById<ViewStub>(R.id.m1e)?.takeIf { it.parent != null }
                ?.let { stub ->
                    val view = stub.inflate() as ConstraintLayout?
                    amountInput = view?.findViewById(R.id.dkm)
                    inputHintText = view?.findViewById(R.id.hf9)

                    amountInput?.addTextChangedListener(PriceTextWatcher(this))
                }
        }

        // The head banner needs rootView and HeadBannerState.enabled. It is shown, reported and
        // made clickable through LoginClickListener, and its price is then loaded into priceView
        // on Dispatchers.IO.
        if (rootView != null && HeadBannerState.enabled) {
            Logger.d(StringDecoder2.decode("PegamtFynra"), StringDecoder2.decode("sDnldBEeroiwoumetahn"))
            val head = rootView?.findViewById<ConstraintLayout>(R.id.dhu)
            val priceView = rootView?.findViewById<TextView>(R.id.hfq)
            head.show()
            EventReporter.reportBanner(StringDecoder2.decode("shwo"))
            ClickUtils.setOnSingleClick(head, LoginClickListener(this))
            bmq.p1(this)?.launch(Dispatchers.IO) {
                HeadBannerState.loadPrice(priceView)
            }
        }
    }

    /**
     * Opens the pay page with the seven-pay guide only when three things hold: some product
     * reports sevenPayGuide(), an activity is attached, and banSevenPay is false. Otherwise it
     * just dismisses, and inside DialogHostActivity it also finishes that host. extraInfo is
     * changed before dismissing, so the pay page receives windowType 0 and showSevenPayGuide true.
     */
    fun dismissWithSevenPayGuide() {
        val vipProduct = coinProductsData?.coinProducts?.firstOrNull { it.sevenPayGuide() }
        if (vipProduct == null || activity == null || extraInfo.banSevenPay) {
            dismissAllowingStateLoss()
            if (activity is DialogHostActivity) {
                activity?.finish()
            }
            return
        }

        extraInfo.windowType = 0
        extraInfo.showSevenPayGuide = true
        dismissAllowingStateLoss()

        PayNavigator.openPayPage(
            requireActivity(),
            scene,
            pageTag,
            extraInfo
        )
    }

    /**
     * Shows the count, label and icon for zero or more coins and makes them invisible for a
     * negative balance. Both texts are written either way, so a balance of -1 still leaves "-1" in
     * the hidden view.
     */
    fun updateCoinBalance(
        balance: Int,
        walletWord: String
    ) {
        if (balance < 0) {
            coinCountText.invisible()
            titleLabel.invisible()
            coinIcon.invisible()
        } else {
            coinCountText.show()
            titleLabel.show()
            coinIcon.show()
        }
        titleLabel.text = walletWord
        coinCountText.text = balance.toString()
    }

    /**
     * Adds the header, product list, buy and close handlers after the base class has set its own
     * listeners.
     */
    override fun setupListeners() {
        super.setupListeners()
        // A header tap sends a click report, then tries the seven-pay guide instead of closing
        // directly.
        ClickUtils.setOnSingleClick(headerImage) {
            EventReporter.report(
                StringDecoder2.decode("podwyiwan_"),
                StringDecoder2.decode("poa_wscdnwo_ylie"),
                scene.name,
                productType = StringDecoder2.decode("tnyeocpi_"),
                callId = sessionId,
                pageName = StringDecoder2.decode("ceonapig_")
            )
            dismissWithSevenPayGuide()
        }

        productAdapter?.onItemClickListener = DialogItemClickListener(this, 4)

        // purchase
        ClickUtils.setOnSingleClick(buyButton) {
            Tracker.send(ClickEvent(StringDecoder2.decode("aa_oct_drtd")))
            // The text is trimmed and parsed with toIntOrNull, so "abc", blank text or a missing
            // field all give 0. Only a positive value counts as a custom amount; "-5" is treated
            // like no input.
            val amount = amountInput?.text?.toString()?.trim()?.toIntOrNull() ?: 0
            val isAmountValid = amount > 0
            val adapter = productAdapter
            // With a custom amount, the first adapter row's product is used and paired with
            // customCoins. Otherwise the row at bestOfferPosition is used, or null if that index
            // falls outside the data.
            val vipProduct: Product? = if (isAmountValid) {
                (adapter?.data?.firstOrNull() as PayDialogLayoutBean?)?.product
            } else {
                adapter?.let {
                    it.data.getOrNull(it.bestOfferPosition) as PayDialogLayoutBean?
                }?.product
            }
            // The product type label depends only on whether productType equals "type_vip".
            val productType = StringDecoder2.decode(
                if (vipProduct?.productType == "type_vip") "tyeivpp_" else "tnyeocpi_"
            )
            EventReporter.report(
                StringDecoder2.decode("podwyiwan_"),
                StringDecoder2.decode("poa_wccdnwi_ylik"),
                scene.name,
                productType = productType,
                callId = sessionId,
                pageName = StringDecoder2.decode("ceonapig_"),
                sequence = ReportSession.sequence.toString()
            )

            // Without a product, the flow stops after a log, a toast and a failure report, and no
            // payment starts.
            if (vipProduct == null) {
                Logger.e(StringDecoder2.decode("PegamtFynra"), StringDecoder2.decode("ot yiPlaktlfCnciuBaon"))
                ToastUtils.showToast(R.string.qxy)
                EventReporter.report(
                    StringDecoder2.decode("podwyiwan_"),
                    StringDecoder2.decode("po__lr_ocykdwrranciiew"),
                    scene.name,
                    extra = StringDecoder2.decode("eolrluoncp_d_rrtru"),
                    productType = productType,
                    callId = sessionId,
                    pageName = StringDecoder2.decode("ceonapig_")
                )
            } else {
                requireContext()
                PaySync.refreshUserInfo()
                // Only the server's not-enough-gems banner scene updates the session config before
                // paying.
                if (scene == EventScene.NotEnoughGemsBannerByServer) {
                    SessionConfig.update(StringDecoder2.decode("callend"))
                }
                // Minimum custom amount is 4100
                if (isAmountValid && amount < 4100) {
                    ToastUtils.showToast(R.string.q73)
                } else {
                    // The page name label is also sent as wType. productId and callChannelId fall
                    // back to the decoded default when they are null.
                    viewModel.startPayment(
                        requireContext(),
                        PaymentParamModel(
                            payTagId = sessionId,
                            productId = vipProduct.productId ?: StringDecoder2.decode(""),
                            productsData = coinProductsData ?: CoinProductsData(),
                            payScene = scene ?: EventScene.UNKNOWN,
                            targetUid = pageTag,
                            productType = productType,
                            wType = StringDecoder2.decode("ceonapig_"),
                            callChannelId = extraInfo.callChannelId ?: StringDecoder2.decode(""),
                            customCoins = if (isAmountValid) amount else 0
                        )
                    )
                }
            }
        }

        // Needs an attached activity. Window type 0 only shows a toast and keeps the dialog open.
        // Any other type sets directPayAct, copies the window type into extraInfo, dismisses, and
        // opens the pay page with those flags.
        ClickUtils.setOnSingleClick(closeIcon) {
            val hostActivity = activity
            if (hostActivity != null) {
                val windowType = PayWindowConfig.windowType()
                if (windowType == 0) {
                    ToastUtils.showToast(getString(R.string.jbk))
                } else {
                    extraInfo.directPayAct = true
                    extraInfo.windowType = windowType
                    dismissAllowingStateLoss()
                    PayNavigator.openPayPage(
                        hostActivity,
                        scene,
                        pageTag,
                        extraInfo
                    )
                }
            }
        }
    }

    /**
     * Reloads products on the main thread; the result comes back through onProductsLoaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductFresh(event: ProductRefreshEvent) {
        loadProducts()
    }

    /**
     * Updates the wallet views from the event's coin count, including hiding them for a negative
     * value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun coinUpdateEvent(event: CoinUpdateEvent) {
        val walletWord = getString(R.string.qxl)
        updateCoinBalance(event.coins, walletWord)
    }

    /**
     * Binds buy button text based on product.
     */
    fun bindBuyButton(product: Product?) {
        // A positive displayCoins fills qst with the count, so 500 coins gives qst with "500".
        // Zero or fewer coins gives q9w. A null product hides the button and resets its text to
        // qse.
        if (product != null) {
            buyButton.show()
            val coins = product.displayCoins
            if (coins > 0) {
                buyButton.text = getString(R.string.qst, coins.toString())
            } else {
                buyButton.text = getString(R.string.q9w)
            }
        } else {
            buyButton.hide()
            buyButton.text = getString(R.string.qse)
        }
    }

    /**
     * This label is used in every report from this dialog and as the payment wType.
     */
    override fun getPageName(): String {
        return StringDecoder2.decode("ceonapig_")
    }

    /**
     * Sets forceRefresh on every request builder handed to this dialog.
     */
    override fun onConfigurePayment(builder: PayConfigBuilder) {
        builder.forceRefresh = true
    }

    /**
     * Reports the load first, reading firstLoad before it is cleared. It then stores the payload,
     * passes hasFirstPayProduct to the adapter, dismisses the loading dialog and replaces the
     * rows. setNewData can move bestOfferPosition, so the VIP check and the buy button read it
     * only afterwards.
     */
    override fun onProductsLoaded(productsData: CoinProductsData, fromCache: Boolean) {
        val coinProducts = productsData.coinProducts
        // Ends true when at least one product is low-pay, and false for an empty list.
        var hasLowPayType = false
        coinProducts.forEach {
            if (it.isLowPayType()) {
                hasLowPayType = true
                return@forEach
            }
        }
        // 埋点
        EventReporter.report(
            StringDecoder2.decode("podwyiwan_"),
            StringDecoder2.decode("poc_rc_upyudws_andoitw"),
            scene.name,
            result = fromCache.toString(),
            extra = CommonUtils.buildJson { json ->
                val vipProducts = coinProducts.filter { it.cardType.isNotEmpty() }
                // The card-type entry joins whole Product objects by their toString. The id entry
                // joins productId values with null ids written as empty, so ids a, null and b give
                // a, an empty entry and b.
                if (vipProducts.isNotEmpty()) {
                    json.addProperty(
                        StringDecoder2.decode("v_cipye_drpta"),
                        vipProducts.joinToString(StringDecoder2.decode(",")),
                    )
                }
                json.addProperty(
                    StringDecoder2.decode("hto_sl_epway"),
                    hasLowPayType.toString(),
                )
                json.addProperty(
                    StringDecoder2.decode("plcdou_tstri"),
                    coinProducts.joinToString(StringDecoder2.decode(",")) { it.productId ?: "" },
                )
            },
            productType = StringDecoder2.decode("tnyeocpi_"),
            callId = sessionId,
            pageName = StringDecoder2.decode("ceonapig_"),
            isFirst = firstLoad.toString(),
            payMethod = productsData.payMethod(),
            sequence = ReportSession.sequence.toString()
        )
        firstLoad = false
        coinProductsData = productsData
        // Set before setNewData, so rows bound from the new data see the first-pay flag.
        productAdapter?.hasFirstPayProduct = productsData.hasFirstPayProduct
        loadingDialog.dismiss()
        productAdapter?.setNewData(coinProducts.map { PayDialogLayoutBean(it) })

        // vipTag becomes true only when the row at bestOfferPosition holds a "type_vip" product
        // and inRange accepts that position against 0 and 2. bindExtraRewards then lays out the
        // reward strip; otherwise vipLayout is hidden.
        var vipTag = false
        val bestOfferPosition = productAdapter?.bestOfferPosition ?: 0
        productAdapter?.data?.forEachIndexed { index, baseEntity ->
            val product = (baseEntity as PayDialogLayoutBean).product
            if (product.productType == "type_vip"
                && index == bestOfferPosition && CommonUtils.inRange(bestOfferPosition, 0, 2)
            ) {
                vipTag = true
                bindExtraRewards(bestOfferPosition, product)
            }
        }
        if (!vipTag) {
            vipLayout.hide()
        }

        // The buy button follows the best-offer row. Empty data or an index past the end yields
        // null, which hides the button.
        val vipProduct = productAdapter?.let { adapter ->
            adapter.data.getOrNull(adapter.bestOfferPosition) as PayDialogLayoutBean?
        }?.product
        bindBuyButton(vipProduct)
    }


    /**
     * Shows VIP reward layout for the best offer product.
     */
    fun bindExtraRewards(
        adapterPosition: Int,
        bestOfferProduct: Product
    ) {
        // Non-VIP products hide the strip. For a VIP product, both reward texts come from
        // productExtend and fall back to the decoded default when it is missing.
        if (bestOfferProduct.productType == "type_vip") {
            vipLayout.show()
            // One third of the list width, which is one product column.
            val startX = productList.width / 3.0f
            val context = extraRewardText.context
            extraRewardText.text = "+" + (bestOfferProduct.productExtend?.extraRewardAmount ?: StringDecoder2.decode(""))
            instantRewardText.text =
                (bestOfferProduct.productExtend?.instantRewardAmount ?: StringDecoder2.decode("")) + StringDecoder2.decode(" + ")
            // Only positions 0 and 2 get a layout; any other position keeps the sizes, margins and
            // images already there. With a 900 px list, startX is 300. Position 0 puts the divider
            // at 150 px minus 10 dp, and position 2 at 150 + 600 = 750 px plus 10 dp.
            when (adapterPosition) {
                0 -> {
                    bonusImage.setSize(
                        CommonUtils.dp(175).toInt(),
                        CommonUtils.dp(19).toInt()
                    )
                    divider.setMargins(
                        startX.div(2).toInt() - CommonUtils.dp(10).toInt(),
                        0,
                        0,
                        0
                    )
                    // Example: on a 1080 px wide screen, the first margin of the bonus image is
                    // 1080 × 0.31666666, about 342 px. Both positions use the same value.
                    val value = ScreenInfo.width * 0.31666666f
                    bonusImage.setMargins(
                        value.toInt(),
                        CommonUtils.dp(10).toInt(),
                        0,
                        0
                    )
                    ImageLoader.loadRes(context, bonusImage, R.mipmap.lhx, 0)
                    ImageLoader.loadRes(context, secondaryIcon, R.mipmap.lhk, 0)
                }

                2 -> {
                    bonusImage.setSize(
                        CommonUtils.dp(152).toInt(),
                        CommonUtils.dp(19).toInt()
                    )
                    divider.setMargins(
                        (startX / 2 + startX * 2).toInt() + CommonUtils.dp(10).toInt(),
                        0,
                        0,
                        0
                    )
                    val value = ScreenInfo.width * 0.31666666f
                    bonusImage.setMargins(
                        value.toInt(),
                        CommonUtils.dp(10).toInt(),
                        0,
                        0
                    )
                    ImageLoader.loadRes(context, bonusImage, R.mipmap.ld5, 0)
                    ImageLoader.loadRes(context, secondaryIcon, R.mipmap.ld2, 0)
                }
            }
        } else {
            vipLayout.hide()
        }
    }

    /**
     * Installs PaymentKeyListener before the base view is created. If dialog is null at this
     * point, no key listener is set.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.setOnKeyListener(PaymentKeyListener(this))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Posts the close event after the base cleanup, carrying this dialog's scene and openCount.
     * Because openCount lives in the companion, it counts bindData calls across all CoinPayDialog
     * instances.
     */
    override fun onDestroy() {
        super.onDestroy()
        val dialogCount = openCount
        EventBusHelper.post(PayDialogCloseEvent().also {
            it.count = dialogCount
            it.scene = scene
        })
    }

    /**
     * Increments the shared counter each time data binds. Nothing in this class resets it.
     */
    override fun bindData() {
        super.bindData()
        openCount += 1
    }

    /**
     * Binds product rows. bestOfferPosition marks the highlighted row and is restored from a saved
     * product id in setNewData. payTextView points at the bound low-pay row's money text so the
     * dialog's countdown can update it.
     */
    class CoinProductAdapter(layoutResId: Int, data: List<Any?>?) : MultiTypeAdapter(layoutResId, data) {
        @JvmField var bestOfferPosition: Int = 0
        /**
         * Set only while a low-pay row is bound under hasFirstPayProduct, and cleared when that
         * view is rebound to another product.
         */
        var payTextView: TextView? = null
        var hasFirstPayProduct: Boolean = false
        /**
         * Maps a VIP card type to a drawable id. A missing type gives 0, which clears the icon
         * background.
         */
        lateinit var vipCardIcons: HashMap<String, Int>
        /**
         * Indexed by row position, shifted by one when there is no first-pay product. Indexes past
         * the end use R.mipmap.l_e.
         */
        lateinit var defaultIconIds: ArrayList<Int>

        /**
         * A null item returns before any view is touched.
         */
        override fun convert(helper: AdapterViewHolder?, item: Any?) {
            val product = (item as PayDialogLayoutBean?)?.product ?: return

            if (helper == null) return

            Logger.d("e2", StringDecoder2.decode("covtrn:e") + product.productId)

            val imageHeader = helper.getView<ImageView>(R.id.o3k)
            val imageIcon = helper.getView<ImageView>(R.id.dyn)
            val textDesc = helper.getView<TextView>(R.id.hrv)
            val imageSelected = helper.getView<View>(R.id.o8n)
            val imageSpecial = helper.getView<View>(R.id.o5o)
            val layoutPrice = helper.getView<View>(R.id.o8i)
            val textCoin = helper.getView<TextView>(R.id.hn0)
            val imageCoin = helper.getView<ImageView>(R.id.du8)
            val textCount = helper.getView<TextView>(R.id.hal)
            val textPayMoney = helper.getView<TextView>(R.id.hf4)
            val textPay = helper.getView<TextView>(R.id.hnm)

            // VIP products show the discount text
            if (product.vipType()) {
                textPay.show()
                if (textPay != null) {
                    val builder = SpanText.builder()
                    builder.append(product.formatDiscountAmountText())
                    builder.applyStyle()
                    builder.build()
                    textPay.text = builder.result
                }
                // VIP rows use skv. Other rows use bqq for view type 1 and skx otherwise.
                layoutPrice.setBackgroundResource(R.mipmap.skv)
            } else {
                textPay.hide()
                if (helper.itemViewType == 1) {
                    layoutPrice.setBackgroundResource(R.drawable.bqq)
                } else {
                    layoutPrice.setBackgroundResource(R.mipmap.skx)
                }
            }

            // Handle free call card number
            val freeCardNum = product.freeCallCardNum
            // A positive free-card count shows "+N" with the coin image and pulls the count text
            // up to 2 dp; otherwise the margin is 11 dp. Example: 3 cards show "+3".
            if (freeCardNum > 0) {
                textCoin.show()
                imageCoin.show()
                textCoin.text = "+$freeCardNum"
                setTopMargin(textCount, DensityUtils.dp2px(context, 2f))
            } else {
                textCoin.hide()
                imageCoin.hide()
                setTopMargin(textCount, DensityUtils.dp2px(context, 11f))
            }

            // Handle tag
            val tag = product.productExtend?.tag
            // The best_offer tag takes over: it hides the free-card extras even when a count
            // exists and keeps the 2 dp margin. A best_offer row with 3 cards shows no "+3".
            if (tag == "best_offer") {
                imageHeader.show()
                textCoin.hide()
                imageCoin.hide()
                setTopMargin(textCount, DensityUtils.dp2px(context, 2f))
            } else {
                imageHeader.hide()
            }

            // Handle selection state
            if (helper.adapterPosition == bestOfferPosition) {
                // The marker follows bestOfferPosition, which changes only in setNewData, so a new
                // highlight appears once rows are rebound.
                imageSelected.show()
            } else {
                imageSelected.hide()
            }

            // Set subtitle
            val subtitle = product.productExtend?.subTitle
            if (subtitle.isNullOrEmpty()) {
                textDesc.hide()
            } else {
                textDesc.text = subtitle
                textDesc.show()
            }

            // Set common texts
            helper.setText(R.id.hal, product.displayCoins.toString())
            // When skuPrice is null, the price falls back to unitSymbol followed by
            // originPayAmount.
            helper.setText(R.id.hg9, product.skuPrice ?: (product.unitSymbol + product.originPayAmount))

            // Handle first pay
            if (hasFirstPayProduct) {
                // Under a first-pay payload, the low-pay row becomes the countdown target, gains
                // the bxl badge and a 22 dp bottom price margin. It gets starting countdown text
                // only when the view is empty, so a value already written by ticks is kept on
                // rebind.
                if (product.isLowPayType()) {
                    payTextView = textPayMoney
                    imageSpecial?.setBackgroundResource(R.drawable.bxl)
                    layoutPrice.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        this.bottomMargin = CommonUtils.dp(22).toInt()
                    }
                    imageIcon.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topMargin = CommonUtils.dp(2).toInt()
                    }
                    textPayMoney?.show()
                    if (textPayMoney != null && textPayMoney.text.isEmpty()) {
                        textPayMoney.text = CommonUtils.formatCountdown(PayWindowConfig.lowPayCountdown())
                    }
                } else {
                    imageSpecial?.setBackgroundResource(0)
                    layoutPrice.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        bottomMargin = 0
                    }
                    imageIcon.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topMargin = CommonUtils.dp(9).toInt()
                    }
                    textPayMoney?.hide()
                    // A recycled view that was the low-pay row stops being the countdown target.
                    // Otherwise ticks would write into a row that now shows another product.
                    if (textPayMoney == payTextView) {
                        payTextView = null
                    }
                }
            }

            // Set icon
            var position = helper.bindingAdapterPosition
            // VIP rows with a card type take their icon from vipCardIcons. Other rows index
            // defaultIconIds by bound position, plus one without a first-pay product. Example:
            // position 2 without first pay reads defaultIconIds[3] if the list has more than 3
            // entries, else l_e.
            val productExtend = product.productExtend
            val cardType = if (product.vipType()) {
                productExtend?.vipCardType
            } else {
                null
            }
            val iconRes = if (product.vipType() && cardType != null) {
                vipCardIcons[cardType] ?: 0
            } else {
                if (!hasFirstPayProduct) {
                    position++
                }
                if (defaultIconIds.size > position) defaultIconIds[position] else R.mipmap.l_e
            }
            imageIcon.setBackgroundResource(iconRes)
        }

        /**
         * Moves the highlight to the row whose productId matches the stored id, unless that row is
         * tagged best_offer. With several matches the last one wins; with none, bestOfferPosition
         * keeps its previous value. The rows are then handed over in a new ArrayList, so later
         * changes to the caller's list do not reach the adapter's data.
         */
        override fun setNewData(list: List<Any?>) {
            val savedProductId = StorageHolder.storage.value.getString(
                StringDecoder2.decode("lnap_iaio__tsycd"),
                StringDecoder2.decode("")
            )
            list.forEachIndexed { idx, layoutBean ->
                val product = (layoutBean as PayDialogLayoutBean).product
                if (product.productId == savedProductId) {
                    if (product.productExtend?.tag != "best_offer") {
                        bestOfferPosition = idx
                    }
                }
            }

            // Pass a copy of the list to the adapter
            val copy = ArrayList<Any?>()
            copy.addAll(list)
            super.setNewData(copy)
        }

        companion object {
            @JvmStatic
            fun setTopMargin(view: TextView, topMargin: Int) {
                // Replaces every margin: top gets the value, and left, right, bottom, start and
                // end become 0. Assigning layoutParams back makes the view apply them. The view
                // must use ConstraintLayout.LayoutParams, or the cast throws.
                val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.setMargins(0, topMargin, 0, 0)
                layoutParams.marginStart = 0
                layoutParams.marginEnd = 0
                view.layoutParams = layoutParams
            }
        }
    }

    /**
     * This state lives for the whole process and is shared by every dialog instance.
     */
    companion object {
        @JvmField
        var openCount = 0

        /** Read (and ignored) by PaymentKeyListener before it handles a key. */
        const val payDialogMarker = 0
    }

}
