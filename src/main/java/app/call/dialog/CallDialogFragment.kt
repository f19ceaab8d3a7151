package app.call.dialog

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import app.analytics4.EventBuilder
import app.call.state.CallState
import app.core4.Logger
import app.core4.ResourceHelper
import app.event2.EventBus.INSTANCE as EventBus
import app.message2.AnalyticsTracker
import StringDecoder.StringDecoder
import log.api.Analytics.Reporter as EventReporter
import app.ui.dialog.DialogHelper
import app.ui14.DelegatingPresenter
import app.ui14.WindowInsetsUtils
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.thirdlib.agora_ui.ui.MyChronometer
import java.util.concurrent.atomic.AtomicBoolean

abstract class CallDialogFragment : DelegatingPresenter<CallState>() {

    /** The call this screen presents (the presenter's result); null until it is set. */
    val callState: CallState? get() = result

    /** The same call under the name part of the screen's code uses. */
    val callInfo: CallState? get() = result

    /** The screen's root view (the presenter's view). */
    val rootView: View? get() = view

    @JvmField
    val tag: String = StringDecoder.decode("CancpeoCtolnntCnelom")

    @JvmField
    var dialog: Dialog? = null

    @JvmField
    var hangUpView: View? = null

    @JvmField
    var container: ViewGroup? = null
    @JvmField
    var bottomView: View? = null
    @JvmField
    var timer: MyChronometer? = null

    @JvmField
    val hangingUp = AtomicBoolean(false)

    /** The call's running time (the [timer] view, under the name the status screens use). */
    val chronometer: MyChronometer? get() = timer

    /** Set once the call timer has been started; later starts leave the count as it is. */
    @JvmField
    val timerStarted = AtomicBoolean(false)

    override fun onStartTracking() {
        super.onStartTracking()

        hangUpView = view?.findViewById<View>(R.id.o3n)
        timer = view?.findViewById<MyChronometer>(R.id.hyx)

        hangUpView?.apply {
            setOnClickListener {
                // Tapping disables the button and the delayed post below re-enables it 600 ms
                // later, so quick repeat taps cannot stack confirmation dialogs.
                this.setClickable(false)
                Logger.log(this@CallDialogFragment.tag, StringDecoder.decode("hang up"))
                val context = view?.context
                // Without a context no dialog is shown, but the button is still re-enabled after
                // the delay.
                if (context != null) {
                    AnalyticsTracker.sendTripleFour(
                        StringDecoder.decode("shwo"),
                        result?.roomId,
                        result?.retryCount.toString()
                    )
                    // Dismiss any earlier dialog before the field is replaced; otherwise it would
                    // stay on screen with no reference left for onDestroy to close.
                    dialog?.dismiss()

                    dialog = DialogHelper.createAlertDialog(context, ResourceHelper.getString5(R.string.jfu), null,
                        confirm = {
                            forwardEvent(StringDecoder.decode("all"), StringDecoder.decode("hnuapg"), true)
                            EventReporter.report(EventBuilder(StringDecoder.decode("chnuatc_gnonep")).apply {
                                putParam(StringDecoder.decode("chat_id"), result?.roomId)
                                putParam(StringDecoder.decode("tiudrtea_g"), result?.callerId)
                                putParam(StringDecoder.decode("c_atgdlli_a"), result?.extraInfo?.callTagId)
                            })
                            AnalyticsTracker.sendTripleFour(
                                StringDecoder.decode("confirm"),
                                result?.roomId,
                                result?.retryCount.toString()
                            )
                        },
                        cancel = {
                            AnalyticsTracker.sendTripleFour(
                                StringDecoder.decode("cnealc"),
                                result?.roomId,
                                result?.retryCount.toString()
                            )
                        }
                    )
                    // Dismissing by back press or outside touch reports the same event as the
                    // cancel button.
                    dialog?.setOnCancelListener {
                        AnalyticsTracker.sendTripleFour(
                            StringDecoder.decode("cnealc"),
                            result?.roomId,
                            result?.retryCount.toString()
                        )
                    }
                }
                // re-enable the button after 600 ms
                postDelayed({
                    this.setClickable(true)
                }, 600)
            }
        }
    }

    /**
     * Final so subclasses cannot skip inflation and inset padding. With no view it returns before
     * registering with EventBus.
     */
    final override fun onEndTracking() {
        super.onEndTracking()

        (view ?: run {
            Logger.e(tag, StringDecoder.decode("r  eoo ltwserVlnoliipVuont tiaiw, eise "))
            return
        }).apply {
            EventBus.autoRegister(this@CallDialogFragment)

            container = findViewById(R.id.opo)
            // The child is inflated without a parent, so explicit MATCH_PARENT params make it fill
            // the container.
            val cont = LayoutInflaterProvider.from(hostActivity!!).inflate(getLayoutResId(), null)
            container?.addView(cont, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            bottomView = findViewById(R.id.ops)
        }

        // Either view may be absent; only the ones found get inset padding.
        arrayOf(container, bottomView).filterNotNull().forEach {
            WindowInsetsUtils.applyPadding(it, true, true, true)
        }
        // The content is in place: the screen binds its views.
        onViewCreated()
        initViews()
    }

    /** The layout of the screen's content, inflated into the container. */
    abstract fun getLayoutId(): Int

    override fun getLayoutResId(): Int = getLayoutId()

    /** Whether the screen consumes an event (type, name, payload); by default it consumes none. */
    open fun handleEvent(type: String, eventName: String, params: Any?): Boolean = false

    override fun shouldHandleEvent(eventName: String, methodName: String, data: Any?): Boolean =
        handleEvent(eventName, methodName, data)

    /** Called once the content view is inflated, before [initViews]. */
    open fun onViewCreated() {
    }

    /** Binds the content's views; called after [onViewCreated]. */
    open fun initViews() {
    }

    /** Called when the delegate is ready, before the screen's view models and data are set up. */
    open fun onActivityCreated() {
    }

    /** Gets the screen's view models; called after [onActivityCreated]. */
    open fun initViewModels() {
    }

    /** Loads the screen's data; called after [initViewModels]. */
    open fun initData() {
    }

    /** Called last when the delegate is ready. */
    open fun onInit() {
    }

    override fun onDelegateReady() {
        super.onDelegateReady()
        onActivityCreated()
        initViewModels()
        initData()
        onInit()
    }

    /** Called when the screen stops showing. */
    open fun onHide() {
    }

    override fun onStop() {
        super.onStop()
        onHide()
    }

    /** Called with every call state handed over as the screen's result. */
    open fun onCallStateChanged(mediaType: CallState) {
    }

    override fun setResultOrDefault(result: CallState) {
        super.setResultOrDefault(result)
        onCallStateChanged(result)
    }

    /** Sends an event (type, name, payload) up the presenter chain, as [forwardEvent]. */
    fun reportAction(eventName: String, methodName: String, data: Any?) = forwardEvent(eventName, methodName, data)

    /** The same send, under the name the coin-reward screen uses. */
    fun postEvent(eventName: String, methodName: String, data: Any?) = forwardEvent(eventName, methodName, data)

    /** Logs an incoming event (as [logEvent]). */
    fun traceEvent(eventName: String, methodName: String, data: Any?) = logEvent(eventName, methodName, data)

    override fun onDestroy() {
        super.onDestroy()
        EventBus.autoUnregister(this)
        timer?.apply {
            running = false
            updateRunning()
        }
        // Closes any open confirmation dialog so it does not outlive the screen.
        dialog?.dismiss()
    }

}
