/*
 * Runs a call screen that limits how many text invites the user may send and, once that allowance
 * is spent, offers a coin purchase dialog. Events that reach handleEvent fill in the product shown
 * on the reward views, reveal the reward layout, open the coin dialog or report call results to
 * analytics. The callback set up in initViewModels and one event branch both call
 * loadContentIfReady, and pendingLoads starting at 2 means the invites go out on the second of
 * those calls. sendText spends remainingAttempts, and onDestroy releases the dialogs, animator and
 * countdown job.
 */
package app.call.dialog

import app.analytics4.EventBuilder
import android.animation.ValueAnimator
import android.app.Dialog
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.coroutineScope
import app.ui5.ActionClickListener
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.dialog.MultiActionClickListener
import com.prirerex.lite.vibe.app.internal.widget.SMCircleProgressBar
import com.prirerex.lite.vibe.app.lib_commons.model.CallUser
import com.prirerex.lite.vibe.app.lib_commons.model.RoomInfo
import com.prirerex.lite.vibe.app.lib_commons.model.chat.VideoChatContent
import com.prirerex.lite.vibe.app.lib_commons.model.pay.CoinProductsData
import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.Product
import app.core4.Dialogs as DialogFactory
import app.core4.Logger
import app.settings4.RemoteConfig2 as BuildBooleans
import app.analytics4.EventChain as ActionParams
import app.analytics4.EventChain as ParamChain
import app.analytics4.EventChain as FlagParamChain
import app.analytics4.EventChain as ParamPairs
import app.event2.Subscribe
import app.analytics4.EventChain as DurationParamChain
import app.image5.ImageLoader
import app.chat.attachment.CallInviteAttachment
import ToStringHelper.IntFieldAppender as LogNumbers
import ToStringHelper.IntFieldAppender as LogPairs
import app.text.LogText
import funnel.FunnelTracker as EventMarker
import app.ui11.RouteClickListener
import kotlin.random.Random
import ranges.NumberRange
import ranges.RangeRandom
import kotlinx.coroutines.Job
import runtime.CoroutineLauncher
import StringDecoder.StringDecoder
import log.api.Analytics
import app.user3.UserRepository2 as UserCache
import app.user3.UserManager
import util.ActivityUtils
import app.reporting.VideoChatManager
import java.net.URLEncoder

/**
 * Relies on members from CallStatusFragment, such as callInfo, hostActivity, the input views,
 * chronometer, sendAttachment and postEvent, which are not declared in this class.
 */
@Subscribe
class CoinRewardFragment : CallStatusFragment() {

    var isDialogShown = false

    // Content received from the video chat manager
    var contentList: List<String>? = null

    // Remaining message sends; once used up the coin dialog is shown instead
    var remainingAttempts = 2

    // Number of messages sent
    var attemptCount = 0

    // Unique id of the received video chat content
    var uniqueId: String = StringDecoder.decode("")

    // Counts down from 2; invites are sent when it reaches 0
    var pendingLoads = 2

    /**
     * Replaced on every product-list event, and set to null when that event's payload is not a
     * CoinProductsData.
     */
    var coinProductsData: CoinProductsData? = null

    // Currently selected product; first item from coinProductsData
    var selectedProduct: Product? = null

    /**
     * Hidden in onViewCreated and shown again only by the matching event in handleEvent.
     */
    var rewardLayout: View? = null

    /**
     * Filled with the coin amount of the first product in the received list.
     */
    var coinsText: TextView? = null

    /**
     * Filled from formatPrice once a product has been selected.
     */
    var priceText: TextView? = null

    /**
     * Stays in its layout state until a non-empty product list arrives, which makes it visible.
     */
    var purchaseButton: View? = null

    /**
     * Shows the call status taken from callInfo in onViewCreated.
     */
    var countText: TextView? = null

    var hintText: TextView? = null

    /**
     * The coin dialog, built once by showCoinDialog, reused by later calls and dismissed in
     * onDestroy.
     */
    var promptDialog: Dialog? = null

    var secondaryDialog: Dialog? = null

    /**
     * Cancelled in onDestroy together with the dialogs and the countdown job.
     */
    var animator: ValueAnimator? = null

    override val logTag = StringDecoder.decode("FopeltanlkmeVenadoCioC")

