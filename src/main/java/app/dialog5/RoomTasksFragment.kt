/*
 * Shows a bottom-anchored room task dialog with a filtered task list, member count, level, an
 * intimacy progress bar, the user's avatar and the level icon. Navigator.show stores the room id
 * in the arguments, roomName reads it back, and onContentReady uses it to request the room's
 * live-home data inside the TicketViewModel scope, with ResponseHandler and ErrorHandler observing
 * the result. The companion updateUi takes a LiveRoomInfo2 and fills every view, so it needs
 * initViews to have assigned them. initViews first shows zero-valued placeholder texts and shows
 * lazyDialog, which onDestroy dismisses.
 */
package app.dialog5

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import api.gson.ServiceFactory
import app.live.api.LiveApiService
import com.prirerex.lite.vibe.app.R
import app.core4.AppResources
import app.core4.Logger
import app.core4.setDebouncedClick
import ui.DimenUtils.dpToPxInt
import ext.isInvalid
import app.util.setVisibleOrGone
import http.createRequest
import app.image5.ImageLoader
import logging.ErrorLogger
import app.live.model2.LiveRoomInfo2
import app.live.model2.TaskItem
import requests.RequestHelper
import tasklist.TaskAdapter
import app.text.LogChain as TextBuilder
import ticket.TicketViewModel
import app.ui14.BaseDialogFragment
import app.ui14.setOnItemClickListener
import app.user3.UserManager
import kotlinx.coroutines.CoroutineStart
import StringDecoder.StringDecoder

@Suppress("LateinitUsage")
class RoomTasksFragment : BaseDialogFragment() {

    private lateinit var taskList: RecyclerView

    /**
     * The filtered list from the last updateUi call, which is also what the adapter displays; it
     * is null until then.
     */
    @Suppress("RemoveRedundantQualifierName")
    var tasks: ArrayList<TaskItem>? = null
    private lateinit var backButton: ImageView
    private lateinit var subtitleView: TextView
    private lateinit var countView: TextView
    private lateinit var statusView: TextView
    private lateinit var summaryView: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var avatarView: ImageView
    private lateinit var iconView: ImageView
    lateinit var emptyView: View
    /**
     * Scoped to this fragment; its viewModelScope bounds the request started in onContentReady.
     */
    private val viewModel: TicketViewModel by viewModels()

    /**
     * Read lazily on first access, so the arguments must already hold the room id under the same
     * key that Navigator.show writes.
     */
    val roomName by lazy {
        arguments?.getString(StringDecoder.decode("k_vied_yile")) ?: StringDecoder.decode("")
    }

    private val adapter: TaskAdapter by lazy { TaskAdapter() }

    override fun getGravity() = Gravity.BOTTOM
    override fun getDimAmount(): Float = 0f

    override fun getLayoutResId() = R.layout.s_v

    override fun initViews() {

        // Every lateinit view is assigned only when rootView is non-null, and the lines below and
        // updateUi all dereference them.
        rootView?.let {
            taskList = it.findViewById(R.id.dv9)
            backButton = it.findViewById(R.id.dv4)
            subtitleView = it.findViewById(R.id.dqu)
            countView = it.findViewById(R.id.dv8)
            statusView = it.findViewById(R.id.dvd)
            summaryView = it.findViewById(R.id.dv6)
            progressBar = it.findViewById(R.id.ola)
            avatarView = it.findViewById(R.id.dqo)
            iconView = it.findViewById(R.id.o_s)
            emptyView = it.findViewById(R.id.dk3)
        }


        // Each text is formatted with 0 until updateUi supplies the real member count, level and
        // needed intimacy.
        subtitleView.text =
            String.format(getString(R.string.qfa), 0)
        countView.text =
            String.format(getString(R.string.qfb), 0)
        statusView.text =
            String.format(getString(R.string.qf6), 0)

        // lazyDialog belongs to the base class; it is shown here and dismissed in onDestroy.
        lazyDialog?.show()

        taskList.adapter = this@RoomTasksFragment.adapter
    }

    override fun bindData() {

        taskList.setOnItemClickListener(true, TaskItemClickHandler(this))

        backButton.setDebouncedClick(RuleClickHandler(this))

        subtitleView.setDebouncedClick(LoginClickHandler(this))

    }

    override fun onDestroy() {
        super.onDestroy()
        lazyDialog?.dismiss()
    }


