/*
 * Runs one of three actions chosen by an integer type code, casting target and arg to the types
 * that case expects, so a mismatched pair throws ClassCastException. Code 2 forwards a request to
 * a bridge callback, code 3 posts a position event for a mic list item, and code 6 loads a script
 * into a web view and logs it. Any other code does nothing.
 */
package app.dispatch4

import android.view.View
import app.core4.ErrorLogger
import app.event2.EventBus
import app.live.ctrl.ValueBox
import app.live.invite.LiveMicListHolder
import app.slide.JsRequest
import StringDecoder.StringDecoder as StringCodec
import app.viewmodel2.JsBridgeHandler
import app.game.ReportBridge

class ArgTaskRunnable(
    val type: Int,
    val target: Any?,
    val arg: Any?
) : Runnable {

    override fun run() {
        val t = target
        val a = arg
        when (type) {
            2 -> {
                val h = t as JsBridgeHandler
                val req = a as JsRequest
                val callback = h.getCallback()
                // With no callback set, the request is dropped without any report.
                if (callback != null) {
                    val name = req.name
                    val data = req.params
                    callback.onRequest(h.id, name, data)
                }
            }
            3 -> {
                val h = t as LiveMicListHolder
                val itemView = a as View
                val loc = intArrayOf(0, 0)
                // If micList is null, loc stays [0, 0], so the posted vertical value is 0.
                h.micList?.getLocationOnScreen(loc)
                // The third value is the item's horizontal midpoint in its parent's coordinates:
                // left 100 and right 300 give 200. The second is the list's screen y.
                val position = Triple(
                    StringCodec.decode("mci"),
                    loc[1],
                    (itemView.left + itemView.right) / 2
                )
                EventBus.post(ValueBox(4186, position))
            }
            6 -> {
                val h = t as ReportBridge
                val s = a as String
                // The string argument goes between the decoded prefix and the closing parenthesis,
                // and the same value is then logged.
                h.webView.loadUrl(
                    StringCodec.decode("jpcacedrt(gptU:eAsanotamavii") + s + ")"
                )
                ErrorLogger.d(
                    h.bridgeName,
                    StringCodec.decode("sftoi dnyNe") + s
                )
            }
        }
    }
}
