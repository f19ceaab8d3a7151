/*
 * Drives the PK match flow in a live room. It listens on the event bus for status commands with
 * code 69636 and checks their result flags. Depending on them it applies the matched PkInfo, posts
 * sticky notifications or takes an error path that shows a toast and a dialog. Applying info
 * either reveals the container and plays an animation when isSameRoom() holds, or schedules a
 * SwitchRunnable after three seconds. When that animation errors or clears, the listener calls
 * sendPkRequest, which pushes a PK_LIVE state into roomViewModel. bindView must run first, because
 * it fills every lateinit field the other methods use.
 */
package app.live.pk

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.analytics4.EventBuilder
import app.banner3.AnchorViewModel
import app.banner3.LiveSessionController
import app.core4.Logger
import app.core4.ToastHelper
import app.view.hide
import app.view.show
import app.event2.EventBus
import app.event2.BindEventBus as RegisterEventBus
import app.liveroom.dialogs.PkRoomDialog
import app.liveroom.model.NotificationCmdFailure
import app.live.base.RoomPresenter
import app.live.listeners.EventLogger
import app.live.listeners.PkEventType
import app.live.model2.CountdownInfo
import app.live.model2.LiveMode
import app.live.model2.PkRoomState
import app.live.tasks.SwitchRunnable
import app.pk.cmd.PkInfo
import app.pk.cmd.PkStatusCmd
import StringDecoder.StringDecoder as StringDecoder2
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import log.api.Analytics
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe
import app.livecall.DebugFieldFormatter as BuilderLog

@RegisterEventBus
class PkMatchPanel(view: View, owner: LifecycleOwner) : RoomPresenter(view, owner) {

    lateinit var pkViewModel: AnchorViewModel
    lateinit var roomViewModel4: LiveSessionController

    lateinit var effectView: AnimEffectView
    lateinit var statusText: TextView
    lateinit var container: ConstraintLayout

    /**
     * Last PkInfo applied or received. It stays null until one arrives, and in that case
     * sendPkRequest falls back to a start time of 300 and an end timestamp of 0.
     */
    var pkInfo: PkInfo? = null

    override fun onRoomInfoUpdated(info: LiveRoomInfo) {
    }

    override fun onRelease() {
    }

    /**
     * Logs countLive, and unless it returns early, shows a toast, opens PkRoomDialog in the host
     * and posts a sticky 69633 notification with payload 1. It is reached from onPKRoomEvent when
     * no result flag matches, and from onBind on every roomState emission.
     */
    fun handleMatchError() {
        Logger.d(
            StringDecoder2.decode("RttlMlecnmuosooalteRCoKPrhr"),
            StringDecoder2.decode("htp=cSdisFuankaltaaM leth") + roomViewModel.countLive.value
        )
        // Returns early only when countLive is 5, since 5 also satisfies the != 2 test. For
        // example, 2 or null falls through to the toast.
        if (roomViewModel.countLive.value != 2 && roomViewModel.countLive.value == 5) {
            return
        }
        ToastHelper.show(R.string.qz3)
        PkRoomDialog.FragmentLauncher.showInActivity(host)
        EventBus.postSticky(NotificationCmdFailure(69633, 1))
    }

    /**
     * Stores the info and hands its target anchor, or null, to pkViewModel. In the same-room case
     * the animation's end or failure later triggers sendPkRequest through the listener set in
     * bindView. Otherwise SwitchRunnable(this, 6) is posted on the container for 3000 ms.
     */
    fun applyPkInfo(info: PkInfo?) {
        pkInfo = info
        pkViewModel.updateAnchor(info?.getTargetAnchorInfo())

        if (isSameRoom()) {
            container.show()
            EventBus.postSticky(NotificationCmdFailure(69633, 3))
            statusText.show()
            // The animation is cached under the hash of its decoded asset path
            val animKey = StringDecoder2.decode("smmovposn_.iuarnkw_gcagdtv/ooan_").hashCode().toString()
            // The same decoded path supplies both the cache key and the asset location, so the key
            // stays tied to that asset.
            effectView.loadAnimation(
                1,
                animKey,
                AnimEffectView.PathUtils.withPrefix(StringDecoder2.decode("smmovposn_.iuarnkw_gcagdtv/ooan_")),
                true
            )
        } else {
            container.postDelayed(SwitchRunnable(this, 6), 3000L)
        }
    }


