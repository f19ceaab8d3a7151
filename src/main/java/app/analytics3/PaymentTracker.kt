/*
 * Sends payment analytics built from a PaySuccessCmd. trackPaySuccess logs the payment and then,
 * gated by the command's own per-channel flags, logs a purchase through PurchaseTracker, through
 * AnalyticsLogger, and as one or two Adjust revenue events whose tokens come from package-keyed
 * maps. Any exception there is logged and dispatched as an error event instead of propagating.
 * trackPurchaseMilestones dispatches independent events for purchase-count thresholds and D0
 * flags. trackContent sends a content event plus one of two follow-up events, and reportError
 * dispatches one error event. No per-call state is kept; gmsAvailable is computed once when the
 * object initialises.
 */
package app.analytics3

import StringDecoder.StringDecoder as StringDecoder2
import android.os.Bundle
import android.text.TextUtils
import app.analytics.AppInfo
import app.analytics4.AnalyticsLogger
import app.analytics4.EventBuilder
import app.context5.AppContextHolder2
import app.core4.Logger
import app.purchase.tracking.PurchaseTracker
import app.service.ServiceLocator
import app.user3.UserManager
import app.util.text.TextBuilders
import app.util7.PlayServicesUtil
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.prirerex.lite.vibe.app.DatingApplication
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.PaySuccessCmd
import log.api.Analytics.EventDispatcher
import java.math.BigDecimal
import java.util.Currency

/**
 * 支付追踪器
 * 负责支付成功事件的多平台上报和统计
 *
 * 支持的平台：
 * - Facebook Purchase Tracking
 * - Firebase Analytics
 * - Adjust Revenue Tracking
 *
 * 支持的事件类型：
 * - 支付成功（trackPaySuccess）
 * - 购买里程碑（2/3/4次购买）
 */
object PaymentTracker {

    // GMS 可用性标志
    val gmsAvailable: Boolean = PlayServicesUtil.isPlayServicesAvailable()

