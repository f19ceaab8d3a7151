/*
 * Loads the anchor's earn-task list when room info starts being observed and shows it in a
 * collapsible panel. It also listens on the event bus for task updates, recording status and room
 * commands. On a task update it works out the reward gained since the last update and plays a
 * rising, fading hint. onBind must create the view model and bindView must set up the views and
 * adapter before observeRoomInfo runs, since that method uses the lateinit fields.
 */
package app.live.gift2

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.FormBodyHolder
import api.gson.ServiceFactory
import app.adapter.EarnTaskAdapter
import app.banner3.Placeholder
import kotlinx.coroutines.CoroutineStart
import StringDecoder.StringDecoder
import app.core4.ClickUtils
import app.core4.Logger as LogModule
import app.dialog.internal.DialogPresenter
import app.dialog.internal.ViewUtils
import app.dispatch3.ErrorLog
import app.event2.BindEventBus as RegisterEventBus
import app.live.api.LiveApiService
import app.live.base.RoomPresenter
import app.live.model2.LiveMode
import app.live.notice.EarnTaskList
import app.liveroom.model.NotificationCmdSuccess
import app.media5.AppUtils
import app.message2.AnalyticsTracker
import app.model.data.MediaRecordStatusEvent
import app.ui12.ViewAndNetUtil
import androidx.core.content.ContextCompat
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveAnchorEarnTaskInfo
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@RegisterEventBus
class EarnTaskHolder(view: View, owner: LifecycleOwner) :
    RoomPresenter(view, owner) {

    lateinit var expandButton: ImageView
    lateinit var panel: ConstraintLayout
    lateinit var taskList: RecyclerView
    lateinit var collapseLabel: TextView
    lateinit var emptyState: ConstraintLayout
    lateinit var viewModel: Placeholder
    lateinit var adapter: EarnTaskAdapter
    lateinit var rewardHint: TextView

    override fun observeRoomInfo() {
        super.observeRoomInfo()
        val request = AppUtils.wrapFlowWithBuffer(
            ServiceFactory.getService(LiveApiService::class.java, true, true)
                .taskListGroup(FormBodyHolder.getEmptyFormBody())
        )
        // The load runs in the view model's scope, so it is tied to the view model rather than to
        // this holder.
        request.loadOn(viewModel.viewModelScope, CoroutineStart.DEFAULT)
        DialogPresenter.completeFlow(request)
        // A null payload leaves the list and the empty-state view unchanged.
        request.successEvents.observe(lifecycleOwner) { task: LiveAnchorEarnTaskInfo? ->
            if (task != null) {
                if (!task.list.isNullOrEmpty()) {
                    ViewUtils.show(emptyState)
                    adapter.setNewData(task.list)
                } else {
                    ViewUtils.hide(emptyState)
                }
            }
        }
        request.errorEvents.observe(null) {
            ViewUtils.hide(emptyState)
        }
    }

    override fun onRoomInfoUpdated(info: LiveRoomInfo) {
        // Room info changes need no handling here.
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEarnTaskRefresh(earnTaskList: EarnTaskList) {
        // One entry per reward step earned since the previous update, each holding that task's
        // per-step reward.
        val obj = ArrayList<Int>()
        val tasks = earnTaskList.taskList
        if (tasks != null) {
            try {
                for (liveEarnTaskInfo in tasks) {
                    // Matches each incoming task by code against the list the adapter still holds,
                    // so the old rewards are read before the data is replaced.
                    val liveEarnTaskInfo2 = adapter.getData().firstOrNull { it.code == liveEarnTaskInfo.code }
                    if (liveEarnTaskInfo2 != null) {
                        // Integer division counts whole reward steps. For example, old 10, new 32
                        // and reward 5 give 22 / 5 = 4 entries of 5. A drop in rewards gives no
                        // entries, and a reward of 0 throws, which the catch below logs, keeping
                        // the entries added before it.
                        val d = (liveEarnTaskInfo.currentRewards - liveEarnTaskInfo2.currentRewards) /
                            liveEarnTaskInfo.reward
                        for (i in 0 until d) {
                            obj.add(liveEarnTaskInfo.reward)
                        }
                    }
                }
            } catch (e: Exception) {
                ErrorLog.logException(
                    "dic t srrFoo-hrerrquaEcey",
                    StringBuilder(),
                    e,
                    LogModule,
                    StringDecoder.decode("xhs-log")
                )
            }
        }
        Log.d(
            StringDecoder.decode("RoslnTockrarrtEeaAonolmnroCh"),
            StringDecoder.decode("oshtnRasT:ean rmeif= nE m rseaik") + obj.size
        )
        // The hint shows only if at least one reward step was found, but the animation starts
        // either way.
        ViewAndNetUtil.setVisibleOrGone(rewardHint, !obj.isEmpty())
        // Moves the hint up by 50dp while fading it from fully opaque to transparent over the 1.6
        // second set.
        val scaleYAnim = ObjectAnimator.ofFloat(
            rewardHint,
            StringDecoder.decode("tilnastYnaro"),
            0.0f,
            -ViewAndNetUtil.dpToPxFloat(50)
        )
        val alphaAnim = ObjectAnimator.ofFloat(rewardHint, StringDecoder.decode("ahpal"), 1.0f, 0.0f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleYAnim, alphaAnim)
        animatorSet.duration = 1600L
        animatorSet.addListener(EarnTaskAnimatorListener(obj, this, animatorSet))
        animatorSet.start()
        // The adapter is updated only after the differences are computed, because they compare
        // against its previous data.
        adapter.setNewData(earnTaskList.taskList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMediaRecordStatus(event: MediaRecordStatusEvent) {
        val tag = StringDecoder.decode("RoslnTockrarrtEeaAonolmnroCh")
        val message = StringDecoder.decode("oetadaar oioR rrtesnuMSccttSseidRd:")
        val value = event.value
        Log.d(tag, message + value)
        // Visibility is changed only when tasks are loaded. A true value hides both views and a
        // false value shows them.
        if (!adapter.data.isEmpty()) {
            val visible = !value
            ViewAndNetUtil.setVisibleOrGone(emptyState, visible)
            ViewAndNetUtil.setVisibleOrGone(panel, visible)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(kME: NotificationCmdSuccess) {
        // Only this command code is handled; its data must be a Boolean or the cast throws.
        if (kME.code == 8206) {
            val isAnchor = kME.data as Boolean
            val room = roomViewModel
            // Prefers the PK room state's mode and falls back to the room info's live model type
            // when that is null.
            val liveMode = room.pkRoomState.value?.getRoomMode() ?: room.roomInfo.value?.liveModelType
            val soloLive = LiveMode.SOLO_LIVE
            // 8 and 0 are Android's GONE and VISIBLE. The views hide when the flag is true or the
            // mode is not solo, for example flag false in solo mode gives 0.
            val display = if (isAnchor || liveMode != soloLive) 8 else 0
            val notEmpty = !adapter.data.isEmpty()
            if (notEmpty) {
                emptyState.visibility = display
                panel.visibility = display
            }
        }
    }

    override fun onBind() {
        // Obtained through the host's ViewModelProvider, so it lives with the host, not with this
        // holder.
        viewModel = ViewModelProvider(host).get(Placeholder::class.java)
    }

    override fun bindView(view: View) {
        expandButton = view.findViewById(R.id.o71)
        collapseLabel = view.findViewById(R.id.hkh)
        panel = view.findViewById(R.id.dcr)
        taskList = view.findViewById(R.id.ouf)
        emptyState = view.findViewById(R.id.oww)
        rewardHint = view.findViewById(R.id.htw)
        adapter = EarnTaskAdapter()
        taskList.layoutManager = LinearLayoutManager(host)
        taskList.adapter = adapter
        ClickUtils.setDebouncedClick(expandButton) {
            // Flips the panel's visibility. The tracker then reads the new state, so it reports
            // the state after the click.
            ViewAndNetUtil.setVisibleOrGone(panel, !ViewAndNetUtil.isVisible(panel))
            AnalyticsTracker.sendStatusTwentyFive(
                if (ViewAndNetUtil.isVisible(panel)) StringDecoder.decode("shwo") else StringDecoder.decode("retract")
            )
        }
        ClickUtils.setDebouncedClick(collapseLabel) {
            ViewUtils.hide(panel)
            AnalyticsTracker.sendStatusTwentyFive(StringDecoder.decode("retract"))
        }
        val drawable = ContextCompat.getDrawable(rewardHint.context, R.mipmap.le0)
        // Compound drawables draw using their own bounds, so the icon is sized to 16dp square
        // here. A null drawable leaves the hint with no end icon.
        drawable?.setBounds(0, 0, ViewAndNetUtil.dpToPxInt(16), ViewAndNetUtil.dpToPxInt(16))
        rewardHint.setCompoundDrawablesRelative(null, null, drawable, null)
        // Consume clicks on the panel.
        ClickUtils.setDebouncedClick(panel) { }
    }
}
