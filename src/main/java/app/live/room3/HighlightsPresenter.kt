/*
 * Shows a floating highlights window over the app when a highlights command for the current live
 * room arrives on the event bus, and removes that window later. The presenter gets a
 * StateViewModel in onBind. observeRoomInfo watches that model's dataEvent: the first emission
 * sets highlightShown and cancels any open window with the decoded tag. liveHighlights only acts
 * while highlightShown is false, so no new window is created after that event. onRelease cancels
 * the same tagged window, and onBind must run before observeRoomInfo, or the lateinit viewModel
 * access throws.
 */
package app.live.room3

import app.message2.AnalyticsTracker
import android.app.Application
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.home.live.room.ui.LiveRoomActivity
import app.context5.AppContextHolder
import app.payment.click.ClickHandler as PresenterCallback
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.LiveHighlightsCmd
import app.svga.CommonUtils
import app.event2.BindEventBus
import org.greenrobot.eventbus.Subscribe
import floatconfig.FloatOptions
import floatstyle.DisplayScope
import floatstyle.EdgeSide
import floatstyle.MotionStyle
import floatview.FloatView
import floatwindow.FloatWindowManager
import org.greenrobot.eventbus.ThreadMode
import app.live.base.RoomPresenter
import StringDecoder.StringDecoder
import app.state9.StateViewModel
import app.ui12.ViewAndNetUtil

@BindEventBus
class HighlightsPresenter(view: View, activity: LifecycleOwner, prepare: Boolean) : RoomPresenter(view, activity, prepare) {

    lateinit var viewModel: StateViewModel
    /**
     * Set only by the dataEvent observer and never reset here, so one emission disables the
     * highlights window for this presenter's lifetime.
     */
    var highlightShown = false

    override fun onBind() {
        viewModel = ViewModelProvider(host).get(StateViewModel::class.java)
    }

    override fun onRoomInfoUpdated(roomInfo: LiveRoomInfo) {

    }

    override fun bindView(view: View) {
    }

    override fun observeRoomInfo() {
        super.observeRoomInfo()
        // The observer is tied to lifecycleOwner, so it stops receiving events when that owner is
        // destroyed.
        viewModel.dataEvent.observe(lifecycleOwner) {
            highlightShown = true
            // The map lookup guards the find call, so cancel runs only when a window with this tag
            // is registered.
            if (FloatWindowManager.windows[StringDecoder.decode("t_lagih_evghi")] != null) {
                val window = FloatWindowManager.find(StringDecoder.decode("t_lagih_evghi"))
                window?.cancel()
            }
        }
    }

    /**
     * Cancels the tagged window so it does not outlive the presenter.
     */
    override fun onRelease() {
        if (FloatWindowManager.windows[StringDecoder.decode("t_lagih_evghi")] != null) {
            val window = FloatWindowManager.find(StringDecoder.decode("t_lagih_evghi"))
            window?.cancel()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveHighlights(cmd: LiveHighlightsCmd) {
        // Both guards must pass before the live id is compared, and a command for another live id
        // is ignored.
        if (!highlightShown && CommonUtils.hasAppJoint()) {
            if (cmd.getLiveId() == roomViewModel.liveId()) {
                // At most one window per tag: a second command builds nothing and only makes the
                // existing content visible.
                if (FloatWindowManager.windows[StringDecoder.decode("t_lagih_evghi")] == null) {
                    val builder = FloatOptions.Builder()
                    builder.offsetX = ViewAndNetUtil.dpToPxFloat(-2)
                    builder.offsetY = ViewAndNetUtil.dpToPxFloat(131)
                    builder.displayScope = DisplayScope.APP
                    val context = AppContextHolder.application
                    // If the stored context is not an Application, its applicationContext is cast
                    // instead, and that cast throws ClassCastException when it is not one.
                    builder.context = if (context is Application) context else context.applicationContext as Application
                    builder.layoutView = null
                    builder.layoutId = R.layout.layout_live_highlights
                    builder.draggable = false
                    builder.excludedClasses.addAll(arrayOf(LiveRoomActivity::class.java))
                    builder.edgeEnabled = true
                    builder.edgeSide = EdgeSide.RIGHT_OR_TOP
                    // Called after edgeEnabled and edgeSide are assigned, so it reads the final
                    // values; applyMotion below follows the same order.
                    builder.applyEdge()
                    builder.immersive = true
                    builder.motionStyle = MotionStyle.Normal
                    builder.applyMotion()
                    val tag = StringDecoder.decode("t_lagih_evghi")
                    // Throws IllegalStateException before any window is created if the decoded tag
                    // is empty.
                    check(tag.isNotEmpty()) { StringDecoder.decode("t  oelulrgarnr") }
                    builder.tag = tag
                    val callback = PresenterCallback(this, 4)
                    builder.listenerEnabled = true
                    builder.listener = callback
                    builder.showDelay = 100L
                    builder.cancelable = false
                    AnalyticsTracker.trackHighlightsEvent(StringDecoder.decode("shwo"), StringDecoder.decode("aconrh"))

                    (FloatWindowManager.create(builder.build()) as FloatView).show()
                } else {
                    // Already showing: make sure its content is visible
                    val window = FloatWindowManager.find(StringDecoder.decode("t_lagih_evghi"))
                    // With the safe calls, a missing window, view or content id leaves everything
                    // unchanged.
                    val contentView = window?.getView()?.findViewById<View>(R.id.highlightsContent)
                    if (contentView != null) {
                        ViewAndNetUtil.setVisibleOrGone(contentView, true)
                    }
                }
            }
        }
    }
}
