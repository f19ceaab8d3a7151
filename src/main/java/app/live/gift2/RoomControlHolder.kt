/*
 * Drives a live-room mic button and the password-entry dialog it opens at the bottom of the
 * screen. bindView wires the views and the keyboard observer. A mic tap is throttled by
 * MicClickListener and passed to onMicClick, which checks the interviewee and live-switching
 * rules, then builds the dialog once and reuses it. Submitted text goes through
 * PasswordSubmitHandler, which checks admin role, message level and blank input, then posts a
 * sticky ValueBox whose code depends on isVideoEnabled. The dialog can be dismissed by the
 * room-switch flow, keyboard hiding, EventBus room events or onRelease, and only onRelease drops
 * the cached instance.
 */
package app.live.gift2

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.chat.message.ContextHolder
import app.core4.AppResources
import app.core4.ClickUtils
import app.core4.KeyboardObserver
import app.core4.Logger
import app.core4.ToastHelper
import app.dialogs.ClearTextOnMatchAction
import app.dialogs.EnableOnTextListener
import app.dialogs.NoOpClickListener
import app.dispatch2.AppUtils
import app.dispatch2.DispatchRunnable3
import StringDecoder.StringDecoder as ErrorLog
import StringDecoder.StringDecoder.decode
import app.event2.BindEventBus
import app.event2.EventBus
import app.live.DialogUtils
import app.live.base.RoomPresenter
import app.live.ctrl.ValueBox
import app.analytics3.PaymentLauncher as PayRouter
import app.push.LogWriter
import app.text.StringUtils
import app.ui10.DisplayInfo
import app.ui12.ActivityHelper
import app.ui12.ViewAndNetUtil
import app.upload.model.GameStatusEvent
import app.user3.UserManager
import app.widget.BackListener
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
internal class RoomControlHolder(
    itemView: View,
    lifecycleOwner: LifecycleOwner
) : RoomPresenter(itemView, lifecycleOwner) {
    private var micIcon: ImageView? = null
    private var controlBar: ConstraintLayout? = null
    private var passwordDialog: Dialog? = null
    private var actionHelper: KeyboardObserver? = null
    /**
     * Read once at construction from shared preferences, defaulting to false; when true it lifts
     * the interviewee restriction in onMicClick.
     */
    private val debugMode =
        ErrorLog.getSharedPreferences(decode("baes"), decode("focnma_htor_ncrah_uo"))
            .getBoolean(decode("kocbc_lrt_meoyaha_orhnnae_e"), false)

    public override fun onRoomInfoUpdated(roomInfo: LiveRoomInfo) = Unit

    public override fun bindView(itemView: View) {
        // The observer is stored so onRelease can detach it; its callback only dismisses the
        // password dialog when the keyboard is reported hidden.
        actionHelper = KeyboardObserver(host, FetchResponse(this))
        controlBar = itemView.findViewById<ConstraintLayout>(R.id.oy9)
        micIcon = itemView.findViewById<ImageView>(R.id.o7h)
        // Local copy allows the smart cast; binding always makes the icon visible, and
        // onGameStatusEvent may hide it later.
        val micIcon = this.micIcon
        if (micIcon != null) {
            ViewAndNetUtil.setVisibleOrGone(micIcon, true)
        }
        // Each listener instance remembers its own icon view so it can toggle clickability around
        // the call.
        this.micIcon?.let { icon -> icon.setOnClickListener(MicClickListener(icon, this)) }
    }

    fun onMicClick() {
        // Interviewees are refused with a toast unless their uid equals titleText.value, debugMode
        // is on, or video is enabled; other users skip this check.
        if (AppUtils.isCurrentUserInterviewee()) {
            val currentUserId = UserManager.uid
            if (currentUserId != roomViewModel.titleText.value && !this.debugMode && !isVideoEnabled()) {
                ToastHelper.showToast(AppResources.getString(R.string.jlx))
                return
            }
        }
        // The same gate appears in PasswordSubmitHandler: while isLiveSwitching is true and the
        // roomSwitch flow holds false, the recharge flow replaces the dialog.
        if (roomViewModel.isLiveSwitching() && !roomViewModel.roomSwitch.flow.value) {
            showRechargeScene()
            return
        }
        // Nothing is shown once the host activity is destroyed.
        if (!ActivityHelper.isDestroyed(this.host)) {
            // The dialog is built on the first click and cached, so later clicks only reshow it.
            if (this.passwordDialog == null) {
                val submitHandler = PasswordSubmitHandler(this)
                val inflater = LayoutInflaterProvider.from(this.host)
                val view = inflater.inflate(R.layout.m9q, null)
                val submitButton = view.findViewById<View>(R.id.de4)
                val passwordInput = view.findViewById<EditText>(R.id.de1)
                val contentPanel = view.findViewById<View>(R.id.de5)
                val dialog = Dialog(this.host, R.style.w23)
                // The input is empty when the view is inflated, so submit starts disabled.
                submitButton.setEnabled(false)
                passwordInput.requestFocus()
                // the submit button follows the input's text
                val textListener = EnableOnTextListener(submitButton)
                passwordInput.addTextChangedListener(textListener)
                ClickUtils.setDebouncedClick(
                    submitButton,
                    ClearTextOnMatchAction(passwordInput, submitHandler)
                )
                // A do-nothing click handler makes the panel consume its own taps instead of
                // letting them reach views beneath it.
                ClickUtils.setDebouncedClick(
                    contentPanel,
                    NoOpClickListener
                )
                dialog.setContentView(view)
                dialog.setCanceledOnTouchOutside(true)
                val window = dialog.getWindow()
                if (window != null) {
                    // Transparent background, width MATCH_PARENT (-1), height WRAP_CONTENT (-2),
                    // no dimming, gravity 80 (Gravity.BOTTOM) and soft input mode 4
                    // (SOFT_INPUT_STATE_VISIBLE) so the keyboard opens with the dialog.
                    val colorDrawable = ColorDrawable(0)
                    window.setBackgroundDrawable(colorDrawable)
                    val layoutParams = window.getAttributes()
                    layoutParams.width = -1
                    layoutParams.height = -2
                    layoutParams.dimAmount = 0f
                    layoutParams.gravity = 80
                    window.setAttributes(layoutParams)
                    window.setSoftInputMode(4)
                }
                view.findViewById<View>(R.id.dgj)
                    .setOnClickListener(BackListener(dialog, 2))
                this.passwordDialog = dialog
                DialogUtils.showSafely(this.passwordDialog, null)
                return
            }
            DialogUtils.showSafely(this.passwordDialog, null)
        }
    }

    /**
     * Shows a toast, then opens payment with scene PartyPartOpen when rankCount is 2 and
     * LiveRoomPay for any other value, including null.
     */
    private fun showRechargeScene() {
        val message = this.host.getString(R.string.jb7)
        ToastHelper.showToast(message)
        if (roomViewModel.rankCount.value == 2) {
            PayRouter.showPay(this.host, EventScene.PartyPartOpen)
        } else {
            PayRouter.showPay(this.host, EventScene.LiveRoomPay)
        }
    }

    /**
     * While a game is active the mic icon is hidden and the bar's bottom margin is 10dp; otherwise
     * the icon shows and the margin is 16dp.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onGameStatusEvent(event: GameStatusEvent) {
        val isGameActive = event.gameActive
        val icon = this.micIcon
        if (icon != null) {
            ViewAndNetUtil.setVisibleOrGone(icon, !isGameActive)
        }
        val barParams = this.controlBar?.layoutParams as ConstraintLayout.LayoutParams
        if (isGameActive) {
            barParams.bottomMargin = DisplayInfo.dpToPx(10.0f)
        } else {
            barParams.bottomMargin = DisplayInfo.dpToPx(16.0f)
        }
        // Reassigning layoutParams makes the bar lay itself out again with the new margin.
        this.controlBar?.layoutParams = barParams
    }

    /**
     * Codes 4109 and 4117 both dismiss the password dialog; 4171 posts DispatchRunnable3(this, 7)
     * on mainHandler after 500 ms; any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun roomEvent(data: ValueBox) {
        val code = data.code
        if (code != 4109) {
            if (code != 4117) {
                if (code == 4171) {
                    val countdownTask = DispatchRunnable3(this, 7)
                    mainHandler.postDelayed(countdownTask, 500L)
                }
            } else {
                passwordDialog?.dismiss()
            }
        } else {
            passwordDialog?.dismiss()
        }
    }

    override fun observeRoomInfo() {
        super.observeRoomInfo()
        val owner = ContextHolder.lifecycleScope(this.lifecycleOwner)
        // Each emission of the roomSwitch flow reaches MicStateCollector inside the scope returned
        // for this lifecycle owner.
        owner.launch {
            roomViewModel.roomSwitch.flow.collect(MicStateCollector(this@RoomControlHolder))
        }
    }

    /**
     * Dropping the dialog reference means the next mic click inflates a fresh dialog.
     */
    public override fun onRelease() {
        passwordDialog?.dismiss()
        passwordDialog = null
        actionHelper?.detach()
        actionHelper = null
    }

    /**
     * For each emitted switch value it logs the value, shows mipmap ld9 when true and l4x when
     * false, and on false closes an open password dialog.
     */
    private class MicStateCollector(
        private val holder: RoomControlHolder
    ) : FlowCollector<Boolean> {
        public override suspend fun emit(value: Boolean) {
            val tag = decode("RBoCnoomrtrlCnteahlto")
            LogWriter.appendAndLog(
                "eua hp ilnc tblbace",
                StringBuilder(),
                value,
                Logger,
                tag
            )
            val icon = holder.micIcon
            if (icon != null) {
                icon.setImageResource(if (value) R.mipmap.ld9 else R.mipmap.l4x)
            }
            if (!value) {
                val dialog = holder.passwordDialog
                if (dialog != null && dialog.isShowing()) {
                    holder.passwordDialog?.dismiss()
                }
            }
        }
    }

    private class MicClickListener(
        private val view: View,
        private val holder: RoomControlHolder
    ) : View.OnClickListener {
        /**
         * The view stays unclickable for 600 ms after a tap, so repeated taps in that window never
         * reach onMicClick.
         */
        public override fun onClick(v: View?) {
            // block repeated taps for a short moment
            view.setClickable(false)
            holder.onMicClick()
            view.postDelayed(ClickReenableRunnable(view), 600L)
        }

        private class ClickReenableRunnable(private val view: View) : Runnable {
            public override fun run() {
                view.setClickable(true)
            }
        }
    }

    /**
     * The returned Boolean is handed to ClearTextOnMatchAction with the input field. It is false
     * for admin, level and blank-input refusals, and true when room info is missing, recharge is
     * shown or an event is posted.
     */
    private class PasswordSubmitHandler(
        private val receiver: RoomControlHolder
    ) : (String?) -> Boolean {
        public override fun invoke(password: String?): Boolean {
            // Without room info the submit is accepted but nothing is posted.
            val roomInfo = receiver.roomViewModel.roomInfo.value ?: return true
            val currentUser = UserManager.currentUser
            if (currentUser != null && currentUser.isAdmin()) {
                val tag = decode("RBoCnoomrtrlCnteahlto")
                Logger.d(
                    tag,
                    decode("Atrtilcdlhn nat iwm oonom.go a")
                )
                ToastHelper.showToast(R.string.lsa)
                return false
            }
            // With chat enabled, a non-interviewee below the room's level is refused; for example
            // roomMsgLevel 5 formats string j8t with 5, and a missing switchConfig formats it with
            // 0.
            if (receiver.isChatEnabled() && !AppUtils.isCurrentUserInterviewee() && !roomInfo.isAllowedForLevel(
                    UserManager.level
                )
            ) {
                val tag = decode("RBoCnoomrtrlCnteahlto")
                val prefix = decode("ngloeo m= leuevuo voetrhLMre gnessl")
                Logger.log(
                    tag,
                    prefix + roomInfo.switchConfig?.roomMsgLevel
                )
                val msgLevel = roomInfo.switchConfig?.roomMsgLevel ?: 0
                val msg = AppResources.getFormattedString(R.string.j8t, msgLevel)
                ToastHelper.showToast(msg)
                return false
            }
            // Blank input is checked only after the permission checks, so an admin sees the toast
            // even with an empty field.
            if (StringUtils.isBlank(password)) {
                return false
            }
            if (receiver.roomViewModel.isLiveSwitching() && !receiver.roomViewModel.roomSwitch.flow.value) {
                receiver.showRechargeScene()
                return true
            }
            // A sticky event stays on the bus for subscribers that register later; the code is
            // 4189 when video is enabled and 4101 otherwise, both carrying the entered text.
            if (receiver.isVideoEnabled()) {
                val event = ValueBox(4189, password)
                EventBus.postSticky(event)
                return true
            }
            val event = ValueBox(4101, password)
            EventBus.postSticky(event)
            return true
        }
    }

    /**
     * The keyboard listener: when the keyboard goes down the password dialog is dismissed (as the
     * room header's input dialog does); it stays built for the next mic click.
     */
    private class FetchResponse(private val holder: RoomControlHolder) : (Boolean) -> Unit {
        override fun invoke(shown: Boolean) {
            if (!shown) holder.passwordDialog?.dismiss()
        }
    }
}