    /**
     * Set by startCallTimer, which cancels any earlier job first so that at most one countdown
     * runs.
     */
    var countdownJob: Job? = null

    /**
     * Opens the video chat content, sends invites, and supplies sendCount for the call report.
     */
    val chatHelper = VideoChatManager()

    override fun getLayoutId(): Int {
        return R.layout.m6c
    }

    /**
     * Starts from the result of super and changes it to true only when the type is one of the
     * three accepted values and the name matches a branch; every branch sets it to true, and any
     * other name keeps super's answer.
     */
    override fun handleEvent(eventType: String, eventName: String, eventData: Any?): Boolean {
        traceEvent(eventType, eventName, eventData)
        var filter = super.handleEvent(eventType, eventName, eventData)

        if (eventType == "all" || eventType == "anchor_user" || eventType == "user") {
            when (eventName) {
                StringDecoder.decode("psihgiFane") -> {
                    filter = true
                    reportCallEvent(StringDecoder.decode("fekciellav_o_ad"))
                }

                StringDecoder.decode("uurscyaSeescPs") -> {
                    filter = true
                    reportCallEvent(StringDecoder.decode("fepi_dyc_allae_okav"))
                    postEvent(
                        StringDecoder.decode("vedoi"),
                        StringDecoder.decode("oHouatiegppnsp"),
                        true,
                    )
                }

                StringDecoder.decode("pcPstdouiyaLrt") -> {
                    // A payload of any other type clears coinProductsData, but the views keep
                    // whatever product they showed before.
                    coinProductsData = eventData as? CoinProductsData
                    // A null or empty list leaves selectedProduct and the views unchanged.
                    coinProductsData?.coinProducts?.takeIf { it.isNotEmpty() }?.let { products ->
                        val product = products[0]
                        // Must be set before formatPrice runs on the next lines, because
                        // formatPrice reads selectedProduct.
                        selectedProduct = product
                        coinsText?.text = product?.displayCoins?.toString()
                        priceText?.text = formatPrice()
                        purchaseButton?.visibility = View.VISIBLE
                    }
                    filter = true
                }

                StringDecoder.decode("fPlalyekaCa") -> {
                    filter = true
                    // The payload has to be a String or null, because any other type makes this
                    // cast throw ClassCastException.
                    showCoinDialog(eventData as String?)
                }

                StringDecoder.decode("vyeCdpleteiPmoola") -> {
                    rewardLayout?.visibility = View.VISIBLE
                    filter = true
                }

                StringDecoder.decode("ferrisemiVFotad") -> {
                    // Counts as one of the two calls that loadContentIfReady waits for before
                    // sending invites.
                    loadContentIfReady()
                    val event = EventBuilder(StringDecoder.decode("feckcednin_a_av_oltcleo"))
                    event.putParam(StringDecoder.decode("chat_id"), callInfo?.roomId)
                    event.putParam(StringDecoder.decode("tiudrtea_g"), callInfo?.callerId)
                    event.putParam(StringDecoder.decode("c_atgdlli_a"), callInfo?.extraInfo?.callTagId)
                    // The key returned by FlagParamChain.put becomes the parameter name for the
                    // debug-mode value.
                    event.putParam(
                        FlagParamChain.put(
                            BuildBooleans.enableAds,
                            event,
                            StringDecoder.decode("gelne_tivaplsfii_b"),
                            "enetv",
                        ),
                        StringDecoder.decode(if (callInfo?.debugMode == true) "fdel_acraerc_l" else "passive"),
                    )
                    Analytics.EventDispatcher.dispatch(event, false, 3)
                    filter = true
                }
            }
        }
        return filter
    }

    /**
     * Opens the video chat only when callInfo exists, recording is true and a host activity is
     * present. Otherwise this path never decrements pendingLoads.
     */
    override fun initViewModels() {
        super.initViewModels()
        val data = callInfo

        if (data != null && data.recording) {
            hostActivity?.let {
                chatHelper.openVideoChat(
                    it,
                    StringDecoder.decode(""),
                ) { idsData: VideoChatContent ->
                    contentList = idsData.content
                    // contentList and uniqueId are stored before loadContentIfReady runs, so
                    // sendInvites and later reports see the new values.
                    uniqueId = idsData.uniqueId
                    loadContentIfReady()
                }
            }
        }
    }

