/*
 * Shows a bottom-anchored, full-width dialog that holds a chat list and, stacked over it, at most
 * one chat screen in its child fragment manager. initViews sizes and styles the dialog, puts the
 * list page in container dsq, and opens a chat if a target-id argument is waiting. loadChat and
 * showChatFragment add a chat fragment over the list, with its own back-stack tag and back
 * callback. EventBus handlers run on the main thread and route list clicks into loadChat, close
 * the chat screen, or open a call. They filter on the LiveDialog screen type and on the targetId
 * and sessionType that showChatFragment records.
 */
package chat.live

import account.AccountService
import app.analytics4.EventBuilder
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.coroutineScope
import androidx.core.os.bundleOf
import org.greenrobot.eventbus.Subscribe
import app.chat.model.ChatScreenRef
import app.chat.model.ChatScreenTarget
import call.chatscreen.ChatScreenProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.constants.ChatScreenType
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import app.core4.AppResources
import app.core4.ToastHelper
import compat.ShareDialogController
import compat.ViewInsetsCompat
import app.device.util.AppUtils
import app.ui14.BaseDialogFragment
import entry.ChatEntry as ChatEntrySource
import insets.InsetsListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.calltask.ListType
import live.audit.LiveRoomActions
import app.analytics4.EventChain as EventParams
import androidx.activity.OnBackPressedCallback
import androidx.activity.ComponentDialog
import app.dispatch2.AppUtils as UserRoles
import org.greenrobot.eventbus.ThreadMode
import app.service.ServiceLocator
import app.model.data.ChatScreenState
import StringDecoder.StringDecoder
import app.event2.BindEventBus as EventSubscriber
import log.api.Analytics
import app.ui12.ActivityHelper
import app.ui12.ViewAndNetUtil
import app.dialog.internal.ViewUtils

@EventSubscriber
class LiveDialogFragment : BaseDialogFragment() {

    @JvmField val fragmentFactory: ChatScreenProvider = ServiceLocator.get(ChatScreenProvider::class.java)
    private val userRepository: AccountService = ServiceLocator.get(AccountService::class.java)
    /**
     * Holds the pending chat-opening coroutine. Each new open request cancels the previous one, so
     * only the latest request ends up showing a chat.
     */
    private var loadJob: Job? = null
    /**
     * Non-null only while a chat screen is shown. dismissChatFragment removes it and clears it.
     */
    private var backCallback: BackCallback? = null
    /**
     * Both fields stay null until showChatFragment runs. The event handlers drop any event whose
     * payload or title differs from targetId.
     */
    private var targetId: String? = null
    private var sessionType: SessionTypeEnum? = null

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getLayoutResId(): Int = R.layout.mhv

    override fun initViews() {
        // 配置窗口软输入模式
        view?.let { selfView ->
            dialog?.window?.let { window ->
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                ShareDialogController.setStatusBarStyle(window, true)
            }
            ViewInsetsCompat.Impl.setInsetsListener(selfView, InsetsListener())
        }
        if (context != null) {
            view?.let { selfView ->
                if (selfView.isLaidOut && !selfView.isLayoutRequested) {
                    // The view is already measured, so the height can be applied at once.
                    // Otherwise the sizing is left to the layout-change listener below.
                    val screenHeight = selfView.height
                    val offsetDp = 540
                    // For example, a 2000 px tall view with 540 dp converting to 1620 px gives the
                    // scroll view 380 px, leaving the rest of the height to the other content.
                    val paddingDp = screenHeight - ViewAndNetUtil.dpToPxInt(offsetDp)
                    val scrollView = selfView.findViewById<View>(R.id.h1n)
                    val layoutParams =
                        scrollView.layoutParams ?: throw NullPointerException(StringDecoder.decode("nnaotrwouut uairtlenp.GPcsloeoatyeLlteVa nvyb wsn.m-uoda rnni  a. odicpl"))
                    layoutParams.height = paddingDp
                    scrollView.layoutParams = layoutParams
                } else {
                    selfView.addOnLayoutChangeListener(ContentHeightFitter())
                }
            }
        }
        val cornerRadiusPx =
            ViewAndNetUtil.dpToPxFloat(16)
        view?.findViewById<View>(R.id.dm3)?.let { contentView ->
            // 设置圆角背景
            contentView.clipToOutline = true
            // clipToOutline is needed so that children are clipped to the rounded outline and do
            // not draw over the 16 dp corners.
            contentView.outlineProvider = RoundedOutlineProvider(cornerRadiusPx)
        }
        getView()?.findViewById<View>(R.id.dm8)?.let { closeButton ->
            ViewUtils.setClickHandler(closeButton) {
                // 收起软键盘
                dialog?.window?.currentFocus?.let { currentFocus ->
                    val manager =
                        activity?.getSystemService(StringDecoder.decode("it_uptedomnh")) as? InputMethodManager
                    // Hides the soft keyboard before dismiss so it does not stay up after the
                    // dialog closes. If the service lookup does not cast to InputMethodManager,
                    // the keyboard is left alone.
                    manager?.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                }
                dismiss()
            }
        }
        // The list page is placed with replace and gets its own back-stack entry.
        // commitAllowingStateLoss avoids an exception when state has already been saved.
        val chatType = getChatType()
        // 默认先打开聊天列表
        childFragmentManager.beginTransaction()
            .replace(
                R.id.dsq,
                fragmentFactory.getPageState(chatType),
                StringDecoder.decode("cthtilas_")
            )
            .addToBackStack(StringDecoder.decode("cthtilas_"))
            .commitAllowingStateLoss()
        // 监听返回栈变化
        childFragmentManager.addOnBackStackChangedListener(BackStackListener(this))
        // 跳转进入聊天界面
        arguments?.getString(StringDecoder.decode("udi"))?.let {
            // The key is removed before loading, so a later pass through initViews does not reopen
            // the same chat. Launcher does the same for an already-created view.
            arguments?.remove(StringDecoder.decode("udi"))
            loadChat(it)
        }
        // 埋点上报
        reportEvent(StringDecoder.decode("shwo"))
    }

