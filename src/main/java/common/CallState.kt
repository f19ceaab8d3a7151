package common

import navigation.CallStatus

/** The user's one-to-one call as the chat screens ask for it. */
object CallState {
    /** The call status while a call is on, null when there is none. */
    @JvmStatic
    fun activeCall(): CallStatus? = CallStatus.get().takeIf { it.isInCall() }
}
