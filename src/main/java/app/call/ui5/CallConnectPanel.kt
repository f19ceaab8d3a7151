/*
 * Runs the panel shown before a call connects: it binds the panel's views, fills in the caller's
 * card and an intimacy hint, and reports timing events. onSaveState gets the CallViewModel and
 * loads the caller's UserInfo on an IO coroutine, then fills the views on the main thread. Click
 * handlers and event handling read that view model and user through nullable fields. Tapping the
 * animation view records startTimeMillis, which connectSuccess turns into an elapsed duration and
 * then clears. The call button opens a confirm dialog only after limitSeconds have passed, and
 * keeps a weak reference so connectSuccess can dismiss it.
 */
package app.call.ui5

import app.message2.AnalyticsTracker
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.call.action.CallConfirmDialog
import app.dispatch2.AppUtils as CallDirection
import app.call2.CallViewModel
import app.call.state.CallState
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.design.component.image.RoundImageView
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.netease.nim.base.common.sound.AVChatSoundPlayer
import com.opensource.svgaplayer.SVGAImageView
import app.core4.AppResources
import app.core4.ClickUtils
import app.core4.Logger
import app.core4.ToastHelper
import app.device.util.AppUtils
import app.event2.EventBus.INSTANCE as EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui14.DelegatingPresenter
import app.ui14.WindowInsetsUtils
import app.reporting.RingerReporter
import app.settings4.CallScene
import app.calltask.SessionManager
import span.RoundedImageSpan
import app.user3.UserManager
import app.user3.UserRepository2
import app.call.ui.UserViewBinder
import app.dialog.internal.ViewUtils
import java.lang.ref.WeakReference
import StringDecoder.StringDecoder

/**
 * Works on the CallState held in the inherited result; every read of result is null-safe and falls
 * back to a decoded default string.
 */
class CallConnectPanel : DelegatingPresenter<CallState>() {
    private var backgroundImage: ImageView? = null
    private var rootLayout: ConstraintLayout? = null

    private var statusText: TextView? = null
    private var intimacyText: TextView? = null
    private var animationView: SVGAImageView? = null
    private var callButton: ImageView? = null
    private var mainAvatar: RoundImageView? = null
    private var nameText: TextView? = null
    private var guestAvatar: RoundImageView? = null
    private var ageText: TextView? = null
    private var tagText: TextView? = null

    /**
     * Held weakly so this panel does not keep a closed dialog alive; connectSuccess uses it only
     * to dismiss a dialog that is still showing.
     */
    private var dialogRef: WeakReference<CallConfirmDialog>? = null

    private var userInfo: UserInfo? = null
    var callViewModel: CallViewModel? = null
    /**
     * Lazy, so the direction is computed once, on first read, and the same value is reused by
     * later analytics calls.
     */
    private val isOutgoing = lazy { CallDirection.isCurrentUserInterviewee() }
    /**
     * The threshold is in seconds, with 20 passed as the getInt fallback; the call button handler
     * multiplies it by 1000 to compare against elapsed milliseconds.
     */
    private val limitSeconds = StringDecoder.zY(StringDecoder.decode("baes"), StringDecoder.decode("f_nnl_giuaoccfl")).getInt(StringDecoder.decode("aantom_w_iihctre"), 20)

    override fun getLayoutResId(): Int {
        throw NullPointerException()
    }

    /**
     * Returns true only when one of the three targets carries one of the two known events. Any
     * other event on those targets, or any other target, returns false so the event stays
     * unhandled here.
     */
    override fun shouldHandleEvent(target: String, event: String, data: Any?): Boolean {
        logEvent(target, event, data)
        if (target == "incoming" || target == "before_connect" || target == "all") {
            when (event) {
                "showAnchorBeforeConnect" -> {
                    ViewUtils.show(rootLayout)
                }

                "connectSuccess" -> {
                    // dismissNow closes the dialog at once, so it cannot outlive the panel hidden
                    // on the next line.
                    dialogRef?.get()?.let { confirmDialog ->
                        if (confirmDialog.dialog?.isShowing == true) {
                            confirmDialog.dismissNow()
                        }
                    }
                    ViewUtils.hide(rootLayout)

                    // 取出保存的开始时间
                    val startTime = callViewModel?.startTimeMillis ?: 0L

                    // A zero start time means the animation view was never tapped in the
                    // foreground, or the duration was already reported. The report is skipped in
                    // that case.
                    if (startTime > 0) {
                        // For example, a start of 1_000 and a current time of 4_500 give "3500",
                        // the milliseconds between the tap and the connection.
                        val elapsedTime = (System.currentTimeMillis() - startTime).toString()
                        // 埋点
                        AnalyticsTracker.sendSixFields(
                            elapsedTime,
                            StringDecoder.decode("scscce_llsua"),
                            AppUtils.getEnvTag(),
                            UserManager.instance.getUid(),
                            result?.callerId ?: StringDecoder.decode(""),
                            result?.extraInfo?.callTagId ?: StringDecoder.decode("")
                        )

                        // 发送后清空
                        callViewModel?.startTimeMillis = 0L
                    }
                }

                else -> return false
            }
            return true
        }
        return false
    }


