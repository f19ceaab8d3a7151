/*
 * Drives one cancellable send job for a panel view. startSending checks canSendGift and launches
 * the job, and cancelSending stops it. Load callbacks from the listener host cancel the job when
 * loading finishes and restart it when loading fails. While a job exists, main-thread press and
 * release touches go into a one-slot channel, and after 200ms of quiet the latest touch toggles
 * the job through the same two methods. The sendJob field is the shared state that the touch path
 * and the toggle check.
 */
package app.selnorel

import android.view.MotionEvent
import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import app.proto.AbTestGroup
import app.flow.AppScope
import app.chat.filter.BaseFragment
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import StringDecoder.StringDecoder
import app.ui14.ViewController as LifecycleViewComponent
import app.call.message.LazyStore
import signals.UserTouchEvent as MainTouchEvent
import app.callback9.LoadListener as HostListener
import app.callback9.ListenerRegistrar as ListenerHost
import app.core4.ErrorLogger
import app.event2.Subscribe as EventBusComponent
import app.util8.AppUtils as ReviewState
import app.user3.UserManager
import util.AppUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import StringDecoder.StringDecoder.decode

@EventBusComponent
class GiftBarPresenter(
    eventBus: ListenerHost,
    panel: View,
    lifecycleOwner: LifecycleOwner,
    val scene: EventScene,
    val scopeProvider: () -> CoroutineScope,
    val fragmentManagerProvider: () -> FragmentManager,
) : LifecycleViewComponent(panel, lifecycleOwner, true), HostListener {

    /**
     * A main-thread dispatcher that runs one task at a time. It is passed as the context of each
     * launched send job, so jobs run on the main thread whatever dispatcher the provided scope
     * has.
     */
    val coroutineScope = Dispatchers.Main.limitedParallelism(1)

    // 只保留最新的触摸事件，经 200ms 防抖后处理
    val touchChannel = Channel<MainTouchEvent>(onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Only cancelSending clears this field. While it is non-null, onMainTouchEvent forwards
     * touches and the debounced handler cancels instead of starting.
     */
    var sendJob: Job? = null

    init {
        // Registers this presenter for the host's load callbacks, which arrive at onLoaded and
        // onFailed.
        eventBus.setListener(this)
        // Collection runs in the scope from scopeProvider and ends with it. With debounce(200),
        // touches at 0ms and 150ms yield only the 150ms event, which is handled at 350ms.
        touchChannel.consumeAsFlow()
            .debounce(200L)
            .onEach {
                if (sendJob != null) {
                    cancelSending()
                } else {
                    startSending()
                }
            }
            .launchIn(scopeProvider())
    }

    override fun onViewBound(panel: View) = Unit

    /**
     * 校验通过后取消旧任务并重新启动。
     */
    fun startSending() {
        // If canSendGift(false) fails, nothing starts and any current job is left as it is.
        if (!canSendGift(false)) {
            ErrorLogger.d(decode("PornsoyheluartPlC"), decode("cnhtko ac'hces w"))
            return
        }
        // The previous job is asked to stop before sendJob is overwritten, so it does not keep
        // running unreferenced.
        sendJob?.cancel()
        val scope = scopeProvider()
        // The job belongs to the scopeProvider scope and is cancelled with it, but it runs on the
        // coroutineScope dispatcher.
        sendJob = scope.launch(coroutineScope, block = EventSceneLauncher(this, null))
    }

    /**
     * 取消当前任务；实验对照组不取消。
     */
    fun cancelSending() {
        if (sendJob == null) {
            return
        }
        // In the AB control group the job keeps running and sendJob stays set.
        if (LazyStore.instanceMap[decode("arabeocrrtepgppxe_uah___")] == AbTestGroup.AB_TEST_GROUP_CONTROL) {
            ErrorLogger.d(decode("PornsoyheluartPlC"), decode("ci  crraeoesogggrintcrT npuoll"))
            return
        }
        sendJob?.cancel()
        sendJob = null
    }

    /**
     * When loading finishes, the current job is cancelled. When loading fails (onFailed), the job
     * is restarted through the usual checks.
     */
    override fun onLoaded() {
        cancelSending()
    }

    override fun onFailed() {
        startSending()
    }

    override fun onDetached() = Unit

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainTouchEvent(touchEvent: MainTouchEvent) {
        // 任务运行时只转发按下与抬起事件
        if (sendJob != null && (touchEvent.event.action == MotionEvent.ACTION_DOWN || touchEvent.event.action == MotionEvent.ACTION_UP)) {
            // trySend never suspends. With a one-slot DROP_OLDEST buffer, a newer touch replaces
            // one the collector has not yet taken.
            touchChannel.trySend(touchEvent)
        }
    }

    object PanelAttacher {
        /**
         * 为 [BaseFragment] 当前的视图创建 [GiftBarPresenter]
         */
        fun attach(fragment: BaseFragment, scene: EventScene) {
            // A presenter is created only when the fragment has both a view lifecycle owner and a
            // view; otherwise nothing happens. The fragment itself serves as the listener host,
            // and the scope provider reads viewLifecycleOwner on each call.
            fragment.viewLifecycleOwnerLiveData.value?.let { lifecycleOwner ->
                fragment.view?.let { panel ->
                    GiftBarPresenter(
                        fragment,
                        panel,
                        lifecycleOwner,
                        scene,
                        { fragment.viewLifecycleOwner.lifecycleScope },
                        ChildFragmentManagerProvider(fragment)
                    )
                }
            }
        }
    }

    companion object {
        /**
         * When this is set, canSendGift refuses before any other check runs.
         */
        @JvmField
        var debugBlocked: Boolean = false

        /**
         * Read once on first access through getInt, with 5 as the fallback, and then cached by the
         * lazy delegate.
         */
        @JvmField
        val threshold: Lazy<Int> = lazy {
            StringDecoder.preferences(decode("baes"), decode("f_yusiua_ppduga_r_ohslen"))
                .getInt(decode("sainetdy_wahronlosudocd_e_s"), 5)
        }

        /**
         * 判断当前状态下是否允许启动任务。
         */
        @JvmStatic
        fun canSendGift(isPunishInfo: Boolean): Boolean {
            if (debugBlocked) {
                ErrorLogger.d(decode("PornsoyheluartPlC"), decode("sgwroidrtthserega T"))
                return false
            }
            // Returns true only when all of these hold: private calls are off, the user is absent
            // or not a repurchase user, the user is not an interviewee, the review rule does not
            // apply, and the group is not control. For example, with private calls off,
            // isRepurchase false, not an interviewee, isPunishInfo false and a non-control group,
            // the result is true. The same user with isRepurchase true falls through to false.
            if (!UserManager.isPrivateCallEnabled) {
                val info = UserManager.getCurrentUser()
                if ((info == null || !info.isRepurchase) && !AppUtils.isCurrentUserInterviewee()) {
                    // The review checks apply only when isPunishInfo is true. startSending passes
                    // false, so these checks never block it.
                    if (isPunishInfo && (ReviewState.isReviewEnabled() || ReviewState.isReviewVersionEnabled())) {
                        ErrorLogger.d(decode("PornsoyheluartPlC"), decode("sgudwr siarioi eridrRTetoeMnetlgrveteV"))
                        return false
                    }
                    if (LazyStore.instanceMap[decode("arabeocrrtepgppxe_uah___")] == AbTestGroup.AB_TEST_GROUP_CONTROL) {
                        ErrorLogger.d(decode("PornsoyheluartPlC"), decode("sgcgtilrsritaotnr  gpuTroreo "))
                        return false
                    }
                    return true
                }
            }
            // Reached when private calls are enabled, or when the user is a repurchase user or an
            // interviewee.
            ErrorLogger.d(decode("PornsoyheluartPlC"), decode("sgeentiaATRorrso rrrhpcua ersitghci s"))
            return false
        }
    }
}
