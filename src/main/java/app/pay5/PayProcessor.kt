/*
 * Starts a payment for a service order and relays its outcome to a Presenter, reporting an
 * analytics event at each step through RequestSender and EventTracker. startOrder records the
 * ProductInfo whose currency, name and description go into every later event. It then either calls
 * launchPayment directly or first shows a bottom-sheet picker whose ChannelChoiceListener calls
 * launchPayment. launchPayment stores the order, builds and checks a TranOdr, and then either
 * launches TranResultActivity with request code 153 or asks ConfigRequest for remote
 * configuration. onActivityResult accepts only that request code while an order is stored, and
 * maps the returned result code onto the TranCallback object, which reports the outcome and
 * notifies the listener installed by setCallback.
 */
package app.pay5

import app.dispatch4.CallbackAdapter
import strings.StringAppender as MessageAppender
import analytics.EventTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.context3.AppContext
import app.core4.ActivityTracker
import app.core4.DialogFactory
import app.core4.Logger
import app.config15.ConfigReader
import com.prirerex.lib.images.GlideExt
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.dialog.MultiActionClickListener
import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.PayTypeSelectConfig
import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.ServiceOrderInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.renvero.yapsdk.yap.model.TranError
import com.renvero.yapsdk.yap.model.TranOdr
import app.request.ConfigRequest
import app.cache2.DiskCache
import app.message2.AnalyticsTracker as RequestSender
import java.lang.ref.WeakReference
import app.dialog2.LoadingDialog
import app.livecall.DebugFieldFormatter as BooleanAppender
import app.payment.gateway.PaymentGateway
import app.payment.gateway.PaymentMethod
import app.navigation.Presenter
import payment.PaymentService
import payment.ProductInfo
import sdkcore.CallbackHolder
import app.core4.Logger as SdkLog
import sdkcore.SdkPrefs
import sdkkeys.CoreTags
import sdkkeys.DataCleaner
import app.data.PayKeys
import app.service.ServiceLocator
import StringDecoder.StringDecoder
import StringDecoder.StringDecoder.decode as decodeStrSafe
import strings.StringConcat as Concat
import app.dispatch2.ActivityHost
import strings.StringAppender as PairAppender
import FieldFormatter.BuilderAppender
import StringUtils.StringContains
import StringUtils.StringUtils
import app.ads.PaymentController as LogRecord
import app.ads.PayListener
import checkout.SdkConfigCallback
import checkout.TranContext
import tranmanager.SdkApp
import app.context2.TranCallback
import app.context2.TranManager
import pay.sdk.checkout.ui.img.result.TranResultActivity
import app.serialize.SdkUtils

class PayProcessor : PaymentService {

    /**
     * Presenter told about outcomes by the callback object and by the 10004 branch of
     * onActivityResult; while null, outcomes are still reported as events but reach no screen.
     */
    var listener: Presenter? = null
    /**
     * Order last passed to launchPayment. onActivityResult does nothing while this is null, and
     * its mOderId is the id used to find the session and the id handed to onPayReady.
     */
    var order: ServiceOrderInfo? = null

    /**
     * Volatile flag; in this class it is only written, to false, by notifyCancel.
     */
    @Volatile
    var inProgress = false

    /**
     * Product details for the current run, replaced by startOrder and blanked in place by
     * removeListener. Each event reads currency, name and description from it at send time. Being
     * volatile, a reader on another thread sees the latest reference.
     */
    @Volatile
    var context: ProductInfo = ProductInfo()

    /**
     * Receives the outcome of a payment, either from onActivityResult or from whatever
     * CallbackAdapter forwards. Every method logs, reports one event carrying the order id and the
     * product fields, then notifies the listener if one is set.
     */
    val callback = object : TranCallback {
        // Builds one log line from the order id, the error message and the error code, then
        // reports an event that also carries the message and the code as a string before calling
        // onPayError.
        override fun onError(e: TranError, orderId: String?) {
            val builder = StringBuilder()
            BuilderAppender.appendWrapped("oredId=r", builder, orderId, " gs=m")
            MessageAppender.appendWithSuffix(builder, e.mMsg, " oec=d")
            // The numeric error code is appended last, after the message and its separator.
            val message = builder.append(e.mCode).toString()
            val logTag = decodeStrSafe("NlueaoMPdy")
            BooleanAppender.emit("rru=r terseol ", StringBuilder(), message, logTag)
            val errorMsg = e.mMsg
            // A null order id or message is swapped for a decoded string, so those event fields
            // are never null.
            RequestSender.sendWithFields(
                decodeStrSafe("napy_"),
                decodeStrSafe("na__yoertnrapr_r"),
                null,
                null,
                null,
                orderId ?: decodeStrSafe(""),
                errorMsg ?: decodeStrSafe(""),
                null,
                context.currency,
                null,
                null,
                null,
                context.name,
                null,
                null,
                context.description,
                null,
                null,
                null,
                null,
                e.mCode.toString(),
                null,
                null,
                null,
                15691420
            )
            // The listener is notified only if setCallback installed one and removeListener has
            // not cleared it since.
            listener?.let {
                decodeStrSafe("PEeaorrm tyrn")
                it.onPayError()
            }
        }

        // Reports the result event with the order id it was given; product fields come from the
        // current context, which may have been blanked by removeListener.
        override fun onResult(orderId: String?) {
            BooleanAppender.emit("rauln tcesecl ", StringBuilder(), orderId, decodeStrSafe("NlueaoMPdy"))
            RequestSender.sendWithFields(
                decodeStrSafe("napy_"),
                decodeStrSafe("nalnpataec__c_ynr"),
                null,
                null,
                null,
                orderId ?: decodeStrSafe(""),
                null,
                null,
                context.currency,
                null,
                null,
                null,
                context.name,
                null,
                null,
                context.description,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                16740060
            )
            // The listener is told through onPayFailed; the check on the stored order only
            // evaluates a decoded string and does not decide whether that call happens.
            listener?.let {
                val current = order
                if (current == null || current.mOderId == null) {
                    decodeStrSafe("")
                }
                it.onPayFailed()
            }
        }

        // Reports a progress event, then passes the stored order's id, not the orderId argument,
        // to onPayReady; with no stored order or id it passes a decoded fallback.
        override fun onProgress(orderId: String?) {
            BooleanAppender.emit("ru ts uscle", StringBuilder(), orderId, decodeStrSafe("NlueaoMPdy"))
            RequestSender.sendWithFields(
                decodeStrSafe("napy_"),
                decodeStrSafe("nc_as_puy"),
                null,
                null,
                null,
                orderId ?: decodeStrSafe(""),
                null,
                null,
                context.currency,
                null,
                null,
                null,
                context.name,
                null,
                null,
                context.description,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                16740060
            )
            listener?.let {
                it.onPayReady(order?.mOderId ?: decodeStrSafe(""))
            }
        }

        // Cancel follows the same path as onResult: one event, then onPayFailed on the listener if
        // one is set.
        override fun onCancel(orderId: String?) {
            BooleanAppender.emit("ras ccurl eps blcne setak", StringBuilder(), orderId, decodeStrSafe("NlueaoMPdy"))
            RequestSender.sendWithFields(
                decodeStrSafe("napy_"),
                decodeStrSafe("nep_rsapsy_"),
                null,
                null,
                null,
                orderId ?: decodeStrSafe(""),
                null,
                null,
                context.currency,
                null,
                null,
                null,
                context.name,
                null,
                null,
                context.description,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                16740060
            )
            listener?.let {
                val current = order
                if (current == null || current.mOderId == null) {
                    decodeStrSafe("")
                }
                it.onPayFailed()
            }
        }
    }

