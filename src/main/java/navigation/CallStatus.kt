package navigation

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The state of the user's one-to-one call as the screens check it: whether a call is on, whether
 * it is ending (its end is being handled), and whether the app went to the background during it.
 */
class CallStatus private constructor() {
    @JvmField
    val inCall = AtomicBoolean(false)

    @JvmField
    val ending = AtomicBoolean(false)

    @JvmField
    val background = AtomicBoolean(false)

    fun isInCall(): Boolean = inCall.get()

    companion object {
        private val current = CallStatus()

        @JvmStatic
        fun get(): CallStatus = current

        /** [get] under the name the call screen reads it by. */
        @JvmStatic
        fun getInstance(): CallStatus = current
    }
}
