package app.call.dialog

import StringDecoder.StringDecoder
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.analytics4.EventBuilder
import app.banner3.PrivateRoomViewModel
import app.call.state.CallState
import app.ui11.MultiListener
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo
import com.prirerex.lite.vibe.app.thirdlib.agora_ui.ui.MyChronometer
import log.api.Analytics

/**
 * The private call screen: the caller's view while the call is set up, with the call timer, the
 * top banner, the title and the guide countdown. PrivateRoomActivity hands it the call info in its
 * arguments (the activity's own extra key). The timer ticks go to MultiListener, which shows and
 * hides the labels below.
 */
class PrivateCallFragment : Fragment() {

    @JvmField
    var callState: CallState? = null

    /** Whether the banner still waits for its 8 s report; cleared once it is hidden. */
    @JvmField
    var bannerEnabled: Boolean = true

    /** Seconds of the guide countdown; 0 or less hides the guide labels. */
    @JvmField
    var remainingSeconds: Long = 0L

    @JvmField
    var avatarView2: ImageView? = null
    @JvmField
    var bannerLayout: View? = null
    @JvmField
    var statusView: View? = null
    @JvmField
    var titleLabel: View? = null
    @JvmField
    var guideLabel: TextView? = null
    @JvmField
    var secondaryLabel: View? = null
    @JvmField
    var tipsLayout: View? = null
    @JvmField
    var timeLabel: TextView? = null
    @JvmField
    var chronometer: MyChronometer? = null

    lateinit var viewModel: PrivateRoomViewModel

    val callInfo: PrivateRoomCallInfo?
        get() = arguments?.getParcelable(StringDecoder.decode("prooi_evfnrtmoai_"))

    val hostActivity: FragmentActivity
        get() = requireActivity()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_private_call, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(PrivateRoomViewModel::class.java)
        avatarView2 = view.findViewById(R.id.private_call_avatar2)
        bannerLayout = view.findViewById(R.id.private_call_banner)
        statusView = view.findViewById(R.id.private_call_status)
        titleLabel = view.findViewById(R.id.private_call_title)
        guideLabel = view.findViewById(R.id.private_call_guide)
        secondaryLabel = view.findViewById(R.id.private_call_secondary)
        tipsLayout = view.findViewById(R.id.private_call_tips)
        timeLabel = view.findViewById(R.id.private_call_time)
        chronometer = view.findViewById<MyChronometer>(R.id.private_call_chronometer)?.also {
            it.setOnChronometerTickListener(MultiListener(this, 0))
            it.setBase(SystemClock.elapsedRealtime())
            it.running = true
            it.updateRunning()
        }
    }

    override fun onDestroyView() {
        chronometer?.let {
            it.running = false
            it.updateRunning()
        }
        chronometer = null
        super.onDestroyView()
    }

    /** Reports one flag of the call screen as an event parameter. */
    fun reportFlag(event: String, key: String, value: Boolean) {
        val builder = EventBuilder(event)
        builder.putParam(key, value.toString())
        Analytics.EventDispatcher.dispatch(builder, false, 3)
    }
}
