/*
 * Runs an incoming-call card: it binds views, starts a ringing preview for the caller, loads the
 * caller's profile off the main thread, and reports show, answer and connect events through
 * RequestSender. The DelegatingPresenter hooks do the work: onStartTracking binds views and wires
 * the answer and hang-up clicks, onEndTracking registers on the event bus and inflates an extra
 * layout, onSaveState plays the ringer and fetches the caller, and onDestroy unregisters. The
 * answer click stores a start time on the shared CallViewModel, and the "connectSuccess" event
 * reads it to compute connect latency and then clears it.
 */
package app.call.ui5

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import app.call.action.CallConfirmDialog
import app.call.state.CallState
import app.call.ui.UserViewBinder
import app.call2.CallViewModel
import app.core4.ClickUtils
import app.core4.Logger
import app.core4.ToastHelper
import app.core4.AppResources as ValueFormatter2
import StringDecoder.StringDecoder as StringDecoder2
import app.device.util.AppUtils
import app.dialog.internal.ViewUtils
import app.event2.EventBus.INSTANCE as EventBus
import app.util8.AppUtils as LifecycleOwnerFinder
import app.message2.AnalyticsTracker.RequestSender
import app.preview2.MediaPreviewHolder
import app.reporting.RingerReporter
import app.chat.message.ContextHolder
import app.ui14.DelegatingPresenter
import app.ui14.WindowInsetsUtils
import app.user3.UserRepository2 as UserInfoRepository
import app.user3.UserManager
import app.calltask.SessionManager
import app.settings4.CallScene
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.design.component.image.RoundImageView
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.netease.nim.base.common.sound.AVChatSoundPlayer
import com.opensource.svgaplayer.SVGAImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

class CallConnectingCard : DelegatingPresenter<CallState>() {
    var titleText: TextView? = null
    var subtitleText: TextView? = null
    var inviteButton: ImageView? = null
    var effectView: SVGAImageView? = null
    var rootLayout: ConstraintLayout? = null
    var avatarImage: RoundImageView? = null
    var nameText: TextView? = null
    var rateText: TextView? = null
    var tagText: TextView? = null
    var backImage: ImageView? = null
    var balanceText: TextView? = null
    var peerAvatar: RoundImageView? = null
    /**
     * Written from the IO coroutine in onSaveState and read on the main thread; while it is null,
     * the hang-up dialog receives the fallback avatar and uid.
     */
    var userInfo: UserInfo? = null
    /**
     * Assigned only in onSaveState, so until then the safe calls in the click handlers and the
     * event handler do nothing.
     */
    var callViewModel: CallViewModel? = null
    /**
     * Created at most once by startRinging; it stays non-null after reset(), so a later
     * startRinging call returns early.
     */
    var ringer: MediaPreviewHolder? = null
    /**
     * Held weakly, so get() may return null once the dialog is gone; the connectSuccess branch
     * allows for that.
     */
    var dialogRef: WeakReference<CallConfirmDialog>? = null

    override fun getLayoutResId(): Int {
        throw NullPointerException()
    }

    override fun onSaveState() {
        super.onSaveState()

        // Without a host activity or a call state, nothing is played or loaded.
        val act = hostActivity ?: return
        val state = result
        if (state == null) {
            Logger.log(StringDecoder2.decode("UeentCsaosmypCtrlSrmPenleo"), StringDecoder2.decode("oC  eeirtnefCinntslollap omue"))
            return
        }

        RingerReporter.playRingerSound(state.roomId, AVChatSoundPlayer.RingerTypeEnum.RING)
        // The provider is scoped to the activity, so this returns the same CallViewModel instance
        // that other owners of that activity see.
        callViewModel = ViewModelProvider(act)[CallViewModel::class.java]

        // result is read again inside the coroutine, so it reflects the state at the time the load
        // runs, not at launch.
        ContextHolder.lifecycleScopeOf(act).launch(Dispatchers.IO) {
            val repo = UserInfoRepository.instance
            val cid = result?.callerId
            val entry = CallScene.SYS_CALL.key()
            userInfo = repo.loadUserInfo(cid ?: StringDecoder2.decode(""), entry)

            // View updates are switched to Main; the profile load above stays on IO.
            withContext(Dispatchers.Main) {
                userInfo?.let { u ->
                    startRinging(u.uid)

                    backImage?.let { img ->
                        UserViewBinder.loadTransformedAvatar(img, u) { SessionManager.getInstance().audioActive.get() }
                    }
                    SessionManager.getInstance().audioActive.get()

                    balanceText?.text = ValueFormatter2.getFormattedString(R.string.jbu, u.validRate)

                    avatarImage?.let {
                        UserViewBinder.bindUserCard(it, nameText, peerAvatar, rateText, tagText, u, result?.callerId, false)
                    }
                }
            }

            // Runs after the Main block has finished, because withContext suspends until it
            // returns.
            callViewModel?.loadPeerProfile()
        }
    }

