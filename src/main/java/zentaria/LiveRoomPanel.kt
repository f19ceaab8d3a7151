/*
 * Runs a panel inside a live room that closes when tapped, backed by a GiftActionViewModel taken
 * from the host. Events from EventBus, handled on the main thread, either pass gift selections to
 * the view model or open and close the panel. Opening puts a fresh ComposeView into the container,
 * and closing empties the container and hides it. A stored boolean per room key, true by default,
 * lets the room message show on the first open, and showMessage clears it. Until bindView runs,
 * the update and event paths skip their work because viewModel and container are null.
 */
package zentaria

import actionstate.HidePanelIntent
import actionstate.PanelIntent
import actionstate.SelectGiftIntent
import app.message2.AnalyticsTracker
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.event2.BindEventBus
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import StringDecoder.StringDecoder as Texts
import org.greenrobot.eventbus.Subscribe
import liveevents.LiveRoomEvent as EventBox
import giftui.ThemedScreen
import liveroom.GiftActionViewModel
import app.push.LogWriter
import org.greenrobot.eventbus.ThreadMode
import app.ui12.KvStore
import app.live.base.RoomPresenter
import live.audit.LiveRoomActions
import app.service.ServiceLocator
import app.core4.Logger
import app.core4.ToastHelper
import app.dialog.internal.ViewUtils

