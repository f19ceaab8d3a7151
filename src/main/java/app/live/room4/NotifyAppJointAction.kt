package app.live.room4

import com.prirerex.lib.appjoint.AppJoint
import app.callcontrol.CallControl
import StringDecoder.StringDecoder as StringDecoder2

/**
 * Function-typed callback; calling it shows the call control for this fragment.
 */
internal class NotifyAppJointAction(private val fragment: LiveRoomFragment) : () -> Unit {
    override operator fun invoke() {
        // Does nothing while the fragment has no activity.
        if (fragment.getActivity() != null) {
            var callControl = AppJoint.get(CallControl::class.java)
            // Also does nothing when the lookup returns null.
            if (callControl != null) {
                // Decoded value is not used.
                StringDecoder2.decode("bi_eleofvre")
                callControl.show()
            }
        }
    }
}
