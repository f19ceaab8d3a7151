package app.call2

import android.content.Context
import app.settings4.CallScene

/**
 * The call's engine events as a call handler takes them (CallHandler's names; CallViewModel takes
 * the same events as [CallController]): the call's scene, camera switch, connection change, a
 * failed start (the user's account and a context to retry with), start (hands-free or not),
 * initialisation, connect and hang-up.
 */
interface FollowHolder {
    fun callSettings(): CallScene?

    fun onSwitchCamera(useFront: Boolean)

    fun onConnectionChanged(success: Boolean)

    fun onCallError(userAccount: Int, context: Context)

    fun onCallStarted(handsfree: Boolean)

    fun onInitialized()

    fun onConnected()

    fun onHangUp()

    /** A tap on the floating call window (DragTouchListener); nothing in the tree handles it. */
    fun onWindowClicked() {}
}
