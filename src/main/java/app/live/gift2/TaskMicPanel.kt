/*
 * Shows a two-step guide overlay in a live room: a task step first, then a mic step.
 * observeRoomInfo asks the server whether the guide should appear and stores the answer in
 * taskVisible. The EventBus handler reads that flag before opening the task step and moves guide
 * images to positions carried by layout events. Clicks on the box or the hint then advance or
 * close the guide. bindView must run before observeRoomInfo, because it assigns the lateinit
 * viewModel whose scope runs the request.
 */
package app.live.gift2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import api.FormBodyHolder
import api.gson.ServiceFactory
import app.banner3.DefaultStateHolder
import kotlinx.coroutines.CoroutineStart
import StringDecoder.StringDecoder.decode
import app.core4.setDebouncedClick
import app.data.LayoutPayload
import app.dialog.internal.DialogPresenter
import app.dialog.internal.ViewUtils
import app.event2.BindEventBus
import app.live.api.LiveApiService
import app.live.base.RoomPresenter
import app.live.ctrl.ValueBox
import app.media5.FlowUtils
import app.ui12.ViewAndNetUtil
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.google.gson.JsonObject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class TaskMicPanel(view: View, lifecycleOwner: LifecycleOwner) : RoomPresenter(view, lifecycleOwner) {

    /**
     * View fields stay null until bindView looks them up, and the event handler force-unwraps two
     * of them.
     */
    var boxLayout: ConstraintLayout? = null
    var taskLayout: ConstraintLayout? = null
    var micLayout: ConstraintLayout? = null
    /**
     * Stays false until a server response says otherwise, so task events that arrive before the
     * reply leave the box hidden.
     */
    var taskVisible = false
    var hintText: TextView? = null
    var avatarImage: ImageView? = null
    var progressImage: ImageView? = null

    lateinit var viewModel: DefaultStateHolder

    override fun observeRoomInfo() {
        val request = FlowUtils.wrap(
            ServiceFactory.create(LiveApiService::class.java, true, true)
                .stateNewbieGuide(FormBodyHolder.getEmptyFormBody())
        )
        // The request runs in the view model's scope, so it is cancelled when that view model is
        // cleared.
        request.loadOn(viewModel.viewModelScope, CoroutineStart.DEFAULT)
        DialogPresenter.completeFlow(request)
        // A null response is ignored, leaving taskVisible and the box unchanged.
        request.successEvents.observe(null) { response: JsonObject? ->
            response?.let {
                // A missing or non-true value counts as false, which hides the box.
                taskVisible = it.get(decode("shwo"))?.asBoolean == true
                if (!taskVisible) {
                    ViewUtils.hide(boxLayout)
                }
            }
        }
    }

    override fun onRelease() {
    }

    override fun onRoomInfoUpdated(info: LiveRoomInfo) {
    }

    fun setPanelVisible(visible: Boolean) {
        // Throws if host is null; if the view is absent, nothing happens.
        host!!.findViewById<View>(R.id.ohw)?.let {
            ViewAndNetUtil.setVisibleOrGone(it, visible)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ValueBox) {
        when (event.code) {
            4186 -> {
                // Events whose value is not a LayoutPayload are dropped.
                val data = event.value as? LayoutPayload ?: return
                when (data.tag) {
                    "task" -> {
                        if (taskVisible) {
                            ViewUtils.show(boxLayout)
                            setPanelVisible(false)
                            ViewUtils.show(taskLayout)
                            ViewUtils.hide(micLayout)
                        }
                        (progressImage!!.layoutParams as ConstraintLayout.LayoutParams).apply {
                            topMargin = data.position
                            progressImage!!.layoutParams = this
                        }
                    }

                    "mic" -> {
                        // Center the avatar horizontally on the reported position
                        (avatarImage!!.layoutParams as ConstraintLayout.LayoutParams).apply {
                            // Example: offset 100 with 20dp = 40px gives topMargin 140, and
                            // position 300 with 46dp = 92px gives marginStart 300 − 46 = 254.
                            topMargin = data.offset + ViewAndNetUtil.dpToPxInt(20)
                            marginStart = data.position - ViewAndNetUtil.dpToPxInt(46) / 2
                            avatarImage!!.layoutParams = this
                        }
                    }
                }
            }
        }
    }

    override fun bindView(view: View) {
        // The view model is fetched from the host, so anything else using the same host gets the
        // same instance.
        viewModel = host.let {
            ViewModelProvider(it!!).get(DefaultStateHolder::class.java)
        }

        boxLayout = view.findViewById(R.id.o00)
        taskLayout = view.findViewById(R.id.dc5)
        micLayout = view.findViewById(R.id.dc2)
        hintText = view.findViewById(R.id.heh)
        avatarImage = view.findViewById(R.id.ivAvatar)
        progressImage = view.findViewById(R.id.obg)

        // Step from the task guide to the mic guide, then close the box
        boxLayout.setDebouncedClick {
            // The task step is checked first, and if neither step is visible the click does
            // nothing.
            if (ViewAndNetUtil.isVisible(taskLayout)) {
                ViewUtils.hide(taskLayout)
                ViewUtils.show(micLayout)
            } else if (ViewAndNetUtil.isVisible(micLayout)) {
                ViewUtils.hide(boxLayout)
                setPanelVisible(true)
            }
        }

        // The hint closes the guide at once, skipping any remaining step.
        hintText.setDebouncedClick {
            ViewUtils.hide(boxLayout)
            setPanelVisible(true)
        }
    }
}
