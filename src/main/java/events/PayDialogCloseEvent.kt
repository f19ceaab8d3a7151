package events

import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene

/**
 * Posted on the event bus when the coin pay dialog closes: how many times the dialog has been
 * opened in this process (count) and the scene it was opened for.
 */
class PayDialogCloseEvent {
    var count: Int = 0
    var scene: EventScene? = null
}
