package app.listing

import app.message2.RequestSender
import StringDecoder.StringDecoder
import app.user3.UserManager

/** Reports the cancel event together with the current uid. */
object ClearSessionLambda : () -> Unit {

    override fun invoke() {
        // A stateless object, so one shared instance serves every caller.
        RequestSender.sendPairSixteen(StringDecoder.decode("cnealc"), UserManager.uid)
    }
}
