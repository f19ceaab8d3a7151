/*
 * Shows a full-screen payment-result dialog that repeatedly queries the server for the status of
 * one order and then shows a success or failure state. The order comes as a PayParam in the
 * arguments. initViews stores it and starts queryOrder, which picks the VIP or coin endpoint. Each
 * undecided or failed response goes through pollOrFail, which schedules another query until the
 * retry limit is reached. The first final answer sets `resultHandled`, and on success `paid`.
 * onDestroy reads `paid` to post the result event, record the purchase and close the host activity
 * or parent dialog, or to call a content endpoint when nothing was paid.
 */
package app.selnorel

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.coroutineScope
import app.analytics3.PaymentTracker
import app.api3.AssetsApi
import app.api3.ContentApi
import StringDecoder.decode as onPause
import app.core4.ErrorLogger
import app.core4.setDebouncedClick as debouncedClick
import app.service.ServiceLocator
import app.dialog.internal.ViewUtils
import app.event2.EventBus
import app.flow.startLoad
import app.media5.FlowUtils
import app.message2.AnalyticsTracker
import app.model.data.PagedFlagState
import app.model.data.PayMethod2
import api.gson.ServiceFactory
import payment.PaymentHandler
import app.dispatch2.ActivityHost
import app.payment.ui.PaymentDialog
import app.prefs3.ConfigHolder
import log.api.Analytics as EventReporter
import androidx.core.content.ContextCompat
import app.analytics4.EventBuilder as TrackEvent
import app.ui10.DisplayInfo
import app.ui12.ViewAndNetUtil
import app.ui14.BaseDialogFragment2
import user.WalletManager as CoinBalance
import app.user3.UserManager
import app.util8.AppUtils
import com.prirerex.lib.images.ImageUtils
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.activity.pay.HalfPaymentActivity
import com.prirerex.lite.vibe.app.internal.controller.PayParam
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Subclass of BaseDialogFragment2 whose hooks are getLayoutResId for the layout and initViews for
 * wiring views and starting the first query; bindData and setupListeners are left empty.
 */
class PayDialogFragment : BaseDialogFragment2() {

    lateinit var dialogFrame: FrameLayout
    lateinit var closeLayout: ConstraintLayout
    lateinit var titleText: TextView
    lateinit var actionButton: TextView
    lateinit var loadingBar: ProgressBar
    lateinit var statusText: TextView
    lateinit var hintText: TextView

    /**
     * Counts the queries that ended without a final status, including error responses; only
     * pollOrFail increments it, and it is never reset.
     */
    private var retryCount = INITIAL_STATE
    /**
     * Example: the first query plus up to eleven delayed retries gives twelve queries at most,
     * about 55 seconds of waiting at the 5000 ms interval before polling stops.
     */
    private val maxRetries = 12
    @JvmField val pollIntervalMillis = 5000L
    private var payParam = PayParam()
    /**
     * Compared and set from false to true on the first success or failure, so a repeated or late
     * final response cannot send analytics or redraw the status twice.
     */
    private val resultHandled = AtomicBoolean(false) // 标记是否已处理支付结果
    /**
     * Set only on a confirmed success; onDestroy branches on it and puts it in the result event
     * and the closing analytics event.
     */
    private var paid = false