    override fun onEndTracking() {
        super.onEndTracking()
        EventBus.autoRegister(this)

        val act = hostActivity
        val root = view
        // A missing activity ends the method before anything is inflated; the null parent means
        // the view's size comes from the MATCH_PARENT params passed to addView.
        val host = LayoutInflaterProvider.from(act ?: return).inflate(R.layout.m6m, null as ViewGroup?)
        val container = root?.findViewById<ViewGroup>(R.id.opv)

        container?.addView(host, ViewGroup.LayoutParams(-1, -1))
        WindowInsetsUtils.applyPadding(host, false, true, true)
    }

    override fun onStartTracking() {
        super.onStartTracking()
        // Without a root view, no views are bound, and every later click setup works on null
        // views.
        val root = view ?: return

        backImage = root.findViewById(R.id.o5o)
        rootLayout = root.findViewById(R.id.hy_)
        avatarImage = root.findViewById(R.id.o7d)
        effectView = root.findViewById(R.id.o6a)
        titleText = root.findViewById(R.id.hq2)
        subtitleText = root.findViewById(R.id.hx0)
        inviteButton = root.findViewById(R.id.o6f)
        balanceText = root.findViewById(R.id.hxu)
        nameText = root.findViewById(R.id.hmj)
        peerAvatar = root.findViewById(R.id.o8k)
        rateText = root.findViewById(R.id.hct)
        tagText = root.findViewById(R.id.hpa)

        // A null or blank callerId only logs here; onSaveState can start ringing later with the
        // loaded uid.
        startRinging(result?.callerId)
        ViewUtils.show(rootLayout)

        // The answer tap records the start time that connectSuccess later uses for latency, swaps
        // the title and subtitle, hides this view, reports the answer, and forwards it to the
        // other presenters.
        ClickUtils.setDebouncedClick(effectView) {
            Logger.log(StringDecoder2.decode("UeentCsaosmypCtrlSrmPenleo"), StringDecoder2.decode("asenrw"))
            callViewModel?.startTimeMillis = System.currentTimeMillis()

            ToastHelper.show(R.string.qdp)

            ViewUtils.show(titleText)
            ViewUtils.hide(subtitleText)
            ViewUtils.hide(effectView)

            val evt = StringDecoder2.decode("alrwseawo_nl")
            val callerId = result?.callerId ?: StringDecoder2.decode("")
            val uid = UserManager.getUid()
            val env = AppUtils.getEnvTag()
            val cp = CallScene.SYS_CALL.key()
            // If callViewModel is still null, the safe call yields null, and toString() sends the
            // text "null".
            val dur = callViewModel?.elapsedMillis().toString()
            val tag = result?.extraInfo?.callTagId ?: StringDecoder2.decode("")

            RequestSender.sendStatusFive(evt, callerId, uid, env, cp, dur, tag)
            forwardEvent(StringDecoder2.decode("all"), StringDecoder2.decode("asenrw"), true)
        }

        // The hang-up tap opens a confirm dialog; HangUpReporter gets the card and is attached
        // only when the launcher returns a dialog.
        ClickUtils.setDebouncedClick(inviteButton) {
            Logger.log(StringDecoder2.decode("UeentCsaosmypCtrlSrmPenleo"), StringDecoder2.decode("hnuapg"))

            val confirmFlags = CallConfirmDialog.DEFAULT_FLAG
            val a = hostActivity
            val avatar = userInfo?.avatarUrl ?: StringDecoder2.decode("")
            val uid = userInfo?.uid ?: StringDecoder2.decode("")

            val dlg = CallConfirmDialog.Launcher.show(a, avatar, uid)
            if (dlg != null) {
                dialogRef = WeakReference(dlg)
                dlg.onConfirmCallback = HangUpReporter(this@CallConnectingCard)
            }
        }

        // Lift the view above the navigation bar once window insets are available.
        backImage?.let { iv ->
            if (iv.isAttachedToWindow) {
                // When no insets are available, the margin is left unchanged.
                val insets = ViewCompat.getRootWindowInsets(iv)?.getInsets(2) ?: return@let
                // The cast assumes the parent supplies MarginLayoutParams; any other type would
                // throw ClassCastException.
                val lp = iv.layoutParams as ViewGroup.MarginLayoutParams
                lp.bottomMargin = insets.bottom
                iv.layoutParams = lp
            } else {
                iv.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        // The listener removes itself, so the margin is set only on the first
                        // attach.
                        iv.removeOnAttachStateChangeListener(this)
                        val insets = ViewCompat.getRootWindowInsets(v)?.getInsets(2) ?: return
                        val lp = v.layoutParams as ViewGroup.MarginLayoutParams
                        lp.bottomMargin = insets.bottom
                        v.layoutParams = lp
                    }
                    override fun onViewDetachedFromWindow(v: View) {}
                })
            }
        }

        // Reports that the card was shown, with the same fields as the answer event but a fixed
        // status value in place of the duration.
        val evt = StringDecoder2.decode("shwo")
        val callerId = result?.callerId ?: StringDecoder2.decode("")
        val uid = UserManager.getUid()
        val env = AppUtils.getEnvTag()
        val cp = CallScene.SYS_CALL.key()
        val status = StringDecoder2.decode("0")
        val tag = result?.extraInfo?.callTagId ?: StringDecoder2.decode("")

        RequestSender.sendStatusFive(evt, callerId, uid, env, cp, status, tag)
    }

    /**
     * Returns true only for the two handled actions from the three accepted sources; everything
     * else is left to other handlers.
     */
    override fun shouldHandleEvent(source: String, action: String, payload: Any?): Boolean {
        logEvent(source, action, payload)
        if (source != "incoming" && source != "before_connect" && source != "all") {
            return false
        }

        when (action) {
            "showAnchorBeforeConnect" -> {
                ViewUtils.show(rootLayout)
            }
            "connectSuccess" -> {
                // The confirm dialog is dismissed only if it still exists and is showing.
                dialogRef?.get()?.let { d ->
                    if (d.dialog?.isShowing == true) d.dismissNow()
                }

                ViewUtils.hide(rootLayout)

                // A start of 0 means the call was not answered from this card or was already
                // reported. For example, an answer at 10000 ms and a connect at 10850 ms send the
                // latency "850".
                val start = callViewModel?.startTimeMillis ?: 0L
                if (start > 0L) {
                    val latency = (System.currentTimeMillis() - start).toString()
                    val evt = StringDecoder2.decode("scscce_llsua")
                    val env = AppUtils.getEnvTag()
                    val cid = result?.callerId ?: StringDecoder2.decode("")
                    val uid = UserManager.getUid()
                    val tag = result?.extraInfo?.callTagId ?: StringDecoder2.decode("")

                    RequestSender.sendSixFieldsTwo(latency, evt, env, cid, uid, tag)
                    // Clearing the start time stops a repeated connectSuccess from being reported
                    // twice.
                    callViewModel?.startTimeMillis = 0L
                }

                ringer?.reset()
            }
            else -> return false
        }
        return true
    }

    /**
     * Returns early if a ringer already exists or the id is null or blank, so the preview holder
     * is built once per card.
     */
    fun startRinging(userId: String?) {
        if (ringer != null) return

        if (userId == null || userId.isBlank()) {
            Logger.log(StringDecoder2.decode("UeentCsaosmypCtrlSrmPenleo"), StringDecoder2.decode("tdl r Ugluatsieni"))
            return
        }

        hostActivity?.let { act ->
            LifecycleOwnerFinder.findLifecycleOwner(act)?.let { owner ->
                Logger.log(StringDecoder2.decode("UeentCsaosmypCtrlSrmPenleo"), StringDecoder2.decode("tdi=rteaUg") + userId)
                // If there is no view, no holder is created and ringer stays null, so a later call
                // can try again.
                ringer = MediaPreviewHolder(userId, view ?: return@let, owner)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the autoRegister call in onEndTracking.
        EventBus.autoUnregister(this)
    }
}
