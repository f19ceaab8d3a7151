package app.listing

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.country2.SpecieSettleScene
import app.core4.Logger
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.lib_commons.model.live.FinishFrom

/**
 * Settle page shown when a live or call ends (LiveCallEndHandler, SettleSceneActivity). The action
 * button (titleText) and the countdown label are driven by ActionButtonLambda / CountdownAnimListener.
 */
class SettleFragment : Fragment() {

    lateinit var rootView: View
    lateinit var titleText: TextView
    lateinit var countdownView: TextView

    var scene: SpecieSettleScene = SpecieSettleScene.SPECIE_SETTLE_SCENE_NONE
    var finishFrom: FinishFrom? = null

    /** Session (live/call) id; ListFragment loads its list for it. */
    val sessionId: String?
        get() = arguments?.getString(StringDecoder.decode("ci_daenhln"))

    /** The room this page sits on is still loaded: the action goes back to it instead of exiting. */
    var roomLoaded = false

    var isSpecialRoom = false

    /** Exiting is allowed once the room behind this page is no longer loaded. */
    val canExit: Boolean
        get() = !roomLoaded

    var exitDialog: Dialog? = null

    val hostActivity: FragmentActivity
        get() = requireActivity()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        titleText = TextView(context)
        countdownView = TextView(context)
        layout.addView(titleText)
        layout.addView(countdownView)
        rootView = layout
        return layout
    }

    /** Leaves the settle page (and its host screen); [source] says what triggered it. */
    fun onExit(source: String) {
        Logger.log(TAG, source)
        exitDialog?.dismiss()
        exitDialog = null
        activity?.finish()
    }

    /** Goes back to the room behind this page by removing the page. */
    fun navigateToRoom() {
        if (isAdded) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        exitDialog?.dismiss()
        exitDialog = null
    }

    companion object Factory {
        const val DEFAULT_FLAG = 0
        /** The tag this page is logged and looked up under (IncomingCallHandler, ActionButtonLambda). */
        private val TAG = StringDecoder.decode("LEelmltFCiganednvra")

        @JvmStatic
        fun newInstance(
            scene: SpecieSettleScene,
            sessionId: String,
            from: FinishFrom,
            isLoaded: Boolean = false,
            isSpecialRoom: Boolean = false
        ): SettleFragment = SettleFragment().apply {
            arguments = Bundle().apply {
                putString(StringDecoder.decode("ci_daenhln"), sessionId)
            }
            this.scene = scene
            this.finishFrom = from
            this.roomLoaded = isLoaded
            this.isSpecialRoom = isSpecialRoom
        }

        /** Java callers' form: bit 8 of [defaults] takes the default isLoaded, bit 16 the default isSpecialRoom. */
        @JvmStatic
        fun newInstance(
            scene: SpecieSettleScene,
            sessionId: String,
            from: FinishFrom,
            isLoaded: Boolean,
            isSpecialRoom: Boolean,
            defaults: Int
        ): SettleFragment = newInstance(
            scene,
            sessionId,
            from,
            if (defaults and 8 != 0) false else isLoaded,
            if (defaults and 16 != 0) false else isSpecialRoom
        )
    }
}
