/*
 * Shows a bottom-anchored, undimmed countdown dialog whose timer runs on a fragment-scoped
 * LiveSessionController. DialogLauncher.show passes the seconds in the fragment arguments.
 * onContentReady reads them and starts runCountdown unless a job is already active, then dismisses
 * once roomState becomes non-null. Two bus events can also close it, and one of them cancels the
 * refresh first.
 */
package app.liveroom.dialogs

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.banner3.LiveSessionController
import app.core4.Logger
import app.event2.Subscribe
import app.live.ctrl.ValueBox as LiveRoomEvent
import app.liveroom.model.NotificationCmdFailure
import app.message2.AnalyticsTracker
import StringDecoder.StringDecoder
import app.ui14.BaseDialogFragment
import com.prirerex.lite.vibe.app.R
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe as EventSubscribe
import app.liveroom.dialogs.DismissTrackClickListener as CountdownFirstButtonClickListener
import app.liveroom.dialogs.ShowDialogTrackClickListener as CountdownSecondButtonClickListener

@Subscribe
class CountdownDialog : BaseDialogFragment() {

    val viewModel: LiveSessionController by viewModels()

    /**
     * Read lazily from the arguments: show(activity, 30) gives 30, while missing arguments or a
     * missing key give 60. Only an exact 0 skips starting a countdown.
     */
    private val durationSeconds by lazy {
        arguments?.getInt(StringDecoder.decode("p_akmiemhc_tt"), 60) ?: 60
    }

    override fun onContentReady() {
        with(viewModel) {
            // Clearing roomState before the observer below is attached keeps a value from an
            // earlier run from being delivered on observe and dismissing the dialog at once.
            roomState.value = null
            val duration = durationSeconds
            val job = refreshJob
            // Start only when no countdown is running and a duration was given
            if (job != null && job.isActive || duration == 0) {
                Logger.ErrorLogger.d(StringDecoder.decode("PtamDoiagncoRMiolhKg"), StringDecoder.decode("snetnawrruntoD roCutt"))
            } else {
                status = duration
                logSessionEvent(duration)
                // The job is stored on the view model so a later onContentReady sees it active and
                // does not launch a second countdown.
                refreshJob = viewModelScope.launch { runCountdown() }
            }
        }
        with(viewModel) {
            // Dismiss once the countdown result arrives
            // countdownResult 有值就关闭自身
            roomState.observe(this@CountdownDialog) { if (it != null) dismiss() }
        }
        AnalyticsTracker.RequestSender.sendStatusThirty(StringDecoder.decode("shwo"))
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun getLayoutResId(): Int {
        return R.layout.s42
    }

    override fun bindData() {
        // Each button gets a listener holding both its view and this dialog; a missing view is
        // skipped.
        with(rootView?.findViewById<TextView>(R.id.oqi)) {
            this?.let { it.setOnClickListener(CountdownFirstButtonClickListener(it, this@CountdownDialog)) }
        }
        with(rootView?.findViewById<TextView>(R.id.oqn)) {
            this?.let { it.setOnClickListener(CountdownSecondButtonClickListener(it, this@CountdownDialog)) }
        }
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: LiveRoomEvent) {
        when (event.code) {
            4099 -> {
                dismiss()
            }

            else -> {}
        }
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onPKRoomEvent(e: NotificationCmdFailure) {
        when (e.code) {
            69636 -> {
                // The refresh is cancelled before dismiss so the countdown stops ticking while the
                // dialog closes.
                viewModel.cancelRefresh()
                Logger.ErrorLogger.log(StringDecoder.decode("PtamDoiagncoRMiolhKg"), StringDecoder.decode("ECMS_KEAATRRH_OL_TVHCUNP_ETN"))
                dismiss()
            }
        }
    }

    object DialogLauncher {
        fun show(activity: FragmentActivity?, seconds : Int) {
            // A null, finishing or destroyed activity shows nothing, so no transaction is started
            // on an activity that is going away.
            if (null == activity || activity.isFinishing || activity.isDestroyed) return
            val fragmentManager = activity.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            // An existing fragment with this tag is re-attached instead of adding a second one, so
            // it keeps its original arguments and the new seconds value is not applied.
            val fragment = fragmentManager.findFragmentByTag(StringDecoder.decode("PtamDoiagncoRMiolhKg"))
            if (fragment != null) {
                transaction.attach(fragment)
            } else {
                val newFragment = CountdownDialog()
                val bundle = Bundle()
                bundle.putInt(StringDecoder.decode("p_akmiemhc_tt"), seconds)
                newFragment.arguments = bundle
                // Container id 0 adds the fragment without placing it in a layout; commitNow
                // applies the transaction synchronously before show returns.
                transaction.add(0, newFragment, StringDecoder.decode("PtamDoiagncoRMiolhKg"))
            }
            transaction.commitNow()
        }
    }

    override fun getWidth(): Int {
        // -2 equals ViewGroup.LayoutParams.WRAP_CONTENT, and the -1 height below equals
        // MATCH_PARENT.
        return -2
    }

    override fun getHeight(): Int {
        return -1
    }

    companion object {
        /** ShowDialogTrackClickListener reads it (and does not use the value); plain 0. */
        const val DEFAULT_FLAGS = 0
    }
}
