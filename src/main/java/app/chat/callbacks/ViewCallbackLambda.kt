package app.chat.callbacks

import android.view.View

import app.live.model2.JumpInfo

/** Click handler that passes the holder's deeplink to the owner's jump callback. */
class ViewCallbackLambda(
    private val owner: CallStatus,
    private val holder: JumpInfo,
) : (View) -> Unit {

    override fun invoke(view: View) {
        val url = holder.getDeeplink()
        // Read on each click, so a callback replaced later is the one used.
        val fn = owner.jumpCallback
        fn(url)
    }
}
