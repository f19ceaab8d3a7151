/*
 * Hosts a chat screen. It wires the title bar's avatar, title, report and intimacy-tip callbacks,
 * then nests a message fragment and a gift-animation fragment, handing each its own copy of this
 * fragment's arguments. State lives in a ChatViewModel scoped to this fragment: observeFlows
 * starts four collectors tied to the view lifecycle, and each onResume launches a SessionRunner in
 * the view model's scope. Main-thread @Subscribe handlers react to heartbeat, live-room,
 * intimacy-bonus and server-error events, mostly when the event concerns the current chat target.
 * onDestroyView removes that target's session listener from UserRepository2.
 */
package app.chat

import android.graphics.Color
import android.os.Bundle
import android.text.Layout
import android.text.TextPaint
import android.view.View
import app.analytics2.CallEventParams
import app.analytics4.EventBuilder
import app.quota.LabeledKind
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import app.chat.filter.BaseFragment
import app.chat.model.ChatScreenTarget
import app.chat.sayhi.AccountFlowUpdater
import app.chat.sayhi.ChatViewModel
import app.chat.sayhi.SessionRunner
import app.core4.DensityUtils
import app.core4.Logger as LogModule
import app.core4.ToastHelper
import app.dispatch2.AppUtils
import app.event2.BindEventBus
import app.event2.EventBus
import log.api.Analytics.EventDispatcher
import app.live.ctrl.ValueBox
import app.live.notice.LevelBonusCmd
import app.model.data.HeartBeatEvent
import app.model.data.ServerError
import app.message2.RequestSender
import app.session.SessionRegistry
import app.user3.UserManager
import app.user3.UserRepository2
import account.isSameUser
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.dialog.ReportDialog
import com.prirerex.lite.vibe.app.lib_commons.constants.ChatScreenType
import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView
import com.prirerex.lite.vibe.app.thirdlib.nimsdk.ui.ChatTitleIntimacyListener
import com.prirerex.lite.vibe.app.thirdlib.nimsdk.ui.ChatTitleIntimacyView
import com.prirerex.lite.vibe.app.thirdlib.nimsdk.ui.ChatTitleView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.CoroutineScope

@BindEventBus
class ChatFragment2 : BaseFragment() {

    @JvmField
    var titleView: ChatTitleView? = null
    var ivEmpty: View? = null
    /**
     * Set in initViews to the nested ChatFragment3. The avatar callback and handleBackPressed read
     * it, and handleBackPressed returns false while it is still null.
     */
    private var chatFragment: ChatFragment3? = null
    
    var animEffectView: AnimEffectView? = null
    val viewModel: ChatViewModel by viewModels()

    override fun initViews() {
        val view = contentView
        titleView = view?.findViewById(R.id.m2t)
        ivEmpty = view?.findViewById(R.id.dh5)
        animEffectView = view?.findViewById(R.id.d76)
        val context = getContext()
        if (context != null) {
            view?.setBackgroundColor(context.getColor(R.color.cyn))
        }
        // Keeps clicks from reaching the views underneath this fragment.
        view?.setOnClickListener(NoOpClickListener())
        // The title reserves status-bar space only on the default screen type; in the live dialog
        // variant its top padding is 0.
        titleView?.defaultTitlePaddingTop =
            when (getChatViewModel().screenType) {
                is ChatScreenType.Default -> statusBarHeight
                is ChatScreenType.LiveDialog -> 0
            }
        titleView?.tipsListener = TipsListener()
        // Tapping the avatar does nothing without a chat target. If the cached user is flagged
        // deleted, it only shows a toast; otherwise the message fragment's setCallFrom runs before
        // the TaggedTarget is posted.
        titleView?.onAvatarClick = {
            val userId = getChatViewModel().targetToChat
            if (userId != null) {
                // A user missing from the cache gives null here, so navigation still goes ahead
                // for uncached users.
                val user = UserRepository2.getCachedUser(userId)
                if (user != null && user.isDeleted) {
                    ToastHelper.show(getString(R.string.q7q))
                } else {
                    chatFragment?.setCallFrom()
                    EventBus.post(
                            ChatScreenTarget.TaggedTarget(
                                userId,
                                getChatViewModel().screenType,
                                userId
                            )
                    )
                }
            }
        }
        // Without a chat target, the DirectTarget carries the decoder's fallback value instead of
        // null, so the post always happens.
        val safeClickListener = {
            val from = getChatViewModel().screenType
            val targetToChat = getChatViewModel().targetToChat?:StringDecoder.StringDecoder.decode("");
            EventBus.post(
                    ChatScreenTarget.DirectTarget(from, targetToChat)
            )
        }
        titleView?.onTitleClick = safeClickListener
        // Reporting needs both an attached activity and a chat target. An analytics event carrying
        // the call-source parameter, or the fallback when it is absent, is dispatched first. The
        // same source value is then passed to the dialog's listener.
        titleView?.onReportClick = {
            val activity = activity
            val sender = getChatViewModel().targetToChat
            if (activity != null && sender != null) {
                val from = CallEventParams.getParam(StringDecoder.StringDecoder.decode("uttrgeicnena_nashe_crt"))?:StringDecoder.StringDecoder.decode("")
                val eventBuilder =
                    EventBuilder(StringDecoder.StringDecoder.decode("ipcekroltr_ocbn_xi"))
                eventBuilder.putParam(StringDecoder.StringDecoder.decode("frmo"), from)
                EventDispatcher.dispatchEvent(eventBuilder, false, 3)
                ReportDialog.show(
                        activity,
                        sender,
                        ReportBlockActionListener(this, from)
                )
            }
        }
        // Each child gets its own transaction. Because replace is used, running initViews again
        // swaps in fresh instances instead of stacking them in R.id.ond and R.id.dwr.
        val fragmentTransaction = childFragmentManager.beginTransaction()
        val messageFragment = ChatFragment3()
        // Copying the arguments gives each child its own Bundle, so a change made by one child
        // does not show up in the other or in this fragment.
        messageFragment.arguments = arguments?.let { Bundle(it) }
        // Stored before commit so the title callbacks can reach it. commit is asynchronous, so the
        // child's views may not exist right after this line.
        chatFragment = messageFragment
        fragmentTransaction.replace(R.id.ond, messageFragment, null)
        fragmentTransaction.commit()
        val giftAnimFragment = GiftAnimFragment()
        val transactionAnim = childFragmentManager.beginTransaction()
        giftAnimFragment.arguments = arguments?.let { Bundle(it) }
        transactionAnim.replace(R.id.dwr, giftAnimFragment, StringDecoder.StringDecoder.decode("ctnftftmrig_gaha_e"))
        transactionAnim.commit()
    }

