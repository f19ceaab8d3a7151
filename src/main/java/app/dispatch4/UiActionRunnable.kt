package app.dispatch4

import android.os.Handler
import android.os.Looper
import android.view.View
import app.chat.input.AudioCallPanel
import app.chat.input.InputPanel
import app.live.rtc.RtcManager
import app.viewmodel2.JsBridgeHandler
import app.viewmodel2.ParamSource
import kotlin.jvm.internal.Ref

/**
 * Runs the action its kind picks, casting target to what that kind expects (as SwitchRunnable
 * does). Kind 8 is RtcManager's engine-create job (target: the request number it scheduled), kind
 * 5 JsBridgeHandler.closeWeb's close, kind 9 CallStateTransferChain's hide task, kind 11 AudioCallPanel's. Kind 4
 * (VideoUploadPresenter) has no branch yet: its screen's part adds it; until then it does nothing.
 */
class UiActionRunnable(
    val target: Any?,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            8 -> {
                val request = target as Ref.IntRef
                RtcManager.createEngine(null)
                // A request the timeout task already answered (linkMode holds its number) leaves
                // the waiting completions alone; otherwise they are taken once, under the lock.
                val callbacks = synchronized(RtcManager.engineLock) {
                    if (RtcManager.linkMode == request.element) return
                    val list = RtcManager.pendingCallbacks.toList()
                    RtcManager.pendingCallbacks.clear()
                    list
                }
                val created = RtcManager.engine != null
                val main = Handler(Looper.getMainLooper())
                callbacks.forEach { callback -> main.post { callback.invoke(created) } }
            }
            5 -> {
                // The page asked to close: the bridge's owner closes on the empty event.
                val handler = target as JsBridgeHandler
                handler.onEvent.invoke(ParamSource.Empty)
            }
            9 -> {
                // The live dialog input bar's hide task (buildHideTask): the keyboard and the emoticon
                // panel close; showEmoticonPanel runs it before posting the picker's show.
                val panel = target as InputPanel
                panel.hideKeyboard()
                panel.hideEmoticonPanel()
            }
            11 -> {
                // The chat input bar's hide task (AudioCallPanel.buildHideTask): as kind 9, and the
                // gift panel below the bar closes too when it is open.
                val panel = target as AudioCallPanel
                panel.hideKeyboard()
                panel.hideEmoticonPanel()
                if (panel.inputPanel?.visibility == View.VISIBLE) {
                    panel.reportPanelClosed()
                }
            }
            else -> Unit
        }
    }
}