    // region 初始化与布局加载 / Initialization & layout loading
    override fun onStartTracking() {
        super.onStartTracking()

        // 初始化 UI
        backgroundImage = view?.findViewById(R.id.o5o)
        rootLayout = view?.findViewById(R.id.ddx)
        statusText = view?.findViewById(R.id.hbs)
        intimacyText = view?.findViewById(R.id.hbk)
        animationView = view?.findViewById(R.id.o2t)
        callButton = view?.findViewById(R.id.o2x)
        mainAvatar = view?.findViewById(R.id.o7d)
        nameText = view?.findViewById(R.id.hmj)
        guestAvatar = view?.findViewById(R.id.o8k)
        ageText = view?.findViewById(R.id.hct)
        tagText = view?.findViewById(R.id.hpa)

        ViewUtils.show(rootLayout)
        statusText?.text = AppResources.getString(R.string.j9d)

        // 点击动画视图：记录开始时间、更新状态并通知其他模块
        ClickUtils.setDebouncedClick(animationView) {
            Logger.log(
                StringDecoder.decode("AsPnrloSrtmptmenlonoCehaCcey"),
                StringDecoder.decode("asa=ClwEdlelsbiehsn tsria") + callViewModel?.isBackground
            )
            // Only a foreground tap records a start time. A background tap leaves any earlier
            // value in place, and connectSuccess later measures from that value.
            callViewModel?.let { vm ->
                if (!vm.isBackground) {
                    vm.startTimeMillis = System.currentTimeMillis()
                }
            }

            // 提示并更新状态文案
            ToastHelper.showRes(R.string.qdp)
            statusText?.text = AppResources.getString(R.string.j9a)
            ViewUtils.show(statusText)
            ViewUtils.hide(intimacyText)
            ViewUtils.hide(animationView)

            // 埋点
            AnalyticsTracker.sendSevenFields(
                StringDecoder.decode("alrwseawo_nl"),
                UserManager.instance.getUid(),
                result?.callerId ?: StringDecoder.decode(""),
                AppUtils.getEnvTag(),
                CallScene.SYS_CALL.value,
                callViewModel?.elapsedMillis().toString(),
                result?.extraInfo?.callTagId ?: StringDecoder.decode("")
            )

            // Tells the other panels subscribed to "all" about the tap, with a payload of true.
            forwardEvent(StringDecoder.decode("all"), StringDecoder.decode("asenrw"), true)
        }

        // 时长达标后弹出确认弹窗，否则提示并上报
        ClickUtils.setDebouncedClick(callButton) {

            val totalConnectTime = callViewModel?.elapsedMillis() ?: 0L
            Logger.log(
                StringDecoder.decode("AsPnrloSrtmptmenlonoCehaCcey"),
                StringDecoder.decode("hipgnud=f af") + totalConnectTime
            )

            // With limitSeconds at 20 the threshold is 20_000 ms. Elapsed 15_000 shows the
            // formatted toast and reports the short duration; elapsed 25_000 opens the confirm
            // dialog.
            if (totalConnectTime < limitSeconds * 1000L) {
                ToastHelper.showText(AppResources.getFormattedString(R.string.j9h, limitSeconds))

                // 埋点：时长不足
                AnalyticsTracker.sendSevenFields(
                    StringDecoder.decode("hubpa_el_awolgannlu"),
                    UserManager.instance.getUid(),
                    result?.callerId ?: StringDecoder.decode(""),
                    AppUtils.getEnvTag(),
                    CallScene.SYS_CALL.value,
                    totalConnectTime.toString(),
                    result?.extraInfo?.callTagId ?: StringDecoder.decode("")
                )
            } else {
                val dialog = CallConfirmDialog.Launcher.show(
                    hostActivity,
                    userInfo?.avatarUrl ?: StringDecoder.decode(""),
                    userInfo?.uid ?: StringDecoder.decode("")
                )
                // The previous reference is replaced only when a dialog was actually shown, so a
                // null launch result keeps the older reference.
                if (dialog != null) {
                    dialogRef = WeakReference(dialog)
                }
                dialog?.onConfirmCallback = HangUpReporter2(this)
            }
        }

        // 底部导航栏适配：按导航栏高度设置底部外边距
        backgroundImage?.apply {
            // Root window insets are only available while the view is attached, so an unattached
            // view defers the margin update until attachment.
            if (isAttachedToWindow) {
                ViewCompat.getRootWindowInsets(this)?.let { insets ->
                    val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                    updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = navigationBars.bottom }
                }
            } else {
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        // The listener removes itself first, so the bottom margin is applied on
                        // the first attachment only.
                        removeOnAttachStateChangeListener(this)
                        ViewCompat.getRootWindowInsets(v)?.let { insets ->
                            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                            v.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = navigationBars.bottom }
                        }
                    }

