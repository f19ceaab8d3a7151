/*
 * Drives a live-room panel that walks a newcomer through a list of tasks, one at a time, and
 * briefly shows invite tips. When the room view model's modeLive emits a bundle with a section,
 * the level-0 items become the task list. showCurrentTask then starts a countdown for each task:
 * its tick callback reveals the task at TEN, and at ZERO it hides the task and recurses to the
 * next index. Invite events store a target user and show the tip panel under a separate countdown.
 * Click handlers post broadcast events or log codes and report analytics, and onRelease cancels
 * both countdown jobs.
 */
package app.live.gift2

import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.analytics4.EventBuilder
import app.chat.message.ContextHolder
import kotlinx.coroutines.Job
import StringDecoder.StringDecoder
import app.core4.CountdownFlows
import app.dialog.internal.ViewUtils
import app.event2.AppEventBus as EventBroadcaster
import app.call5.LogHelper
import app.image5.ImageLoader
import app.live.base.RoomPresenter
import app.live.model2.MicGiftSendParams
import app.live.module.LiveRoomModule
import app.liveroom.model.NotificationCmdSuccess
import app.message2.AnalyticsTracker
import app.model5.Item
import app.live2.NewUserPartyTask as TaskCode
import log.api.Analytics.EventDispatcher
import app.util.text.TextBuilders
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.SendGiftFromType
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo

/**
 * bindView must run before the observers or onRelease touch the lateinit views, because each of
 * them reads containerLayout, panelLayout or the text views.
 */
class NewUserTaskPanel(view: View, lifecycleOwner: LifecycleOwner) : RoomPresenter(view, lifecycleOwner) {
    private lateinit var iconView: ImageView
    private lateinit var rewardText: TextView
    private lateinit var actionButton: TextView
    private lateinit var titleText: TextView
    private lateinit var infoText: TextView
    /**
     * This is the task whose countdown is running; the rewardText click handler does nothing while
     * it is null.
     */
    private var currentTask: Item? = null
    /**
     * This is the index into taskList of the task being shown; it is reset to 0 for each new
     * section and advanced when a countdown reaches ZERO.
     */
    private var stepIndex: Int = 0
    /**
     * Holds only the level-0 items from the latest section; it is cleared and refilled, never
     * appended across sections.
     */
    private val taskList = mutableListOf<Item>()
    private var targetName: String = StringDecoder.decode("")
    /**
     * Set together with targetName from each invite event and sent with the actionButton gift
     * request, so both keep the last invite's values.
     */
    private var targetUserId: String = StringDecoder.decode("")
    /**
     * Countdown handle for the current task; it is overwritten at each step, so only the latest
     * one is held.
     */
    private var loadJob: Job? = null
    private lateinit var containerLayout: ConstraintLayout
    lateinit var panelLayout: ConstraintLayout
    /**
     * Countdown that hides panelLayout after an invite tip; each new invite cancels the previous
     * one so an older timer cannot hide the newer tip.
     */
    private var infoJob: Job? = null

    override fun onRelease() {
        loadJob?.cancel()
        loadJob = null
        ViewUtils.hide(containerLayout)
        infoJob?.cancel()
    }

    override fun onRoomInfoUpdated(info: LiveRoomInfo) {
    }

    override fun observeRoomInfo() {
        super.observeRoomInfo()
        LiveRoomModule.inviteEvents.observe(ContextHolder.scopeOf(lifecycleOwner)) { work, _ ->
            this.targetUserId = work.giftId.toString()
            this.targetName = work.giftGroup
            ViewUtils.show(this.panelLayout)
            this.infoText.text = Html.fromHtml(work.tipsMsg)
            this.infoJob?.cancel()
            this.infoJob = CountdownFlows.collectTicks(
                5,
                ContextHolder.scopeOf(lifecycleOwner),
                null,
                { ViewUtils.hide(this.panelLayout) },
                4,
            )
        }
        // The !! assumes roomViewModel is already set when this observer is registered.
        roomViewModel!!.modeLive.observe(lifecycleOwner) { bundle ->
            if (bundle != null) {
                val section = bundle.section
                if (section != null) {
                    // Cancelling first keeps the old chain from advancing stepIndex or recursing
                    // into the new list, so a section that arrives mid-countdown restarts at step
                    // 0.
                    this@NewUserTaskPanel.loadJob?.cancel()
                    this@NewUserTaskPanel.loadJob = null
                    ViewUtils.hide(this@NewUserTaskPanel.containerLayout)
                    this@NewUserTaskPanel.taskList.clear()
                    // Example: items with levels 0, 1, 0 leave two tasks; if none has level 0, the
                    // container stays hidden and no countdown starts.
                    this@NewUserTaskPanel.taskList.addAll(section.items.filter { it.level == 0 })
                    if (this@NewUserTaskPanel.taskList.isNotEmpty()) {
                        this@NewUserTaskPanel.stepIndex = 0
                        this@NewUserTaskPanel.showCurrentTask()
                    }
                }
            }
        }
    }