    companion object {

        /**
         * The same value serves as the log tag and as the fragment-manager tag in Navigator.show.
         */
        val TAG: String =
            StringDecoder.decode("dqfsn--a") + RoomTasksFragment::class.java.simpleName

        @JvmStatic
        internal fun updateUi(go: RoomTasksFragment, mm: LiveRoomInfo2) {
            go.summaryView.text = AppResources.getFormattedString(
                R.string.qfd,
                mm.profile?.title ?: StringDecoder.decode("")
            )
            val taskList = mm.taskList

            val resultTasks = ArrayList<TaskItem>()

            // Keeps only items whose taskId is one of the four listed ids and preserves their
            // order, so ids [send_gift, x, share_room] give [send_gift, share_room]; a null
            // taskList yields an empty list.
            if (taskList != null) {
                for (item in taskList) {
                    // If a check throws, the error is logged and the loop stops, so the list keeps
                    // only the items accepted before the failing one.
                    try {
                        if (
                            item.taskId != "stay_in_room" && item.taskId != "chat_in_room"
                            && item.taskId != "share_room" && item.taskId != "send_gift"
                        ) {
                            continue
                        }
                        resultTasks.add(item)
                    } catch (e: Exception) {
                        ErrorLogger.logError(
                            "dic t srrFoo-hrerrquaEcey",
                            StringBuilder(),
                            e,
                            Logger,
                            StringDecoder.decode("xhs-log")
                        )

                        break
                    }
                }
            }

            go.tasks = resultTasks

            // An empty result shows emptyView and hides it otherwise; the adapter still receives
            // the list, even an empty one.
            val emptyVisible = resultTasks.isEmpty()
            go.emptyView.setVisibleOrGone(emptyVisible)
            go.adapter.submit(go.tasks)

            go.subtitleView.text = String.format(go.getString(R.string.qfa), mm.roomMemberCount)
            go.countView.text = String.format(go.getString(R.string.qfb), mm.levelInfo?.level)


            // Each value falls back to 0 when levelInfo or the field is null.
            val needSupply = mm.levelInfo?.needIntimacy ?: 0
            val nextNeed = mm.levelInfo?.extraIntimacy ?: 0
            val max = mm.levelInfo?.levelNeedIntimacy ?: 0

            Logger.d(
                TAG,
                TextBuilder.appendPair("eirymnItctxaa=", StringBuilder(), nextNeed, ",ecNae=nelmiyvIdetl", max)
            )

            // A truncated percentage of extraIntimacy over levelNeedIntimacy, so 30 of 120 gives
            // 25; when max is 0, progress is 100 only if needIntimacy is also 0, and otherwise 0.
            val progress = when {
                max > 0 -> (nextNeed * 1.0f / max * 100).toInt()
                needSupply == 0 -> 100
                else -> 0
            }

            go.progressBar.let {
                it.progress = progress
                it.max = 100
            }

            Logger.log(TAG, StringDecoder.decode("cu=r") + progress + StringDecoder.decode(",mx01a0="))

            // Below 100, the needed-intimacy line gets a second line from qfh unless
            // levelInfo.status is 1; a null levelInfo also takes the two-line branch.
            val statusText = if (progress == 100) {
                go.getString(R.string.qfj)
            } else {
                if (mm.levelInfo?.status == 1) {
                    String.format(go.getString(R.string.qf6), needSupply)
                } else {
                    String.format(go.getString(R.string.qf6), needSupply) + "\n" +
                            go.getString(R.string.qfh)
                }
            }

            go.statusView.text = statusText
            if (progress == 100) {
                val text = go.getString(R.string.qfj)
                go.statusView.text = text
            }


            // The avatar comes from the current user rather than from the room data, with the same
            // mipmap as placeholder.
            ImageLoader.loadWithPlaceholder(
                go.avatarView.context,
                go.avatarView,
                UserManager.currentUser?.avatarUrl,
                placeholderRes = R.mipmap.st_
            )


            ImageLoader.load(
                go.iconView.context,
                go.iconView,
                mm.levelInfo?.levelIcon,
                R.mipmap.st_
            )
        }

    }


    object Navigator {
        @JvmStatic
        fun show(activity: FragmentActivity?, roomId: String) {
            // The calls below still use safe calls on activity and fm, so a null value skips the
            // transaction.
            if (activity.isInvalid()) return

            val fm = activity?.supportFragmentManager
            val ft = fm?.beginTransaction()
            val fragment = fm?.findFragmentByTag(TAG)

            // When an existing dialog is reattached, its arguments are not replaced, so it keeps
            // the room id it was created with.
            if (fragment != null) {
                ft?.attach(fragment)
            } else {
                val dialogFragment = RoomTasksFragment()
                val bundle = Bundle().apply {
                    // This key must match the one that roomName reads.
                    putString(StringDecoder.decode("k_vied_yile"), roomId)
                }
                dialogFragment.arguments = bundle
                ft?.add(dialogFragment, TAG)
            }

            ft?.commitAllowingStateLoss()
        }
    }

    override fun getWidth(): Int {
        // 500 dp converted to pixels; the height fills the window.
        return dpToPxInt(500)
    }

    override fun getHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    /**
     * Builds the live-home request for roomName, launches it in the view model's scope, and
     * registers the success and error observers against this fragment as lifecycle owner.
     */
    override fun onContentReady() {
        val model = viewModel
        val request = createRequest(ServiceFactory.getService(LiveApiService::class.java, true, true).sourceLiveHome(roomName))
        request.launch(model.viewModelScope, CoroutineStart.DEFAULT)
        request.success.observe(this, ResponseHandler(this))
        request.error.observe(this, ErrorHandler(this))
        RequestHelper.attach(request)
    }
}