    override fun getLayoutId(): Int = R.layout.s_i

    override fun initData() {
        getChatViewModel().eventSink.value.start()
    }

    override fun observeFlows() {
        // All collectors run in the view lifecycle scope, so they are cancelled when the view is
        // destroyed. Each gets its own child coroutine, so one suspended collect does not hold up
        // the others. collectLatest cancels a handler still running when a newer value arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                // Null emissions are dropped, so UserInfoRefresher only ever receives a real
                // UserInfo.
                getChatViewModel().userInfoFlow.filterNotNull()
                        .collectLatest(UserInfoRefresher(this@ChatFragment2, null) as suspend (UserInfo) -> Unit)
            }
            launch {
                collectUserInfo(this@ChatFragment2)
            }
            launch {
                getChatViewModel().intimacyFlow.collectLatest(IntimacyBannerUpdater(this@ChatFragment2, null) as suspend (List<LabeledKind>) -> Unit)
            }
            launch {
                // The current user's avatar URL is read once, when collection starts, and is
                // reused for every avatarFlow emission.
                val currentPartnerInfo = UserManager.getCurrentUser()?.avatarUrl
                getChatViewModel().avatarFlow.collectLatest(
                        ChatIntimacyUpdater(
                            this@ChatFragment2,
                            currentPartnerInfo
                        )
                )
            }
        }
    }

    fun getChatViewModel(): ChatViewModel = viewModel

    /**
     * Returns true when the back press was consumed. The panel controller gets first chance to
     * intercept it, then the message list panel; the result is false if neither handles it or no
     * child exists yet.
     */
    fun handleBackPressed(): Boolean {
        val fragment = chatFragment ?: return false
        val panelController = fragment.panelController
        if (panelController?.shouldIntercept(true) == true) {
            return true
        }
        return fragment.messageListPanel?.onBackPressed() ?: false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun heartBeatEvent(event: HeartBeatEvent) {
        // Runs only while resumed, and only when the target is not the current user. The user
        // setting update is issued before the config fetch.
        if (isResumed()) {
            val targetToChat = getChatViewModel().targetToChat
            if (!isSameUser(UserManager, targetToChat)) {
                getChatViewModel().updateUserSetting(true)
                getChatViewModel().fetchUserConfig()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveRoom(valueBox: ValueBox) {
        // Only the live room events 4109 and 4142 refresh the user config.
        val value = valueBox.value
        if (value != 4109) {
            if (value == 4142) {
                getChatViewModel().fetchUserConfig()
            }
        } else {
            getChatViewModel().fetchUserConfig()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With no target there is nothing to unregister. The listener is looked up through the
        // session registry under the same target and removed, so repository changes stop reaching
        // it after the view is gone.
        val targetToChat = getChatViewModel().targetToChat ?: return
        val userListener = SessionRegistry.getOrCreate(targetToChat).userListener
        UserRepository2.listeners.remove(userListener)
    }

    /**
     * Reports only when the intimacy detail banner is hidden or shown; other banner kinds are
     * ignored. Both callbacks pick the second argument from whether the current user is an
     * interviewee, and they differ only in the first argument.
     */
    class TipsListener : ChatTitleIntimacyListener {
        override fun onIntimacyHidden(item: ChatTitleIntimacyView.BannerItem) {
            if (item.kind === ChatTitleIntimacyView.Kind.IntimacyDetail) {
                val str =
                        if (AppUtils.isCurrentUserInterviewee()) StringDecoder.StringDecoder.decode("aconrh") else StringDecoder.StringDecoder.decode("usre")
                RequestSender.sendPairEighteen(StringDecoder.StringDecoder.decode("shwo"), str)
            }
        }

        override fun onIntimacyShown(item: ChatTitleIntimacyView.BannerItem) {
            if (item.kind === ChatTitleIntimacyView.Kind.IntimacyDetail) {
                val str =
                        if (AppUtils.isCurrentUserInterviewee()) StringDecoder.StringDecoder.decode("aconrh") else StringDecoder.StringDecoder.decode("usre")
                RequestSender.sendPairEighteen(StringDecoder.StringDecoder.decode("ccikl"), str)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIntimacyUpdate(cmd: LevelBonusCmd) {
        LogModule.d(
            StringDecoder.StringDecoder.decode("CenetFtmrrcngahaSe"),
            StringDecoder.StringDecoder.decode("ocnUttpamyanIdie")
        )
        // Bonuses for any other user are ignored. For the current target, it launches
        // AccountFlowUpdater in the view model scope, refreshes user info and plays an effect
        // whose text is the score with a plus sign; for example, addScore 5 shows "+5".
        if (cmd.targetUid == getChatViewModel().targetToChat) {
            val chatViewModel = getChatViewModel()
            chatViewModel.viewModelScope.launch(block = AccountFlowUpdater(chatViewModel, null) as suspend CoroutineScope.() -> Unit)
            getChatViewModel().refreshUserInfo()
            // Flag 1 is Paint.ANTI_ALIAS_FLAG. The 10dp text size is converted to pixels for the
            // current activity, so requireActivity throws if the fragment is detached when the
            // event arrives.
            val starttext = TextPaint(1).apply {
                color = Color.parseColor(StringDecoder.StringDecoder.decode("#EfFF5f9E"))
                textSize = DensityUtils.dpToPx(requireActivity(), 10f).toFloat()
            }
            animEffectView?.loadAnimation(
                    1,
                    StringDecoder.StringDecoder.decode("amc_nissny.icaimnitg_aierv/ammo_"),
                    AnimEffectView.PathUtils.withPrefix(StringDecoder.StringDecoder.decode("amc_nissny.icaimnitg_aierv/ammo_")),
                    true,
                    *arrayOf(
                        AnimEffectView.TextItem(
                            StringDecoder.StringDecoder.decode("suhhiz"),
                            "+${cmd.addScore}",
                            starttext,
                            Layout.Alignment.ALIGN_CENTER,
                            1
                        )
                    )
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProfileEvent(serverError: ServerError) {
        val code = serverError.code
        // Code 12290 posts a DeferredTarget and 12291 an IndirectTarget; any other code, or an
        // error for a user other than the current target, is ignored.
        if (code == 12290 || code == 12291) {
            if (getChatViewModel().targetToChat == serverError.userId) {
                val currentSessionType = getChatViewModel().screenType
                val currentTargetForOpen = getChatViewModel().targetToChat?:StringDecoder.StringDecoder.decode("");
                val pageTarget =
                        if (code == 12290) ChatScreenTarget.DeferredTarget(
                    currentSessionType,
                    currentTargetForOpen
                ) else ChatScreenTarget.IndirectTarget(currentSessionType, currentTargetForOpen)
                EventBus.post(pageTarget)
            }
        }
    }

    /** The empty-state view behind the chat (shown while the intimacy title is up). */
    val emptyView: View?
        get() = ivEmpty

    /** The space the title keeps at the top: the status bar height. */
    fun topInset(): Int = statusBarHeight

    override fun onResume() {
        super.onResume()
        val chatViewModel = getChatViewModel()
        // A new SessionRunner starts on every resume. Dispatchers.Main.immediate starts it without
        // re-dispatching when already on the main thread. The view model scope lets it outlive
        // this view, and it is cancelled only when the view model is cleared.
        chatViewModel.viewModelScope.launch(Dispatchers.Main.immediate, block = SessionRunner(chatViewModel, null) as suspend CoroutineScope.() -> Unit)
    }

    companion object {
        /** The constant the page's Java listeners read on entry (always 0; they ignore it). */
        const val ZERO_CODE = 0

        /**
         * Collects the target's userStatusFlow from the session registry into an
         * OnlineStatusCollector, using the decoder's fallback key when there is no target. It
         * suspends for as long as collection lasts, which is why observeFlows gives it its own
         * child coroutine.
         */
        @JvmStatic suspend fun collectUserInfo(fragment: ChatFragment2) {
            val emptyItemCode =
                    fragment.getChatViewModel().targetToChat ?: StringDecoder.StringDecoder.decode("")
            val user = SessionRegistry.getOrCreate(emptyItemCode)
            user.userStatusFlow.collect(OnlineStatusCollector<Any?>(fragment))
        }
    }
}
