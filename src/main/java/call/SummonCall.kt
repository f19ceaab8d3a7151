package call

import androidx.fragment.app.FragmentActivity
import app.call4.placeCall
import app.settings4.CallScene
import app.settings4.CallType
import app.ui14.BaseActivity
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene

/**
 * Places the video call a summon-bell dialog asks for (SummonCallAction): to [uid] from [activity],
 * reported under [scene]. An activity that is not one of the app's screens places no call.
 */
fun startSummonCall(activity: FragmentActivity, uid: String, scene: EventScene) {
    val host = activity as? BaseActivity ?: return
    if (uid.isEmpty()) return
    placeCall(host, uid, CallType.VIDEO, scene, CallScene.Normal, null, 0L, null, false, null, null, 0, null, null, 0)
}