    companion object {
        const val INITIAL_STATE = 0

        /** [INITIAL_STATE] as ActionClickListener reads it (into an unused local). */
        const val status = INITIAL_STATE

        /**
         * Shared handler for taps on the background frame and on the action button: clears the
         * frame's background (resource id 0 removes it), sends an analytics event with the order
         * fields, and dismisses, allowing state loss so the dismiss does not throw after the state
         * has been saved.
         */
        fun reportAndDismiss(fragment: PayDialogFragment) {
            fragment.dialogFrame.setBackgroundResource(INITIAL_STATE)
            fragment.apply {
                AnalyticsTracker.send(
                    "plutyeras_".onPause(),
                    "pla_rscusto_ylee".onPause(),
                    payParam.payScene.name, orderId = payParam.orderId, targetUid = payParam.targetUid,
                    productId = payParam.productId,
                    payTagId = payParam.payTagId, walletType = payParam.walletType
                )
            }
            fragment.dismissAllowingStateLoss()
        }

        /**
         * Called for every non-final status and every error response; it raises retryCount and
         * either stops or schedules one more queryOrder after pollIntervalMillis.
         */
        fun pollOrFail(fragment: PayDialogFragment) {
            fragment.apply {
                retryCount += 1
                // At the limit, only an analytics event is sent: no further query is scheduled and
                // the views are left as they are.
                if (retryCount >= maxRetries) {
                    AnalyticsTracker.send(
                        "plutyeras_".onPause(),
                        "pltreyv__usio_resemta".onPause(),
                        payParam.payScene.name, orderId = payParam.orderId, targetUid = payParam.targetUid,
                        productId = payParam.productId, productType = payParam.productType,
                        payTagId = payParam.payTagId, walletType = payParam.walletType
                    )
                } else {
                    // The lifecycle scope cancels this delayed query if the fragment is destroyed
                    // during the wait.
                    lifecycle.coroutineScope.launch { // 延迟 5 秒后再查询
                        delay(pollIntervalMillis)
                        queryOrder()
                    }
                }
            }
        }

        /**
         * Switches from the waiting state to the result state by hiding the progress bar and hint
         * and showing statusText, then sets its text, colour and icon for success or failure.
         */
        fun updatePayUi(fragment: PayDialogFragment, isSuccess: Boolean) {
            fragment.apply {
                ViewAndNetUtil.setVisibleOrGone(loadingBar, false)
                ViewAndNetUtil.setVisibleOrGone(hintText, false)
                ViewAndNetUtil.setVisibleOrGone(statusText, true)
                val ctx = activity
                // If the fragment is no longer attached to an activity, only the visibility
                // changes above are applied; the text and icon keep their previous values.
                if (ctx != null) {
                    if (!isSuccess) {
                        statusText.text = getString(R.string.qw9)
                        statusText.setTextColor(
                            ContextCompat.getColor(
                                ctx,
                                R.color.cgg
                            )
                        )
                        val errorIcon = ImageUtils.getDrawable(
                            ctx,
                            R.mipmap.ldu
                        )
                        if (errorIcon != null) {
                            // The second argument of the relative compound-drawable setter is the
                            // top slot, so the icon appears above the status text.
                            statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                null,
                                errorIcon,
                                null,
                                null
                            )
                        }
                    } else {
                        statusText.text = getString(R.string.qwl)
                        statusText.setTextColor(
                            ContextCompat.getColor(
                                ctx,
                                R.color.cm0
                            )
                        )
                        val doneIcon =
                            ImageUtils.getDrawable(
                                ctx,
                                R.mipmap.l75
                            )
                        if (doneIcon != null) {
                            statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                null,
                                doneIcon,
                                null,
                                null
                            )
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.s9o

    override fun bindData() {

    }

    /**
     * Views must be bound before anything else, because both the resize coroutine and the PayParam
     * block below write to these lateinit fields.
     */
    override fun initViews() {
        rootView?.apply {
            dialogFrame = findViewById(R.id.dsa)
            closeLayout = findViewById(R.id.dnq)
            titleText = findViewById(R.id.hsv)
            actionButton = findViewById(R.id.hwh)
            loadingBar = findViewById(R.id.oob)
            statusText = findViewById(R.id.hsw)
            hintText = findViewById(R.id.hgc)
        }
        // 比例调整
        lifecycle.coroutineScope.launch {
            // Waits 100 ms so the dialog window has a laid-out decor view whose height can be
            // read; before layout the height can still be 0.
            delay(100)
            val dialogView = dialog
            val window = dialogView?.window
            val height = if (dialogView != null && window != null && window.decorView != null) {
                window.decorView.height
            } else {
                INITIAL_STATE
            }
            // Example: with a screen height of 2400 and a decor height of 2280, the frame is
            // resized to full width by 2280; a height of 0 or at least 2400 keeps the full-screen
            // size set below.
            if (height > INITIAL_STATE && height < DisplayInfo.screenHeight)
                ViewUtils.setSize(
                    dialogFrame,
                    DisplayInfo.screenWidth,
                    height
                )
        }
        // Runs right away, before the delayed coroutine, so the frame starts at full screen size.
        ViewUtils.setSize(dialogFrame, DisplayInfo.screenWidth, DisplayInfo.screenHeight)

        (arguments?.getParcelable<PayParam>(
            "kppearm__yyaa".onPause()
        ) as? PayParam)?.let {
            // This block runs only when the arguments hold a PayParam; otherwise no click handlers
            // are set, no query starts, and payParam keeps its default value.
            ErrorLogger.log(
                "HeiPAltftRyvluctyaisa".onPause(),
                "raclaspuSp=e,eye tnge".onPause() + it.payScene
            )
            // payParam has to be replaced before queryOrder runs, because every query and
            // analytics call reads its orderId and productType.
            payParam = it
            titleText.text = it.amount
            AnalyticsTracker.send(
                "plutyeras_".onPause(),
                "plyss_woae_trhu".onPause(),
                productId = payParam.productId,
                payTagId = payParam.payTagId, walletType = payParam.walletType
            )
            // An empty listener makes closeLayout clickable, so taps on the dialog content are
            // consumed there and do not reach dialogFrame's dismissing click handler.
            closeLayout.setOnClickListener { }
            // Taps on the frame around the content dismiss the dialog through the same path as the
            // action button.
            dialogFrame.debouncedClick {
                reportAndDismiss(this@PayDialogFragment)
            }
            actionButton.debouncedClick {
                reportAndDismiss(this@PayDialogFragment)
            }
            // Starts the first status query; later queries come only from pollOrFail.
            queryOrder()
        }

        (activity as? ActivityHost)?.let {
            // Runs whether or not a PayParam was found, registering the host activity as the
            // payment handler's listener when it implements ActivityHost.
            ServiceLocator.get(PaymentHandler::class.java).setListener(it)
        }
        // Plays the entry animation on the content container.
        ViewUtils.animateWithListener(closeLayout, R.anim.cz)
    }

    /**
     * Sends a single status request for payParam.orderId. It uses the VIP endpoint only when
     * productType equals "type_vip" and the coin endpoint for any other value, including null.
     * Each response either finishes the flow through updatePayUi or hands off to pollOrFail.
     */
    fun queryOrder() {
        if (payParam.productType == "type_vip") {
            // 查询订单状态
            FlowUtils.wrapFlowWithBuffer(
                ServiceFactory.getService(AssetsApi::class.java, true, true).queryVipOrder(payParam.orderId)
            ).apply {
                successEvents.observeSuccess(null) {
                    // A null result returns without calling pollOrFail, so no further query is
                    // scheduled from this response.
                    val result = it ?: return@observeSuccess
                    ErrorLogger.log(
                        "HeiPAltftRyvluctyaisa".onPause(),
                        "puatt  yssa".onPause() + result.payStatus
                    )
                    // 支付状态 2：支付成功，3：支付失败
                    when (result.payStatus) {
                        // Status 2 is success and 3 is failure, as the comment above states; every
                        // other value keeps polling.
                        2 -> {
                            if (resultHandled.compareAndSet(false, true)) {
                                paid = true
                                AnalyticsTracker.send(
                                    "plutyeras_".onPause(),
                                    "pl_utseusya_rc".onPause(),
                                    payParam.payScene.name, orderId = payParam.orderId, targetUid = payParam.targetUid,
                                    productId = payParam.productId, productType = payParam.productType,
                                    amount = payParam.amount, currency = payParam.currency,
                                    payTagId = payParam.payTagId, walletType = payParam.walletType
                                )
                                updatePayUi(this@PayDialogFragment, true)
                                // Local VIP data is updated only when the response reports that
                                // the user has become VIP; the UI shows success either way.
                                if (result.hasBecomeVip()) {
                                    UserManager.settings.configStore.set(true)
                                    val vip = result.isVip
                                    // When isVip is null, the stored preference gets the decoded
                                    // fallback string instead.
                                    val vipState = vip ?: "no".onPause()
                                    UserManager.settings.prefs
                                        .putString(
                                            "kivpysie__".onPause(),
                                            vipState
                                        )
                                    val user = UserManager.getCurrentUser()
                                    val vipExpire = result.vipExpire
                                    user?.vipExpire = vipExpire.toString()
                                    user?.isVip = vip
                                    val vipLevel = result.vipLevel
                                    // A vipLevel of 0 or below leaves the user's current level
                                    // unchanged, while the expiry and VIP flag are always written.
                                    if (vipLevel > 0) {
                                        user?.vipLevel = vipLevel.toString()
                                    }
                                }
                            }
                        }

                        3 -> {
                            if (resultHandled.compareAndSet(false, true)) {
                                AnalyticsTracker.send(
                                    "plutyeras_".onPause(),
                                    "plyfs_liae_trau".onPause(),
                                    payParam.payScene.name, orderId = payParam.orderId, targetUid = payParam.targetUid,
                                    productId = payParam.productId, productType = payParam.productType,
                                    amount = payParam.amount, currency = payParam.currency,
                                    payTagId = payParam.payTagId, walletType = payParam.walletType
                                )
                                updatePayUi(this@PayDialogFragment, false)
                            }
                        }

                        else -> {
                            // Statuses other than 2 and 3 (for example a pending order) count
                            // toward the retry limit just like errors.
                            pollOrFail(this@PayDialogFragment) // 其他状态则继续轮询
                        }
                    }
                }
                // Network or server errors also go through pollOrFail, so they use up the same
                // twelve attempts.
                errorEvents.observeError(null) {
                    pollOrFail(this@PayDialogFragment)
                }
                // Listeners are attached before startLoad, so the first emission is not missed;
                // the load is tied to the fragment's lifecycle scope.
                startLoad(lifecycle.coroutineScope)
            }
        } else {
            FlowUtils.wrapFlowWithBuffer(
                ServiceFactory.getService(AssetsApi::class.java, true, true).queryCoinOrder(payParam.orderId)
            ).apply {
                successEvents.observeSuccess(null) success@{
                    val result = it ?: return@success
                    // The preference flag is written only when isPaid is true and the user's
                    // repurchase flag is false; a false or null isPaid writes nothing.
                    result.isPaid()?.let { isPaid ->
                        if (!UserManager.isRepurchaseFlag && isPaid) {
                            UserManager.settings.prefs.putBoolean("ka_spd_yiie".onPause(), isPaid)
                        }
                    }
                    ErrorLogger.log(
                        "HeiPAltftRyvluctyaisa".onPause(),
                        "puatt  yssa".onPause() + result.payStatus
                    )
                    // Coin orders use the response's own helpers instead of numeric codes:
                    // isPaySuc is checked first, then isPayFail, and if neither holds the query is
                    // retried.
                    val successPayStatus = result.isPaySuc()
                    if (successPayStatus) {
                        if (resultHandled.compareAndSet(false, true)) {
                            paid = true
                            AnalyticsTracker.send(
                                "plutyeras_".onPause(),
                                "pl_utseusya_rc".onPause(),
                                payParam.payScene.name, orderId = payParam.orderId, targetUid = payParam.targetUid,
                                productId = payParam.productId, productType = payParam.productType,
                                amount = payParam.amount, currency = payParam.currency,
                                payTagId = payParam.payTagId, walletType = payParam.walletType
                            )
                            updatePayUi(this@PayDialogFragment, true)
                            // On success the wallet balance is updated from the server's
                            // displayCoins, and the product id is stored, or a decoded default
                            // string when productId is null.
                            CoinBalance.update(result.displayCoins)
                            ConfigHolder.prefsLazy.value.putString(
                                "lnap_iaio__tsycd".onPause(),
                                payParam.productId ?: "".onPause()
                            )
                        }
                    } else {
                        val failPayStatus = result.isPayFail()
                        if (failPayStatus) {
                            if (resultHandled.compareAndSet(false, true)) {
                                AnalyticsTracker.send(
                                    "plutyeras_".onPause(),
                                    "plyfs_liae_trau".onPause(),
                                    payParam.payScene.name, orderId = payParam.orderId, targetUid = payParam.targetUid,
                                    productId = payParam.productId, productType = payParam.productType,
                                    amount = payParam.amount, currency = payParam.currency,
                                    payTagId = payParam.payTagId, walletType = payParam.walletType
                                )
                                updatePayUi(this@PayDialogFragment, false)
                            }
                        } else {
                            // Undecided coin orders are retried under the same counter and limit
                            // as VIP orders.
                            pollOrFail(this@PayDialogFragment)
                        }
                    }
                }
                errorEvents.observeError(null) {
                    pollOrFail(this@PayDialogFragment)
                }
                startLoad(lifecycle.coroutineScope)
            }
        }
    }

    override fun setupListeners() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Makes the window background transparent and the window match the parent in both directions,
     * so dialogFrame can cover the whole screen and set its own background.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return dialog
    }

    /**
     * Runs whether or not a result was ever received. It refreshes the user, posts the outcome on
     * the event bus, handles the paid or unpaid follow-up, and always ends with a closing
     * analytics event.
     */
    override fun onDestroy() {
        super.onDestroy()
        ErrorLogger.log("HeiPAltftRyvluctyaisa".onPause(), "plouy  tdsetsyaerr".onPause())
        // GlobalScope is used because this fragment's lifecycle scope is being cancelled during
        // destruction.
        GlobalScope.launch { UserManager.refreshUser() }
        // Only productType "type_coin" is reported as Coin; any other value, including "type_vip"
        // or null, is reported as Vip, and the paid flag is posted with it.
        EventBus.post(
            PagedFlagState(
                if (payParam.productType == "type_coin") PayMethod2.Coin
                else PayMethod2.Vip, paid
            )
        )
        if (paid && payParam.productId?.contains("onec".onPause(), false) == true) {
            UserManager.settings.prefs.putBoolean(
                "kfyiyts_apeasrh__".onPause(),
                "1".onPause() == "0"
            )
        }
        // The purchase is recorded only for a confirmed success: the amount is tracked, the config
        // store is set, and a labelled purchase event is sent.
        if (paid) {
            PaymentTracker.trackContent(payParam.amount)
            UserManager.settings.configStore.set(true)
            val needPay = payParam.payScene
            // LiveRoomPay, LiveRoomVideo, LiveGiftBag and PartyPartOpen always get the first
            // label. InfoVideo, ChatVideo, LiveRoomSendGift and Web get it only when
            // AppUtils.isLiveSessionReady() returns true. Every other scene gets the second label.
            val p = when (needPay) {
                EventScene.LiveRoomPay, EventScene.LiveRoomVideo, EventScene.LiveGiftBag, EventScene.PartyPartOpen -> "isdnei"

                EventScene.InfoVideo, EventScene.ChatVideo, EventScene.LiveRoomSendGift, EventScene.Web -> {
                    if (AppUtils.isLiveSessionReady())
                        "isdnei"
                    else
                        "outside"
                }

                else -> "outside"
            }.onPause()
            AnalyticsTracker.sendPurchase(
                p,
                payParam.productId,
                payParam.amount,
                "UDS".onPause(),
                needPay.name
            )
            // After a payment, the surrounding payment UI is closed as well: a HalfPaymentActivity
            // host is finished, otherwise a parent PaymentDialog is dismissed.
            if (activity is HalfPaymentActivity) {
                activity?.finish()
            } else {
                if (parentFragment is PaymentDialog) {
                    (parentFragment as PaymentDialog).dismissAllowingStateLoss()
                }
            }
        } else {
            // When no payment was confirmed, the content endpoint is called, and its success or
            // error is only logged and reported.
            FlowUtils.wrapFlowWithBuffer(
                ContentApi.ContentHelper.provokeCallFromClient(ServiceFactory.getService(ContentApi::class.java, true, true))
            ).apply {
                successEvents.observeSuccess(null) {
                    it?.let {
                        ErrorLogger.log(
                            "HeiPAltftRyvluctyaisa".onPause(),
                            "peycn llaa lcac".onPause()
                        )
                        EventReporter.report(TrackEvent("peycn_llaa_lcac".onPause()))
                    }
                }
                errorEvents.observeError(null) {
                    ErrorLogger.log(
                        "HeiPAltftRyvluctyaisa".onPause(),
                        "pee a  rcy ccoranllarl".onPause() + it.message
                    )
                }
                // Uses GlobalScope, so the request can finish after the fragment is gone.
                startLoad(GlobalScope)
            }
        }
        // Sent on every destroy, paid or not, with the paid flag passed as a string.
        AnalyticsTracker.send(
            "plutyeras_".onPause(),
            "pl_raye_euepl_vgseata".onPause(),
            payParam.payScene.name, orderId = payParam.orderId, targetUid = payParam.targetUid,
            param = paid.toString(), productId = payParam.productId, productType = payParam.productType,
            payTagId = payParam.payTagId, walletType = payParam.walletType
        )
    }
}