                    override fun onViewDetachedFromWindow(v: View) {}
                })
            }
        }

        // 埋点上报
        AnalyticsTracker.sendSevenFields(
            StringDecoder.decode("shwo"),
            if (isOutgoing.value) UserManager.instance.getUid() else result?.callerId ?: StringDecoder.decode(""),
            if (isOutgoing.value) result?.callerId ?: StringDecoder.decode("") else UserManager.instance.getUid(),
            AppUtils.getEnvTag(),
            CallScene.SYS_CALL.value,
            StringDecoder.decode("0"),
            result?.extraInfo?.callTagId ?: StringDecoder.decode("")
        )
    }

    override fun onEndTracking() {
        super.onEndTracking()
        // Pairs with autoUnregister in onDestroy, so bus delivery stops once the panel is
        // destroyed.
        EventBus.autoRegister(this)

        // 通过 LayoutInflaterProvider 加载布局
        val inflater = LayoutInflaterProvider.get(hostActivity ?: return)
        // Inflated with no parent, so the layout params given to addView below (-1, -1, both
        // MATCH_PARENT) decide the content's size.
        val contentView = inflater.inflate(R.layout.m6l, null)
        view?.findViewById<ViewGroup>(R.id.opv)?.addView(contentView, ViewGroup.LayoutParams(-1, -1))
        contentView?.let { WindowInsetsUtils.applyPadding(it, false, true, true) }
    }
    // endregion


    // region 生命周期与清理 / Lifecycle & cleanup
    override fun onDestroy() {
        super.onDestroy()
        EventBus.autoUnregister(this)
    }
    // endregion


    override fun onSaveState() {
        super.onSaveState()
        val activity = hostActivity ?: return
        val data = result
        // With no call state there is no caller to load, so the ringer, the view model and the
        // user load are all skipped.
        if (data == null) {
            Logger.log(StringDecoder.decode("AsPnrloSrtmptmenlonoCehaCcey"), StringDecoder.decode("oC  eeirtnefCinntslollap omue"))
            return
        }

        // 播放提示音
        RingerReporter.playRingerSound(data.roomId, AVChatSoundPlayer.RingerTypeEnum.RING)

        // 初始化 ViewModel
        callViewModel = ViewModelProvider(activity).get(CallViewModel::class.java)

        // 使用 lifecycleScope 在 Activity 生命周期内启动协程
        activity.lifecycleScope.launch(Dispatchers.IO) {
            userInfo = UserRepository2.instance.loadUserInfo(
                result?.callerId ?: StringDecoder.decode(""), CallScene.SYS_CALL.value
            )
            withContext(Dispatchers.Main) {
                userInfo?.let { user ->
                    backgroundImage?.let { it ->
                        UserViewBinder.loadTransformedAvatar(it, user) { SessionManager.instance.audioActive.get() }
                    }

                    Logger.log(
                        StringDecoder.decode("AsPnrloSrtmptmenlonoCehaCcey"),
                        StringDecoder.decode("iRImittiny=naloocafen") + user.intimacyRelationInfo
                    )

                    // A missing rate shows as 0 in the formatted text.
                    val speciePerMin = result?.extraInfo?.speciePerMin ?: 0
                    // 创建带图标的文案
                    val intimacyHint = AppResources.getString(R.string.j39)
                    // The hint and the rate are joined by a single space. The space at index
                    // intimacyHint.length is the character the image span replaces below.
                    val content = "$intimacyHint ${AppResources.getFormattedString(R.string.jbu, speciePerMin)}"

                    val spannableString = SpannableStringBuilder(content)
                    AppResources.getDrawable(R.mipmap.li4)?.let { drawable ->
                        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        val imageSpan = RoundedImageSpan(drawable)
                        // The span covers one character, the separating space. For a hint of
                        // length 4 it covers index 4 to 5. If the drawable cannot be loaded, the
                        // plain text with the space is shown.
                        spannableString.setSpan(
                            imageSpan,
                            intimacyHint.length,
                            intimacyHint.length + 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    intimacyText?.text = spannableString

                    // 初始化显示通用用户信息
                    mainAvatar?.let { main ->
                        nameText?.let { name ->
                            guestAvatar?.let { guest ->
                                ageText?.let { age ->
                                    tagText?.let { tag ->
                                        UserViewBinder.bindUserCard(main, name, guest, age, tag, user, result?.callerId, true)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This runs on the IO coroutine after the main-thread block has finished, because
            // withContext suspends until it returns.
            callViewModel?.loadPeerProfile()
        }
    }
}
