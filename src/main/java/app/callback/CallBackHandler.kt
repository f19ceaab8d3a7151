package app.callback

import StringDecoder.StringDecoder
import android.content.Intent
import app.call.ui2.CallUserInfoActivity
import app.core4.ActivityTracker
import app.service3.AppServiceLocator
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.CallBackCmd

/**
 * The anchor's call-back notice (CallBackCoroutine): opens the call-back screen, CallUserInfoActivity,
 * with the notice under the extra the screen reads it from (the screen's own key). From the top
 * activity when there is one, else from the app context as a new task.
 */
suspend fun handleCallBack(cmd: CallBackCmd) {
    val context = ActivityTracker.getTopActivity() ?: AppServiceLocator.getContext()
    val intent = Intent(context, CallUserInfoActivity::class.java)
    intent.putExtra(StringDecoder.decode("K_DBYKL_MCEACAC_L"), cmd)
    if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
