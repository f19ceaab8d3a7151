/*
 * Shows the outcome of a payment order by asking the server whether the order is paid and
 * re-asking on a timer until it is paid, a request fails or a poll limit is reached.
 * onAfterContent reads the PayParam from the intent extras, wires the buttons and starts the first
 * query. queryOrderStatus picks the VIP or coin endpoint, then either shows success once or hands
 * off to pollPayResult, which waits and queries again. The fields payParam, pollCount and
 * isSuccess carry state across these calls, and releaseResources uses them at teardown to refresh
 * the user, post a PagedFlagState event and report analytics.
 */
package app.ui.pay.order.result

import StringDecoder.StringDecoder
import kotlinx.coroutines.GlobalScope
import app.message2.AnalyticsTracker
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.coroutineScope
import app.api3.AssetsApi
import app.api3.ContentApi as ServerApi
import app.ui14.BaseActivity
import request.RequestWrapper
import com.prirerex.lib.images.ImageUtils
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.controller.PayParam
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import app.event2.EventBus
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util8.AppUtils as LiveState
import app.service.ServiceLocator
import app.core4.Logger
import app.model.data.PagedFlagState
import app.model.data.PayMethod2
import api.gson.ServiceFactory
import payment.PaymentHandler
import app.flow.toRequest as asRequest
import app.analytics3.PaymentTracker
import app.user3.UserManager
import androidx.core.content.ContextCompat

class PayResultActivity : BaseActivity() {

    // 状态UI
    lateinit var rootLayout: ConstraintLayout
    lateinit var contactButton: TextView
    lateinit var retryButton: TextView
    lateinit var titleText: TextView
    lateinit var statusText: TextView
    lateinit var loadingLayout: LinearLayout  // 加载进度布局

    // 轮询
    var pollCount: Int = 0
    /**
     * With the 5 s interval this allows 12 queries and 11 waits, about 55 s plus request time.
     * pollCount is incremented before the check, so the 12th unpaid result gives up.
     */
    val maxPollCount = 12  // 最大轮询次数
    val pollIntervalMillis = 5000L  // 5秒

    // 参数
    var payParam = PayParam()
    /**
     * Set only when a query confirms the order is paid. releaseResources reads it to choose the
     * event payload and the success or failure branch.
     */
    var isSuccess = false

    // 防重复处理
    val resultReceived = AtomicBoolean(false)

    // ============================================================================
    // 初始化
    // ============================================================================
    override fun getLayoutId(): Int = R.layout.s9v

    /**
     * Left empty because all view and parameter setup happens in onAfterContent.
     */
    override fun initComponents() {
    }

    override fun onAfterContent() {
        // ========== 初始化UI控件 ==========
        val view = rootView
        rootLayout = view.findViewById(R.id.dnq)
        titleText = view.findViewById(R.id.hsv)
        contactButton = view.findViewById(R.id.hwh)
        retryButton = view.findViewById(R.id.hw7)
        view.findViewById<FrameLayout>(R.id.dsr)
        statusText = view.findViewById(R.id.hsw)
        loadingLayout = view.findViewById(R.id.ojy)

        // ========== 读取初始化参数 ==========
        (intent.extras?.getParcelable<Parcelable>(StringDecoder.decode("kppearm__yyaa")) as? PayParam)?.let { p ->
            Logger.d(StringDecoder.decode("PtlullrneaoreRoCyts"), "${StringDecoder.decode("raclaspuSp=e,eye tnge")}${p.payScene}")
            // Replaced only when the extra is a PayParam. Otherwise the default PayParam stays, no
            // button is wired and no query starts.
            payParam = p
            titleText.text = p.amount
            AnalyticsTracker.track(
                name = StringDecoder.decode("plutyeras_"),
                category = StringDecoder.decode("plyss_woae_trhu"),
                productId = p.productId,
                payWay = p.payTagId,
                walletType = p.walletType
            )
            // An empty listener still makes the root clickable, so taps on the background are
            // consumed by it.
            rootLayout.setOnClickListener {
            }
            contactButton.setOnClickListener {
                finish()
            }
            retryButton.setOnClickListener { queryOrderStatus() }
            // 查询订单（自动轮询）
            queryOrderStatus()
        }
        // Runs even when no PayParam arrived, so this activity is registered with PaymentHandler
        // in every case.
        ServiceLocator.get(PaymentHandler::class.java).setListener(this)
    }

    /**
     * Picks the endpoint by productType. Only the exact "type_vip" uses the VIP query, and every
     * other type, including an empty one, uses the coin query.
     */
    fun queryOrderStatus() {
        if (payParam.productType == "type_vip") {
            val request = ServiceFactory.create(AssetsApi::class.java, true, true)
                .queryVipOrder(payParam.orderId) // 订单查询
                .asRequest()
            request.onSuccess.set(null) { result ->
                // Pay status 2 is a paid VIP order.
                val paid = result?.payStatus == 2
                if (paid) {
                    // A retry tap can overlap a pending poll, so two queries may both report paid.
                    // compareAndSet lets only the first one set isSuccess and show success.
                    if (resultReceived.compareAndSet(false, true)) {
                        isSuccess = true
                        showPayResult(true)
                    }
                } else {
                    // A null result lands here as well and counts as unpaid, so it keeps polling.
                    pollPayResult()
                }
            }
            // A failed request shows failure at once and schedules no further poll, so the loop
            // stops until retry is tapped.
            request.onFail.set(null) { _ -> showPayResult(false) }
            // The request runs in the lifecycle scope, so it is cancelled when the activity is
            // destroyed.
            request.execute(lifecycle.coroutineScope)
        } else {
            val request = ServiceFactory.create(AssetsApi::class.java, true, true)
                .queryCoinOrder(payParam.orderId) // 订单查询
                .asRequest()
            request.onSuccess.set(null) { result ->
                val paid = result?.isPaySuc() == true
                if (paid) {
                    if (resultReceived.compareAndSet(false, true)) {
                        isSuccess = true
                        showPayResult(true)
                    }
                } else {
                    pollPayResult()
                }
            }
            request.onFail.set(null) { _ -> showPayResult(false) }
            request.execute(lifecycle.coroutineScope)
        }
    }

