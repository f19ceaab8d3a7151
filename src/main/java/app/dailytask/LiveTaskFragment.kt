/*
 * Shows a fragment with two task lists, a daily list and a live list, and turns a click on a task
 * into a server call, a dialog or a deep-link jump. Factory.create stores the title, source and
 * live id in the arguments, and the lazy properties read them back on first use. initPresenter
 * must run before anything that touches the ViewModel's scope, because loadMeTask and
 * handleTaskClick launch their requests there. Each resume and each TaskListRefreshEvent reloads
 * the lists through TaskLoader on the IO dispatcher. Show, close, go and claim actions are each
 * reported through reportEvent.
 */
package app.dailytask

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.analytics4.EventChain as EventParams
import app.analytics4.EventBuilder
import app.core4.RedDotManager
import dialogs.DialogHelper
import app.dispatch3.BundleUtils
import app.event2.BindEventBus
import app.event2.EventBus
import app.live.model2.ParamBinding
import app.model.data.TaskJumpEvent
import app.model.data.TextValue2
import request.RequestWrapper as NetRequests
import app.notify5.LiveRoomFragment
import log.api.Analytics as EventReporter
import request.RequestRunner
import StringDecoder.StringDecoder
import app.task4.DailyTaskAdapter
import app.request.RequestTracker
import app.ui12.ActivityHelper
import app.ui14.BaseFragment
import app.upload4.SignInViewModel
import app.user3.UserManager
import app.util7.SplashNavigator
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.dialog.TaskDialogFragment
import com.prirerex.lite.vibe.app.lib_commons.model.task.DailyTask
import kotlinx.coroutines.CoroutineScope
import app.dailytask.DeepLinkAction as StartSuccessCallback
import app.dailytask.DismissDialogAction as StartFailureCallback
import app.dailytask.RewardClaimAction as ClaimSuccessCallback
import app.dailytask.DismissDialogFallbackAction as ClaimFailureCallback
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import live.service.ServiceHub
import model.pair.TaskListRefreshEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class LiveTaskFragment : BaseFragment() {

    /**
     * Assigned in initPresenter, so reading it earlier throws an
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SignInViewModel

    /**
     * These views are assigned in bindViews from rootView, so they can only be read after
     * bindViews has run.
     */
    lateinit var emptyView: View
    lateinit var taskLayout: LinearLayout
    private lateinit var dailyTaskList: RecyclerView
    private lateinit var liveTaskList: RecyclerView
    lateinit var bottomLayout: LinearLayout

    /**
     * Read once, on first access; with no arguments or no value under the key, the decoded
     * fallback is kept for the fragment's lifetime.
     */
    private val titleArg: String by lazy {
        arguments?.getString(StringDecoder.decode("frmo"), StringDecoder.decode("")) ?: StringDecoder.decode("")
    }
    /**
     * handleTaskClick compares this with "room_reward" to decide whether to close the parent
     * LiveRoomFragment after a go action.
     */
    val sourceArg: String by lazy {
        arguments?.getString(StringDecoder.decode("sneec"), StringDecoder.decode("")) ?: StringDecoder.decode("")
    }
    /**
     * Sent with every clickGoTaskLive request; the companion can read it even though it is
     * private.
     */
    private val liveIdArg: String by lazy {
        arguments?.getString(StringDecoder.decode("live_id"), StringDecoder.decode("")) ?: StringDecoder.decode("")
    }

    /**
     * Both adapters are the same class and differ only in the listener object attached to their
     * clicks.
     */
    val dailyAdapter: DailyTaskAdapter by lazy {
        DailyTaskAdapter().apply {
            onTaskClickListener = RatingRefreshAction(this@LiveTaskFragment)
        }
    }

    val liveAdapter: DailyTaskAdapter by lazy {
        DailyTaskAdapter().apply {
            onTaskClickListener = NonRatingRefreshAction(this@LiveTaskFragment)
        }
    }

    /**
     * Kotlin's lazy caches its first result, so if there was no context on first access this stays
     * null even after a context exists.
     */
    private val progressDialog: Dialog? by lazy {
        context?.let {
            DialogHelper.create(it, false, 62)
        }
    }

    /**
     * The ViewModel must be assigned before loadMeTask, which launches in its scope; reload is
     * false here, so no TextValue2 event is posted.
     */
    override fun initPresenter() {
        reportEvent(StringDecoder.decode("shwo"), null)
        viewModel = ViewModelProvider(this).get(SignInViewModel::class.java)
        loadMeTask(false)
    }

    override fun bindViews() {
        // The !! throws if the root view has not been inflated yet.
        emptyView = rootView!!.findViewById(R.id.h3p)
        taskLayout = rootView!!.findViewById(R.id.d6a)
        dailyTaskList = rootView!!.findViewById(R.id.d6f)
        liveTaskList = rootView!!.findViewById(R.id.dtc)
        bottomLayout = rootView!!.findViewById(R.id.dtj)

        dailyTaskList.adapter = dailyAdapter
        liveTaskList.adapter = liveAdapter

        //空布局设置
        val emptyImg = emptyView.findViewById<ImageView>(R.id.ivEmpty)
        emptyImg?.setImageResource(R.mipmap.ssy)
        val emptyText = emptyView.findViewById<TextView>(R.id.tvEmpty)
        emptyText?.setText(R.string.qqj)
    }

    override fun loadData() {
    }

    override fun setupListeners() {
    }

    /**
     * Acts only while the me_task red dot is present. It launches observeStatus in the ViewModel
     * scope, clears the dot, and posts TextValue2 only when reload is true. Because the dot is
     * cleared, a second call does nothing until the dot is set again.
     */
    fun loadMeTask(reload: Boolean) {
        if (RedDotManager.hasMeTaskDot()) {
            RequestRunner.launch(
                NetRequests.wrap(ServiceHub.observeStatus(StringDecoder.decode("me_task"))),
                viewModel.viewModelScope
            )
            RedDotManager.removeRedDot(StringDecoder.decode("me_task"))
            if (reload) {
                EventBus.post(TextValue2(StringDecoder.decode("me_task")))
            }
        }
    }

    /**
     * Builds a single event with four parameters: the action name, the source title, the task id
     * (a null id is replaced by the decoded fallback) and the user's level as text.
     */
    fun reportEvent(event: String, id: String?) {
        val from = titleArg
        val taskId = id ?: StringDecoder.decode("")
        val level = UserManager.instance.level.toString()
        val builder = EventBuilder(StringDecoder.decode("sting__ksnia"))
        EventParams.putParams("et_netcnoavi", builder, event, "frmo", from)
        EventParams.putParams("teakytsp_", builder, taskId, "uevlel_ser", level)
        EventReporter.report(builder)
    }

    fun getLoadingDialog(): Dialog? {
        return progressDialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy; titleArg still resolves, either from its cached value or
        // from the arguments.
        reportEvent(StringDecoder.decode("csoel"), null)
    }

    /**
     * greenrobot delivers this event on the main thread, so the reload is moved to IO. It is
     * launched on the lifecycle scope, which cancels it when the fragment's lifecycle is
     * destroyed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshTaskListEvent(event: TaskListRefreshEvent) {
        lifecycle.coroutineScope.launch(Dispatchers.IO) {
            (TaskLoader(this@LiveTaskFragment, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the lists refresh each time the user returns, not only after
        // a TaskListRefreshEvent.
        lifecycle.coroutineScope.launch(Dispatchers.IO) {
            (TaskLoader(this@LiveTaskFragment, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.s3c
    }

    object Factory {
        fun create(title: String, source: String, id: String?): LiveTaskFragment {
            val fragment = LiveTaskFragment()
            val bundle = Bundle()
            // Title and source go in through BundleUtils.putStrings as key/value pairs; the live
            // id, which may be null, is put in separately.
            BundleUtils.putStrings("frmo", bundle, title, "sneec", source)
            bundle.putString(StringDecoder.decode("live_id"), id)
            fragment.arguments = bundle
            return fragment
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /** The fragment for the given source, scene and live id (null: none), as Factory.create builds it. */
        @JvmStatic
        fun newInstance(from: String, scene: String, liveId: String?): LiveTaskFragment =
            Factory.create(from, scene, liveId)

        /**
         * Only status 0 (go) and status 1 (claim) are handled; any other status is ignored.
         * Example: for a status 0 task that is neither a live-room nor a rating task and has a
         * deeplink, the go request is sent without waiting for a reply and the user is navigated
         * at once.
         */
        @JvmStatic
        fun handleTaskClick(position: Int, fragment: LiveTaskFragment, task: DailyTask, isLiveList: Boolean) {
            when (task.status) {
                0 -> {
                    fragment.reportEvent(StringDecoder.decode("go"), task.taskId)
                    // Live-room tasks wait for the server: the loading dialog is shown, and the
                    // success and failure callbacks are tied to the fragment's lifecycle and then
                    // tracked.
                    if (task.isLiveRoomTask()) {
                        val taskId = task.taskId
                        fragment.getLoadingDialog()?.show()
                        val request = NetRequests.wrap(
                            ServiceHub.liveService().clickGoTaskLive(taskId ?: StringDecoder.decode(""), fragment.liveIdArg)
                        )
                        request.execute(fragment.viewModel.viewModelScope, CoroutineStart.DEFAULT)
                        request.onSuccess.observe(fragment, StartSuccessCallback(fragment))
                        request.onError.observe(fragment, StartFailureCallback(fragment))
                        RequestTracker.track(request)
                    } else {
                        // For all other tasks the go request is sent without observers, and the
                        // dialog or jump below happens whether or not the request succeeds.
                        NetRequests.wrap(
                            ServiceHub.liveService().clickGoTaskLive(task.taskId ?: StringDecoder.decode(""), fragment.liveIdArg)
                        ).execute(fragment.viewModel.viewModelScope, CoroutineStart.DEFAULT)
                        if (task.isRatingTask()) {
                            val taskId = task.taskId
                            // Showing the dialog is skipped when the activity is gone, which
                            // avoids using a dead fragment manager.
                            if (ActivityHelper.isActivityAlive(fragment.activity)) {
                                TaskDialogFragment.show(fragment.requireActivity().supportFragmentManager, taskId)
                            }
                        } else if (!task.deeplink.isNullOrBlank()) {
                            // When the source is room_reward, the parent is dismissed after the
                            // action; the as? cast makes this do nothing when the parent is not a
                            // LiveRoomFragment.
                            if (fragment.sourceArg == "room_reward") {
                                if (task.isChatTask()) {
                                    // Chat tasks post a sticky event instead of navigating, so a
                                    // subscriber that registers later still receives it.
                                    EventBus.postSticky(ParamBinding(81937, null))
                                    (fragment.parentFragment as? LiveRoomFragment)?.dismiss()
                                } else {
                                    // TaskJumpEvent is posted before navigating, and the dismiss
                                    // below runs even when the activity is null.
                                    EventBus.post(TaskJumpEvent())
                                    val activity = fragment.activity
                                    if (activity != null) {
                                        SplashNavigator.navigate(activity, task.deeplink)
                                    }
                                    (fragment.parentFragment as? LiveRoomFragment)?.dismiss()
                                }
                            } else {
                                val activity = fragment.activity
                                if (activity != null) {
                                    SplashNavigator.navigate(activity, task.deeplink)
                                }
                            }
                        }
                    }
                }
                1 -> {
                    // Claiming always waits for the server: the dialog is shown first, and the
                    // callbacks close it or update the row.
                    fragment.getLoadingDialog()?.show()
                    val request = NetRequests.wrap(
                        ServiceHub.liveService().claimDailyTask(task.taskId ?: StringDecoder.decode(""))
                    )
                    request.execute(fragment.viewModel.viewModelScope, CoroutineStart.DEFAULT)
                    // The position and list flag let the success callback find the claimed row in
                    // the correct adapter.
                    request.onSuccess.observe(fragment, ClaimSuccessCallback(position, fragment, task, isLiveList))
                    request.onError.observe(fragment, ClaimFailureCallback(fragment))
                    RequestTracker.track(request)
                    // The claim is reported right after the request starts, before its result is
                    // known.
                    fragment.reportEvent(StringDecoder.decode("gte"), task.taskId)
                }
            }
        }
    }
}
