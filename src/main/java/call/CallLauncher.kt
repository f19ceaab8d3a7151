package call

import app.call4.placeCall
import app.core4.ActivityTracker
import app.settings4.CallScene
import app.settings4.CallType
import app.ui14.BaseActivity
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene

/** Starts a call from a screen that holds no activity of its own (the chat bar's call button). */
object CallLauncher {
    /**
     * Places an audio call to [user] from the top activity, then runs [onStarted]. [source] names the
     * calling page; placeCall takes no page tag, so it is not passed on.
     */
    @JvmStatic
    fun start(user: UserInfo?, scene: EventScene?, source: String, onStarted: () -> Unit) {
        val activity = ActivityTracker.getTopActivity() as? BaseActivity ?: return
        if (user == null) return
        placeCall(activity, user.uid, CallType.AUDIO, scene, CallScene.Normal, null, 0L, null, false, null, null, 0, null, null, 0)
        onStarted()
    }
}
