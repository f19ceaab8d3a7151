/*
 * A chat input bar that extends InputPanel and also receives the audio recorder's callbacks. Every
 * button click goes through onClick, which switches the bar between the text field and
 * hold-to-talk, toggles a fragment inside the inputPanel container, or starts a call. bindUser
 * passes a user and chat mode through updateUser and updateUserBadges to decide which buttons,
 * prices and toggles are shown. updateMargins runs after each of these visibility changes so the
 * button chain's layout matches how many buttons are visible. The recorder callbacks share the
 * touching and recording flags, and on success they send the recorded file as an audio message to
 * the container's session.
 */
package app.chat.input

import account.AccountManager
import entry.ChatEntry
import app.user3.CoinManager.CoinSyncStarter as AccountSync
import api.ApiProvider
import app.context5.AppContextHolder2 as AppContext
import app.live.gift2.RechargeRewardHolder.PayLauncher as PaymentGate
import app.event2.EventBus as AppEventBus
import call.CallLauncher
import StringDecoder.StringDecoder
import flags.AppFlags
import app.analytics4.EventChain as TrackHelper
import component.PanelComponent
import config.FeatureState
import app.core4.Logger as AppLog
import app.core4.AppResources as ResourceUtil
import core.StateChecker
import app.core4.ToastHelper as ToastUtil
import coroutine.UiScope
import app.dispatch2.LogJoin as FlagLog
import app.dispatch3.ErrorLog
import app.upload.model.UploadEvent as BusEvent
import app.dialog.internal.ViewUtils as Views
import feature.FeatureRegistry
import feature.InputFeature
import flags.BuildFeatures
import app.analytics3.GiftSendHelper as FragmentHelper
import app.chat.input.PanelHost
import app.chat.input.EventSink as PanelOptions
import layout.ViewHelper
import media.MediaPicker
import app.viewmodel2.ImagePickCallback
import app.media.send.MediaItemViewHolder as InputLayoutController
import app.media.send.StatusViewHolder as RecordIndicator
import payment.PaymentService
import util.Prefs
import record.RecordingMonitor
import log.api.Analytics as EventReporter
import app.core3.Failure as ApiFailure
import app.core3.Success as ApiSuccess
import app.service.ServiceRegistry
import app.dispatch4.UiActionRunnable as ShareDialogController
import trackdata.TrackSources as PageSource
import app.chat.input.StatReporter
import state.SwitchState
import app.text.LogChain as LogBuilder
import text.LogText
import app.analytics4.EventBuilder as TrackEvent
import ui.UiHelper
import app.ui12.ActivityHelper as ActivityUtil
import util.ViewUtil

import android.animation.AnimatorSet
import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.Chronometer
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope

import com.prirerex.lib.wire.publish.NetException
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.netease.nim.base.common.dialog.EasyAlertDialogHelper
import com.netease.nim.base.common.util.NetworkUtil
import com.netease.nim.uikit.business.session.module.Container
import com.netease.nim.uikit.business.session.module.ModuleProxy
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx
import com.netease.nimlib.sdk.media.record.AudioRecorder
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback
import com.netease.nimlib.sdk.media.record.RecordType
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.model.IMMessage

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * modeCallback is invoked with 1 only after CallLauncher starts a call, onMoreClick only from the
 * more button, and containerLayout is the layout that onClick and onSummonBell pass to
 * openRecordPanel.
 */
