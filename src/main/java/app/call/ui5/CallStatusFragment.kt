/*
 * Drives the screen shown while an outgoing call waits to connect. onEndTracking gets the
 * activity-scoped CallViewModel. It then starts a coroutine that picks one of two layouts from an
 * A/B group lookup, inflates it into the placeholder container and loads the caller's user info
 * off the main thread. It binds either the card layout or the animated layout and reports an
 * analytics event. shouldHandleEvent hides or releases that UI, or forwards an event, depending on
 * the incoming event; onDestroy cancels the setup coroutine and releases what setup created.
 */
package app.call.ui5

import StringDecoder.StringDecoder
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import log.api.Analytics
import app.analytics4.EventBuilder
import app.call.message.LazyStore
import app.call.state.CallState
import app.analytics4.EventChain as ListAppender
import app.call.ui.UserViewBinder
import app.layout3.CallFragment.PlaceholderImageProvider
import app.call2.CallViewModel
import app.core4.Logger as LogModule
import image.glide.GlideOptionsFactory
import app.image5.ImageLoader
import app.preview2.MediaPreviewHolder
import app.reporting.RingerReporter
import app.settings4.CallType
import app.ui11.ClickHandler
import app.ui14.DelegatingPresenter
import app.ui14.WindowInsetsUtils
import app.user3.UserManager
import app.user3.UserRepository2
import app.util7.UiHelper as AgeViewStyler
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.widget.CallAnimLayout
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties
import com.prirerex.lite.vibe.app.thirdlib.agora_ui.widget.CallUserInfoCardView
import com.netease.nim.base.common.sound.AVChatSoundPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 呼出等待阶段的界面：显示对方信息并上报呼叫事件。
 */
class CallStatusFragment : DelegatingPresenter<CallState>() {

    /**
     * Assigned in onEndTracking and read in onSaveState; stays null until onEndTracking has run.
     */
    var viewModel: CallViewModel? = null
    /**
     * Filled by the setup coroutine in the test-group branch only, so it stays null in the other
     * branch.
     */
    var cardContainer: View? = null
    var userInfoCard: CallUserInfoCardView? = null
    var rebateLayout: ViewGroup? = null
    var rebateText: TextView? = null
    var closeButton: View? = null
    var avatarView: ImageView? = null

    // AB 测试新布局
    var placeholderContainer: ViewGroup? = null
    /**
     * Created once by the setup coroutine and reset on the second handled event and in onDestroy.
     */
    var avatarOverlay: MediaPreviewHolder? = null
    /**
     * Filled only when the group lookup says the caller is not in the test group.
     */
    var animLayout: CallAnimLayout? = null
    /**
     * Caches the inflated ViewStub so setup inflates the stub only once.
     */
    var stubView: View? = null

    /**
     * Holds the setup coroutine so a repeated onEndTracking can cancel the earlier run and
     * onDestroy can stop it.
     */
    private var setupJob: Job? = null

    val logTag: String = StringDecoder.decode("UoCtimrangeCeogOnostllupn")

    /** Never set up from a layout id: its layout is picked in onEndTracking, after the A/B decision. */
    override fun getLayoutResId(): Int {
        throw NullPointerException()
    }

    /**
     * Returns true only for a recognised event from an accepted source. Anything else returns
     * false, so a caller can pass the event on.
     */
    override fun shouldHandleEvent(source: String, event: String, data: Any?): Boolean {
        logEvent(source, event, data)
        // Every event is logged, including those rejected below.
        // Only the outgoing, before_connect and all sources are handled here.
        if (source != "outgoing" && source != "before_connect" && source != "all") return false

        when (event) {
            StringDecoder.decode("hrtednfeceieoCBno") -> {
                // 隐藏占位容器
                placeholderContainer?.visibility = View.GONE
            }
            StringDecoder.decode("cunsctcSenoces") -> {
                // 释放预览、取消动画并隐藏占位容器
                avatarOverlay?.reset()
                animLayout?.cancelAnimations()
                placeholderContainer?.visibility = View.GONE
            }
            // Returns true at once, before the group lookup in the launched coroutine finishes.
            // Forwarding happens later, and only for callers outside the test group.
            StringDecoder.decode("bntPiCirweiwoVVcoohecfeneewSdiervte") -> {
                // 非测试组时转发事件
                lifecycleScope?.launch {
                    // The lookup runs inside a coroutine because isTestGroup is called from
                    // coroutine code here and in the setup coroutine.
                    val isTestGroup = LazyStore.groupResolver.isTestGroup()
                    if (!isTestGroup) {
                        forwardEvent(StringDecoder.decode("vedoi"), StringDecoder.decode("sdetrwoePiiiciVwVvehwe"), true)
                    }
                }
            }
            else -> return false
        }
        return true
    }

