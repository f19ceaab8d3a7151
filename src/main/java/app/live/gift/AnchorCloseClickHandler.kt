/*
 * On a debounced click from AnchorInfoDialog's close view, posts a Nickname event on the event bus
 * and then dismisses that dialog.
 */
package app.live.gift

import StringDecoder.StringDecoder as StringDecoder2
import android.view.View
import app.event2.EventBus
import app.model.data.Nickname

class AnchorCloseClickHandler(private val host: AnchorInfoDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        EventBus.post(Nickname(StringDecoder2.decode("lypeipguuv_a_-pitedso_")))
        host.dismiss()
    }
}