class AudioCallPanel(
    root: View,
    lifecycleOwner: LifecycleCoroutineScope,
    val fromPage: String,
    container: Container,
    messageHandler: (app.calltask.AppContext, Boolean) -> Boolean,
    onInputStateChanged: (MutableMap<String, Any?>) -> Unit,
    sessionStore: () -> Unit,
    val fragmentManager: FragmentManager,
    userProvider: () -> UserInfo?,
    val modeCallback: (Int) -> Unit,
    val recordPanel: RecordIndicator,
    val inputLayout: InputLayoutController,
    options: PanelOptions,
    adapter: MessageListPanelEx?,
    val onMoreClick: () -> Unit,
    selectedStateFlow: StateFlow<app.chat.sayhi.ChatUiState?>,
    var panelHost: ChatEntry?,
    val containerLayout: FrameLayout?,
) : InputPanel(root, lifecycleOwner, container, userProvider, messageHandler, onInputStateChanged, sessionStore, options, inputLayout, adapter, selectedStateFlow), IAudioRecordCallback {

    companion object {
        // Returns true once the touch has left the view to the left, to the right or more than 40px above it
        @JvmStatic
        fun isTouchInside(event: MotionEvent, view: View): Boolean {
            // rawX and rawY are screen coordinates, so the view's position is read on screen as
            // well, not relative to its parent.
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val x = location[0]
            val y = location[1]
            // Example: a view at screen y=500 gives false for a touch at rawY=470, which is inside
            // the 40px slack, and true at rawY=459. A touch below the view is never tested, so
            // moving down returns false.
            if (event.rawX < x || event.rawX > x + view.width || event.rawY < y - 40) {
                return true
            }
            return false
        }
    }

    var audioRecorder: AudioRecorder? = null
    /**
     * onRecordStart reads this to decide whether to show the timer and change the button text;
     * when it is false the recording is still marked as started.
     */
    var touching = false
    var touchHandled = false
    var recordPending = false

    /**
     * Set to the wall-clock time when openRecordPanel opens the container. reportPanelClosed
     * measures the open time from it, and 0 means the container was never opened. It is not reset
     * on close.
     */
    var panelOpenTime: Long = 0

    /**
     * Each view lookup may return null because a layout may lack the id, so every use below goes
     * through a safe call.
     */
    val voiceButton: View? = root.findViewById(R.id.dfq)
    val imageButton: View? = root.findViewById(R.id.dfs)
    val holdToTalkButton: Button? = root.findViewById(R.id.dfz)
    val keyboardToggle: View? = root.findViewById(R.id.dfu)

    val callButton: View? = root.findViewById(R.id.d92)
    val micToggle: ImageView? = root.findViewById(R.id.hbd)
    val priceBadge: View? = root.findViewById(R.id.o47)
    val inputPanel: View? = root.findViewById(R.id.o9k)
    val priceText: TextView? = root.findViewById(R.id.hhs)
    val moreButton: View? = root.findViewById(R.id.df0)
    /**
     * Looked up from rootView on first use in updateUser or onPresenceChanged and then cached.
     */
    var hiddenBadgeView: View? = null
    /** Sends the picture the image entry picks to this session. */
    val imagePickHandler = ImagePickHandler(container)
    /** Run when the image entry opens before the feature set has loaded; nothing in the tree sets it, so it does nothing. */
    var onServiceNotReady: () -> Unit = {}
    /**
     * Built once, so buildHideTask returns this same Runnable instance on every call.
     */
    val updateRunnable = ShareDialogController(this, 11)
    /**
     * Set to true by onRecordStart and to false by stopRecording. onRecordFail uses it to choose
     * which toast to show.
     */
    var recording = false

    /**
     * Cancelled in onDestroy when it has been set.
     */
    var animator: AnimatorSet? = null
    /**
     * Lazy, so the holder is created on the first lifecycle forward. onDestroy reading value
     * therefore creates it even if resume never ran.
     */
    val lifecycleHolder = lazy(ViewHolderProvider(this))

    init {
        // The hold-to-talk touch handling is delegated to VoiceTouchListener, which gets a
        // reference to this panel.
        holdToTalkButton?.setOnTouchListener(VoiceTouchListener(this))

        // All of these clicks reach onClick, which first calls the base class and then handles the
        // ids it knows.
        keyboardToggle?.setOnClickListener(this)
        voiceButton?.setOnClickListener(this)
        sendButton?.setOnClickListener(this)
        mediaButton?.setOnClickListener(this)
        emojiButton?.setOnClickListener(this)
        imageButton?.setOnClickListener(this)
        callButton?.setOnClickListener(this)
        moreButton?.setOnClickListener(this)
        micToggle?.let { it.setOnClickListener(ClickGuard(it, this)) }
        // Picks the initial chain style from the buttons that are visible at construction time.
        updateMargins()
        // Runs on the scope passed in, so it stops when that scope is cancelled. Null states are
        // skipped, and each non-null state copies enabled into the toggle's selected flag.
        lifecycleOwner.launch {
            selectedStateFlow.collect { state ->
                state?.let { micToggle?.isSelected = it.enabled }
            }
        }
    }

    override fun showMoreMenu() {
        // The event is reported before the feature check, so it is sent even when the image entry
        // is disabled and the picker never opens.
        val event = TrackEvent(StringDecoder.decode("iyircso_et__dbnnxp"))
        val key = StringDecoder.decode("frmo")
        val source = PageSource.get(StringDecoder.decode("uttrgeicnena_nashe_crt"))
        // When the page source lookup gives null, the decoded fallback is used instead.
        event.putParam(key, source ?: StringDecoder.decode(""))
        EventReporter.report(event)
        if (!isFeatureEnabled(InputFeature.Image)) {
            return
        }
        val handler = imagePickHandler
        // The picked result goes through ImagePickCallback to imagePickHandler, which sends it to
        // this session's container.
        MediaPicker.open(handler.container.activity as FragmentActivity, false, ImagePickCallback(handler))
    }

    /**
     * Asks the server to flip the toggle switch. showToast marks a user action: only then are
     * toasts shown and the toggle's UI updated. When it is false, the call comes from onDestroy.
     */
    fun setOnlineStatus(showToast: Boolean) {
        val context: Context? = AppContext.context
        val isNetAvailable = NetworkUtil.isNetAvailable(context)
        // When offline, nothing is requested, and a toast appears only for a user action.
        if (!isNetAvailable) {
            if (showToast) {
                ToastUtil.show(R.string.qxy)
            }
            return
        }
        // A user action uses the lifecycle scope found from the view's context, and if none is
        // found no request is made. The non-interactive path uses a fresh MainScope that no
        // lifecycle cancels, so the request can finish after the panel is destroyed.
        val scope = if (showToast) {
            val lifecycle = UiHelper.findLifecycleFromContext(rootView.context)
            if (lifecycle != null) {
                lifecycle.coroutineScope
            } else {
                null
            }
        } else {
            MainScope()
        }
        if (scope != null) {
            scope.launch(Dispatchers.IO) {
                // Request the opposite of the current toggle state
                val result = ApiProvider.instance().userApi().updateSwitch(1, !(micToggle?.isSelected ?: false))
                // On success the returned state is logged and stored in Prefs under the key that
                // onDestroy reads back. The toggle is updated on the main thread only for a user
                // action.
                if (result is ApiSuccess<*>) {
                    val state = result.data as SwitchState
                    AppLog.i(StringDecoder.decode("DhPupfnatClaItuetlnae"), StringDecoder.decode("orSuescsat lstirwa nscetheTecap") + state)
                    Prefs.store.putBoolean(state.enabled, StringDecoder.decode("tiwsmainsthi_n_caltor"))
                    if (showToast) {
                        UiScope.launchOnMain {
                            micToggle?.isSelected = state.enabled
                        }
                        if (state.enabled) {
                            ToastUtil.show(R.string.jmd)
                        } else {
                            ToastUtil.show(R.string.jm3)
                        }
                        StatReporter.log(StringDecoder.decode("ccikl"), StringDecoder.decode("im"), StringDecoder.decode(if (FeatureState.isActive()) "opne" else "csoel"))
                    }
                }
                // Of the failures, only a NetException is written to the error log.
                if (result is ApiFailure<*>) {
                    val error = result.error
                    if (error is NetException) {
                        ErrorLog.log("orSrrlhps aernraotecwTeat :ite", StringBuilder(), error, AppLog, StringDecoder.decode("DhPupfnatClaItuetlnae"))
                    }
                }
                // handleResult receives both success and failure results, but only for a user
                // action.
                if (showToast) {
                    UiHelper.handleResult(result)
                }
            }
        }
    }

    /**
     * The result reflects visibility before runPanelAction runs: true if the emoticon panel or the
     * gift container was VISIBLE (visibility 0). Either way the panel action still runs.
     */
    override fun shouldIntercept(animate: Boolean): Boolean {
        var showEmoticonPanel = false
        val emoticonPanel = this.emoticonPanelView
        if (emoticonPanel != null && emoticonPanel.visibility == 0) {
            showEmoticonPanel = true
        } else {
            val inputPanel = this.inputPanel
            if (inputPanel != null && inputPanel.visibility == 0) {
                showEmoticonPanel = true
            }
        }
        runPanelAction(animate)
        return showEmoticonPanel
    }

    override fun buildHideTask(): Runnable {
        return updateRunnable
    }

    override fun onClick(v: View?) {
        // super runs first, so ids handled by the base class are processed there before this
        // switch.
        super.onClick(v)
        when (v?.id) {
            R.id.dfu -> onExtraAction()
            // Switches to hold-to-talk: the text field and send button are hidden, and the
            // keyboard, emoticon panel and gift container are closed.
            R.id.dfq -> {
                inputEdit?.visibility = View.GONE
                holdToTalkButton?.visibility = View.VISIBLE
                hideKeyboard()
                hideEmoticonPanel()
                reportPanelClosed()
                voiceButton?.visibility = View.GONE
                keyboardToggle?.visibility = View.VISIBLE
                sendButton?.visibility = View.GONE
            }

            R.id.dfs -> {
                // Toggles the gift container, then always posts the bus event, whether the
                // container was opened or closed.
                openRecordPanel(false, containerLayout)
                AppEventBus.post(BusEvent(32771, null))
            }

            // The call button works only from a FragmentActivity. When AppFlags disallows user
            // calls and the peer's properties report isUser, a toast is shown instead of a call.
            R.id.d92 -> {
                val context: Activity = container.activity
                if (context is FragmentActivity) {
                    if (!AppFlags.allowUserCalls()) {
                        val properties: UserProperties? = userProvider.invoke()
                        if (properties != null && properties.isUser) {
                            ToastUtil.show(R.string.q5v)
                            return
                        }
                    }
                    // When the payment gate returns true, the call is not started.
                    if (PaymentGate.canShowPay(context, EventScene.LiveRoomPay)) return
                    CallLauncher.start(userProvider.invoke(), null, StringDecoder.decode("im")) {
                        modeCallback.invoke(1)
                    }
                }
            }

            R.id.df0 -> onMoreClick.invoke()
        }
    }

    /**
     * Returns to text entry. The voice button stays hidden while social elements are hidden, and
     * the keyboard task is posted after 200 ms only when sendAllowed.
     */
    override fun onExtraAction() {
        hideEmoticonPanel()
        reportPanelClosed()
        holdToTalkButton?.visibility = View.GONE
        inputEdit?.visibility = View.VISIBLE
        sendButton?.visibility = View.VISIBLE
        keyboardToggle?.visibility = View.GONE
        val shouldShowMic = !UiHelper.isHideSocialElementsEnabled()
        voiceButton?.visibility = if (shouldShowMic) View.VISIBLE else View.GONE
        if (sendAllowed) {
            handler.postDelayed(hideKeyboardTask, 200)
        }
    }

    override fun showEmoticonPanel() {
        // Resets to the text layout before the base class shows the panel, so the emoticon panel
        // never opens next to the hold-to-talk button.
        showIdleLayout()
        super.showEmoticonPanel()
    }

    /**
     * Unlike onExtraAction, this leaves the send button and the social-element check untouched and
     * always shows the voice button.
     */
    fun showIdleLayout() {
        holdToTalkButton?.visibility = View.GONE
        inputEdit?.visibility = View.VISIBLE

        keyboardToggle?.visibility = View.GONE
        voiceButton?.visibility = View.VISIBLE
    }

    /**
     * Hides the gift container and reports the same event name as openRecordPanel, with a
     * different chained value.
     */
    fun reportPanelClosed() {
        inputPanel?.visibility = View.GONE
        val event = TrackEvent(StringDecoder.decode("ifitb_xngo"))
        event.putParam(TrackHelper.chain("fslea", event, TrackHelper.chain("im", event, StringDecoder.decode("sneec"), "visible"), "tdagUtrie"), fromPage)
        // Example: opened at 1000 ms and closed at 4500 ms, this puts "3500". The value is skipped
        // when the container was never opened.
        if (panelOpenTime > 0) {
            event.putParam(StringDecoder.decode("waitSec"), (System.currentTimeMillis() - panelOpenTime).toString())
        }
        EventReporter.report(event)
    }

    /**
     * Toggles the gift container. Only GONE counts as closed, so an INVISIBLE container goes to
     * the close branch.
     */
    fun openRecordPanel(restoreEditText: Boolean, layout: FrameLayout?) {
        // When the feature set is not loaded, the hook runs but the method still goes on.
        if (!FeatureRegistry.Loader.get().loaded.get()) {
            onServiceNotReady.invoke()
        }

        val inputPanel = this.inputPanel
        if (inputPanel != null && inputPanel.visibility == View.GONE) {
            // The fragment is added once under its tag. If it already exists, a bus event is
            // posted to it instead of adding a second one.
            val fragment: Fragment? = fragmentManager.findFragmentByTag(StringDecoder.decode("ggitrffa_"))
            if (fragment == null) {
                container.proxy.setCallFrom()
                FragmentHelper.showFragmentOnce(
                    fragmentManager,
                    R.id.o9k,
                    StringDecoder.decode("ggitrffa_"),
                    ChatArgsBuilder(this, restoreEditText, layout)
                )

            } else {
                AppEventBus.post(BusEvent(32769, 0))
            }

            // After opening, the coin sync starts, the open time is recorded for
            // reportPanelClosed, the open event is reported, and the input is reset to the focused
            // text layout before the proxy is told that the panel expanded.
            AccountSync.startCoinSync()
            panelOpenTime = System.currentTimeMillis()
            val event = TrackEvent(StringDecoder.decode("ifitb_xngo"))
            event.putParam(TrackHelper.chain("treu", event, TrackHelper.chain("im", event, StringDecoder.decode("sneec"), "visible"), "tdagUtrie"), fromPage)
            EventReporter.report(event)

            hideKeyboard()
            hideEmoticonPanel()
            showIdleLayout()
            inputEdit?.requestFocus()
            ViewHelper.update(sendButton)
            ViewHelper.update(inputPanel)
            container.proxy.onInputPanelExpand()
        } else {
            reportPanelClosed()
        }
    }

    /** How the chat was entered; the screen switches it to the summon dialog on a summon event. */
    var entryType: ChatEntry?
        get() = panelHost
        set(value) { panelHost = value }

    /** The container the gift fragment is shown in. */
    val giftPanelView: View?
        get() = inputPanel

    /** The chat screen's name for openRecordPanel: toggles the gift panel. */
    fun showGiftPanel(restoreEditText: Boolean, layout: FrameLayout?) {
        openRecordPanel(restoreEditText, layout)
    }

    /** A summon bell opens the gift panel unless it is already shown. */
    fun onSummonBell() {
        // isShown is false while any ancestor is hidden. If the container itself is VISIBLE in
        // that case, openRecordPanel takes its close branch.
        if (inputPanel?.isShown != true) {
            openRecordPanel(false, containerLayout)
        }
    }

    /** Back to the text field, ready to type. */
    fun openChat() {
        onExtraAction()
        inputEdit?.requestFocus()
    }

    /** Collapsing also closes an open gift panel. */
    override fun setCollapsed(collapsed: Boolean) {
        super.setCollapsed(collapsed)
        // Closing reports the close event only when the container was actually VISIBLE.
        if (collapsed && inputPanel?.visibility == View.VISIBLE) {
            reportPanelClosed()
        }
    }

    /**
     * Ends a recording session. setFlags with a value of 0 under the keep-screen-on mask clears
     * that flag. The recorder then completes with the given success flag.
     */
    fun stopRecording(success: Boolean) {
        recording = false
        container.activity.window.setFlags(
            0,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        audioRecorder?.completeRecord(success)
        holdToTalkButton?.setText(R.string.j2j)
        recordPanel.layout?.visibility = View.GONE
        val timer: Chronometer? = recordPanel.timer
        timer?.stop()
        // Resetting the base means the next start counts from zero.
        timer?.base = SystemClock.elapsedRealtime()
    }

    fun updateMargins() {
        // mediaButton heads the chain, so without it, or without ConstraintLayout params, nothing
        // changes.
        val startView = mediaButton ?: return
        val views = listOfNotNull(
            startView,
            emojiButton,
            moreButton,
            callButton,
            imageButton,
            micToggle
        )
        // Exactly two visible buttons take value 0 without a start margin, any other count takes 1 with a 26dp margin
        val (first, gap) = if (views.count { it.visibility == View.VISIBLE } == 2) {
            0 to 0
        } else {
            1 to ViewUtil.dp(26).toInt()
        }
        val params = (startView.layoutParams as? ConstraintLayout.LayoutParams) ?: return
        // The params are written only when the style changes, so the margin is never reapplied for
        // an unchanged style.
        if (params.horizontalChainStyle != first) {
            params.horizontalChainStyle = first
            params.marginStart = gap
            startView.layoutParams = params
        }
    }

    override fun bindUser(
        user: UserInfo?,
        isOwn: Boolean,
        mode: ChatMode
    ) {
        // The branch is chosen by ordinal. Ordinals 0 and 1 hide the extra buttons, and CustomSeat
        // then keeps the text controls with a 26dp end margin on emoji, while the other mode hides
        // all input. Ordinal 2 only hides the extras, and 3 restores the text controls. Any other
        // ordinal leaves visibility unchanged.
        when (mode.ordinal
        ) {
            0, 1 -> {
                imageButton?.let { Views.hide(it) }
                callButton?.let { Views.hide(it) }
                priceBadge?.let { Views.hide(it) }
                moreButton?.let { Views.hide(it) }
                micToggle?.let { Views.hide(it) }
                if (mode == ChatMode.CustomSeat) {
                    val p: ViewGroup.LayoutParams? = emojiButton?.layoutParams
                    if (p is ConstraintLayout.LayoutParams) {
                        p.marginEnd = ViewUtil.dp(26).toInt()
                        emojiButton?.layoutParams = p
                    }

                } else {
                    attachButton?.let { Views.hide(it) }
                    keyboardToggle?.let { Views.hide(it) }
                    voiceButton?.let { Views.hide(it) }
                    sendButton?.let { Views.hide(it) }
                    inputEdit?.let { Views.hide(it) }
                    mediaButton?.let { Views.hide(it) }
                    emojiButton?.let { Views.hide(it) }
                }

            }

            2 -> {
                imageButton?.let { Views.hide(it) }
                callButton?.let { Views.hide(it) }
                priceBadge?.let { Views.hide(it) }
                moreButton?.let { Views.hide(it) }
                micToggle?.let { Views.hide(it) }
            }

            3 -> {
                attachButton?.visibility = View.VISIBLE
                keyboardToggle?.visibility = View.GONE
                voiceButton?.visibility = View.VISIBLE
                sendButton?.visibility = View.VISIBLE
                inputEdit?.visibility = View.VISIBLE
                mediaButton?.visibility = View.VISIBLE
                emojiButton?.visibility = View.VISIBLE
                // The image entry is shown only when the build flag allows it.
                if (BuildFeatures.imageEntryEnabled && imageButton != null) {
                    imageButton.visibility = View.VISIBLE
                }
            }
        }
        // Order matters: updateUser sets the call and price views, updateUserBadges sets the mic
        // toggle, and updateMargins then counts the final visible set.
        updateUser(user, isOwn, mode)
        updateUserBadges(user)
        updateMargins()
    }

    /**
     * The toggle appears when the stored pref is set, or when feature A is on and either the peer
     * or the current account is an exotic anchor. Example: pref false, feature on, peer not exotic
     * and own account exotic gives a visible toggle.
     */
    fun updateUserBadges(user: UserInfo?) {
        val onlyFeatureA = Prefs.store.getBoolean(StringDecoder.decode("onpl_oaarsinettn"), false)
        val isExoticAnchorOnlyVid = if (FeatureState.isFeatureAEnabled()) {
            user?.let { it.isExoticAnchor } == true || AccountManager.currentProperties()?.let { it.isExoticAnchor } == true
        } else {
            false
        }
        val shouldShowFeatureAEntry = onlyFeatureA || isExoticAnchorOnlyVid
        AppLog.i(StringDecoder.decode("DhPupfnatClaItuetlnae"),
             LogText.join("uananr sdaT=lraotslnaipwsTetooihtn", StringBuilder(), onlyFeatureA, " tlhTootxicssrEwin=naoa", isExoticAnchorOnlyVid))
        // Official, campaign and interactive users always get a hidden toggle. The early return
        // skips the selection update and the show stat.
        if (user?.let { it.isOfficialUser} == true || user?.let { it.isCampaignUser } == true || user?.let { it.isInteractiveUser } == true) {
            micToggle?.let { Views.hide(it) }
            updateMargins()
            return
        }
        micToggle?.let { ViewUtil.setVisible(it, shouldShowFeatureAEntry) }
        micToggle?.isSelected = FeatureState.isActive()
        updateMargins()
        if (shouldShowFeatureAEntry) {
            // The show stat is logged only when the toggle is visible.
            StatReporter.log(StringDecoder.decode("shwo"), StringDecoder.decode("im"), StringDecoder.decode(""))
        }
    }

    /**
     * Without a call button, this only refreshes the layout. Otherwise the call button is forced
     * GONE before onPresenceChanged runs, so for a non-self user the price text copies GONE as
     * well.
     */
    override fun updateUser(
        user: UserInfo?,
        isSelf: Boolean,
        position: ChatMode
    ) {
        val layoutController = inputLayout
        val callButton = this.callButton
        if (callButton == null) {
            layoutController.refresh()
        } else {
            val builder = StringBuilder()
            builder.append(StringDecoder.decode("apTry=hceon"))
            LogBuilder.appendWithLabel(builder, user?.anchorType, ",AshtP=rircnaoy")
            AppLog.d(StringDecoder.decode("DhPupfnatClaItuetlnae"), builder.append(user?.isPartyAnchor).toString())
            callButton.visibility = View.GONE
            if (user != null) {
                onPresenceChanged(isSelf, user)
            }
            priceBadge?.let { Views.hide(it) }
            if (hiddenBadgeView == null) hiddenBadgeView = rootView.findViewById(R.id.o2c)
            hiddenBadgeView?.let { Views.hide(it) }
            layoutController.refresh()
        }
        // Special user kinds, or any mode other than Normal, trigger one more layout refresh after
        // the first.
        if (user?.let { it.isOfficialUser} == true || user?.let { it.isCampaignUser } == true || user?.let { it.isInteractiveUser } == true ||
            user?.let { it.isGameUser } == true || position != ChatMode.Normal
        ) {
            AppLog.d(StringDecoder.decode("DhPupfnatClaItuetlnae"), StringDecoder.decode("u lmeeUniararfrUrsipseOCIeanifgvUiIiear\u3001ctn\u3001escoftss"))
            layoutController.refresh()
        }
        updateMargins()
    }

    override fun onUserChanged(mode: UserInfo?) {
        updateUserBadges(mode)
    }

    /**
     * The price text changes only when displayVideoCallPrice is non-empty, but the badges are
     * hidden in every case.
     */
    override fun onPresenceChanged(isSelf: Boolean, user: UserInfo) {
        user.displayVideoCallPrice?.takeIf { it.isNotEmpty() }?.let { price ->
            if (isSelf) {
                priceText?.visibility = View.GONE
            } else {
                priceText?.visibility = callButton?.visibility ?: View.GONE
            }
            if (user.isExoticAnchor) {
                // Example: a validRate of 30 and an exoticMinute of 5 give 150, shown with 5 as
                // the minute count.
                val exoticMinute = user.validRate * user.exoticMinute
                priceText?.text = container.activity.getString(R.string.q_1, exoticMinute.toString(), user.exoticMinute.toString())
            } else {
                priceText?.text = container.activity.getString(R.string.q_5, user.validRate.toString())
            }
        }
        priceBadge?.let { Views.hide(it) }
        if (hiddenBadgeView == null) {
            hiddenBadgeView = rootView.findViewById(R.id.o2c)
        }
        hiddenBadgeView?.let { Views.hide(it) }
    }

    override fun onPanelVisibility(visible: Boolean) {
        // The more button follows the panel's visibility, and the chain is recomputed because the
        // visible count may have changed.
        moreButton?.let { ViewUtil.setVisible(it, visible) }
        updateMargins()
    }

    override fun onRecordReady() {}

    override fun onRecordStart(audioFile: File?, recordType: RecordType?) {
        // The monitor is notified even when the finger has already lifted. In that case the
        // recorder runs with no indicator shown.
        RecordingMonitor.instance.notifyChanged(true)
        recording = true
        if (!touching) return
        holdToTalkButton?.setText(R.string.j2c)
        recordPanel.setStatus(false)
        recordPanel.layout?.visibility = View.VISIBLE
        val timer: Chronometer? = recordPanel.timer
        timer?.base = SystemClock.elapsedRealtime()
        timer?.start()
    }

    override fun onRecordCancel() {
        // Only the monitor is updated here; the button and timer reset happens in stopRecording.
        RecordingMonitor.instance.notifyChanged(false)
    }

    /**
     * The indicator and timer are reset before asking the user. OK ends the recording through the
     * recorder with maxTime, while cancel does nothing. The recording flag is not cleared here.
     */
    override fun onRecordReachedMaxTime(maxTime: Int) {

        recordPanel.layout?.visibility = View.GONE
        val timer: Chronometer? = recordPanel.timer
        timer?.stop()
        timer?.base = SystemClock.elapsedRealtime()
        val activity = container.activity
        // No dialog is shown for an invalid activity.
        if (ActivityUtil.isInvalid(activity)) return
        EasyAlertDialogHelper.createOkCancelDiolag(
            activity, StringDecoder.decode(""), activity.getString(R.string.j2o), false,
            object : EasyAlertDialogHelper.OnDialogActionListener {
                override fun doCancelAction() {
                }

                override fun doOkAction() {
                    audioRecorder?.handleEndRecord(true, maxTime)
                }
            }
        ).show()

    }

    override fun onRecordSuccess(audioFile: File, duration: Long, recordType: RecordType) {
        RecordingMonitor.instance.notifyChanged(false)
        val message: IMMessage = MessageBuilder.createAudioMessage(
            container.sessionId, container.sessionType, audioFile,
            duration
        )
        // An existing extension map is kept and extended by extensionFiller, then assigned back so
        // the message carries the merged entries.
        val remoteExtension = message.remoteExtension ?: HashMap()
        extensionFiller.invoke(remoteExtension)
        message.remoteExtension = remoteExtension
        val scope = this.scope
        // The message is sent on the main dispatcher, immediately when already on main. With a
        // null scope it is not sent.
        if (scope != null) {
            scope.launch(Dispatchers.Main.immediate) {
                val proxy: ModuleProxy = container.proxy
                proxy.sendMessage(message, false)
            }
        }
    }

    override fun onRecordFail() {
        RecordingMonitor.instance.notifyChanged(false)
        // A failure during a recording shows the failure toast. Otherwise a toast appears only
        // when the payment service reports a count above 0, and in all other cases the failure is
        // silent.
        if (recording) {
            ToastUtil.show(R.string.j2v)
        } else if (ServiceRegistry.get(PaymentService::class.java).availableCount() > 0) {
            ToastUtil.show(ResourceUtil.getString(R.string.jnb))
        }
    }

    override fun onResume() {
        AppLog.d(StringDecoder.decode("DhPupfnatClaItuetlnae"), StringDecoder.decode("o snlaleemRcu"))
        (lifecycleHolder.value as PanelComponent?)?.onResume()
    }

    override fun onPause() {
        AppLog.d(StringDecoder.decode("DhPupfnatClaItuetlnae"), StringDecoder.decode("ocsaPu llena"))
        // Pausing with a recorder present completes it as a success, so what was recorded so far
        // is kept, not discarded.
        if (audioRecorder != null) {
            stopRecording(true)
        }
        (lifecycleHolder.value as PanelComponent?)?.onPause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        AppLog.d(StringDecoder.decode("DhPupfnatClaItuetlnae"), StringDecoder.decode("oyel rtoaDncsl"))
        audioRecorder?.destroyAudioRecorder()
        (lifecycleHolder.value as PanelComponent?)?.onDestroy()
        animator?.cancel()
        // Reads the switch state that setOnlineStatus stored. When it is true and
        // StateChecker.has(6) is false, a silent request goes out that sends the opposite of the
        // toggle's current selection.
        val boolean = Prefs.store.getBoolean(StringDecoder.decode("tiwsmainsthi_n_caltor"), false)
        FlagLog.log("cnplstalaneoelast oreareT :nTs", StringBuilder(), boolean, StringDecoder.decode("DhPupfnatClaItuetlnae"))
        if (boolean && !StateChecker.has(6)) {
            setOnlineStatus(false)
        }
    }
}