    /** The close button's action (ClickHandler kind 6): the outgoing call is hung up ([onHangUp]). */
    fun logCallStart() {
        onHangUp()
    }

    /** 挂断：上报事件并转发挂断信号。 */
    fun onHangUp() {
        // Logs, builds an event from the room id, call tag id, current user's uid, caller id and
        // call type tag, reports it, then forwards the hang-up signal. A missing result or user
        // leaves those values null rather than stopping the report.
        LogModule.d(logTag, StringDecoder.decode("cdgkiplhcgi lua lcaonal n"))
        val properties: UserProperties? = UserManager.currentUser
        val callType = callTypeTag
        val event = EventBuilder(StringDecoder.decode("cdgkiplhcgi_lua_lcaonal_n"))
        event.put(StringDecoder.decode("chat_id"), result?.roomId)
        event.put(StringDecoder.decode("c_atgdlli_a"), result?.extraInfo?.callTagId)
        event.put(StringDecoder.decode("udi"), properties?.uid)
        GlideOptionsFactory.putTwoParams(event, StringDecoder.decode("tdagUtrie"), result?.callerId, "tyep", callType)
        Analytics.report(event, false, 3)
        // Forwarding comes after reporting, so the event is sent even if handling the forwarded
        // signal ends the screen.
        forwardEvent(StringDecoder.decode("all"), StringDecoder.decode("hnuapg"), true)
    }

