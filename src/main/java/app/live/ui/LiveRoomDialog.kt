/*
 * Shows a centered, dimmed dialog with a round's status from the shared BannerViewModel, using a
 * progress bar and a status icon. onContentReady copies the view model's banner and page state
 * into resultData and statusHolder, picks drawables, then either observes a banner refresh or
 * tries to submit at once, and sends a show event. The progressState and finished observers drive
 * the bar and the later submission. submitIfPending sends the reward request at most once, only
 * when the page state is 2, and reports its success or failure. The lateinit views must be
 * assigned in initViews before bindData or onContentReady read them.
 */
package app.live.ui

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.airbnb.lottie.LottieAnimationView
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.widget.RoundCornerProgressBar
import app.analytics4.EventBuilder
import app.live.api.LiveApiService
import api.gson.ServiceFactory
import app.banner3.BannerViewModel
import app.banner3.MessageDumpLogger
import app.banner3.SeatUpdateCallback
import app.callbacks2.ObservableData as DynamicProperty
import app.analytics4.EventChain as LogModule
import app.callbacks2.ObservableData as ProductDisplayAdapter
import app.core4.ResourceHelper.getDrawable
import app.core4.setDebouncedClick
import app.lifecycle6.CoroutineLauncher
import app.live.listeners.SessionTracker
import app.live.model2.RoundStatus
import log.api.Analytics
import app.media5.FlowUtils
import app.message2.AnalyticsTracker
import kotlinx.coroutines.CoroutineStart
import StringDecoder.StringDecoder
import app.ui12.FeatureFlags
import app.ui14.BaseDialogFragment
import app.user3.CoinManager

