/*
 * Reacts to a sign-in result broadcast by starting the returned intent on a stored activity. The
 * inner receiver checks the intent's action against a fixed decoded string and reads a Status from
 * the extras. When that Status is CommonStatusCodes.SUCCESS, it pulls a nested Intent from the
 * extras and launches it for a result. The activity must be set before a matching broadcast
 * arrives; while it is null, the launch does nothing.
 */
package app.login2

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import StringDecoder.StringDecoder as StringDecoder2
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class GoogleSignInHelper {
    var activity: Activity? = null
    var callback: ((String) -> Unit)? = null
    var pendingRequest = StringDecoder2.decode("")

    val receiver = SignInResultReceiver()

    inner class SignInResultReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (StringDecoder2.decode("cliupSVootoEmn.hTgdaMorpRgs..mSe.EgR.IhoeidaanDE.._") == intent.action) {
                val extras = intent.extras
                val status = extras?.get(StringDecoder2.decode("cliupTUgdhnSgrteAem._osoSdpTniogXa..E.Ta.o.o.ARamh")) as Status
                if (status.statusCode == CommonStatusCodes.SUCCESS) {
                    val pendingIntent = extras?.getParcelable<Intent>(StringDecoder2.decode("cliupTENgdhnCNoo..SonaeN..i_Tr.No.RmsAepImTg_agXhdatEETo.O"))
                    try {
                        // The activity receives this result under request code 2, and any
                        // exception thrown while starting it is dropped.
                        activity?.startActivityForResult(pendingIntent, 2)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
}