    /**
     * Handles results only while an order is stored and the request code is 153, the code
     * launchPayment passes to TranResultActivity.launch. Any other request, or a result arriving
     * before launchPayment ran, is ignored without an event.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (order != null && requestCode == 153) {
            Logger.info(decodeStrSafe("NlueaoMPdy"), decodeStrSafe("a tstitlciervuy"))
            RequestSender.sendWithFields(
                decodeStrSafe("napy_"),
                decodeStrSafe("nt_ryleca_uaps_t"),
                null,
                null,
                null,
                null,
                null,
                null,
                context.currency,
                null,
                null,
                null,
                context.name,
                null,
                null,
                context.description,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                16740092
            )
            // The session key is the stored order's id, not a value from the returned intent; the
            // intent's id is only compared against it further down.
            val orderId: String? = order?.mOderId
            val resultCallback: TranCallback = callback
            val tag = TranManager.TAG.name
            val builder = StringBuilder()
            // Logs the order id, the request code and the result code in one line before any
            // branch is taken.
            PairAppender.appendPair("ot AeIidvrRntsityl:duco", builder, orderId, ",teeCeusdr oq:", requestCode)
            SdkLog.d(tag, builder.append(decodeStrSafe(",Cs ed:etlrou")).append(resultCode).toString())
            // With an empty stored order id nothing more happens: no callback fires and no session
            // is touched.
            if (!TextUtils.isEmpty(orderId)) {
                // Result code 0 is Activity.RESULT_CANCELED. Together with a missing intent it
                // counts as a cancel and goes to onCancel without looking up the session.
                if (resultCode == 0 && data == null) {
                    SdkLog.i(tag, decodeStrSafe("cnklle.cacic "))
                    resultCallback.onCancel(orderId)
                } else {
                    val manager = TranManager.INSTANCE
                    // A missing session ends handling without any callback, so a second result for
                    // an order whose session was already removed is dropped.
                    val session = manager.sessions[orderId]
                    if (session != null) {
                        // The session is removed, under the manager's lock, only when a callback
                        // record exists for the order; that record is released first. The local
                        // session reference stays usable for the checks below either way.
                        val logRec: LogRecord? = TranManager.getCallbackById(orderId)
                        if (logRec != null) {
                            logRec.release()
                            synchronized(manager) {
                                manager.sessions.remove(orderId)
                            }
                        }
                        // The session's own request code must equal the incoming one and the
                        // intent must carry extras. Otherwise the result is dropped after the
                        // session cleanup above.
                        if (requestCode != -1 && session.requestCode == requestCode && data != null) {
                            val extras = data.extras
                            if (extras != null) {
                                val returnedId: String? = extras.getString(decodeStrSafe("oIrdd"))
                                // The id returned in the extras must equal the stored order id, so
                                // a result for a different order is discarded.
                                if (!TextUtils.isEmpty(returnedId) && returnedId == orderId) {
                                    // Maps result codes: 10001 becomes onError, 10002 onResult,
                                    // 10004 is handled inline, 10005 onProgress, and any other
                                    // code onResult. For example, 10005 with a matching id reaches
                                    // onProgress, which tells the listener onPayReady with the
                                    // stored order id.
                                    when (resultCode) {
                                        10001 -> {
                                            // Bundle.getInt returns 0 when the key is absent, so
                                            // an error without a code arrives as code 0; the
                                            // message may be null.
                                            val errMsg: String? = extras.getString(decodeStrSafe("ersrgM"))
                                            val errCode: Int = extras.getInt(decodeStrSafe("errCode"))
                                            resultCallback.onError(TranError(errCode, errMsg), returnedId)
                                            // The error is logged only after the callback has run,
                                            // so the listener is notified before this log line
                                            // appears.
                                            val errorLine = Concat.join("Tro:arErrn", StringBuilder(), errMsg)
                                            Log.e(tag, errorLine.toString())
                                        }
                                        10002 -> resultCallback.onResult(returnedId)
                                        10004 -> {
                                            extras.getString(decodeStrSafe("ersrgM"))
                                            // Code 10004 reports its own event with the returned
                                            // id and does not go through the callback object.
                                            RequestSender.sendWithFields(
                                                decodeStrSafe("napy_"),
                                                decodeStrSafe("nny_nigaeppd_"),
                                                null,
                                                null,
                                                null,
                                                returnedId,
                                                null,
                                                null,
                                                context.currency,
                                                null,
                                                null,
                                                null,
                                                context.name,
                                                null,
                                                null,
                                                context.description,
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                16740060
                                            )
                                            // The listener receives the stored order's id, or a
                                            // decoded fallback when no id is stored.
                                            listener?.let {
                                                val currentOrderId = order?.mOderId ?: decodeStrSafe("")
                                                it.onPayReady(currentOrderId)
                                            }
                                        }
                                        10005 -> resultCallback.onProgress(returnedId)
                                        else -> resultCallback.onResult(returnedId)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Entry point for a new payment. It stores productInfo before the first event so that event
     * already carries the new product fields. It then either launches the payment directly or
     * shows the two-option picker.
     */
    override fun startOrder(
        payInfo: ServiceOrderInfo,
        imageUrl: String?,
        title: String?,
        msg: String?,
        msgType: Int,
        productInfo: ProductInfo
    ) {
        context = productInfo
        RequestSender.sendWithFields(
            decodeStrSafe("napy_"),
            decodeStrSafe("nas_ttapry_"),
            null,
            null,
            null,
            payInfo.mOderId ?: decodeStrSafe(""),
            null,
            null,
            context.currency,
            null,
            null,
            null,
            context.name,
            null,
            null,
            context.description,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            16740060
        )
        // Clears the manager's initialized flag; launchPayment later reads it and passes it to
        // ConfigRequest.
        TranManager.INSTANCE.initialized = false
        Logger.info(decodeStrSafe("NlueaoMPdy"), decodeStrSafe("sytrp aat"))
        // The picker and the payment both need the topmost activity. Without one, an error event
        // is reported and the method returns without notifying the listener.
        val activity = ActivityTracker.findTopActivity(ActivityTracker.instance)
        if (activity == null) {
            RequestSender.sendWithFields(
                decodeStrSafe("napy_"),
                decodeStrSafe("nre_rrapoy_"),
                null,
                null,
                null,
                payInfo.mOderId ?: decodeStrSafe(""),
                decodeStrSafe("etol_a_currnrl"),
                null,
                context.currency,
                null,
                null,
                null,
                context.name,
                null,
                null,
                context.description,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                16739996
            )
            return
        }

        // Reads six picker settings from the same preferences store, one lookup each. Missing
        // values default to empty strings, a disabled toggle, and titles from the j1c and j1n
        // string resources.
        val channelListStr = StringDecoder.openPrefs(decodeStrSafe("baes"), decodeStrSafe("p_d_egeoly_etlaaptcyis"))
            .getString(decodeStrSafe("clenan_tslhi"), decodeStrSafe(""))
        val dialogToggle = StringDecoder.openPrefs(decodeStrSafe("baes"), decodeStrSafe("p_d_egeoly_etlaaptcyis"))
            .getBoolean(decodeStrSafe("dnoilbele_aag"), false)
        val firstImgUrl = StringDecoder.openPrefs(decodeStrSafe("baes"), decodeStrSafe("p_d_egeoly_etlaaptcyis"))
            .getString(decodeStrSafe("fctirulsipr__"), decodeStrSafe(""))
        val firstTitle = StringDecoder.openPrefs(decodeStrSafe("baes"), decodeStrSafe("p_d_egeoly_etlaaptcyis"))
            .getString(decodeStrSafe("fprntsemi__etay"), AppContext.getContext().getString(R.string.j1c))
        val secondImgUrl = StringDecoder.openPrefs(decodeStrSafe("baes"), decodeStrSafe("p_d_egeoly_etlaaptcyis"))
            .getString(decodeStrSafe("siorc_dpuce_nl"), decodeStrSafe(""))
        val secondTitle = StringDecoder.openPrefs(decodeStrSafe("baes"), decodeStrSafe("p_d_egeoly_etlaaptcyis"))
            .getString(decodeStrSafe("syeenm_t_paocnde"), AppContext.getContext().getString(R.string.j1n))

        // Picker configuration built from those values; the checks and the dialog views below read
        // them back through this object.
        val tranTypeWrapper = PayTypeSelectConfig(
            channelListStr,
            dialogToggle,
            firstImgUrl,
            firstTitle,
            secondImgUrl,
            secondTitle
        )
        val channelCode = payInfo.channelId
        val allowedChannels = tranTypeWrapper.channelList

        // The picker is offered only when the order's channel is in the configured list and the dialog is enabled
        var shouldShowDialog = false
        // Each non-empty comma-separated entry of the channel list is compared with the order's
        // channel. The first match sets shouldShowDialog to the toggle. For example, channel c1
        // with list c0,c1 and the toggle off matches c1 but leaves shouldShowDialog false, so
        // payment starts without the picker.
        if (channelCode != null && channelCode.length != 0) {
            // An exception while splitting or matching is printed and leaves shouldShowDialog
            // false, so payment still proceeds, only without the picker.
            try {
                if (!allowedChannels.isNullOrEmpty()) {
                    val splitList = StringUtils.split(
                        allowedChannels,
                        arrayOf(decodeStrSafe(",")),
                        0, 6
                    )
                    for (raw in splitList) {
                        if (raw.length > 0 && StringContains.matchIgnoreCase(raw, channelCode, true)) {
                            shouldShowDialog = tranTypeWrapper.dialogEnable
                            break
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // An empty channel, an empty list, no match or a disabled toggle all skip the picker.
        if (!shouldShowDialog) {
            launchPayment(activity, payInfo)
            return
        }

        // Reports that the picker is about to be shown; nothing else is reported until the user
        // picks an option.
        RequestSender.sendWithFields(
            decodeStrSafe("napy_"),
            decodeStrSafe("na_apyigod_l"),
            null,
            null,
            null,
            payInfo.mOderId ?: decodeStrSafe(""),
            null,
            null,
            context.currency,
            null,
            null,
            null,
            context.name,
            null,
            null,
            context.description,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            16740060
        )
        // Both options of the picker end in launchPayment through this listener, with the same
        // activity that hosts the dialog.
        val listener2 =
            ChannelChoiceListener(
                payInfo,
                tranTypeWrapper,
                this,
                activity
            )
        // The layout is inflated without a parent and handed to the dialog factory before its
        // views are filled in.
        val inflated =
            LayoutInflaterProvider.from(activity).inflate(R.layout.mfv, null)
        val dialog = DialogFactory.showBottomDialog(activity, inflated, false, 28)
        val titleView = inflated.findViewById<TextView>(R.id.ovy)
        val iconView = inflated.findViewById<ImageView>(R.id.h0l)
        val amountText = inflated.findViewById<TextView>(R.id.oo3)
        val leftItemView = inflated.findViewById<View>(R.id.dvx)
        val leftTitleView = inflated.findViewById<TextView>(R.id.dvo)
        val leftIconView = inflated.findViewById<ImageView>(R.id.dvv)
        val rightItemView = inflated.findViewById<View>(R.id.h2s)
        val rightTitleView = inflated.findViewById<TextView>(R.id.h20)
        val rightIconView = inflated.findViewById<ImageView>(R.id.h2w)
        // Each view is null-checked, so a layout lacking one of these ids only loses that part of
        // the picker.
        if (titleView != null) {
            titleView.text = title
        }
        // msgType 0 shows msg as is with icon lh3. msgType 1 formats msg into string j1p with icon
        // lh8. Any other value leaves the icon and the amount text untouched.
        if (msgType != 0) {
            if (msgType == 1) {
                if (iconView != null) {
                    iconView.setImageResource(R.mipmap.lh8)
                }
                if (amountText != null) {
                    amountText.text = activity.getString(R.string.j1p, msg)
                }
            }
        } else {
            if (iconView != null) {
                iconView.setImageResource(R.mipmap.lh3)
            }
            if (amountText != null) {
                amountText.text = msg
            }
        }
        // The left icon loads the first picture URL with lh_ as its placeholder, or shows lh_ when
        // there is no URL.
        if (!tranTypeWrapper.firstPicUrl.isNullOrEmpty()) {
            if (leftIconView != null) {
                (GlideExt.placeholder(
                    Glide.with(activity).load(tranTypeWrapper.firstPicUrl),
                    R.mipmap.lh_
                ) as RequestBuilder<*>).into(leftIconView)
            }
        } else {
            if (leftIconView != null) {
                leftIconView.setImageResource(R.mipmap.lh_)
            }
        }
        if (leftTitleView != null) {
            leftTitleView.text = tranTypeWrapper.firstTypeName
        }
        // The right icon also uses lh_ as its placeholder while loading, but falls back to lh1
        // when there is no URL.
        if (!tranTypeWrapper.secondPicUrl.isNullOrEmpty()) {
            if (rightIconView != null) {
                (GlideExt.placeholder(
                    Glide.with(activity).load(tranTypeWrapper.secondPicUrl),
                    R.mipmap.lh_
                ) as RequestBuilder<*>).into(
                    rightIconView
                )
            }
        } else {
            if (rightIconView != null) {
                rightIconView.setImageResource(R.mipmap.lh1)
            }
        }
        if (rightTitleView != null) {
            rightTitleView.text = tranTypeWrapper.secondTypeName
        }
        // Left and right items get different click listener types, but both are wired to the same
        // ChannelChoiceListener and the same dialog.
        if (leftItemView != null) {
            leftItemView.setOnClickListener(
                MultiActionClickListener(
                    listener2,
                    dialog,
                    1
                )
            )
        }
        if (rightItemView != null) {
            rightItemView.setOnClickListener(
                PayOrderClickListener(
                    listener2,
                    payInfo,
                    dialog
                )
            )
        }
        // The dialog is shown only after every view and listener is set, so the first frame
        // already holds the final content.
        dialog.show()
    }

    /**
     * Starts the transaction for one order; the picker path and the direct path of startOrder both
     * end here. It stores the order first, because onActivityResult needs it to accept the result.
     */
    fun launchPayment(activity: Activity?, orderInfo: ServiceOrderInfo) {
        RequestSender.sendWithFields(
            decodeStrSafe("napy_"),
            decodeStrSafe("nap_saya__trypt"),
            null,
            null,
            null,
            orderInfo.mOderId ?: decodeStrSafe(""),
            null,
            null,
            context.currency,
            null,
            null,
            null,
            context.name,
            null,
            null,
            context.description,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            16740060
        )
        order = orderInfo
        val manager = TranManager.INSTANCE
        val mid = orderInfo.mid
        val uid = orderInfo.uid
        val tag = TranManager.TAG.name
        SdkLog.d(tag, decodeStrSafe("tlrCtcnpkntiearRBo"))
        // Called off the main thread, it only logs an error and carries on; the setup event is
        // reported only on the main thread and only with a non-empty mid, a non-empty uid and an
        // activity.
        if (Thread.currentThread() !== Looper.getMainLooper().thread) {
            SdkLog.e(LogRecord.logTag, decodeStrSafe("EeslUdMtet  a -u aoledirer hbrdh>I .tc  nm"))
        } else {
            if (!TextUtils.isEmpty(mid) && !TextUtils.isEmpty(uid) && activity != null) {
                EventTracker.getInstance().reportWithFields(
                    activity,
                    decodeStrSafe("p_cekt_lnmabcya_gi"),
                    uid,
                    PayKeys.midKey,
                    mid,
                    decodeStrSafe("udi"),
                    uid,
                    PayKeys.signKey,
                    PayKeys.channelKey
                )
            } else {
                SdkLog.e(CoreTags.main, decodeStrSafe("g ed yttr csmcma  pdta  in veticipreomubiokiit.yrl "))
            }
        }
        // Installs a new CallbackAdapter as the current SDK listener, replacing any earlier one;
        // BackPressAction clears it again.
        val adapter = CallbackAdapter(this, 4)
        CallbackHolder.current.listener = adapter
        // Copies the order into a TranOdr, turning each null field into a decoded fallback so the
        // later isEmpty checks catch what is missing. channelId is copied as is and may stay null.
        val odInfo = TranOdr()
        odInfo.mOdrId = orderInfo.mOderId ?: decodeStrSafe("")
        odInfo.mid = orderInfo.mid ?: decodeStrSafe("")
        odInfo.uid = orderInfo.uid ?: decodeStrSafe("")
        val payAmountStr = orderInfo.payAmountStr
        // A non-empty payAmountStr wins; for example, payAmountStr empty and payAmount 10 give a
        // transaction amount of 10.
        odInfo.tranAmt = if (payAmountStr != null && payAmountStr.length != 0) {
            orderInfo.payAmountStr
        } else {
            orderInfo.payAmount ?: decodeStrSafe("")
        }
        // A placeholder number marks an order without a real phone
        odInfo.isRealPhone = orderInfo.phoneNum != "7777777777"
        odInfo.phoneNumber = orderInfo.phoneNum ?: decodeStrSafe("")
        odInfo.checksum = orderInfo.checksum ?: decodeStrSafe("")
        odInfo.clientType = orderInfo.clientType ?: decodeStrSafe("")
        odInfo.unit = orderInfo.unit ?: decodeStrSafe("")
        odInfo.odrName = orderInfo.orderName ?: decodeStrSafe("")
        odInfo.tranType = orderInfo.payType ?: decodeStrSafe("")
        odInfo.channelId = orderInfo.channelId
        odInfo.callbackUrl = orderInfo.callBackUrl ?: decodeStrSafe("")
        odInfo.returnUrl = orderInfo.returnUrl ?: decodeStrSafe("")
        odInfo.userName = orderInfo.userName ?: decodeStrSafe("")
        odInfo.email = orderInfo.email ?: decodeStrSafe("")
        // The country is kept only if it is found in the decoded list; otherwise, and when it is
        // null, the decoded default is used.
        odInfo.country = if (orderInfo.country != null) {
            if (StringUtils.containsItem(
                    decodeStrSafe("i,mtpi,d,,nhyh"),
                    orderInfo.country,
                    true
                )
            ) {
                orderInfo.country
            } else {
                decodeStrSafe("in")
            }
        } else {
            decodeStrSafe("in")
        }
        Logger.info(
            decodeStrSafe("NlueaoMPdy"),
            decodeStrSafe("byrurT tl dnO=yreaeappdi") +
                odInfo.tranType
        )
        SdkLog.d(
            tag,
            decodeStrSafe("snga\uff1airbsrT eatDtu") +
                manager.initialized
        )
        // The SDK needs an application and at least one registered module. Without them it logs,
        // shows a long toast and stops before any order field is checked.
        if (SdkApp.application == null || SdkApp.modules().size < 1) {
            Log.e(tag, decodeStrSafe("sr  izr:iihas dskirenE aonwso TthteioTto ld"))
            Toast.makeText(
                activity,
                decodeStrSafe("Tine ihnlkida dios s zitet"),
                Toast.LENGTH_LONG
            ).show()
            return
        }

        SdkLog.d(tag, decodeStrSafe("trnrda:O") + odInfo.printString())
        // Cached SDK data is reset when the stored marker is missing or below 30
        val cachedKey = SdkUtils.cachedKey
        // The marker is taken from memory first, or loaded from SdkPrefs when the in-memory value
        // is empty. When it is missing or below 30, SDK data and the disk cache are wiped, and a
        // new marker is written to both prefs and memory, so the wipe does not repeat while that
        // marker stays. A non-numeric marker makes Integer.parseInt throw NumberFormatException.
        // For example, a stored 12 is below 30 and triggers the wipe.
        if (cachedKey != null && cachedKey.length != 0) {
            if (Integer.parseInt(SdkUtils.cachedKey) < 30) {
                DataCleaner.clean(SdkApp.application)
                DiskCache.getInstance(SdkApp.application).clear()
                val app = SdkApp.application
                val prefKey = decodeStrSafe("vcosri_edneo")
                SdkPrefs.put(app, decodeStrSafe("320"), prefKey)
                SdkUtils.cachedKey = decodeStrSafe("320")
            }
        } else {
            val storedKey = SdkPrefs.get(SdkApp.application, decodeStrSafe("vcosri_edneo"), null)
            SdkUtils.cachedKey = storedKey
            if (storedKey == null || storedKey.length == 0 ||
                Integer.parseInt(SdkUtils.cachedKey) < 30
            ) {
                DataCleaner.clean(SdkApp.application)
                DiskCache.getInstance(SdkApp.application).clear()
                val app = SdkApp.application
                val prefKey = decodeStrSafe("vcosri_edneo")
                SdkPrefs.put(app, decodeStrSafe("320"), prefKey)
                SdkUtils.cachedKey = decodeStrSafe("320")
            }
        }
        // Required fields are checked in a fixed order: mid, order id, uid, amount, country,
        // phone, unit. The first empty one shows its own error and stops the launch.
        if (TextUtils.isEmpty(odInfo.getMid())) {
            TranManager.showError(decodeStrSafe("Tcb.a  oy tnee mpmhd tien"))
            return
        }
        if (TextUtils.isEmpty(odInfo.getmOdrId())) {
            TranManager.showError(decodeStrSafe("Tr e  bhdemntim_pae ndoct.yo_ "))
            return
        }
        if (TextUtils.isEmpty(odInfo.getUid())) {
            TranManager.showError(decodeStrSafe("Tcb.a  oy tnee upmhd tien"))
            return
        }
        if (TextUtils.isEmpty(odInfo.getTranAmt())) {
            TranManager.showError(decodeStrSafe("Tnopm mot.cet  ynahebt nae u"))
            return
        }
        if (TextUtils.isEmpty(odInfo.getCountry())) {
            TranManager.showError(decodeStrSafe("Ttnmca  npn eohtuecr.yo ebyt "))
            return
        }
        if (TextUtils.isEmpty(odInfo.getPhoneNumber())) {
            TranManager.showError(decodeStrSafe("Te  y a peb rennenh oebntphmtoumc"))
            return
        }
        if (TextUtils.isEmpty(odInfo.getUnit())) {
            TranManager.showError(decodeStrSafe("T  yce ntnp ebtumehiton a"))
            return
        }

        // With an activity, gathers device data for the precheck event. The stored session value
        // is divided by 1000, so 65000 becomes 65.
        if (activity != null) {
            decodeStrSafe("aipnsm_ssoi_ptee")
            decodeStrSafe("kye")
            val timeSpent = SdkApp.application.getSharedPreferences(
                decodeStrSafe("ai_pfe_plsp"),
                Context.MODE_PRIVATE
            ).getLong(decodeStrSafe("aipnsm_ssoi_ptee"), 0L) / 1000L
            // Both install times default to -1 when the package lookup throws, so the event still
            // carries a value.
            var lastUpdateTime = -1L
            val firstInstallTime: Long = try {
                SdkApp.application.applicationContext.packageManager
                    .getPackageInfo(SdkApp.application.packageName, 0).firstInstallTime
            } catch (e: Exception) {
                e.printStackTrace()
                -1L
            }
            val firstInstallTimeStr = firstInstallTime.toString()
            try {
                lastUpdateTime = SdkApp.application.packageManager
                    .getPackageInfo(SdkApp.application.packageName, 0).lastUpdateTime
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val lastUpdateStr = lastUpdateTime.toString()
            var installedFlag = decodeStrSafe("0")

            // The intent uses a decoded action and PayKeys.pagePath as its data, and is only used
            // for the activity lookup below.
            val activityIntent = Intent()
            activityIntent.setAction(decodeStrSafe("aicE.tne.dointWanorn.IVtdi"))
            activityIntent.setData(Uri.parse(PayKeys.pagePath))
            // Collects the package of every activity that resolves this intent for
            // PayKeys.pagePath. The list is only reported, never used to pick a route.
            val resolveList =
                SdkApp.application.packageManager.queryIntentActivities(activityIntent, 0)

            val packageNames = ArrayList<String>()
            for (resolveInfo in resolveList) {
                packageNames.add(resolveInfo.activityInfo.packageName)
            }

            SdkLog.i(CoreTags.main, decodeStrSafe("p:t gilks ") + packageNames)
            // The scan over installed packages stops at the first package named PayKeys.urlKey and
            // switches installedFlag to another decoded value.
            val installedPackages = SdkApp.application.packageManager.getInstalledPackages(0)
            for (i in 0 until installedPackages.size) {
                val packageName = installedPackages[i].packageName
                if (PayKeys.urlKey == packageName) {
                    installedFlag = decodeStrSafe("1")
                    break
                }
            }

            // Reports every order field together with the collected device data before the
            // readiness checks below.
            EventTracker
                .getInstance()
                .reportWithFields(
                    activity,
                    decodeStrSafe("pvieycaat_"),
                    odInfo.getUid(),
                    PayKeys.midKey,
                    odInfo.getMid(),
                    PayKeys.orderIdKey,
                    odInfo.getmOdrId(),
                    decodeStrSafe("udi"),
                    odInfo.getUid(),
                    decodeStrSafe("aonmtu"),
                    odInfo.getTranAmt(),
                    decodeStrSafe("unti"),
                    odInfo.getUnit(),
                    decodeStrSafe("pnoeh"),
                    odInfo.getPhoneNumber(),
                    decodeStrSafe("c_allbklrcau"),
                    odInfo.getCallbackUrl(),
                    decodeStrSafe("ci_daenhln"),
                    odInfo.getChannelId(),
                    PayKeys.orderNameKey,
                    odInfo.getOdrName(),
                    decodeStrSafe("chcusemk"),
                    odInfo.getChecksum(),
                    decodeStrSafe("maiteld_tspln"),
                    installedFlag,
                    decodeStrSafe("ip_siutl"),
                    packageNames.toString(),
                    decodeStrSafe("session"),
                    timeSpent.toString(),
                    decodeStrSafe("fsmneastli_t_rilti"),
                    firstInstallTimeStr,
                    decodeStrSafe("laae_m_dptitstue"),
                    lastUpdateStr,
                    PayKeys.signKey,
                    PayKeys.channelKey
                )
        }
        // Holds an error message or null. Inside the block, the first module whose cache has a
        // gateway that is not ready sets a message naming that module's country code and leaves
        // the block at once.
        var validCountries: String? = null
        run moduleCheck@{
            if (SdkApp.application != null) {
                // The first module holding a gateway that is not ready produces the error
                for (pmModule in SdkApp.modules() as ArrayList<PaymentMethod>) {
                    for (entry in (pmModule.cache as Map<*, *>).entries) {
                        if (!(entry.value as PaymentGateway).isReady()) {
                            validCountries =
                                decodeStrSafe("nou tsp tpor") +
                                    pmModule.getCountryCode() +
                                    decodeStrSafe(",  stesne caulocpta")
                            return@moduleCheck
                        }
                    }
                }
                // When all gateways are ready, two classes must be loadable by name. The message
                // is swapped after the first one loads, so the text shown reveals which of the two
                // lookups failed. With no application a third message is used.
                var missingClassMessage = "nolscsieaup s auSc   et,tetptnorlppom"
                validCountries = try {
                    Class.forName(decodeStrSafe("a.qq69nOgK5SNju..9ivm90iRYX9.9Y28pX1Vg.7VY.f3"))
                    missingClassMessage = "novscsaeaui s auNc   et,tetptnorlppot"
                    Class.forName(decodeStrSafe("a.qlQ9S.LRYfme9g.30.jniiY..9VdvuYO25pNZFV9g"))
                    null
                } catch (e: ClassNotFoundException) {
                    decodeStrSafe(missingClassMessage)
                }
            } else {
                validCountries = decodeStrSafe("Pntief asrle tsii")
            }
        }
        // Any message collected above is shown through TranManager.showError.
        if (!TextUtils.isEmpty(validCountries)) {
            TranManager.showError(validCountries)
        }
        // The activity is held weakly here and fetched again before TranResultActivity is
        // launched, so a destroyed host stops the direct launch.
        val activityRef =
            WeakReference(activity)
        // Pairs the order with a PayListener bound to the manager and the activity; the remote
        // configuration path receives this pair.
        val tranContext = TranContext(
            odInfo,
            PayListener(manager, activityRef, activity, odInfo)
        )
        if (activity != null) {
            EventTracker.getInstance()
                .reportWithFields(
                    activity,
                    decodeStrSafe("gc_ioya_ftenpg"),
                    odInfo.getUid(),
                    PayKeys.midKey,
                    odInfo.getMid(),
                    PayKeys.orderIdKey,
                    odInfo.getmOdrId(),
                    decodeStrSafe("udi"),
                    odInfo.getUid(),
                    decodeStrSafe("aonmtu"),
                    odInfo.getTranAmt(),
                    decodeStrSafe("unti"),
                    odInfo.getUnit(),
                    decodeStrSafe("pnoeh"),
                    odInfo.getPhoneNumber(),
                    decodeStrSafe("c_allbklrcau"),
                    odInfo.getCallbackUrl(),
                    decodeStrSafe("ci_daenhln"),
                    odInfo.getChannelId(),
                    PayKeys.orderNameKey,
                    odInfo.getOdrName(),
                    decodeStrSafe("chcusemk"),
                    odInfo.getChecksum(),
                    PayKeys.signKey,
                    PayKeys.channelKey
                )
        }
        // Snapshot of the manager's initialized flag, which startOrder set to false; it is passed
        // to ConfigRequest.
        val z = manager.initialized
        val tranMid = odInfo.getMid()
        val country2 = odInfo.getCountry()
        val selectTranType = odInfo.getSelectTranType()
        // Country and mid are checked again right before routing and stop the flow with their own
        // errors.
        if (TextUtils.isEmpty(country2)) {
            TranManager.showError(decodeStrSafe("To  ngtrorO:pLenmcancitiuytopy"))
            return
        }
        if (TextUtils.isEmpty(tranMid)) {
            TranManager.showError(decodeStrSafe("To lninilougamiOn rt:cpdL"))
            return
        }
        // A preselected type is also stored among the order's extra info before routing.
        if (!TextUtils.isEmpty(selectTranType)) {
            odInfo.putExtInfo(decodeStrSafe("o_tdpye_nartr"), selectTranType)
        }
        // The direct launch needs a non-empty preselected type whose gateway exists and is
        // available. Any other case loads remote configuration while a loading dialog is shown,
        // and SdkConfigCallback then receives the order context and that dialog.
        val gateway = TranContext.findSdkType(selectTranType)
        if (gateway == null || !gateway.isAvailable() || TextUtils.isEmpty(selectTranType) ||
            TranContext.findSdkType(selectTranType) == null
        ) {
            // No usable preselected type: load the remote configuration behind a loading dialog
            val dialog2 = LoadingDialog(activity)
            // The loading dialog is shown only while its host is alive and it is not already
            // showing, so repeated launches do not stack dialogs.
            if (dialog2.isHostAlive()) {
                val shownDialog = dialog2.dialog
                if (shownDialog != null && !shownDialog.isShowing) {
                    dialog2.dialog.show()
                }
            }
            ConfigRequest.ConfigRequestFactory.create(
                activity,
                odInfo,
                z,
                SdkConfigCallback(tranContext, dialog2, activity)
            ).execute()
        } else {
            // Direct path: if the activity was collected since the weak reference was made, an
            // error is shown and nothing is launched.
            val hostActivity = activityRef.get()
            if (hostActivity == null) {
                TranManager.showError(decodeStrSafe("au snl tlic"))
                return
            }
            if (activity != null) {
                EventTracker.getInstance().reportWithFields(
                    activity,
                    decodeStrSafe("gcyeoo_gdfiit__psteyb_aun"),
                    odInfo.getUid(),
                    PayKeys.midKey,
                    odInfo.getMid(),
                    PayKeys.orderIdKey,
                    odInfo.getmOdrId(),
                    decodeStrSafe("udi"),
                    odInfo.getUid(),
                    decodeStrSafe("aonmtu"),
                    odInfo.getTranAmt(),
                    decodeStrSafe("unti"),
                    odInfo.getUnit(),
                    decodeStrSafe("pnoeh"),
                    odInfo.getPhoneNumber(),
                    decodeStrSafe("c_allbklrcau"),
                    odInfo.getCallbackUrl(),
                    decodeStrSafe("ci_daenhln"),
                    odInfo.getChannelId(),
                    PayKeys.orderNameKey,
                    odInfo.getOdrName(),
                    decodeStrSafe("chcusemk"),
                    odInfo.getChecksum(),
                    decodeStrSafe("rsletu"),
                    selectTranType,
                    PayKeys.signKey,
                    PayKeys.channelKey
                )
            }
            // The selected type becomes the order's transaction type. Request code 153 is what
            // onActivityResult checks when the result comes back.
            odInfo.setTranType(selectTranType)
            if (TranContext.findSdkType(selectTranType) != null) {
                TranResultActivity.launch(hostActivity, odInfo, 153)
            } else {
                TranManager.showError(decodeStrSafe("iel r yaluTTsinnp"))
            }
        }
    }

    /**
     * The argument is ignored. The current ProductInfo is blanked in place, so anyone holding that
     * same instance sees the cleared fields.
     */
    // The user's cancel ends the run this service keeps; the screen is not called back.
    override fun notifyCancel(host: ActivityHost) {
        inProgress = false
    }

    /**
     * After this, callback outcomes reach no listener, and events carry the blanked product fields
     * until startOrder supplies new ones.
     */
    override fun removeListener(payInfoCallback: ActivityHost) {
        listener = null
        val info = context
        info.name = decodeStrSafe("")
        info.currency = decodeStrSafe("")
        info.description = decodeStrSafe("")
    }

    /**
     * Does nothing; a listener is only installed through setCallback.
     */
    override fun addListener(payInfoCallback: ActivityHost) {
    }

    /**
     * Reads the channel from the ConfigReader found through ServiceLocator. The event is reported
     * only when both mid and uid are non-empty; otherwise only an error is logged.
     */
    override fun notifyResult(mid: String?, uid: String?, flag: Boolean) {
        val channelId = ServiceLocator.get(ConfigReader::class.java).channel
        SdkLog.d(TranManager.TAG.name, decodeStrSafe("lRireuScogopnt"))
        if (!TextUtils.isEmpty(mid) && !TextUtils.isEmpty(uid)) {
            EventTracker.getInstance().reportWithFields(
                SdkApp.application,
                decodeStrSafe("lcois_gun"),
                uid,
                PayKeys.midKey,
                mid,
                decodeStrSafe("udi"),
                uid,
                decodeStrSafe("ci_daenhln"),
                channelId,
                PayKeys.signKey,
                PayKeys.channelKey
            )
        } else {
            SdkLog.e(CoreTags.main, decodeStrSafe("lc  yumsgpi.editmr  erouis o tpdni"))
        }
    }

    override fun setCallback(presenter: Presenter) {
        // The Presenter that the callback object and onActivityResult notify from now on; it
        // replaces any earlier one.
        listener = presenter
    }

    /**
     * Clears the SDK's current listener before the back press, so the adapter installed by
     * launchPayment receives nothing more; doing it after onBackPressed could let the adapter
     * react to the closing screen.
     */
    class BackPressAction(private val activity: Activity) : () -> Unit {
        override fun invoke() {
            CallbackHolder.current.listener = null
            activity.onBackPressed()
        }
    }

    /**
     * Bridges the picker to launchPayment; either outcome starts payment, and each reports which
     * option was taken using the product fields of the processor at click time.
     */
    class ChannelChoiceListener(
        private val payInfo: ServiceOrderInfo,
        private val tranType: PayTypeSelectConfig,
        private val helper: PayProcessor,
        private val activity: Activity
    ) : PayOrderCallback {
        /**
         * Reports the second option's name, then launches with the order handed to this method,
         * which may differ from the order the picker was built for.
         */
        override fun onOrderConfirmed(info: ServiceOrderInfo) {
            RequestSender.sendWithFields(
                decodeStrSafe("napy_"),
                decodeStrSafe("nic_lkapcy_"),
                null,
                null,
                null,
                payInfo.mOderId ?: decodeStrSafe(""),
                tranType.secondTypeName,
                null,
                helper.context.currency,
                null,
                null,
                null,
                helper.context.name,
                null,
                null,
                helper.context.description,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                16739996
            )
            helper.launchPayment(activity, info)
        }

        /**
         * Reports the first option's name and launches with the order the picker was built for, so
         * this path still proceeds to payment.
         */
        override fun onCancel() {
            RequestSender.sendWithFields(
                decodeStrSafe("napy_"),
                decodeStrSafe("nic_lkapcy_"),
                null,
                null,
                null,
                payInfo.mOderId ?: decodeStrSafe(""),
                tranType.firstTypeName,
                null,
                helper.context.currency,
                null,
                null,
                null,
                helper.context.name,
                null,
                null,
                helper.context.description,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                16739996
            )
            helper.launchPayment(activity, payInfo)
        }
    }
}