@BindEventBus
class LiveRoomPanel(
    realView: View,
    lifecycleOwner: LifecycleOwner
) : RoomPresenter(realView, lifecycleOwner) {

    /**
     * Null until bindView runs, and every dispatch here uses a safe call, so intents sent before
     * binding are dropped.
     */
    var viewModel: GiftActionViewModel? = null

    /**
     * The panel's root FrameLayout; whether it is VISIBLE is the open or closed state that the
     * handlers test.
     */
    var container: FrameLayout? = null

    override fun bindView(realView: View) {
        // The model is scoped to host's ViewModelStore, so anything else asking host for a
        // GiftActionViewModel gets this same instance.
        viewModel = ViewModelProvider(
            host.viewModelStore,
            host.defaultViewModelProviderFactory,
            host.defaultViewModelCreationExtras,
        ).get(GiftActionViewModel::class.java)

        val layout = realView.findViewById<FrameLayout>(R.id.o0s)
        container = layout
        // A tap on the container closes the panel and logs the close.
        layout?.setOnClickListener {
            hidePanel(true)
        }
    }

    /**
     * The new room info reaches the model first, then any open panel is closed without logging.
     */
    override fun onRoomInfoUpdated(roomInfo: LiveRoomInfo) {
        viewModel?.dispatch(PanelIntent.UpdateRoom(roomInfo))
        hidePanel(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectGiftForActionEvent(event: SelectGiftForActionEvent) {
        // Passes the event's fields on in constructor order and does nothing while the view model
        // is unbound.
        viewModel?.dispatch(
            SelectGiftIntent(
                event.from,
                event.roomId,
                event.giftId,
                event.position,
                event.sessionSize,
            )
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: EventBox) {
        when (event.code) {
            // Both codes close the panel with logging, and hidePanel does nothing if the panel is
            // already hidden.
            4109,
            4117 -> {
                hidePanel(true)
            }

            4168 -> {
                // Only a non-null String payload other than "manager" counts, and the toast
                // appears only if the panel was open when the event came.
                val data = event.data as? String
                if (data != null && data != "manager") {
                    val view: View? = container
                    if (view != null && view.visibility == View.VISIBLE) {
                        hidePanel(true)
                        ToastHelper.show(R.string.jg1)
                    }
                }
            }

            4195 -> {
                val layout = container
                // Opening is skipped while the panel is visible, so repeated events never stack
                // compose views.
                if (layout != null && layout.visibility != View.VISIBLE) {
                    Logger.d(Texts.decode("RFnoAttdfiroociGoirotmE"), Texts.decode("s oifwrohgde ta"))
                    val model = viewModel
                    if (model != null) {
                        // Clearing first leaves the container with exactly one ComposeView, full
                        // width and anchored to the bottom.
                        layout.removeAllViews()
                        val composeView = ComposeView(context)
                        composeView.setContent {
                            Content(this, model)
                        }

                        layout.addView(
                            composeView,
                            FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                Gravity.BOTTOM
                            )
                        )
                        ViewUtils.show(layout)
                        logEvent(Texts.decode("se_ohtws"))
                        val cv = model.uiState.value.roomMessage
                        val roomKey = buildRoomKey()
                        // Defaults to true for a room key never written, so the message shows on
                        // the first open; showMessage then stores false.
                        val h13 = KvStore.getBoolean(roomKey, true)
                        val tag = Texts.decode("RFnoAttdfiroociGoirotmE")
                        LogWriter.appendMap("cuoSnhR ewal", StringBuilder(), h13, Logger, tag)
                        if (cv != null && h13) {
                            showMessage(cv)
                        }
                    }
                }
            }
        }
    }

    fun showMessage(message: String?) {
        message ?: return
        // The message is shown only once per room key.
        val roomKey = buildRoomKey()
        KvStore.putBoolean(roomKey, false)
        val ctrl = ServiceLocator.get(LiveRoomActions::class.java)
        ctrl.showMessage(host, message)
    }

    fun buildRoomKey(): String {
        // When room info or its game id is missing, the fallback text takes the id's place.
        // Example: game id 42 and a roomMode whose toString is "A" give the prefix plus "42_A".
        val gameId = roomViewModel.roomInfo.value?.gameInfo?.gameId?.toString() ?: Texts.decode("")
        val roomMode = roomViewModel.roomMode.toString()
        return Texts.decode("s_r_rtw_elmeosa_ithfifg_u") + gameId + "_" + roomMode
    }

    fun logEvent(action: String) {
        // Room info is read once, so gameId and roomId come from the same snapshot.
        val info = roomViewModel.roomInfo.value
        val gameId = info?.gameInfo?.gameId?.toString() ?: Texts.decode("")
        val roomId = info?.roomId ?: Texts.decode("")
        val roomMode = roomViewModel.roomMode.toString()
        AnalyticsTracker.sendQuadSix(action, gameId, roomId, roomMode)
    }

    fun hidePanel(log: Boolean) {
        // Nothing happens unless the panel is visible, so repeated closes never log twice or send
        // HidePanelIntent again.
        val layout = container ?: return
        if (layout.visibility == View.VISIBLE) {
            Logger.d(Texts.decode("RFnoAttdfiroociGoirotmE"), Texts.decode("h diferoigde ta"))
            layout.removeAllViews()
            if (layout.visibility != View.INVISIBLE) {
                // INVISIBLE, not GONE, so the container keeps its place in the layout.
                layout.visibility = View.INVISIBLE
            }
            viewModel?.dispatch(HidePanelIntent)
            if (log) {
                logEvent(Texts.decode("secltacen_"))
            }
        }
    }

    companion object {

        @Composable
        fun Content(
            panel: LiveRoomPanel,
            viewModel: GiftActionViewModel
        ) {
            // collectAsState recomposes on each uiState change, and the lambdas read
            // viewState.value when called, so showMessage gets the latest roomMessage.
            val viewState = viewModel.uiState.collectAsState()

            // The first callback closes the panel without logging, the second shows the room
            // message and the third does nothing.
            ThemedScreen(
                { panel.hidePanel(false) },
                { panel.showMessage(viewState.value.roomMessage) },
                {},
                viewState.value,
                viewModel::dispatch
            )
            // Keyed on the effects flow, so collection restarts only for a new flow instance; each
            // emitted effect, whatever its value, closes the panel with logging.
            LaunchedEffect(viewModel.effects) {
                viewModel.effects.collect { panel.hidePanel(true) }
            }
        }
    }
}