    /**
     * Releases the dialogs, the animator and the countdown job, so none of them outlives the
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        promptDialog?.dismiss()
        secondaryDialog?.dismiss()
        animator?.cancel()
        countdownJob?.cancel(null)
    }

    override fun onViewCreated() {
        super.onViewCreated()

        rewardLayout = rootView?.findViewById(R.id.ojz)
        rewardLayout?.setOnClickListener(RouteClickListener(this, 1))
        rewardLayout?.visibility = View.GONE

        countText = rootView?.findViewById(R.id.ho7)
        val status = callInfo?.status?.toString()
        // The status is passed as a format argument and is null when callInfo or its status is
        // missing.
        countText?.text = hostActivity?.getString(R.string.q_5, status)

        // Shows the starting allowance, which is 2, and sendText refreshes it after each send.
        val initHint = hostActivity?.getString(R.string.jje, remainingAttempts.toString())
        inputEdit?.hint = initHint
        openInputView?.text = initHint

        hintText = rootView?.findViewById(R.id.d96)
        purchaseButton = rootView?.findViewById(R.id.dvp)
        // The non-null assertion throws unless the layout contains R.id.dvp.
        purchaseButton?.setOnClickListener(DelayedEnableClickListener(purchaseButton!!, this))

        val progressBar = rootView?.findViewById<SMCircleProgressBar>(R.id.hdt)
        coinsText = rootView?.findViewById(R.id.dvj)
        priceText = rootView?.findViewById(R.id.dvc)
    }

    /**
     * Restarts the countdown coroutine, then hides vPay, shows the chronometer and reports the
     * view.
     */
    override fun startCallTimer() {
        super.startCallTimer()
        countdownJob?.cancel(null)
        // Stays null when there is no host activity, so no countdown runs in that case.
        countdownJob = hostActivity?.let { activity ->
            CoroutineLauncher.launch(activity.lifecycle.coroutineScope, null, null, ChatPanelMode(this, null), 3)
        }
        vPay?.visibility = View.GONE
        chronometer?.visibility = View.VISIBLE
        reportClickEvent(
            StringDecoder.decode("fefa_tv_el_soy_laaadipck"),
            StringDecoder.decode("shwo"),
        )
    }

    // Sends the message while attempts remain, otherwise shows the coin dialog.
    // The counter is decremented on every call, also when no attempts are left.
    override fun sendText(customWords: String, withSave: Boolean) {
        // Post-decrement keeps the old value. Starting from 2, the first call sees 2 and sends,
        // the second sees 1 and sends, the third sees 0 and shows the dialog while the counter
        // drops to -1.
        val previousAttempts = remainingAttempts--
        if (previousAttempts > 0) {
            // The hint uses the value after the decrement, so after the first send it shows 1.
            val hint = hostActivity?.getString(R.string.jje, remainingAttempts.toString())
            inputEdit?.hint = hint
            openInputView?.text = hint
            Logger.log(logTag, StringDecoder.decode("gMn s en:C ontergsetetamg") + customWords)

            // The avatar URL is URL-encoded for the invite, and a missing age becomes 0.
            val properties = UserManager.getCurrentUser()
            val invite = CallInviteAttachment()
            invite.populate(
                10,
                customWords,
                CallUser(
                    properties?.uid,
                    properties?.nickName,
                    URLEncoder.encode(
                        properties?.avatarUrl ?: StringDecoder.decode(""),
                        StringDecoder.decode("U-F8T"),
                    ),
                    0,
                    properties?.gender,
                    properties?.age ?: 0,
                    properties?.addressNew,
                ),
                RoomInfo(callInfo?.roomId),
                callInfo?.extraInfo,
            )
            sendAttachment(invite, StringDecoder.decode(""), withSave, true)
            // Counts only messages handed to sendAttachment, and reportCallEvent reports this
            // count.
            attemptCount++
        } else {
            logState()
            showCoinDialog(StringDecoder.decode("oirutilmnev__m"))
        }
    }

