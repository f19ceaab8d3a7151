/*
 * Drives hold-to-talk voice recording from a view of the audio panel. A press checks the record
 * permissions and starts the recorder, a drag updates the status shown on the record panel, and
 * release or cancel stops recording. The state lives on the panel: touchHandled gates everything,
 * touching follows the finger, and recording with recordPending drive the status updates.
 */
package app.chat.input

import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.prirerex.lite.vibe.app.internal.dialog.PermissionDialogUtils
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.sdk.media.record.AudioRecorder
import app.calltask.AppContext
import app.analytics2.CallEventParams
import app.analytics4.EventBuilder
import app.core4.Logger
import log.api.Analytics
import StringDecoder.StringDecoder as StringDecoder2
import app.ui12.ViewAndNetUtil as ViewUtils
import java.io.IOException

class VoiceTouchListener(private val panel: AudioCallPanel) : View.OnTouchListener {

    /**
     * Actions are MotionEvent constants: 0 down, 1 up, 2 move, 3 cancel.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == 0) {
            val permissions = arrayOf(
                StringDecoder2.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn"),
                *ViewUtils.getPermissions()
            )
            // Only a press with all permissions granted sets touchHandled. This listener never
            // sets it back to false, so later gestures go straight to the recording logic. Without
            // the permissions, the default permission dialog is shown.
            if (PermissionDialogUtils.hasPermissions(*permissions)) {
                panel.touchHandled = true
            } else {
                panel.container.activity?.let { activity ->
                    PermissionDialogUtils.showPermissionDialogWithDefaults(
                        activity,
                        permissions, 0, null, 28
                    )
                }
            }
        }
        val granted = panel.touchHandled

        if (granted) {
            if (event.action == 0) {
                panel.touching = true
                val trackEvent = EventBuilder(StringDecoder2.decode("iebuuooin_a_xds"))
                val fromKey = StringDecoder2.decode("frmo")
                val fromValue = CallEventParams.getParam(StringDecoder2.decode("uttrgeicnena_nashe_crt"))
                trackEvent.put(fromKey, fromValue ?: StringDecoder2.decode(""))
                Analytics.log(trackEvent, false, 3)
                if (panel.checkAllowed(AppContext.VoiceMsg)) {
                    // The recorder is created on the first allowed press and reused afterwards,
                    // with the panel receiving its callbacks.
                    if (panel.audioRecorder == null) {
                        panel.audioRecorder = AudioRecorder(
                            panel.container.activity, NimUIKitImpl.getOptions().audioRecordType,
                            NimUIKitImpl.getOptions().audioRecordMaxTime,
                            panel
                        )
                    }
                    // Keeps the screen on while recording. An IOException from startRecord is only
                    // logged, and recordPending stays unchanged.
                    try {
                        panel.container.activity.window.setFlags(
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        )
                        panel.audioRecorder?.startRecord()
                        panel.recordPending = false
                    } catch (e: IOException) {
                        Logger.instance.e(
                            StringDecoder2.decode("DhPupfnatClaItuetlnae"),
                            StringDecoder2.decode("our:d terooRSdAarrntocrei") + e
                        )
                    }
                }

            } else if (event.action == 3 || event.action == 1) {
                panel.touching = false
                panel.stopRecording(AudioCallPanel.isTouchInside(event, v))
            } else if (event.action == 2) {
                panel.touching = true
                val cancelled = AudioCallPanel.isTouchInside(event, v)
                // setStatus runs only when the inside test flips during an active recording, not
                // on every move event.
                if (panel.recording && panel.recordPending != cancelled) {
                    panel.recordPending = cancelled
                    panel.recordPanel.setStatus(cancelled)
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false
    }

}
