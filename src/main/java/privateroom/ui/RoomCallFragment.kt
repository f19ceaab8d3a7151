/*
 * A private-room call fragment whose controls depend on whether the current user is the
 * interviewee. The mic view is wired to RoomClickHandler and the avatar view to ViewClickAction.
 * While guessEnabled holds, a GameStartEvent shows contentView after 3 s through the weak message
 * handler, and message 100 hides it again after 10 s. RoomClickHandler reads pendingOpen,
 * callInfo, viewModel and dialogHolder from this class, so bindViews and initPresenter must run
 * before any click arrives.
 */
package privateroom.ui

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import app.banner3.PrivateRoomViewModel
import app.callroom.PrivateCallPanel
import app.core4.setDebouncedClick
import app.dialog.internal.ViewUtils
import app.dispatch2.AppUtils
import app.event2.BindEventBus
import app.live.gift2.LiveGiftViewHolder
import app.live.gift2.RoomControlHolder
import app.live.room2.LiveCallButton
import app.live.room3.LiveFeatureToggle
import app.live.room3.LiveUtilBar
import app.live.room3.LiveUtilToggleButton
import app.liveroom.model.NotificationCmdSuccess
import app.privateroom.game.GameViewModel
import app.room.share.LiveRoomFragment
import app.ui12.isUnavailable
import app.util.setVisibleOrGone
import app.upload.model.GameStartEvent
import dialogs.DialogHelper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo
import com.prirerex.lite.vibe.app.live.intimate.PrivateRoomActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.handler.WeakMessageHandler

@BindEventBus
class RoomCallFragment : LiveRoomFragment() {
    lateinit var avatarView: ImageView
    lateinit var contentView: View
    lateinit var micView: ImageView
    /**
     * While this is true, each GameStartEvent schedules message 101; showing the content view
     * clears it.
     */
    var guessEnabled = true
    /**
     * This stays true until the first mic click, which opens the question dialog. Every later
     * click starts the game instead.
     */
    var pendingOpen = true

    // 101 shows the content view and schedules 100, which hides it again after 10 s
    val handler: WeakMessageHandler<RoomCallFragment> = WeakMessageHandler({ msg: android.os.Message ->
        when (msg.what) {
            100 -> {
                // Both messages are skipped when the host activity is unavailable, so no view is
                // touched after it goes away.
                if (!hostActivity.isUnavailable()) {
                    ViewUtils.hide(contentView)
                }
            }
            101 -> {
                if (!hostActivity.isUnavailable()) {
                    ViewUtils.show(contentView)
                    // Events that arrive within the 3 s delay have already queued their own 101,
                    // so the view can be shown more than once.
                    guessEnabled = false
                    handler.sendEmptyMessageDelayed(100, 10000)
                }
            }
        }
    }, this)
    lateinit var callControls: LiveGiftViewHolder
    /**
     * The dialog is created from the fragment's context on first access. If that access happens
     * while the fragment is detached, it stays null, and the ?. calls that show or dismiss it do
     * nothing.
     */
    val dialogHolder: Dialog? by lazy {
        context?.let {
            DialogHelper.create(it)
        }
    }
    lateinit var viewModel: GameViewModel

    /** The private room's call (its PrivateRoomViewModel's), null in other rooms. */
    val callInfo: PrivateRoomCallInfo? get() = (activity as? PrivateRoomActivity)?.let { ViewModelProvider(it)[PrivateRoomViewModel::class.java].callInfo }

    override fun getLayoutId(): Int = R.layout.s8_

    override fun onLayoutReady() {
        RoomControlHolder(rootView, this)
        callControls = LiveGiftViewHolder(rootView, this)
        // The interviewee gets the toggle button, the feature toggle and the util bar; everyone
        // else gets only the call button. RoomControlHolder and LiveGiftViewHolder are built in
        // both cases.
        if (AppUtils.isCurrentUserInterviewee()) {
            LiveUtilToggleButton(rootView, this)
            LiveFeatureToggle(rootView, this)
            LiveUtilBar(rootView, this, null, 12)
        } else {
            LiveCallButton(rootView, this)
        }
        // callActive is set to true only for the interviewee.
        PrivateCallPanel(rootView, this).callActive = AppUtils.isCurrentUserInterviewee()
    }


    override fun bindViews() {
        val root = rootView
        avatarView = root.findViewById(R.id.o7a)
        micView = root.findViewById(R.id.o79)
        contentView = root.findViewById(R.id.db6)
        val iv = AppUtils.isCurrentUserInterviewee()
        // The avatar is hidden for the interviewee and visible for everyone else.
        avatarView.setVisibleOrGone(!iv)
    }

    override fun loadData() {
        micView.setDebouncedClick(RoomClickHandler(this))
        avatarView.setDebouncedClick(ViewClickAction(this))
    }

    override fun initPresenter() {
        // RoomClickHandler launches StartGame in this view model's scope.
        viewModel = ViewModelProvider(this).get(GameViewModel::class.java)
        // Any gameStarted emission dismisses the dialog that a later mic click shows.
        viewModel.gameStartedLive.observe(this) {
            dialogHolder?.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This drops pending 100 and 101 messages so that none of them run after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Both subscribers run on the main thread, so they can post to the handler and touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuessGameSelectQuestionEvent(e: GameStartEvent) {
        if (guessEnabled) {
            handler.sendEmptyMessageDelayed(101, 3000)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(i: NotificationCmdSuccess) {
        // Only notification code 8207 refreshes the call controls; all other codes are ignored.
        if (i.code == 8207) {
            callControls.updateState()
        }
    }
}