class LiveRoomDialog : BaseDialogFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // The delegate's getter is renamed on the JVM: getViewModel() below is the screen's own accessor.
    @get:JvmName("viewModelDelegate")
    private val viewModel: BannerViewModel by viewModels()

    /**
     * Read lazily from the fragment arguments on first access, so it must not be touched before
     * arguments are attached; when there are no arguments the decoded fallback is used.
     */
    @get:JvmName("sourceArgDelegate")
    private val sourceArg: String by lazy {
        arguments?.getString(StringDecoder.decode("k_vied_yile")) ?: StringDecoder.decode("")
    }

    /**
     * Yields -1 only when the fragment has no arguments. Values 1 and 2 select which timestamp key
     * bindData writes.
     */
    private val typeArg: Int by lazy {
        arguments?.getInt(StringDecoder.decode("reomytop_")) ?: -1
    }

    private val modeArg: String by lazy {
        arguments?.getString(StringDecoder.decode("regmo_mdiao_")) ?: StringDecoder.decode("")
    }

    private val extraArg: String by lazy {
        arguments?.getString(StringDecoder.decode("ke_orymf")) ?: StringDecoder.decode("")
    }

    /**
     * Snapshot of the banner state taken in onContentReady; clicks and result reports read the
     * round from here rather than from the view model.
     */
    private val resultData = ProductDisplayAdapter<RoundStatus>(null)
    /**
     * Page-state gate for submitIfPending: only the value 2 lets a submission proceed. It starts
     * null, is copied from pageState on content ready, and is forced to 2 when the finished event
     * arrives.
     */
    private val statusHolder = DynamicProperty<Int>(null)
    private lateinit var optionLayout: LinearLayout

    private lateinit var dismissArea: FrameLayout
    private lateinit var contentLayout: ConstraintLayout


    private lateinit var progressBar: RoundCornerProgressBar
    private lateinit var statusIcon: ImageView
    private lateinit var footerView: View


    /** Invoked on dismiss with the extra argument. */
    var dismissListener: ((String) -> Unit)? = null

    /**
     * Set before the request is issued, so later finished events or a second submitIfPending call
     * never send another request, even if the first one failed.
     */
    private var hasSubmitted = false


    private fun getViewModel(): BannerViewModel = viewModel

    private fun getSourceArg(): String = sourceArg


    override fun getGravity(): Int = Gravity.CENTER

    /**
     * Fixed 350 dp width converted to pixels; the height fills the parent and the content is
     * centered.
     */
    override fun getWidth(): Int = FeatureFlags.ViewAndNetUtil.dpToPxFloat(350).toInt()

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDimAmount(): Float = 0.7f

    override fun getLayoutResId(): Int = R.layout.s4_


    override fun initViews() {
        val view = rootView
        // Views are bound only when the root view exists; otherwise the lateinit fields stay
        // unassigned and later access would throw.
        if (view != null) {
            optionLayout = view.findViewById(R.id.ovp)
            dismissArea = view.findViewById(R.id.oy_)
            contentLayout = view.findViewById(R.id.o0c)

            progressBar = view.findViewById(R.id.oor)
            statusIcon = view.findViewById(R.id.ow6)
            footerView = view.findViewById(R.id.owb)

            val header = view.findViewById<LinearLayout>(R.id.owh)
            val coins = view.findViewById<LottieAnimationView>(R.id.opd)
        }

        // If the host activity is already gone, the dialog closes right away.
        if (FeatureFlags.ActivityHelper.isActivityDestroyed(activity)) dismiss()
    }

    override fun bindData() {
        // Pushes the stored status into the view model's events, reports a click and dismisses.
        // For example, with pageState 2 the click is tagged with page id "1"; any other state,
        // including null, uses the other name and "0".
        optionLayout.setDebouncedClick {
            val status = resultData.value
            getViewModel().events.value = status
            val pageState = getViewModel().pageState.value
            if (pageState != null && pageState == 2) {
                reportClick(resultData.value, StringDecoder.decode("pe_lehrygoatt"), StringDecoder.decode("1"))
            } else {
                reportClick(resultData.value, StringDecoder.decode("pelyagam_"), StringDecoder.decode("0"))
            }
            dismiss()
        }

        // Taps on this outer area close the dialog. contentLayout consumes its own taps so they
        // are not handled as taps on this area.
        dismissArea.setDebouncedClick {
            dismiss()
        }

        contentLayout.setDebouncedClick { /* consume touch */ }
    }


    override fun onContentReady() {
        // Nothing is set up for a destroyed activity; when bannerState is null, only the observers
        // below and the timestamp write run.
        if (FeatureFlags.ActivityHelper.isActivityDestroyed(activity)) return
        val status = getViewModel().bannerState.value
        if (status != null) {
            resultData.value = status
            statusHolder.value = getViewModel().pageState.value
            // An active round uses one progress drawable and an inactive round uses another.
            // Within each branch, round state 2 picks the alternate icon, so there are four
            // possible icons.
            if (status.isRoundActive()) {
                progressBar.progressDrawable =
                    getDrawable(R.drawable.btr)
                statusIcon.setImageResource(
                    if (status.getRoundState() == 2) R.mipmap.ljx else R.mipmap.ljk
                )
            } else {
                progressBar.progressDrawable =
                    getDrawable(R.drawable.bwq)
                statusIcon.setImageResource(
                    if (status.getRoundState() == 2) R.mipmap.lmb else R.mipmap.lm7
                )
            }


            // A non-null refresh result hands its success events to a dismiss handler. Without
            // one, submission is attempted at once, and it proceeds only if the copied page state
            // is already 2.
            val refreshed = getViewModel().refreshBanners()
            if (refreshed != null) {
                refreshed.successEvents.observe(this@LiveRoomDialog, SettingsDialogDismissHandler(this@LiveRoomDialog))
            } else {
                submitIfPending()
            }
            val pageState = getViewModel().pageState.value
            // Page state 2 takes priority over an active round. An inactive round with any other
            // state gets the fallback name.
            val pageClickName = when {
                pageState == 2 -> StringDecoder.decode("pe_lehrygoatt")
                status.isRoundActive() -> StringDecoder.decode("pelyagam_")
                else -> StringDecoder.decode("")
            }
            val pageId = StringDecoder.decode(if (pageState == 2) "1" else "0")

            val roundData = status.round

            // Eleven-field show event. With no round, reward becomes "0", while boxType and
            // roundId become the text "null" through toString on a null value.
            AnalyticsTracker.RequestSender.sendElevenFields(
                StringDecoder.decode("shwo"),
                pageClickName,
                pageId,
                (roundData?.reward ?: 0).toString(),
                roundData?.boxType.toString(),
                typeArg.toString(),
                getSourceArg(),
                modeArg,
                SessionTracker.endSession().toString(),
                roundData?.roundId.toString(),
                extraArg
            )
        }

        // Each non-null progress value is written straight into the bar.
        getViewModel().progressState.observeNonNull(this) { progress ->
            progressBar.progress = progress
        }

        // Ending the round swaps the icon to the state-2 variant of its branch and sets
        // statusHolder to 2, so that the following submitIfPending passes its gate. Once
        // submitted, later events do nothing.
        getViewModel().finished.observeNonNull(this) {
            val status = getViewModel().bannerState.value
            if (status != null) {
                if (!hasSubmitted) {
                    val iconResId = if (status.isRoundActive()) R.mipmap.ljx else R.mipmap.lmb
                    statusIcon.setImageResource(iconResId)
                    statusHolder.value = 2
                    submitIfPending()
                }
            }
        }

        val source = extraArg
        // Only when extraArg is "active" is the current time stored: type 2 and type 1 each use
        // their own key, and any other type stores nothing.
        if (source == "active") {
            val type = typeArg
            if (type == 2) {
                FeatureFlags.KeyValueStore.instance.putValue(System.currentTimeMillis(), StringDecoder.decode("poot___rxegnme_mbyapoitmer_o"))
            } else if (type == 1) {
                FeatureFlags.KeyValueStore.instance.putValue(System.currentTimeMillis(), StringDecoder.decode("gmxioom_peba_mooteme__r_nge"))
            }
        }
    }

    /** Submits the round result once the page state is 2, at most once. */
    fun submitIfPending() {
        if (hasSubmitted) return
        val pageState = statusHolder.value
        if (pageState == null || pageState != 2) return
        hasSubmitted = true
        val isoVm = getViewModel()
        val source = getSourceArg()
        // The round id falls back to 0 when the banner state or its round is missing.
        val roundId = isoVm.bannerState.value?.round?.roundId ?: 0
        val flowResponse = FlowUtils.AppUtils.wrapFlowWithBuffer(ServiceFactory.getService(LiveApiService::class.java, true, true).requestWinCollectReward(source, roundId))

        // Observers with no lifecycle owner are attached before loading starts. The request then
        // runs in the view model's scope rather than the dialog's.
        flowResponse.successEvents.observe(null, SeatUpdateCallback(isoVm))
        flowResponse.errorEvents.observe(null, MessageDumpLogger)
        flowResponse.loadOn(isoVm.viewModelScope, CoroutineStart.DEFAULT)

        // Runs only while the dialog's lifecycle is active. A non-null result starts a coin sync
        // and reports success. When the result says no round follows, one more event is sent,
        // where room_id and live_id both carry the source argument.
        flowResponse.successEvents.observe(this) { result ->
            if (result != null) {
                CoinManager.CoinSyncStarter.startCoinSync()
                val pageState = resultData.value
                reportResult(StringDecoder.decode("success"), pageState)
                if (!result.isHasRound) {
                    val roomId = getSourceArg()
                    val type = typeArg.toString()
                    val roundIdText = pageState?.round?.roundId.toString()
                    val session = SessionTracker.endSession().toString()
                    val liveId = getSourceArg()
                    val mode = modeArg
                    val event = EventBuilder(StringDecoder.decode("lawesre_nroevae_d_irertdu"))
                    LogModule.putPair("room_id", event, roomId, "reomytop_", type)
                    LogModule.putPair("teakitsm_", event, roundIdText, "wmiet_hatc", session)
                    LogModule.putPair("live_id", event, liveId, "regmo_mdiao_", mode)
                    Analytics.report(event, false, 3)
                }
            }
        }
        // Any error is reported with the failure label and the stored status.
        flowResponse.errorEvents.observe(this) {
            reportResult(StringDecoder.decode("fali"), resultData.value)
        }

        CoroutineLauncher.register(flowResponse)
    }

    /** Report a click analytics event. */
    private fun reportClick(pageState: RoundStatus?, pageClickName: String, pageId: String) {
        // Uses the same eleven-field layout as the show event and differs only in the first field.
        // The round values fall back exactly as they do there.
        AnalyticsTracker.RequestSender.sendElevenFields(
            StringDecoder.decode("ccikl"),
            pageClickName,
            pageId,
            (pageState?.round?.reward ?: 0).toString(),
            pageState?.round?.boxType.toString(),
            typeArg.toString(),
            getSourceArg(),
            modeArg,
            SessionTracker.endSession().toString(),
            pageState?.round?.roundId.toString(),
            extraArg
        )
    }

    /** Report a flow result analytics event. */
    private fun reportResult(result: String, pageState: RoundStatus?) {
        // Builds one event from eight key/value pairs, added two at a time by putPair, and reports
        // it with the same flags as the no-round event.
        val reward = (pageState?.round?.reward ?: 0).toString()
        val boxType = pageState?.round?.boxType.toString()
        val type = typeArg.toString()
        val mode = modeArg
        val roundId = pageState?.round?.roundId.toString()
        val extra = extraArg
        val source = getSourceArg()
        val event = EventBuilder(StringDecoder.decode("law___eergedvairrtessmtrg_uee"))
        LogModule.putPair("rsletu", event, result, "ge_metsg", reward)
        LogModule.putPair("bo_pyxet", event, boxType, "reomytop_", type)
        LogModule.putPair("regmo_mdiao_", event, mode, "teakitsm_", roundId)
        LogModule.putPair("frmo", event, extra, "live_id", source)
        Analytics.report(event, false, 3)
    }

    override fun onDismiss(di: DialogInterface) {
        // The base dismissal runs first, then the listener receives extraArg. This happens on
        // every dismissal path: option click, outside tap, or destroyed activity.
        super.onDismiss(di)
        dismissListener?.invoke(extraArg)
    }

}