    /**
     * Shows the coin purchase dialog, creating it on first use.
     */
    fun showCoinDialog(triggerSource: String?) {
        // Returns early when the host activity is invalid, so no dialog is built or shown for a
        // finishing activity.
        if (ActivityUtils.isInvalid(hostActivity)) return
        val attachment = hostActivity ?: return

        val callerId = callInfo?.callerId
        val cachedUser = UserCache.getCachedUser(callerId ?: StringDecoder.decode(""))
        // Without a selected product the dialog shows fixed fallback price and coin text.
        val priceStr = if (selectedProduct != null) formatPrice() else StringDecoder.decode("\u20b9100")
        val coinNum = if (selectedProduct != null) selectedProduct!!.displayCoins.toString() else StringDecoder.decode("192")

        // The dialog is built only on the first call. Its callbacks keep that first triggerSource,
        // and its coin and price text keep their first values, so on later calls triggerSource
        // reaches only the report.
        var dialog = promptDialog
        if (dialog == null) {
            val avatarUrl = cachedUser?.avatarUrl ?: StringDecoder.decode("")
            val callback = CoinPurchaseDismissAction(this, triggerSource)
            val dismiss = DialogToggleLambda(this, triggerSource, attachment)
            val dialogView = LayoutInflaterProvider.from(attachment)
                .inflate(R.layout.mag, null, false)
            val ivClose = dialogView.findViewById<AppCompatImageView>(R.id.oki)
            val ivClose2 = dialogView.findViewById<AppCompatImageView>(R.id.okc)
            val ivImage = dialogView.findViewById<AppCompatImageView>(R.id.h3e)
            val tv1 = dialogView.findViewById<AppCompatTextView>(R.id.okp)
            dialogView.findViewById<View>(R.id.dh9)
            val clBuy = dialogView.findViewById<AppCompatTextView>(R.id.di1)
            val tvBuy = dialogView.findViewById<AppCompatTextView>(R.id.dt7)
            val tv3 = dialogView.findViewById<AppCompatTextView>(R.id.dwe)
            dialog = DialogFactory.create(
                attachment,
                dialogView,
                false,
            )
            // Back presses and outside taps cannot close the dialog, so only the ivClose2 and tv3
            // listeners act on it.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            ImageLoader.loadResourceScaled(attachment, ivClose, R.mipmap.sq3, 0, 52)
            ivClose2.setOnClickListener(MultiActionClickListener(dismiss, dialog, 0))
            clBuy.text = coinNum
            tvBuy.text = priceStr
            ImageLoader.loadTransformed(attachment, ivImage, avatarUrl, 8f, null, null, null, 240)
            tv3.setOnClickListener(
                ActionClickListener(2, callback, dialog),
            )
        }
        // Saved before the showing check so that an early return still keeps the built dialog.
        promptDialog = dialog
        // A dialog that is already showing is neither shown again nor reported a second time.
        if (dialog.isShowing || ActivityUtils.isInvalid(attachment)) return

        val markerName = StringDecoder.decode("FiPaolgtDysaa")
        // Marks the funnel step before the dialog appears.
        EventMarker.mark(markerName)
        promptDialog?.show()
        reportDialogEvent(
            StringDecoder.decode("fef_kc_ootgayvsea_a_ld_lpadiila"),
            StringDecoder.decode("shwo"),
            triggerSource,
        )
    }

    // Sends the invites on the second call
    fun loadContentIfReady() {
        // Because the check is for exactly 0, only the second call sends invites; a third call
        // drives the counter to -1 and sends nothing more.
        pendingLoads--
        if (pendingLoads == 0) {
            val range = NumberRange(1, 3, 1)
            // The invite count is drawn at random by RangeRandom from NumberRange(1, 3, 1).
            val randNumValue = RangeRandom.pick(Random.Default, range)
            // A copy of the received content, or null when no video chat content has arrived.
            val topicName = contentList?.toMutableList()
            val user = hostActivity
            val detailId = callInfo
            chatHelper.sendInvites(randNumValue, topicName, user, detailId)
        }
    }

    // Uses the SKU price, else the unit symbol followed by the original amount
    fun formatPrice(): String =
        selectedProduct?.skuPrice
            ?: (selectedProduct?.unitSymbol.toString() + selectedProduct?.originPayAmount)