    /**
     * 追踪支付成功
     *
     * 上报流程：
     * 1. 解析支付参数
     * 2. 上报到 Facebook
     * 3. 上报到 Firebase
     * 4. 上报到 Adjust
     *
     * @param data PaySuccessCmd 包含支付信息
     */
    fun trackPaySuccess(data: PaySuccessCmd) {
        // 提取支付参数
        val isVip = data.callbackType.equals("vip")
        // isVip above is an exact, case-sensitive match on callbackType; any other value,
        // including different casing, counts as non-VIP and picks the second type below.
        val productId = data.productId
        val price = data.price
        val isFacebook = data.isFacebook
        val isFirebase = data.isFirebase
        val isAdjust = data.isAdjust
        val isFirstPay = data.isFirstPay

        // All channels share one try, so an exception in one channel skips every channel after it
        // for this payment.
        try {
            val TAGs = StringDecoder2.decode("de-r-preqyopatr")

            Logger.log(
                TAGs,
                StringDecoder2.decode("iVps=i") + isVip +
                        StringDecoder2.decode(",acpeu=iv rle") + price +
                        StringDecoder2.decode(",Icut=orddp") + productId +
                        StringDecoder2.decode(" PrFsit=ysia") + isFirstPay
            )

            // 打印应用信息
            val appInfoSu = ServiceLocator.resolve(AppInfo::class.java).region
            // The region is only logged; nothing below reads it.
            Logger.d(TAGs, StringDecoder2.decode("peassd ccsi_ydu=") + appInfoSu)

            // 确定交易类型
            val type = if (isVip) {
                // type is one of two decoded constants chosen by isVip and is sent as a callback
                // parameter on both Adjust events.
                StringDecoder2.decode("vpi")
            } else {
                StringDecoder2.decode("gesm")
            }

            // ========== 上报到 Facebook ==========
            if (isFacebook) {
                val enable = PurchaseTracker.enabled
                // A tracker is created per call from the application context; a price that
                // BigDecimal rejects throws into the catch and skips the remaining channels.
                val purchaseTracker = PurchaseTracker.Initializer.create(AppContextHolder2.application)
                purchaseTracker.logPurchase(
                    BigDecimal(price),
                    Currency.getInstance(StringDecoder2.decode("UDS"))
                )
                Logger.log(TAGs, StringDecoder2.decode("iotaee crFrocirsbopePk"))
            }

            // ========== 上报到 Firebase ==========
            if (isFirebase) {
                val firebase = AnalyticsLogger.enabled
                // Uses firebasePrice rather than price, so this channel can report a different
                // amount from the others.
                AnalyticsLogger.logPurchase(data.firebasePrice, productId)
                Logger.log(TAGs, StringDecoder2.decode("istiee crFrarirsbopePe"))
            }

            // ========== 上报到 Adjust ==========
            if (isAdjust) {
                val packageName = DatingApplication.appContext.packageName
                // The token is looked up by the running app's package name; a missing entry is
                // replaced by a decoded fallback, and the event is sent only when the resulting
                // token is non-empty.
                var token = PackageMaps.ALL_PACKAGES[packageName]
                if (token == null) token = StringDecoder2.decode("")

                Logger.log(TAGs, StringDecoder2.decode("dtTay=pna-csdekquuSjo ") + token)

                if (!TextUtils.isEmpty(token)) {
                    // Revenue is price in the decoded currency code, with type and productId
                    // attached as callback parameters.
                    val adjustEvent = AdjustEvent(token)
                    adjustEvent.setRevenue(price, StringDecoder2.decode("UDS"))
                    adjustEvent.addCallbackParameter(StringDecoder2.decode("tyep"), type)
                    adjustEvent.addCallbackParameter(StringDecoder2.decode("pi_docurtd"), productId)
                    Adjust.trackEvent(adjustEvent)
                }

                // ========== Adjust 首充上报（特殊处理）==========
                if (data.isFirstPay) {
                    // Nested under isAdjust, so isFirstPay alone sends nothing; a first payment
                    // adds a second event whose token comes from GAME_PACKAGES and carries the
                    // same revenue and parameters.
                    val firstPayPackageName = DatingApplication.appContext.packageName
                    var firstPayToken = PackageMaps.GAME_PACKAGES[firstPayPackageName]
                    if (firstPayToken == null) firstPayToken = StringDecoder2.decode("")

                    Logger.log(
                        TAGs,
                        StringDecoder2.decode("aiuktyo c=tTrssnSsdseeuaPjcf") + firstPayToken
                    )

                    if (!TextUtils.isEmpty(firstPayToken)) {
                        val adjustEvent = AdjustEvent(firstPayToken)
                        adjustEvent.setRevenue(price, StringDecoder2.decode("UDS"))
                        adjustEvent.addCallbackParameter(StringDecoder2.decode("tyep"), type)
                        adjustEvent.addCallbackParameter(
                            StringDecoder2.decode("pi_docurtd"),
                            productId
                        )
                        Adjust.trackEvent(adjustEvent)
                    }
                }
            }
        } catch (e: Exception) {
            // 异常上报
            val TAGe = StringDecoder2.decode("de-r-preqyopatr")
            // The exception is not rethrown; its text is logged and also dispatched as the
            // parameter of an error event, so a failed report still leaves a trace.
            Logger.log(TAGe, StringDecoder2.decode("rienfxebt etpe  aroreoispc") + e)

            val builder = EventBuilder(
                StringDecoder2.decode("pra_roeoptr_yrer")
            )
            builder.putParam(StringDecoder2.decode("tyep"), e.toString())
            EventDispatcher.dispatch(builder, false, 3)
        }
    }

