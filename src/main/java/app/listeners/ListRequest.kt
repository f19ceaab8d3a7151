package app.listeners

import app.call.dialog.CallStatusFragment
import com.prirerex.lite.vibe.app.thirdlib.agora_ui.ui.MyChronometer

/**
 * A call timer's tick listener, by kind. Kind 5 (the only one used) is the call status panel:
 * while a pay guide runs (its end second is set), each tick keeps the panel's remaining seconds
 * current, down to 0.
 */
class ListRequest(private val target: Any, private val kind: Int) : MyChronometer.OnTickListener {

    override fun onTick(chronometer: MyChronometer) {
        when (kind) {
            5 -> {
                val panel = target as CallStatusFragment
                if (panel.targetSecond > 0) {
                    panel.timeLeft = maxOf(panel.targetSecond - chronometer.second.toInt(), 0)
                }
            }
        }
    }
}