    /**
     * The key returned by ParamChain.putString names the room id parameter, and a missing caller
     * id is replaced with a decoded default.
     */
    fun reportClickEvent(sourceTag: String, actionType: String) {
        val eventSender = EventBuilder(sourceTag)
        val roomKey = ParamChain.putString("et_netcnoavi", eventSender, actionType, "chat_id")
        eventSender.putParam(roomKey, callInfo?.roomId)
        eventSender.putParam(StringDecoder.decode("c_atgdlli_a"), callInfo?.extraInfo?.callTagId)
        eventSender.putParam(StringDecoder.decode("tiudrtea_g"), callInfo?.callerId ?: StringDecoder.decode(""))
        Analytics.EventDispatcher.dispatch(eventSender, false, 3)
    }

    /**
     * Same fields as reportClickEvent, plus the dialog's trigger source attached through
     * ActionParams.put.
     */
    fun reportDialogEvent(sourceTag: String, actionType: String, dialogTag: String?) {
        val eventSender = EventBuilder(sourceTag)
        ActionParams.put("et_netcnoavi", eventSender, actionType, "frmo", dialogTag)
        eventSender.putParam(StringDecoder.decode("chat_id"), callInfo?.roomId)
        eventSender.putParam(StringDecoder.decode("c_atgdlli_a"), callInfo?.extraInfo?.callTagId)
        eventSender.putParam(StringDecoder.decode("tiudrtea_g"), callInfo?.callerId ?: StringDecoder.decode(""))
        Analytics.EventDispatcher.dispatch(eventSender, false, 3)
    }

    /**
     * Measures from the chronometer base once the timer has started, or from now otherwise, which
     * gives a duration of 0.
     */
    fun reportCallEvent(sourceTag: String) {
        val startTime = if (timerStarted.get()) chronometer?.base ?: SystemClock.elapsedRealtime() else SystemClock.elapsedRealtime()
        val callDuration = SystemClock.elapsedRealtime() - startTime
        // Caps the duration at priority seconds. For example, 45000 ms with priority 30 gives
        // min(45000, 30000) = 30000, and a missing priority gives 0.
        val itemId = minOf(callDuration, (callInfo?.priority ?: 0) * 1000L)
        val str = callInfo?.region ?: StringDecoder.decode("")
        val uid = callInfo?.callerId ?: StringDecoder.decode("")
        val sentCount = chatHelper.sendCount
        val event = EventBuilder(sourceTag)
        val roomKey = ParamChain.putString("frmo", event, str, "chat_id")
        event.putParam(roomKey, callInfo?.roomId)
        ParamPairs.put(
            event,
            StringDecoder.decode("c_atgdlli_a"),
            callInfo?.extraInfo?.callTagId,
            "tiudrtea_g",
            uid,
        )
        // The inner put adds itemId and returns the key that the outer put uses for callDuration,
        // and the outer key then goes to the next chain.
        val durationKey = DurationParamChain.put(
            callDuration,
            event,
            DurationParamChain.put(itemId, event, StringDecoder.decode("pelyitam_"), "ri_ytelamle"),
            "ud_sunmrnee_s",
        )
        // Adds attemptCount and then sentCount, and the returned key names the debug-mode value.
        val modeKey = ParamChain.putInt(
            sentCount,
            event,
            ParamChain.putInt(attemptCount, event, durationKey, "aec__hmunrdnons"),
            "enetv",
        )
        event.putParam(
            modeKey,
            StringDecoder.decode(if (callInfo?.debugMode == true) "fdel_acraerc_l" else "passive"),
        )
        event.putParam(StringDecoder.decode("udnq_eiiu"), uniqueId)
        Analytics.EventDispatcher.dispatch(event, false, 3)

        // Builds a log line with the same values sent in the event: source, region, caller, capped
        // and full duration, attempts, send count and unique id.
        val builder = StringBuilder()
        LogText.appendPair("a ci nt:o", builder, sourceTag, " :   or,mf", str)
        LogPairs.append(" t dgt :,riUa e", builder, uid, " ip:myaT  ,el ")
        LogNumbers.append(builder, itemId, " y,ie:mllT r ea ")
        LogNumbers.append(builder, callDuration, " e,ds NSrnmu ue:")
        val message = LogText.finish(
            builder.append(attemptCount).append(StringDecoder.decode(" r hmo nn,uN:aeS dc")).append(sentCount)
                .append(StringDecoder.decode(" eu:Iqiu  ,dn ")),
            uniqueId,
            ' ',
        )
        Logger.log(logTag, message)
    }
}
