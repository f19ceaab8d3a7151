/*
 * Runs the chat screen's bottom input bar: it finds the text field and its buttons in the root
 * view, keeps the send button's enabled state tied to the typed text, toggles the emoticon picker
 * and the keyboard, and turns a send-button click into a text message handed to the container's
 * proxy. Clicks come through onClick and pass checkAllowed, which checks the local sendAllowed
 * flag before the caller-supplied sendGate. Two coroutines started in init follow the party-lock
 * flow and the chat UI state for the rest of the lifecycle scope. Delayed work runs through one
 * main-thread handler, so posting and cancelling pair up by task instance. On destroy the unsent
 * text is stored as a draft.
 */
package app.chat.input

import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import app.account.isSelf
import app.calltask.AppContext
import app.chat.input.AppContext as ClickAction
import app.chat.sayhi.ChatUiState
import app.util8.AppUtils
import app.core4.ClickUtils
import app.core4.ToastHelper
import app.dispatch2.DispatchRunnable3
import app.dispatch2.ShareDialogController
import app.dispatch3.CallbackRunnable
import app.media.send.DraftHelper
import app.media.send.MediaItemViewHolder
import app.user3.UserManager
import app.user3.UserRepository2
import app.util7.SummonManager
import app.util7.SummonCallState
import app.live.ctrl.ValueBox
import app.upload.model.UploadEvent
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.netease.nim.base.common.util.StringUtil
import com.netease.nim.uikit.business.session.emoji.EmoticonPickerView
import com.netease.nim.uikit.business.session.emoji.IEmoticonSelectedListener
import com.netease.nim.uikit.business.session.module.Container
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import log.api.Analytics
import app.event2.EventBus
import app.analytics2.CallEventParams
import app.analytics4.EventBuilder
import StringDecoder.StringDecoder as StringDecoder2
import app.ui12.KvStore
import app.core4.AppResources as ViewUtils

/**
 * Subclasses supply the more-menu action, an extra action and the runnable that runPanelAction
 * runs or posts.
 */
