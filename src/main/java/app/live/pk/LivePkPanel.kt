/*
 * Manages the PK entry controls of a live room. There are three clickable views (an icon, a start
 * animation and an end animation), and the dialogs they open. Status values arrive as code-69633
 * events and are stored in roomViewModel.countLive, which picks the visible view and is read back
 * by the click handlers. Code-69635 events carry match commands that open an anchor profile dialog
 * or a countdown confirm dialog. onBind and bindView must both run before any event, click or
 * observed state reaches this panel, because every view and view model field is lateinit.
 */
package app.live.pk

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.event2.EventBus as AppEventBus
import app.event2.Subscribe as BusSubscriber
import com.airbnb.lottie.LottieAnimationView
import com.prirerex.lib.images.LayoutInflaters
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.dialog.KindedDismissListener
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import app.liveroom.dialogs.AnchorProfileDialog
import app.liveroom.dialogs.CountdownTextUpdater
import app.liveroom.dialogs.DismissCallbackClickListener
import app.liveroom.dialogs.DismissCallbackClickListener2
import app.liveroom.dialogs.DismissOnErrorHandler
import app.liveroom.dialogs.CountdownDialog.DialogLauncher as PkMatchDialog
import app.liveroom.dialogs.PkRoomDialog
import app.liveroom.dialogs.RoomPromptDialog
import app.view.hide
import app.view.show
import app.core4.Countdowns as CountdownFlows
import app.core4.DialogFactory
import StringDecoder.StringDecoder
import app.live.ctrl.ValueBox
import org.greenrobot.eventbus.ThreadMode
import lifecycle.LifecycleHelper as ComposeUtils
import app.pk.cmd.PkMatchCmd
import app.liveroom.model.NotificationCmdFailure
import app.liveroom.model.LiveRoomInfo2 as PkEntryState
import app.live.base.RoomPresenter
import app.chat.message.ContextHolder
import app.state9.StateViewModel
import org.greenrobot.eventbus.Subscribe
import unnamed.LogFormat
import app.banner3.AnchorViewModel
import app.banner3.CountdownViewModel
import app.banner3.LiveSessionController

@BusSubscriber
class LivePkPanel(view: View, holder: LifecycleOwner) : RoomPresenter(view, holder) {

    lateinit var liveEventViewModel: StateViewModel

    lateinit var sessionController: LiveSessionController
    lateinit var anchorViewModel: CountdownViewModel
    lateinit var pkViewModel: AnchorViewModel
    /**
     * Set on each room info update and sent as the room id by StartPkRequest and StopPkRequest, so
     * it stays null until the first update arrives.
     */
    var roomId: String? = null
    lateinit var iconView: ImageView
    lateinit var startAnimView: LottieAnimationView
    lateinit var endAnimView: LottieAnimationView

    override fun onRelease() {
    }