    override fun onEndTracking() {
        super.onEndTracking()
        // The ViewModel is scoped to the host activity, so other screens of that activity share
        // it. The !! throws if no host activity is attached.
        viewModel = ViewModelProvider(hostActivity!!)[CallViewModel::class.java]
        // 获取占位容器，A/B 决策后注入对应布局
        placeholderContainer = view?.findViewById(R.id.opv)

        hostActivity?.let { activity ->
            setupJob?.cancel()
            // Runs on the activity lifecycle's scope, which is cancelled when the activity is
            // destroyed and also by onDestroy here.
            setupJob = activity.lifecycle.coroutineScope.launch {
                val isTestGroup = LazyStore.groupResolver.isTestGroup()
                val layoutId = if (isTestGroup) R.layout.m6t else R.layout.sf8
                val inflated = LayoutInflaterProvider.from(activity).inflate(layoutId, null)
                // Old children are removed first so that repeated setups leave only the newly
                // inflated layout in the container. The -1, -1 params are MATCH_PARENT in both
                // directions.
                placeholderContainer?.removeAllViews()
                placeholderContainer?.addView(inflated, ViewGroup.LayoutParams(-1, -1))
                placeholderContainer?.let { WindowInsetsUtils.applyPadding(it, false, true, true) }

                // 获取视图引用
                if (isTestGroup) {
                    // Each view reference comes from the inflated layout, not the fragment root,
                    // because those ids belong to the injected layout.
                    userInfoCard = inflated.findViewById(R.id.hu5)
                    cardContainer = inflated.findViewById(R.id.dpa)
                    rebateLayout = inflated.findViewById(R.id.oe7)
                    rebateText = inflated.findViewById(R.id.hn6)
                    closeButton = inflated.findViewById(R.id.o6r)
                    avatarView = inflated.findViewById(R.id.o15)

                    closeButton?.setOnClickListener(ClickHandler(this@CallStatusFragment, 6))
                } else {
                    animLayout = inflated.findViewById(R.id.dj1)
                }

                // 获取用户信息
                val userInfo: UserInfo? = withContext(Dispatchers.IO) {
                    // Runs on the IO dispatcher and resumes on the lifecycle scope's main
                    // dispatcher before any view is touched. userInfo may be null, and each
                    // binding step below checks it.
                    UserRepository2.fetchUser(result?.callerId)
                }

                // The group is looked up a second time here, and this second result chooses which
                // binding runs.
                val showCard = LazyStore.groupResolver.isTestGroup()
                if (showCard) {
                    // 绑定用户信息
                    userInfoCard?.bindUser(result?.callerId ?: StringDecoder.decode(""), false, userInfo)

                    // 绑定返还分钟数提示
                    val rebateMinute = result?.extraInfo?.callRebateMinute ?: 0
                    // A missing result or extraInfo gives 0 minutes, which hides the rebate row.
                    rebateLayout?.visibility = if (rebateMinute > 0) View.VISIBLE else View.GONE
                    if (rebateMinute > 0) {
                        val context: Context? = hostActivity
                        if (context != null) {
                            val rebateTextString = context.getString(R.string.q5q, rebateMinute)
                            val spannableString = SpannableStringBuilder(rebateTextString)
                            // Worked example: for 30 minutes, if "30" first appears at index 6 in
                            // a 20-character text, the span covers 6 to 6 + 2 + 4 = 12. It is
                            // applied because 12 < 20. If the number is absent, indexOf gives -1
                            // and the start check skips the span.
                            val minuteStart = rebateTextString.indexOf(rebateMinute.toString())
                            val minuteEnd = minuteStart + rebateMinute.toString().length + 4
                            if (minuteStart >= 0 && minuteEnd >= 0 && minuteEnd < rebateTextString.length) {
                                spannableString.setSpan(
                                    ForegroundColorSpan(Color.parseColor(StringDecoder.decode("#FFE40C"))),
                                    minuteStart,
                                    minuteEnd,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                            // The text is set even when the span was skipped, so only the
                            // highlight is lost.
                            rebateText?.setText(spannableString)
                        }
                    }

                    // 加载头像
                    if (avatarView != null && userInfo != null) {
                        // Both the view and the fetched user must exist. If the fetch returned
                        // null, the avatar keeps its layout default.
                        UserViewBinder.loadTransformedAvatar(avatarView!!, userInfo, PlaceholderImageProvider)
                    }

                    // 创建 avatarOverlay（头像预览）
                    if (avatarOverlay == null) {
                        val rootView = view
                        val callerId = result?.callerId
                        if (rootView != null && callerId != null) {
                            // The host fragment is preferred as owner, and the host activity is
                            // used when there is none.
                            val owner = hostFragment ?: hostActivity
                            if (owner != null) {
                                // 确保 stubView 已初始化
                                if (stubView == null) {
                                    // A ViewStub can be inflated only once and leaves the
                                    // hierarchy afterwards, so the cached stubView guards against
                                    // a second inflate.
                                    val vsRoot = rootView.findViewById<ViewStub>(R.id.m1j)
                                    stubView = vsRoot?.inflate()
                                }
                                // The holder receives the fragment root, not the stub view, and
                                // its thumbnail is immediately shown with a fixed drawable.
                                val holder = MediaPreviewHolder(callerId, rootView, owner)
                                avatarOverlay = holder
                                holder.thumbnailView?.setVisibility(View.VISIBLE)
                                holder.thumbnailView?.setImageResource(R.mipmap.lk4)
                            }
                        }
                    }

                    // The card is revealed only after user info, rebate text and avatar have been
                    // bound.
                    cardContainer?.visibility = View.VISIBLE
                    // 上报呼叫信息
                    reportCallInfo()
                } else {
                    // 绑定旧布局的回调和用户信息
                    animLayout?.let { layout ->
                        val rebateMinute = result?.extraInfo?.callRebateMinute ?: 0
                        // Callbacks are attached before the layout is made visible, so animation
                        // events fired on showing it reach this fragment.
                        layout.onCancelCallback = AnimEndCallback(this@CallStatusFragment)
                        layout.onFinishCallback = GameLobbyList(this@CallStatusFragment)
                        layout.onVisibleCallback = AnimStartCallback
                        // Unlike the card branch, the rebate text below is still formatted and set
                        // when the minutes are 0; only the bar is hidden.
                        layout.bottomBar?.visibility = if (rebateMinute > 0) View.VISIBLE else View.GONE

                        val rebateTextString = layout.context.getString(R.string.q5q, rebateMinute)
                        val spannableString = SpannableStringBuilder(rebateTextString)
                        val minuteStart = rebateTextString.indexOf(rebateMinute.toString())
                        // Same span arithmetic as the card branch: the span starts at the first
                        // occurrence of the number and is kept only if it ends inside the text.
                        val minuteEnd = minuteStart + rebateMinute.toString().length + 4
                        if (minuteStart >= 0 && minuteEnd >= 0 && minuteEnd < rebateTextString.length) {
                            spannableString.setSpan(
                                ForegroundColorSpan(Color.parseColor(StringDecoder.decode("#FFE40C"))),
                                minuteStart,
                                minuteEnd,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        layout.durationText?.setText(spannableString)

                        if (userInfo != null) {
                            layout.avatarView?.let { avatar ->
                                LogModule.d(StringDecoder.decode("CLluainmolayAt"), StringDecoder.decode(" tar sveoagdIrlnvAiau"))
                                // callAvatar is preferred; avatarUrl is used only when callAvatar
                                // is null.
                                val callAvatar = userInfo.callAvatar
                                ImageLoader.loadImage(
                                    layout.context,
                                    avatar,
                                    if (callAvatar == null) userInfo.avatarUrl else callAvatar
                                )
                            }
                            layout.titleText?.let { nameView ->
                                LogModule.d(
                                    StringDecoder.decode("CLluainmolayAt"),
                                    StringDecoder.decode(" eNesrm :au ") + userInfo.nickName + " "
                                )
                                nameView.setText(userInfo.nickName)
                            }
                            layout.subtitleText?.let { ageView ->
                                LogModule.d(StringDecoder.decode("CLluainmolayAt"), StringDecoder.decode("  gAe es:ru") + userInfo.age + " ")
                                // A non-positive age is replaced by a fixed fallback text instead
                                // of showing 0 or a negative number.
                                ageView.setText(
                                    if (userInfo.age > 0) userInfo.age.toString() else StringDecoder.decode("18")
                                )
                                AgeViewStyler.applyGenderIcon(ageView, userInfo)
                            }
                            layout.statusText?.let { addressView ->
                                LogModule.d(
                                    StringDecoder.decode("CLluainmolayAt"),
                                    StringDecoder.decode(" rssde :uAser d") + userInfo.address + " "
                                )
                                // The view shows addressNew, while the log line above prints
                                // address. An empty addressNew hides the view instead of leaving
                                // it blank.
                                if (userInfo.addressNew.length > 0) {
                                    addressView.setText(userInfo.addressNew)
                                } else {
                                    addressView.visibility = View.GONE
                                }
                            }
                        }
                    }
                    animLayout?.visibility = View.VISIBLE
                    // 上报呼叫信息
                    reportCallInfo()

                    // The hint comes from the session for the current call type and is set only
                    // when a label is returned, so a null keeps the layout's own text.
                    val callHint = result?.session?.getLabel(
                        result?.extraInfo?.callType,
                        false
                    )
                    if (callHint != null) {
                        animLayout?.hintText?.setText(callHint)
                    }
                }
            }
        }
    }

    /** 上报呼叫信息（用于统计） */
    fun reportCallInfo() {
        // Uses the same parameters as onHangUp under a different event name and forwards nothing.
        // Setup calls it once after either layout is bound.
        val properties: UserProperties? = UserManager.currentUser
        val callTypeStr = callTypeTag
        val event = EventBuilder(StringDecoder.decode("cdwil_olohalgn_sa"))
        event.put(StringDecoder.decode("chat_id"), result?.roomId)
        event.put(StringDecoder.decode("c_atgdlli_a"), result?.extraInfo?.callTagId)
        event.put(StringDecoder.decode("udi"), properties?.uid)
        GlideOptionsFactory.putTwoParams(event, StringDecoder.decode("tdagUtrie"), result?.callerId, "tyep", callTypeStr)
        Analytics.report(event, false, 3)
    }

    override fun onSaveState() {
        super.onSaveState()
        // 会话状态为 4130 或 4132 时播放连接铃声
        if (viewModel?.callSessionIndex == 4130 || viewModel?.callSessionIndex == 4132) {
            RingerReporter.playRingerSound(
                result?.roomId,
                AVChatSoundPlayer.RingerTypeEnum.CONNECTING
            )
        }
        // Reported on every onSaveState, whatever the session value.
        val event = EventBuilder(StringDecoder.decode("boaortmo_nc_flel_pcntneeocnec"))
        event.put(StringDecoder.decode("chat_id"), result?.roomId)
        event.put(StringDecoder.decode("c_atgdlli_a"), result?.extraInfo?.callTagId)
        event.put(
            ListAppender.eventParamsLoader("fslea", event, StringDecoder.decode("iiocmgi_nns"), "irsahc_on"),
            StringDecoder.decode("fslea")
        )
        Analytics.report(event, false, 3)
    }

    /**
     * CALL_TYPE VIDEO maps to one tag; every other value, including a null result or extraInfo,
     * maps to the other.
     */
    val callTypeTag: String
        get() = if (result?.extraInfo?.callType == CallType.VIDEO) StringDecoder.decode("vedoi") else StringDecoder.decode("aidou")

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops a setup still waiting on the user fetch from binding views after the
        // fragment is destroyed.
        setupJob?.cancel()
        setupJob = null
        // 清理我们创建的 Holder
        avatarOverlay?.reset()
        // Cleared after reset so a later setup builds a fresh holder instead of reusing a released
        // one.
        avatarOverlay = null
        animLayout?.cancelAnimations()
    }
}