    /**
     * 追踪购买里程碑
     *
     * 按购买次数及 D0 标志上报对应的里程碑事件
     *
     * @param data PaySuccessCmd 支付成功命令
     * @param value 事件参数
     */
    fun trackPurchaseMilestones(data: PaySuccessCmd, value: Bundle) {
        // ========== 2次及以上购买 ==========
        if (data.totalPurchaseTimes >= 2) {
            // The thresholds are checked independently and are cumulative: totalPurchaseTimes 4
            // dispatches this event and the >=3 and >=4 ones, 2 dispatches only this one, and 1 or
            // less dispatches none. Only this event forwards the command's own three channel
            // flags; every event below passes the fixed values true, false, true.
            EventBuilder(
                StringDecoder2.decode("racrhep_sue")
            ).dispatchWithValues(
                value,
                data.facebookPrice,
                data.firebasePrice,
                data.kochavaPrice,
                data.isKochava,
                data.isFacebook,
                data.isFirebase
            )
        }

        // ========== 首次购买 ==========
        if (data.isFirstPay) {
            // This check does not depend on the count checks, so a first payment with
            // totalPurchaseTimes 1 dispatches this event alone.
            EventBuilder(
                StringDecoder2.decode("frsscp_uarihte")
            ).dispatchWithValues(
                value,
                data.facebookPrice,
                data.firebasePrice,
                data.kochavaPrice,
                true,  // isKochava
                false, // isFacebook（首购不上报Facebook）
                true   // isFirebase
            )
        }

        // ========== 3次及以上购买 ==========
        if (data.totalPurchaseTimes >= 3) {
            EventBuilder(
                StringDecoder2.decode("rscupra3_hee")
            ).dispatchWithValues(
                value,
                data.facebookPrice,
                data.firebasePrice,
                data.kochavaPrice,
                true,
                false,
                true
            )
        }

        // ========== 4次及以上购买 ==========
        if (data.totalPurchaseTimes >= 4) {
            EventBuilder(
                StringDecoder2.decode("rscupra4_hee")
            ).dispatchWithValues(
                value,
                data.facebookPrice,
                data.firebasePrice,
                data.kochavaPrice,
                true,
                false,
                true
            )
        }

        // ========== D0 首购 ==========
        if (data.isFirstPurchaseD0) {
            // The four D0 flags are separate booleans, each checked on its own, so one payment can
            // dispatch several of these events with the same value bundle.
            EventBuilder(
                StringDecoder2.decode("fciatdsruh_srep0")
            ).dispatchWithValues(
                value,
                data.facebookPrice,
                data.firebasePrice,
                data.kochavaPrice,
                true,
                false,
                true
            )
        }

        // ========== D0 复购 ==========
        if (data.isRepurchaseD0) {
            EventBuilder(
                StringDecoder2.decode("rsred_0uahpec")
            ).dispatchWithValues(
                value,
                data.facebookPrice,
                data.firebasePrice,
                data.kochavaPrice,
                true,
                false,
                true
            )
        }

        // ========== D0 新用户 ROI ==========
        if (data.isNewRoiD0) {
            EventBuilder(
                StringDecoder2.decode("nd_0worei_")
            ).dispatchWithValues(
                value,
                data.facebookPrice,
                data.firebasePrice,
                data.kochavaPrice,
                true,
                false,
                true
            )
        }

        // ========== D0 复购 ROI ==========
        if (data.isReRoiD0) {
            EventBuilder(
                StringDecoder2.decode("r0er_i_do")
            ).dispatchWithValues(
                value,
                data.facebookPrice,
                data.firebasePrice,
                data.kochavaPrice,
                true,
                false,
                true
            )
        }
    }

    /**
     * 追踪内容事件
     *
     * @param content 内容标识
     */
    fun trackContent(content: String?) {
        try {
            // Dispatched before any parsing, so this event goes out even when content is null or
            // not numeric; gmsAvailable is sent as "true" or "false".
            val firebaseBuilder = EventBuilder(
                StringDecoder2.decode("ggnyed_cosrum_rctseao_he_")
            )
            firebaseBuilder.putParam(StringDecoder2.decode("CONTENT"), content)
            firebaseBuilder.putParam(
                StringDecoder2.decode("gaaa_vlelisb"),
                gmsAvailable.toString()
            )
            firebaseBuilder.dispatch(false, true, true, true)

            // ========== 将内容解析为整数 ==========
            var callCount: Int? = null
            if (content != null) {
                // content is parsed as a float and truncated toward zero: "12.9" gives 12, "-3.5"
                // gives -3, "1e12" clamps to Int.MAX_VALUE, and null or "abc" leaves callCount
                // null.
                val num = content.toFloatOrNull()
                if (num != null) callCount = num.toInt()
            }

            // This flag selects which follow-up event is sent; only the second one carries the
            // count, as a string, or null when parsing failed.
            val usePeriodTime = UserManager.isPrivateCallEnabled

            if (usePeriodTime) {
                val builder3 = EventBuilder(
                    StringDecoder2.decode("mrs_epuhureec_brsa")
                )
                builder3.dispatch(false, true, true, true)
            } else {
                val builder33 = EventBuilder(
                    StringDecoder2.decode("mfruterss_u_sahbrp_eci")
                )
                builder33.putParam(
                    StringDecoder2.decode("pcier"),
                    callCount?.toString() ?: null
                )
                builder33.dispatch(true, true, true, true)
            }
        } catch (e: Exception) {
            // Errors here are only logged; unlike trackPaySuccess, no error event is dispatched.
            val TAGe = StringDecoder2.decode("de-r-preqyopatr")
            Logger.log(TAGe, StringDecoder2.decode("rienfxebt etpe  aroreoispc") + e)
        }
    }

    /**
     * 上报错误事件
     *
     * @param productId 产品ID
     * @param error 错误信息
     */
    fun reportError(productId: String, error: String) {
        // This method has no try, so exceptions from building or dispatching reach the caller.
        // productId and error are paired with the two literal keys through TextBuilders and
        // dispatched with the same arguments as trackPaySuccess's error event.
        val builder = EventBuilder(StringDecoder2.decode("rats_iuqpee"))
        TextBuilders.setTwoEncoded(
            "aip", builder,
            productId, "eorrr",
            error
        )
        EventDispatcher.dispatch(builder, false, 3)
    }
}
