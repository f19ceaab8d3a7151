package app.dispatch3

import android.os.Bundle

import app.viewmodel2.ParamSource as BridgeEvent
import app.viewmodel2.JsBridgeHandler as BridgeHost
import app.proxy.CallSession
import app.chat.item.ReportItem
import com.prirerex.lite.vibe.app.R
import app.dialog4.TicketDialogFragment as CallDialogFragment
import app.core4.AppResources
import app.core4.ErrorLogger
import app.callroom.PermissionResultHandler as DialogCallback
import app.callroom.LiveRoomHolder as PrivateCallController
import StringDecoder.StringDecoder as TextCodec
import app.ui12.ActivityHelper as ActivityChecks

import java.util.HashMap

/**
 * The opcode picks the branch and the arguments are cast to its types. The branches of opcodes
 * nothing posts that cannot compile (0, 3, 4, 5 and the notification-pair else branch) are in
 * EventRunnableInternals.
 */
class EventRunnable(val opcode: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        var a2: Any? = second
        var a1: Any? = first
        when (opcode) {
            1 -> {
                val a1 = (a1 as BridgeHost)
                val a2 = (a2 as HashMap<String, String>)
                val ans = BridgeEvent.Params(a2)
                a1.onEvent.invoke(ans)
                Unit
            }
            2 -> {
                val a1 = (a1 as CallSession)
                val a2 = (a2 as PrivateCallController)
                val token = a1.currentCall
                if (token != null) {
                    val adr = a2.callId
                    // The dialog path runs only when the session's current call matches this
                    // controller's call id; with no current call or another id, a report item is
                    // posted instead.
                    if (token.id == adr) {
                        ErrorLogger.log(TextCodec.decode("PiseleeCrggoFnlemvirsianrouGGttanre"), TextCodec.decode("Ceawoi osggooeoolshtlDiDsauQinh"))
                        val activity = a2.hostActivity
                        val info = a2.callInfo
                        // A null session id becomes the text "null" here, and that text is put
                        // into the new dialog's arguments.
                        val sessionText = (info?.sessionId()).toString()
                        val callback = DialogCallback(a2)
                        // Returns before touching the fragment manager; nothing is posted to the
                        // message bus in this case either.
                        if (ActivityChecks.isUnavailable(activity)) {
                            ErrorLogger.log(TextCodec.decode("CeaeDsiugosooQiolthn"), TextCodec.decode("a.aylsieItiiltclvg"))
                            return
                        }
                        // The availability check above is what this non-null assertion relies on.
                        val supportFragmentManager = activity!!.supportFragmentManager
                        val transaction = supportFragmentManager.beginTransaction()
                        // An existing dialog is shown again, otherwise a new one is added.
                        var dialog = supportFragmentManager.findFragmentByTag(TextCodec.decode("CeaeDsiugosooQiolthn")) as? CallDialogFragment
                        if (dialog != null) {
                            ErrorLogger.log(TextCodec.decode("CeaeDsiugosooQiolthn"), TextCodec.decode("shwo"))
                            transaction.show(dialog)
                            // The callback is replaced on a reused dialog too, so results go to
                            // this controller.
                            dialog.onResult = callback
                        } else {
                            dialog = CallDialogFragment()
                            val bundle = Bundle()
                            bundle.putString(TextCodec.decode("k_vied_yile"), sessionText)
                            dialog.arguments = bundle
                            dialog.onResult = callback
                            ErrorLogger.log(TextCodec.decode("CeaeDsiugosooQiolthn"), TextCodec.decode("add"))
                            transaction.add(dialog, TextCodec.decode("CeaeDsiugosooQiolthn"))
                        }
                        transaction.commitAllowingStateLoss()
                        return
                    }
                }
                // Without a message bus nothing is reported.
                val messageBus = a2.messageBus
                if (messageBus != null) {
                    val properties = a2.userProperties
                    // Missing user properties count as not an anchor and get the second message.
                    val msgRes = if (properties != null && properties.isAnchor()) {
                        AppResources.getString(R.string.qu_)
                    } else {
                        AppResources.getString(R.string.qu4)
                    }
                    messageBus.events.post(ReportItem(msgRes))
                }
                Unit
            }
        }
    }
}