    /**
     * For a PK room that is already settled or in progress, posts a code-69633 status event, the
     * kind onPKRoomEvent handles. A settled room gets 4 and an in-progress one gets 3. If both
     * flags are true, settled wins and 4 is sent. Rooms that are not PK rooms post nothing.
     */
    override fun onRoomInfoUpdated(info: LiveRoomInfo) {
        roomId = info.liveId ?: StringDecoder.decode("")
        if (info.isPkLive) {
            if (info.pkInfo?.isSettled == true || info.pkInfo?.isInProgress == true) {
                AppEventBus.post(
                    NotificationCmdFailure(
                        69633,
                        if (info.pkInfo?.isSettled == true) 4 else 3
                    )
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ValueBox) {
        // Only code 4099 is handled, and only while the stored status is 2 or 5, the states that
        // show the start animation. For example, with status 5 the session refresh starts and
        // status 1 is posted, which brings back the icon. A null status matches neither value, so
        // nothing happens.
        if (event.code == 4099) {
            if (roomViewModel.countLive.value == 2 || roomViewModel.countLive.value == 5) {
                sessionController.startRefresh()
                AppEventBus.post(
                    NotificationCmdFailure(
                        69633,
                        1
                    )
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPKRoomEvent(e: NotificationCmdFailure) {
        when (e.code) {
            69633 -> {
                // The payload must be an Int for this code; any other type makes the cast throw.
                val type = e.data as Int
                LogFormat.appendLog(
                    "ctak esctS=tutssKPuah",
                    StringBuilder(),
                    type,
                    StringDecoder.decode("RnlBltrnPooremoCotK")
                )
                // The status is stored before the views change, so later clicks and showPkDialog
                // read the same value. A value outside 1..5 is still stored but changes no view.
                roomViewModel.countLive.value = type
                // Statuses 1..5 each leave exactly one of the three entry views visible
                when (type) {
                    1 -> {
                        iconView.show()
                        startAnimView.hide()
                        endAnimView.hide()
                    }

                    2, 5 -> {
                        iconView.hide()
                        startAnimView.show()
                        endAnimView.hide()
                    }

                    3, 4 -> {
                        iconView.hide()
                        startAnimView.hide()
                        endAnimView.show()
                    }
                }
            }

            69635 -> {
                val cmdData = e.data as PkMatchCmd
                // Match types other than 1 and 2 are ignored.
                when (cmdData.getMatchType()) {
                    1 -> {
                        val anchorInfo = cmdData.getAnchorInfo()
                        if (anchorInfo != null) {
                            // No profile dialog is shown while the stored status is 3.
                            if (roomViewModel.countLive.value != 3) {
                                val roomKey = roomParams?.getFrom()
                                val activity = host
                                // A fragment transaction on a missing, finishing or destroyed
                                // activity is skipped, since committing it there would fail.
                                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                                    val fm = activity.supportFragmentManager
                                    val ft = fm.beginTransaction()
                                    val existingFragment = fm.findFragmentByTag(
                                        StringDecoder.decode("PvongtoaeImiiRKDol")
                                    )
                                    // Works as a toggle: if a fragment with this tag is already
                                    // attached, it is removed rather than a second copy being
                                    // added. commitAllowingStateLoss lets this run even after the
                                    // activity has saved its state.
                                    if (existingFragment != null) {
                                        ft.remove(existingFragment)
                                    } else {
                                        val fragment = AnchorProfileDialog()
                                        val bundle = Bundle()
                                        bundle.putSerializable(StringDecoder.decode("ktyuv_reen_eisi"), anchorInfo)
                                        bundle.putString(StringDecoder.decode("k_vied_yile"), roomKey)
                                        fragment.arguments = bundle
                                        ft.add(fragment, StringDecoder.decode("PvongtoaeImiiRKDol"))
                                    }
                                    ft.commitAllowingStateLoss()
                                }
                            }
                        }
                    }

                    2 -> {
                        val seconds = anchorViewModel.resultData.value
                        // The countdown length comes from anchorViewModel. Without a value, no
                        // confirm dialog appears.
                        if (seconds != null) {
                            val activity = host
                            val cancelAction = StopPkRequest(this)
                            val confirmAction = StartPkRequest(this)
                            val dialogView = LayoutInflaters.from(activity).inflate(R.layout.m92, null)
                            val dialog = DialogFactory.createCenterDialog(activity, dialogView)
                            // Touching outside cannot close the dialog; it closes only through its
                            // buttons, the countdown's finish handler or other dismiss paths.
                            dialog.setCanceledOnTouchOutside(false)
                            val cancelButton = dialogView.findViewById<TextView>(R.id.hte)
                            val confirmButton = dialogView.findViewById<TextView>(R.id.hbf)
                            // Ticks for the given number of seconds are collected on the
                            // activity's lifecycle owner and passed to a CountdownTextUpdater
                            // bound to the confirm button. The dialog itself goes to the finish
                            // handler.
                            val countdown = CountdownFlows.collectTicks(
                                seconds,
                                ContextHolder.callInfo(ComposeUtils.ownerOf(activity)),
                                CountdownTextUpdater(confirmButton),
                                onFinish = DismissOnErrorHandler(dialog)
                            )
                            // Cancel runs StopPkRequest (action 2) and confirm runs StartPkRequest
                            // (action 1). Each listener also receives the dialog it belongs to.
                            cancelButton.setOnClickListener(
                                DismissCallbackClickListener(
                                    cancelButton, dialog, cancelAction
                                )
                            )
                            confirmButton.setOnClickListener(
                                DismissCallbackClickListener2(
                                    confirmButton, dialog, confirmAction
                                )
                            )
                            // The countdown object is handed to the dismiss listener, so every way
                            // of closing the dialog reaches it.
                            dialog.setOnDismissListener(KindedDismissListener(countdown, 1))
                            dialog.show()
                        }
                    }
                }
            }
        }
    }

    override fun onBind() {
        // All four view models come from a provider scoped to the host activity, so other users of
        // the same activity share these instances.
        sessionController = ViewModelProvider(host).get(LiveSessionController::class.java)
        liveEventViewModel = ViewModelProvider(host).get(StateViewModel::class.java)
        anchorViewModel = ViewModelProvider(host).get(CountdownViewModel::class.java)
        pkViewModel = ViewModelProvider(host).get(AnchorViewModel::class.java)

        // The observer touches iconView, so bindView must have run before the first non-null state
        // is emitted.
        liveEventViewModel.resultEvent.observe(lifecycleOwner, Observer(ViewStateObserver(this)))
    }

    override fun bindView(view: View) {
        iconView = view.findViewById(R.id.o7c)
        startAnimView = view.findViewById(R.id.opb)
        endAnimView = view.findViewById(R.id.op6)

        // Each listener turns its view unclickable on tap and restores it 600 ms later with a
        // posted task.
        iconView.setOnClickListener(
            ExitClickListener3(
                iconView, this
            )
        )

        startAnimView.setOnClickListener(
            StartClickListener(
                startAnimView, this
            )
        )

        endAnimView.setOnClickListener(
            ShowDialogClickListener(
                endAnimView, this
            )
        )
    }

    /**
     * Posted by ShowDialogClickListener to make its view clickable again.
     */
    class ShowDialogRestoreTask(private val v1a: View) : Runnable {
        override fun run() {
            v1a.isClickable = true
        }
    }

    /**
     * Posted by ExitClickListener3 to make the icon clickable again.
     */
    class ExitClickRestoreTask(private val v1a: View) : Runnable {
        override fun run() {
            v1a.isClickable = true
        }
    }

    class ViewStateObserver(private val panel: LivePkPanel) :
        Function1<PkEntryState?, Unit> {
        /**
         * A null state leaves the icon as it is; otherwise isCanPk alone decides whether the icon
         * is shown.
         */
        override fun invoke(p1: PkEntryState?) {
            if (p1 != null) {
                if (p1.isCanPk) {
                    panel.iconView.show()
                } else {
                    panel.iconView.hide()
                }
            }
        }
    }

    companion object {
        /**
         * Opens or closes the room prompt dialog, using the same tag toggle as the anchor profile
         * dialog. A host that is null, finishing or destroyed gets no transaction.
         */
        fun showPkDialog(panel: LivePkPanel) {
            val activity = panel.host
            // A missing status is read as 1, so the prompt always receives a number.
            val pkType = panel.roomViewModel.countLive.value ?: 1
            val anchorName = panel.pkViewModel.getNickname()
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                // Status and nickname are passed through static fields of RoomPromptDialog rather
                // than fragment arguments. They are assigned before the transaction is committed,
                // even when the transaction only removes an existing dialog.
                RoomPromptDialog.displayMode = pkType
                RoomPromptDialog.roomName = anchorName

                val fm = activity.supportFragmentManager
                val ft = fm.beginTransaction()
                val existingFragment = fm.findFragmentByTag(
                    StringDecoder.decode("PagiRiAoolKmDnoag")
                )

                if (existingFragment != null) {
                    ft.remove(existingFragment)
                } else {
                    ft.add(
                        RoomPromptDialog(),
                        StringDecoder.decode("PagiRiAoolKmDnoag")
                    )
                }

                ft.commitAllowingStateLoss()
            }
        }

    }

    class StartClickListener(view: LottieAnimationView, private val panel: LivePkPanel) :
        View.OnClickListener {
        private val view: View = view

        override fun onClick(p0: View?) {
            view.isClickable = false
            // Status 5 opens the room prompt through showPkDialog. Any other value, including
            // null, opens the match dialog with 0, so status 2 takes the match dialog path.
            val pkType = panel.roomViewModel.countLive.value
            if (pkType == null || pkType != 5) {
                PkMatchDialog.show(panel.host, 0)
            } else {
                LivePkPanel.showPkDialog(panel)
            }
            // Re-enable the view shortly after to block double taps
            view.postDelayed(RestoreClickTask(view), 600)
        }

        class RestoreClickTask(private val v1a: View) : Runnable {
            override fun run() {
                v1a.isClickable = true
            }
        }
    }

    class ShowDialogClickListener(view: LottieAnimationView, private val panel: LivePkPanel) :
        View.OnClickListener {
        private val view: View = view

        override fun onClick(p0: View?) {
            // The end-animation view always opens or closes the room prompt, whatever the stored
            // status is.
            view.isClickable = false
            LivePkPanel.showPkDialog(panel)
            view.postDelayed(ShowDialogRestoreTask(view), 600)
        }
    }

    class ExitClickListener3(
        view: ImageView,
        private val panel: LivePkPanel
    ) :
        View.OnClickListener {
        private val view: View = view

        override fun onClick(p0: View?) {
            // The icon opens PkRoomDialog in the host activity, with the same 600 ms click lock as
            // the other views.
            view.isClickable = false
            PkRoomDialog.FragmentLauncher.showInActivity(panel.host)
            view.postDelayed(ExitClickRestoreTask(view), 600)
        }
    }
}
