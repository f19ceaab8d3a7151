/*
 * Abstract base for call panels that wires up views, tap analytics, avatar binding and a loading
 * indicator. onEndTracking inflates the subclass layout into the container, and onStartTracking
 * looks up the child views and installs a debounced click handler. The view fields it fills are
 * shared with onSaveState and shouldHandleEvent, which reach them through safe calls, so those
 * paths do nothing visible while the fields are still null.
 */
package app.layout3

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.analytics4.EventBuilder
import app.call.state.CallState
import app.call.ui.UserViewBinder
import app.calltask.SessionManager
import app.core4.Logger
import app.dispatch3.ErrorLog
import StringDecoder.StringDecoder
import app.ui14.DelegatingPresenter
import app.ui14.WindowInsetsUtils
import app.user3.UserRepository2
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import log.api.Analytics

abstract class CallFragment : DelegatingPresenter<CallState>() {

    var contentContainer: ViewGroup? = null
    var infoView: View? = null
    var avatarView: ImageView? = null
    @JvmField
    var loadingView: View? = null
    @JvmField
    var callButton: View? = null

    /**
     * Decoded once per instance and reused as one part of the error-log key built on every tap.
     */
    val eventTag: String = StringDecoder.decode("ColetanaonCognCLnmnilocepdt")

    /**
     * Uses only the cached user and never fetches. If callerId is null or not cached, the avatar
     * is skipped, but bindProfileView still runs with a null user.
     */
    override fun onSaveState() {
        super.onSaveState()
        val user = result?.callerId?.let { UserRepository2.getCachedUser(it) }
        user?.let {
            UserViewBinder.loadTransformedAvatar(
                avatarView,
                it,
                PlaceholderImageProvider
            )
        }
        infoView?.let { view ->
            UserViewBinder.bindProfileView(view, user, result?.callerId)
        }
    }

    final override fun onStartTracking() {
        super.onStartTracking()

        // Lookups go through the fragment's root view, so every field stays null if it is absent.
        // The loading view starts hidden and appears only after the matching loading action
        // arrives.
        avatarView = view?.findViewById(R.id.dze)
        infoView = view?.findViewById(R.id.dpe)
        loadingView = view?.findViewById(R.id.dpf)
        loadingView?.visibility = View.GONE
        callButton = view?.findViewById(R.id.oc4)

        callButton?.let { button ->
            button.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Block repeated taps until the delayed task re-enables the button
                    button.isClickable = false

                    // The key is built first because forwardEvent takes it as its first argument.
                    val logger = Logger.errorLogger
                    val fullKey = ErrorLog.CameraErrorLogger.buildKey(
                        "hnuapg",
                        logger,
                        eventTag,
                        "all"
                    )
                    forwardEvent(fullKey, StringDecoder.decode("hnuapg"), true)

                    val builder = EventBuilder(StringDecoder.decode("ckah_uaca_gllnbp"))
                    builder.putParam(StringDecoder.decode("chat_id"), result?.roomId)
                    builder.putParam(StringDecoder.decode("tiudrtea_g"), result?.callerId)
                    builder.putParam(
                        StringDecoder.decode("c_atgdlli_a"),
                        result?.extraInfo?.callTagId
                    )
                    Analytics.EventDispatcher.dispatchEvent(builder, false, 3)

                    // For 600 ms after a tap, further taps are ignored, after which
                    // ButtonReenableTask restores clickability.
                    button.postDelayed(ButtonReenableTask(button), 600L)
                }
            })
        }
    }

    /**
     * Keeps a strong reference to the button until the posted task runs.
     */
    private class ButtonReenableTask(private val button: View) : Runnable {
        override fun run() {
            button.isClickable = true
        }
    }

    object PlaceholderImageProvider : Function1<Drawable?, Boolean> {
        /**
         * The loaded drawable passed in is ignored. The avatar is shown only while audioActive holds
         * at call time (UserViewBinder.loadTransformedAvatar's callback).
         */
        override fun invoke(defaultDrawable: Drawable?): Boolean {
            val audioActive = SessionManager.getInstance().audioActive
            return audioActive.get()
        }
    }

    final override fun onEndTracking() {
        super.onEndTracking()

        // The !! throws if no host activity is attached when this runs.
        val inflater = LayoutInflaterProvider.getInflater(hostActivity!!)
        val layoutResId = getLayoutResId()
        // Inflated with a null parent, so the XML root's own layout params are dropped and
        // replaced by the MATCH_PARENT (-1, -1) params added below. If the container is not found,
        // the inflated view is simply never attached.
        val root: View = inflater.inflate(layoutResId, null)
        contentContainer = view?.findViewById(R.id.op0)
        val contentContainer = this.contentContainer

        contentContainer?.addView(root, ViewGroup.LayoutParams(-1, -1))

        this.contentContainer?.let { view ->
            WindowInsetsUtils.applyPadding(view, false, true, true)
        }
    }

    /**
     * Every call is logged before filtering. The method returns true only when the command is the
     * loading command or the "all" broadcast and the action equals one of three decoded strings.
     * Two of these hide loadingView and one shows it, and any other combination returns false.
     */
    final override fun shouldHandleEvent(command: String, action: String, payload: Any?): Boolean {
        logEvent(command, action, payload)

        // Only loading-state commands (or broadcasts to all) are handled here
        if (command != "connect_loading_cmd" && command != "all") {
            return false
        }
        if (action == StringDecoder.decode("cunsctcSenoces")) {
            loadingView?.visibility = View.GONE
            return true
        } else if (action == StringDecoder.decode("senngtwdLnocaohoCi")) {
            loadingView?.visibility = View.VISIBLE
            return true
        } else if (action == StringDecoder.decode("henngtedLnocadioCi")) {
            loadingView?.visibility = View.GONE
            return true
        }
        return false
    }
}