    /**
     * Hides the container and publishes the match as a PK_LIVE room state built from pkInfo's
     * target, own anchor and countdown. A missing target uid falls back to a decoded default
     * string.
     */
    fun sendPkRequest() {
        container.hide()
        roomViewModel.pkRoomState.setValue(
            PkRoomState(
                LiveMode.PK_LIVE,
                pkInfo?.getTargetAnchorInfo(),
                pkInfo?.getMeAnchorInfo(),
                CountdownInfo(pkInfo?.getStartTime() ?: 300, pkInfo?.getEndTimestamp() ?: 0)
            )
        )
        roomViewModel.roomIdText.setValue(pkInfo?.getTargetAnchorInfo()?.anchorUid ?: StringDecoder2.decode(""))
    }

    /**
     * Handles only code 69636, and a payload that is not a PkStatusCmd ends it silently. The flags
     * are tested in the order isResultAvailable, isResultOk, isPkEnded, and the first true one
     * wins. Analytics, room-event logging and cancelRefresh then run after every branch, including
     * the error path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPKRoomEvent(event: NotificationCmdFailure) {
        if (event.code == 69636) {
            val cmd = event.payload as? PkStatusCmd ?: return

            if (cmd.isResultAvailable) {
                applyPkInfo(cmd.getInfo())
            } else if (cmd.isResultOk) {
                val tag = StringDecoder2.decode("RttlMlecnmuosooalteRCoKPrhr")
                BuilderLog.logFlag(
                    StringBuilder().append(StringDecoder2.decode("acsoncciertsa giahch=kMunASPs")),
                    live,
                    tag
                )
                pkViewModel.updateAnchor(cmd.getInfo()?.getTargetAnchorInfo())

                // While live, the animation path is skipped: pkInfo is stored and the countdown
                // (code 8205) and 69633/3 notifications are posted directly. When not live,
                // applyPkInfo handles display.
                if (live) {
                    pkInfo = cmd.getInfo()
                    EventBus.postSticky(
                        NotificationCmdFailure(
                            8205,
                            CountdownInfo(pkInfo?.getStartTime() ?: 0, pkInfo?.getEndTimestamp() ?: 0)
                        )
                    )
                    EventBus.postSticky(NotificationCmdFailure(69633, 3))
                } else {
                    applyPkInfo(cmd.getInfo())
                }
            } else if (cmd.isPkEnded) {
                EventBus.postSticky(NotificationCmdFailure(69633, 4))
            } else {
                handleMatchError()
            }

            // The reported result depends only on isResultOk, so an available but not-ok result
            // gets the same label as a failure.
            val result = StringDecoder2.decode(if (cmd.isResultOk) "success" else "fali")
            Analytics.dispatcher.dispatch(
                EventBuilder(StringDecoder2.decode("ptkrus_le")).apply {
                    putParam(StringDecoder2.decode("rsletu"), result)
                },
                false,
                3
            )

            // PK_MATCHING is logged when isPkValid() is true, PK_LINK_MATCHING otherwise, with 1
            // or 0 for success.
            EventLogger.logRoomEventWithDefaults(
                isSameRoom(),
                if (cmd.isPkValid()) PkEventType.PK_MATCHING else PkEventType.PK_LINK_MATCHING,
                if (cmd.isResultOk) 1 else 0,
                cmd.getResult().toString(),
                cmd.getInfo()?.getTargetAnchorInfo()?.anchorUid, null, 0x20
            )

            roomViewModel4.cancelRefresh()
        }
    }

    /**
     * Every non-null roomState emission goes to the error path, still subject to the countLive
     * check.
     */
    override fun onBind() {
        roomViewModel4.roomState.observeNonNull(lifecycleOwner) {
            handleMatchError()
        }
    }

    /**
     * The view models come from ViewModelProvider(host), so panels on the same host share the same
     * instances.
     */
    override fun bindView(view: View) {
        pkViewModel = ViewModelProvider(host).get(AnchorViewModel::class.java)
        roomViewModel4 = ViewModelProvider(host).get(LiveSessionController::class.java)

        effectView = view.findViewById(R.id.oqq)
        statusText = view.findViewById(R.id.ov_)
        container = view.findViewById(R.id.oys)

        // Both onError and onClear call sendPkRequest, so the match proceeds whether the animation
        // fails or finishes.
        effectView.setListener(object : AnimEffectView.AnimListener {
            override fun onLoadStart() {}
            override fun onLoadReady() {}

            override fun onError() {
                sendPkRequest()
            }

            override fun onClear() {
                sendPkRequest()
            }
        })
    }
}