    /**
     * INVISIBLE keeps the retry button's layout space while GONE collapses the loader. The
     * drawable goes in the top slot, above the text. If ImageUtils returns null, any drawable set
     * before stays.
     */
    private fun showPayResult(isSuccess: Boolean) {
        retryButton.visibility = View.INVISIBLE
        loadingLayout.visibility = View.GONE
        statusText.visibility = View.VISIBLE

        if (!isSuccess) {
            statusText.text = this.getString(R.string.qw9)
            statusText.setTextColor(ContextCompat.getColor(this, R.color.cgg))

            ImageUtils.getDrawable(this, R.mipmap.ldu)?.let { drawable ->
                statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null)
            }
        } else {
            statusText.text = this.getString(R.string.qwl)
            statusText.setTextColor(ContextCompat.getColor(this, R.color.cm0))

            ImageUtils.getDrawable(this, R.mipmap.l75)?.let { drawable ->
                statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null)
            }
        }
    }

    private fun pollPayResult() {
        pollCount++
        if (pollCount >= maxPollCount) {
            // Reports a poll-limit analytics event with the order details before showing failure.
            AnalyticsTracker.track(
                name = StringDecoder.decode("plutyeras_"),
                category = StringDecoder.decode("pltreyv__usio_resemta"),
                tag = payParam.payScene.name,
                uid = payParam.targetUid,
                orderId = payParam.orderId,
                productId = payParam.productId,
                productPrice = payParam.productType,
                payWay = payParam.payTagId,
                walletType = payParam.walletType
            )
            showPayResult(false)
            return
        }

        // 等待一个轮询间隔后再次查询订单
        lifecycle.coroutineScope.launch {
            delay(pollIntervalMillis)
            // The delayed re-query runs in the lifecycle scope, so a pending poll is dropped when
            // the activity is destroyed.
            queryOrderStatus()
        }
    }

    /**
     * Teardown hook that reports the final outcome held in isSuccess and payParam.
     */
    override fun releaseResources() {
        super.releaseResources()
        Logger.d(StringDecoder.decode("PtlullrneaoreRoCyts"), StringDecoder.decode("plouy  tdsetsyaerr"))

        // GlobalScope lets the user refresh keep running after this screen's lifecycle scope is
        // cancelled.
        GlobalScope.launch {
            UserManager.refreshUser()
        }

        // Only the exact "type_coin" maps to Coin; any other type, "type_vip" included, posts Vip.
        val isCoin = payParam.productType == "type_coin"
        EventBus.post(PagedFlagState(if (isCoin) PayMethod2.Coin else PayMethod2.Vip, isSuccess))

        // The third argument makes contains case-sensitive.
        if (isSuccess && payParam.productId.contains(StringDecoder.decode("onec"), false)) {
            val switch = StringDecoder.decode("1")
            UserManager.store.prefs().putBoolean(StringDecoder.decode("kfyiyts_apeasrh__"), switch == "0")
        }

        if (isSuccess) {
            PaymentTracker.trackContent(payParam.oriPrice)

            // Reached only after a confirmed payment.
            UserManager.store.configStore.set(true)

            val scene = payParam.payScene
            // && binds tighter than ||, so LiveRoomPay, LiveRoomVideo, LiveGiftBag and
            // PartyPartOpen always pick the first label. The other four scenes pick it only when
            // LiveState.isLiveSessionReady(). For example, ChatVideo with no ready session gets
            // the second label.
            val scene_next = if (
                scene == EventScene.LiveRoomPay
                || scene == EventScene.LiveRoomVideo
                || scene == EventScene.InfoVideo && LiveState.isLiveSessionReady()
                || scene == EventScene.ChatVideo && LiveState.isLiveSessionReady()
                || scene == EventScene.LiveRoomSendGift && LiveState.isLiveSessionReady()
                || scene == EventScene.Web && LiveState.isLiveSessionReady()
                || scene == EventScene.LiveGiftBag
                || scene == EventScene.PartyPartOpen
            ) StringDecoder.decode("isdnei") else StringDecoder.decode("outside")
            AnalyticsTracker.sendQuintupleNine(scene_next, payParam.productId, payParam.oriPrice, StringDecoder.decode("UDS"), scene.name)

        } else {
            // On an unconfirmed payment this issues a client-side call through ContentHelper. Both
            // callbacks are empty, so its result does not affect this screen.
            val request = ServerApi.ContentHelper
                .provokeCallFromClient(ServiceFactory.create(ServerApi::class.java, true, true))
                .asRequest()
            request.onSuccess.set(null) { _ ->
            }
            request.onFail.set(null) { _ ->
            }
            request.execute(lifecycle.coroutineScope)
        }

        // Sent for both outcomes, with operType carrying "true" or "false".
        AnalyticsTracker.track(
            name = StringDecoder.decode("plutyeras_"),
            category = StringDecoder.decode("pl_raye_euepl_vgseata"),
            tag = payParam.payScene.name,
            uid = payParam.targetUid,
            orderId = payParam.orderId,
            productId = payParam.productId,
            productPrice = payParam.productType,
            payWay = payParam.payTagId,
            walletType = payParam.walletType,
            operType = isSuccess.toString()
        )
    }

    companion object {
        const val FLAG_NONE: Int = 0
    }
}