    /**
     * Builds one analytics event from the given type and task code plus the room id, title, live
     * id and mode, with a fallback room id when roomInfo has no value.
     */
    private fun reportTaskEvent(eventType: String, taskCode: String) {
        val info = roomViewModel!!.roomInfo.value
        val roomId = info?.roomId ?: StringDecoder.decode("")
        val title = roomViewModel!!.titleText.value.toString()
        val liveId = roomViewModel!!.roomName
        val mode = roomViewModel!!.roomMode.toString()
        val builder = EventBuilder(StringDecoder.decode("n_isguurdkt_wesedae_"))
        TextBuilders.setTwoEncoded(
            "tyep",
            builder,
            eventType,
            "taks",
            taskCode
        )
        TextBuilders.setTwoEncoded("room_id", builder, roomId, "tiudrtea_g", title)
        TextBuilders.setTwoEncoded("live_id", builder, liveId, "meoeytdp_", mode)
        EventDispatcher.dispatch(builder, false, 3)
    }

    private fun showCurrentTask() {
        // Ends the chain: after the last task reaches ZERO, stepIndex equals taskList.size and
        // nothing new starts, so the container stays hidden.
        if (stepIndex >= taskList.size) return
        currentTask = taskList[stepIndex]
        loadJob = CountdownFlows.collectTicks(
            20,
            ContextHolder.scopeOf(lifecycleOwner),
            // At 10 the task is shown; at 0 it is hidden and the next one starts.
            { sec: Int ->
                when (sec) {
                    // Recursing here overwrites loadJob with the next task's countdown.
                    ZERO -> {
                        ViewUtils.hide(containerLayout)
                        stepIndex++
                        showCurrentTask()
                    }

                    // Ticks other than TEN and ZERO are ignored, so the container stays hidden
                    // until TEN arrives.
                    TEN -> {
                        ViewUtils.show(containerLayout)
                        titleText.text = currentTask?.subtitle ?: StringDecoder.decode("")
                        ImageLoader.loadImageWithDefaults(host, iconView, currentTask?.url)
                        // The task's iconUrl is parsed as a color string for the reward text.
                        rewardText.setTextColor(Color.parseColor(currentTask?.iconUrl))
                        reportTaskEvent(
                            StringDecoder.decode("shwo"), currentTask?.footer ?: StringDecoder.decode("")
                        )
                    }
                }
            },
            null,
            16,
        )
    }

    override fun bindView(view: View) {
        containerLayout = view.findViewById(R.id.dp6)
        panelLayout = view.findViewById(R.id.dc4)
        titleText = view.findViewById(R.id.hkd)
        rewardText = view.findViewById(R.id.hk7)
        infoText = view.findViewById(R.id.hjw)
        actionButton = view.findViewById(R.id.hj0)
        iconView = view.findViewById(R.id.dhx)
        // Clickability is switched off for 600 ms after a tap to block repeated taps.
        rewardText.setOnClickListener { clickView ->
            clickView.isClickable = false
            currentTask?.let { task ->
                when (task.kind) {
                    TaskCode.NEW_USER_PARTY_ROOM_TASK_CODE_FOLLOW_ROOM -> {
                        LogHelper.postEvent(4201, null)
                    }

                    TaskCode.NEW_USER_PARTY_ROOM_TASK_CODE_TAKE_MIC -> {
                        LogHelper.postEvent(4199, null)
                    }

                    TaskCode.NEW_USER_PARTY_ROOM_TASK_CODE_GIVE_GIFT -> {
                        EventBroadcaster.post(
                            NotificationCmdSuccess(
                                8216,
                                MicGiftSendParams(
                                    autoShowGiftBag = true,
                                    fromType = SendGiftFromType.NewUserTask.type,
                                ),
                            )
                        )
                    }

                    else -> {}
                }
                // Reported for every non-null current task, whatever its kind.
                reportTaskEvent(StringDecoder.decode("go"), currentTask?.footer ?: StringDecoder.decode(""))
            }
            clickView.postDelayed({ clickView.isClickable = true }, 600L)
        }
        // Sends the stored invite target with autoShowGiftBag false, whereas the give-gift task
        // sends true and no target.
        actionButton.setOnClickListener { clickView ->
            clickView.isClickable = false
            AnalyticsTracker.sendQuadSixteen(
                StringDecoder.decode("ccikl"),
                roomViewModel!!.roomName,
                roomViewModel!!.roomMode.toString(),
                roomViewModel!!.titleText.value.toString(),
            )
            EventBroadcaster.post(
                NotificationCmdSuccess(
                    8216,
                    MicGiftSendParams(
                        autoShowGiftBag = false,
                        fromType = SendGiftFromType.InviteSendGift.type,
                        targetUserId = targetUserId,
                        targetNickName = targetName,
                    ),
                )
            )
            clickView.postDelayed({ clickView.isClickable = true }, 600L)
        }
    }

    companion object {
        /**
         * These are the tick values matched in showCurrentTask's callback.
         */
        private const val TEN = 10
        private const val ZERO = 0
    }
}