abstract class InputPanel(
    val rootView: View,
    lifecycleScope: LifecycleCoroutineScope,
    @JvmField val container: Container,
    val userProvider: () -> UserInfo?,
    val sendGate: (AppContext, Boolean) -> Boolean,
    val extensionWriter: (MutableMap<String, Any?>) -> Unit,
    val onDismiss: () -> Unit,
    @JvmField val tracker: EventSink,
    val sessionStore: MediaItemViewHolder,
    val messageList: MessageListPanelEx?,
    @JvmField val uiState: StateFlow<ChatUiState?>
) : IEmoticonSelectedListener, View.OnClickListener, PanelHost {

    /**
     * Kept nullable; a send only launches when this is non-null.
     */
    val scope: CoroutineScope? = lifecycleScope
    /**
     * Main-looper handler, so the posted tasks touch views on the UI thread; removeCallbacks only
     * cancels the same instance that was posted.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())
    /**
     * The send-limit walk in onClick only runs while this is above zero.
     */
    var pendingCount = 0L
    /**
     * Every view lookup may yield null if the id is missing from the layout, so all uses below are
     * null-safe.
     */
    @JvmField val inputEdit: EditText? = rootView.findViewById(R.id.drk)
    val recordButton: View? = rootView.findViewById(R.id.dnr)
    @JvmField val attachButton: View? = rootView.findViewById(R.id.dux)
    @JvmField val sendButton: View? = rootView.findViewById(R.id.dfy)
    @JvmField val mediaButton: View? = rootView.findViewById(R.id.dfv)
    @JvmField val emojiButton: View? = rootView.findViewById(R.id.dfo)
    @JvmField val emojiPicker: EmoticonPickerView? = rootView.findViewById(R.id.o9m)

    /** [emojiPicker] under the name the audio input panel reads it by. */
    val emoticonPanelView: EmoticonPickerView?
        get() = emojiPicker

    /** [extensionWriter] under the name the audio input panel calls it by. */
    val extensionFiller: (MutableMap<String, Any?>) -> Unit
        get() = extensionWriter
    @JvmField val emojiPickerContainer: View? = rootView.findViewById(R.id.o9p)
    val voiceArea: View? = rootView.findViewById(R.id.huv)
    val touchArea: View? = rootView.findViewById(R.id.o1l)
    /**
     * Starts true and is set false by hideKeyboard.
     */
    var keyboardVisible = true
    @JvmField val titleView: TextView? = rootView.findViewById(R.id.hp8)
    val draftHelper = DraftHelper(lifecycleScope, container, extensionWriter)
    /**
     * Posted 200 ms after the emoticon panel opens and cancelled when it closes.
     */
    val showEmojiTask = DispatchRunnable3(this, 10)
    @JvmField val hideKeyboardTask = CallbackRunnable(this, 6)
    /**
     * When false, checkAllowed shows a toast and refuses every gated action before sendGate is
     * asked.
     */
    @JvmField var sendAllowed: Boolean = true

    /**
     * The IM recharge amount the chat page's recharge banner last handed over (AnchorDialogController
     * stores the record's value here); nothing in the tree reads it yet.
     */
    @JvmField var pendingImRechargeAmountCents: Long = 0L

    init {
        inputEdit?.inputType = 131073
        inputEdit?.setOnTouchListener(PanelTouchListener(this))
        inputEdit?.setOnFocusChangeListener(FocusChangeListener(this))
        inputEdit?.addTextChangedListener(EmojiTextWatcher(this))
        // Sets the send button for the empty starting text before any typing happens.
        updateSendButton()
        touchArea?.let { ClickUtils.setClickListener(it, UnlockClickHandler(this)) }
        lifecycleScope.launch {
            // Each new lock value posts a sticky event carrying its uid, or null when the value is
            // null.
            PartyLockManager.lockInfo.collectLatest { cb ->
                EventBus.postSticky(ValueBox(10019, cb?.uid))
            }
        }
        lifecycleScope.launch {
            // collectLatest cancels a pass still running when a newer state arrives.
            uiState.collectLatest { state: ChatUiState? ->
                if (!AppUtils.isFirstReview()) {
                    val rbAuditInfo = state?.rbAuditInfo
                    // Only an audited state whose gift ban is not true changes the send button's
                    // icon.
                    if (rbAuditInfo?.audit == true && rbAuditInfo?.isBanRbGift != true) {
                        when (SummonManager.state) {
                            // Idle removes every compound drawable from the send button.
                            SummonCallState.Idle -> {
                                (sendButton as? TextView)?.setCompoundDrawables(null, null, null, null)
                            }

                            SummonCallState.Dialing -> {
                                (sendButton as? TextView)?.setCompoundDrawablesWithIntrinsicBounds(
                                    null,
                                    null,
                                    ViewUtils.getDrawable(R.drawable.k_l),
                                    null
                                )
                                // Ends only this pass of the collector; later states are still
                                // collected.
                                return@collectLatest
                            }

                            // InCall leaves whatever icon the button already has.
                            SummonCallState.InCall -> {}
                        }
                    }
                }
            }
        }
    }

    abstract fun showMoreMenu()

    abstract fun onExtraAction()

    abstract fun buildHideTask(): Runnable

    override fun onPanelVisibility(show: Boolean) {
    }

    /**
     * The local flag wins first; otherwise sendGate decides, always called with false as its
     * second argument.
     */
    fun checkAllowed(action: AppContext): Boolean {
        if (!sendAllowed) {
            ToastHelper.show(R.string.qxb)
            return false
        }
        return sendGate.invoke(action, false)
    }

    /**
     * The flag is cleared and the pending hide task is cancelled before the window's soft input is
     * hidden and focus is dropped.
     */
    fun hideKeyboard() {
        keyboardVisible = false
        handler.removeCallbacks(hideKeyboardTask)
        val service = container.activity.getSystemService(StringDecoder2.decode("it_uptedomnh")) as InputMethodManager
        service.hideSoftInputFromWindow(
            inputEdit?.windowToken, 0
        )
        inputEdit?.clearFocus()
    }

    /**
     * Runs the subclass hide task at once, focuses the text field, then shows the send button and
     * the picker and tells the proxy the panel has expanded.
     */
    open fun showEmoticonPanel() {
        Analytics.log(EventBuilder(StringDecoder2.decode("ioe_miobjxn")), false, 3)
        runPanelAction(true)
        inputEdit?.requestFocus()
        handler.postDelayed(showEmojiTask, 200L)
        sendButton?.visibility = 0
        emojiPicker?.visibility = 0
        emojiPicker?.show(this)
        container.proxy.onInputPanelExpand()
    }

    /**
     * Cancelling the delayed task first keeps a show that is still pending from firing after the
     * panel was hidden.
     */
    fun hideEmoticonPanel() {
        handler.removeCallbacks(showEmojiTask)
        emojiPicker?.visibility = 8
    }

    /**
     * true runs a fresh hide task right away; false posts one after the double-tap timeout. Each
     * call builds a new runnable, so a posted one cannot be cancelled through another call's
     * instance.
     */
    fun runPanelAction(show: Boolean) {
        if (show) {
            buildHideTask().run()
        } else {
            handler.postDelayed(buildHideTask(), ViewConfiguration.getDoubleTapTimeout().toLong())
        }
    }

    fun clearInput() {
        // The send button is refreshed right after, because setText alone leaves its state as it
        // was.
        inputEdit?.setText(StringDecoder2.decode(""))
        updateSendButton()
    }

    /**
     * The button is enabled only if text is left after blanks are removed: "  " disables it, " a "
     * enables it. Without a text field the button is left untouched.
     */
    fun updateSendButton() {
        val editText = inputEdit ?: return
        sendButton?.isEnabled =
            !StringUtil.removeBlanks(editText.text.toString()).isNullOrEmpty()
    }

    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.dfv -> showMoreMenu()
            // The emoji button goes through the same gate as sending; a refusal skips tracking and
            // the toggle.
            R.id.dfo -> if (checkAllowed(AppContext.Emoji)) {
                tracker.track(ClickAction.CLICK_EXPRESSION)
                // A GONE picker opens, any other visibility closes it.
                if (emojiPicker?.visibility == 8) showEmoticonPanel()
                else hideEmoticonPanel()
                // Posted on every permitted toggle, whether the panel opened or closed.
                EventBus.postSticky(UploadEvent(32771, null))
            }

            R.id.dfy -> {
                // A peer whose cached record is marked deleted blocks the send before the gate is
                // consulted.
                val blockedUser = UserRepository2.getCachedUser(container.sessionId)
                if (blockedUser != null && blockedUser.isDeleted) {
                    ToastHelper.showText(container.activity.getString(R.string.q7q))
                    return
                }
                if (!checkAllowed(AppContext.Text)) return
                // The walk starts at the newest message. It stops at the first message from
                // another sender, but the cap is checked before the sender. Example: limit 2 and
                // list [peer, me, me] gives 2 rounds and then a block at the peer. [me, me] alone
                // runs out of messages, then the cap blocks it too. Own messages that are not text,
                // image or audio raise the cap by one, so they do not use up the limit. A limit of
                // 0 blocks whenever the list has any message.
                if (ShareDialogController.isSendLimitEnabled() && pendingCount > 0) {
                    // var, because own non-counting messages raise it inside the walk.
                    var maxRounds = KvStore.getInt(
                        StringDecoder2.decode("aidosc_hnlg_ties_rmmn")
                    )
                    // With no message list panel the limit is not enforced.
                    val sessionMessages = messageList?.msgList
                    if (sessionMessages != null) {
                        var rounds = 0
                        // Walk back over the latest own messages; other message types don't count towards the limit
                        val iterator = sessionMessages.listIterator(sessionMessages.size)
                        while (iterator.hasPrevious()) {
                            val message = iterator.previous() as IMMessage
                            if (rounds >= maxRounds) {
                                ToastHelper.showNotice(container.activity.getString(R.string.jgv))
                                return
                            }
                            if (!UserManager.isSelf(message.fromAccount)) {
                                break
                            }
                            if (message.msgType != MsgTypeEnum.text &&
                                message.msgType != MsgTypeEnum.image &&
                                message.msgType != MsgTypeEnum.audio
                            ) {
                                maxRounds++
                            }
                            rounds++
                        }
                        // Reached when the walk runs out of messages without meeting a peer; an
                        // empty list leaves rounds at 0 and passes.
                        if (rounds > 0 && rounds >= maxRounds) {
                            ToastHelper.showNotice(container.activity.getString(R.string.jgv))
                            return
                        }
                    }
                }
                tracker.track(ClickAction.CLICK_SEND)
                Analytics.log(EventBuilder(StringDecoder2.decode("mmdn_gs_seb")), false, 2)
                val sendEvent = EventBuilder(StringDecoder2.decode("inbtsotxn__dxee"))
                val fromKey = StringDecoder2.decode("frmo")
                val fromValue = CallEventParams.getParam(StringDecoder2.decode("uttrgeicnena_nashe_crt"))
                sendEvent.put(fromKey, fromValue ?: StringDecoder2.decode(""))
                Analytics.log(sendEvent, false, 3)
                // Built from the raw field text, so surrounding blanks are kept; the field is not
                // cleared here.
                val textMessage = MessageBuilder.createTextMessage(
                    container.sessionId,
                    container.sessionType,
                    inputEdit?.text.toString()
                )
                // The extension map is reused if the message already has one, filled by
                // extensionWriter, then assigned back so the additions reach the message.
                val custom: MutableMap<String, Any?> = textMessage.remoteExtension ?: HashMap()
                extensionWriter.invoke(custom)
                textMessage.remoteExtension = custom
                // Main.immediate runs the send at once when already on the main thread; a null
                // scope means nothing is sent.
                scope?.launch(Dispatchers.Main.immediate) {
                    container.proxy.sendMessage(textMessage)
                }
            }
        }
    }

    override fun onPause() {
    }

    final override fun onStickerSelected(category: String?, sticker: String?) {
    }

    override fun onResume() {
    }

    fun onCreate() {
    }

    /** The lifecycle hooks' create step: [onCreate]. */
    final override fun onCreateHook() {
        onCreate()
    }

    final override fun onStart() {
    }

    final override fun onStop() {
    }

    /**
     * Saves the field's text as a draft when the owner is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        val text = inputEdit?.text?.toString()
        // Empty or missing text makes the draft null, which is passed on as it is.
        val imMessage = if (text.isNullOrEmpty()) null else {
            MessageBuilder.createTextMessage(
                container.sessionId, container.sessionType, text
            )
        }
        val custom: MutableMap<String, Any?> = imMessage?.remoteExtension ?: HashMap()
        // extensionWriter runs even when there is no message; the map is then dropped.
        extensionWriter.invoke(custom)
        if (imMessage != null) imMessage.remoteExtension = custom
        container.proxy.saveMessageDraft(imMessage)
    }

    /** The text field, under the name the chat screen uses for restored drafts and preset text. */
    val inputView: EditText?
        get() = inputEdit

    /** After a draft's text was put back: cursor to its end, send button for the new text. */
    fun onDraftRestored() {
        // Moves the cursor to the end of the restored text, or to 0 when the text is null.
        inputEdit?.let { it.setSelection(it.text?.length ?: 0) }
        updateSendButton()
    }

    /** The free private-call time left with the peer, in seconds, as the chat page last handed it (no view of the bar shows it). */
    var callCountdown = 0L

    /** Keeps the free private-call time left, in seconds. */
    fun updateCountdown(seconds: Long) {
        callCountdown = seconds
    }

    /** Re-evaluates the send button, e.g. after the block list or the send gate changed. */
    open fun refreshInputState() {
        updateSendButton()
    }

    /** Collapsing puts away the keyboard and the emoticon panel. */
    open fun setCollapsed(collapsed: Boolean) {
        // Only collapsing acts; passing false leaves the keyboard and the picker as they are.
        if (collapsed) {
            hideKeyboard()
            hideEmoticonPanel()
        }
    }

    /** The chat screen's name for onPresenceChanged (relation flag, peer). */
    fun updateCallInfo(relation: Boolean, user: UserInfo) {
        onPresenceChanged(relation, user)
    }

    /** The chat screen's name for onUserChanged. */
    fun updateUser(user: UserInfo) {
        onUserChanged(user)
    }

    /**
     * The "/DEL" key sends a key event, so the text field deletes as it would for a hardware key
     * press.
     */
    final override fun onEmojiSelected(key: String?) {
        val editable = inputEdit?.text
        if (key == "/DEL") {
            val event = KeyEvent(0, 67)
            inputEdit?.dispatchKeyEvent(event)
        } else {
            // A missing text field counts as position 0.
            val start = inputEdit?.selectionStart ?: 0
            val end = inputEdit?.let { it.selectionEnd } ?: 0
            // The range is ordered and clamped at 0. For example, a backward selection with start
            // 5 and end 2 replaces 2..5, and -1/-1 with no selection inserts at 0. A null editable
            // skips the replace.
            editable?.replace(
                maxOf(0, minOf(start, end)),
                maxOf(0, start, end),
                key
            )
        }
    }

}
