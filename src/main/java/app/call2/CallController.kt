package app.call2

import android.content.Context
import app.settings4.CallScene

/**
 * The call's engine events as a call view model takes them (the video call screens and their
 * touch and pay handlers call these on [CallViewModel]): release, hang-up, start (hands-free or
 * not), pause, connect (status, host), local mute, speaker, and the call's scene.
 */
interface CallController {
    fun releaseEngine()

    fun onHangUp()

    fun onCallStarted(z: Boolean)

    fun onCallPaused()

    fun onCallConnected(i: Int, context: Context)

    fun onMuteChanged(z: Boolean)

    fun onSpeakerChanged(z: Boolean)

    fun getCallScene(): CallScene
}