    /**
     * Registered only while a chat screen is shown. While canDismiss returns true, back presses
     * are consumed and nothing happens. Otherwise the chat screen is popped and the callback
     * unregisters itself.
     */
    class BackCallback(private val canDismiss: () -> Boolean, private val onDismiss: () -> Unit) :
        OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (canDismiss()) return
            onDismiss()
            remove()
        }
    }

    fun reportEvent(type: String) {
        val userType = AppUtils.getEnvTag()
        // A missing or unknown chat type, including the -1 default, is reported with the same
        // label as type 0.
        val liveType = when (getChatType()) {
            0 -> StringDecoder.decode("liev")
            1 -> StringDecoder.decode("gaem")
            2 -> StringDecoder.decode("ptrya")
            else -> StringDecoder.decode("liev")
        }
        Analytics.EventDispatcher.dispatchEvent(
            EventBuilder(StringDecoder.decode("ilor_o_tsmmi")).apply {
                EventParams.putParams("et_netcnoavi", this, type, "roel", userType)
                putParam(StringDecoder.decode("sneec"), liveType)
            }, false, 3
        )
    }

    /**
     * Returns -1 when there are no arguments or the key is absent.
     */
    fun getChatType() = arguments?.getInt(StringDecoder.decode("reomytop_"), -1) ?: -1

    fun openChat(account: String) {
        // Needs a FragmentActivity context that ActivityHelper does not report as invalid.
        // Otherwise the call is silently skipped.
        val activity = context as? FragmentActivity ?: return
        if (ActivityHelper.invalidActivity(activity)) return
        LiveRoomActions.LiveRoomActionDefaults.openCall(
            ServiceLocator.get(LiveRoomActions::class.java),
            activity,
            account,
            ListType.Chat
        )
    }

    fun dismissChatFragment() {
        val ft = childFragmentManager
        // Popping inclusively removes the chat entry itself. The list entry, committed earlier,
        // stays on screen underneath.
        if (ft.findFragmentByTag(StringDecoder.decode("cecsrntae_h")) != null) {
            ft.popBackStack(StringDecoder.decode("cecsrntae_h"), FragmentManager.POP_BACK_STACK_INCLUSIVE)
            backCallback?.remove()
            backCallback = null
        }
    }

    fun loadChat(account: String) {
        // Cancelling the old job and removing the old callback first prevents two chat screens or
        // two back callbacks from stacking up.
        loadJob?.cancel()
        backCallback?.remove()
        // The coroutine runs in the view lifecycle's scope. If there is no view yet, loadJob
        // becomes null and nothing opens.
        loadJob = viewLifecycleOwnerLiveData.value?.lifecycle?.coroutineScope?.launch {
            // 对方为主播时提示并返回
            if (UserRoles.isCurrentUserInterviewee()) {
                val userInfo = userRepository.fetchUserInfo(account)
                if (userInfo != null && userInfo.isAnchor) {
                    ToastHelper.showToast(AppResources.getString(R.string.jlx))
                    return@launch
                }
            }
            val arguments = Bundle().apply {
                putString(StringDecoder.decode("account"), account)
                putInt(StringDecoder.decode("frmo"), ChatEntrySource.ChatList.ordinal)
                putSerializable(StringDecoder.decode("tyep"), SessionTypeEnum.P2P)
            }
            // createFragment returns a pair: first is the chat fragment and second is the
            // canDismiss check used by BackCallback.
            fragmentFactory.createFragment(arguments, ChatScreenType.LiveDialog(getChatType()))
                .apply {
                    showChatFragment(this@LiveDialogFragment, first, second, account, SessionTypeEnum.P2P)
                }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatEvent(e: ChatScreenTarget) {
        if (e.screenType !is ChatScreenType.LiveDialog) return
        // Only events for the chat currently shown are handled. Before any chat opens, targetId is
        // null, so only null payloads pass.
        if (e.payload != targetId) return
        when (e) {
            is ChatScreenTarget.DirectTarget, is ChatScreenTarget.DeferredTarget, is ChatScreenTarget.IndirectTarget -> dismissChatFragment()
            is ChatScreenTarget.TaggedTarget -> openChat(e.name)
            is ChatScreenTarget.LabeledTarget -> openChat(e.name)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatListEvent(e: ChatScreenRef) {
        // Unlike onChatEvent, this handler does not compare against targetId, because list clicks
        // choose a new chat.
        if (e.screenType !is ChatScreenType.LiveDialog) return
        when (e) {
            is ChatScreenRef.NamedRef -> {
                reportEvent(StringDecoder.decode("ccikl"))
                loadChat(e.name)
            }
            is ChatScreenRef.KeyedRef -> {
                reportEvent(StringDecoder.decode("ccikl"))
                loadJob?.cancel()
                backCallback?.remove()
                // Does the same cancel-and-replace as loadChat, but runs OpenTeamSessionRoutine
                // with the event's name instead of the P2P path.
                loadJob = viewLifecycleOwnerLiveData.value?.lifecycle?.coroutineScope?.launch {
                    (OpenTeamSessionRoutine(null, this@LiveDialogFragment, e.name) as suspend CoroutineScope.() -> Unit).invoke(this)
                }
            }
            // A bare live-dialog ref names no chat, so there is nothing to open.
            is ChatScreenRef.LiveDialogRef -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun startUserInfoEvent(e: ChatScreenState) {
        if (e.screenType !is ChatScreenType.LiveDialog) return
        if (e.title != targetId) return
        // Team sessions are ignored here. A null key also returns without opening a call.
        if (sessionType == SessionTypeEnum.Team) return
        openChat(e.key ?: return)
    }

    object Launcher {
        @JvmStatic
        fun newInstance(
            supportFragmentManager: FragmentManager,
            type: Int,
            targetId: String,
        ): LiveDialogFragment {
            (supportFragmentManager.findFragmentByTag(StringDecoder.decode("ColgaiDhat")) as? LiveDialogFragment)?.let { fragment ->
                fragment.arguments = bundleOf(
                    Pair(StringDecoder.decode("reomytop_"), type),
                    Pair(StringDecoder.decode("udi"), targetId)
                )
                // 显示已有的对话框
                supportFragmentManager.beginTransaction().show(fragment)
                    .commitAllowingStateLoss()
                // A reused fragment with a view will not run initViews again, so the target is
                // loaded directly here. Without a view, initViews picks it up from the arguments.
                if (fragment.view != null) {
                    fragment.arguments?.remove(StringDecoder.decode("udi"))
                    fragment.loadChat(targetId)
                }
                return fragment
            }
            // A new instance is shown under the same tag that the lookup above uses. initViews
            // then opens the target chat.
            return LiveDialogFragment().apply {
                arguments = bundleOf(
                    Pair(StringDecoder.decode("reomytop_"), type),
                    Pair(StringDecoder.decode("udi"), targetId)
                )
                show(supportFragmentManager, StringDecoder.decode("ColgaiDhat"))
            }
        }
    }

    companion object {
        /** The constant the dialog's Java listeners read on entry (always 0; they ignore it). */
        const val ZERO = 0

        /**
         * 显示聊天界面
         */
        @JvmStatic
        fun showChatFragment(
            dialogFragment: LiveDialogFragment,
            fragment: Fragment,
            canDismiss: () -> Boolean,
            account: String,
            sessionType: SessionTypeEnum,
        ) {
            // 配置返回键
            (dialogFragment.dialog as? ComponentDialog)?.onBackPressedDispatcher?.let {
                // Binding the callback to viewLifecycleOwner removes it automatically when the
                // dialog's view is destroyed.
                val owner = dialogFragment.viewLifecycleOwner
                dialogFragment.backCallback = BackCallback(canDismiss) {
                    dialogFragment.dismissChatFragment()
                }
                it.addCallback(owner, dialogFragment.backCallback!!)
            }
            // Uses add rather than replace, so the list stays underneath. dismissChatFragment pops
            // by this same tag.
            dialogFragment.childFragmentManager.beginTransaction()
                .add(R.id.dsq, fragment, StringDecoder.decode("cecsrntae_h"))
                .addToBackStack(StringDecoder.decode("cecsrntae_h"))
                .commitAllowingStateLoss()
            // Recorded after the commit is queued. From then on the event handlers compare
            // incoming events against these values.
            dialogFragment.targetId = account
            dialogFragment.sessionType = sessionType
        }
    }
}
