package app.session

import java.util.concurrent.atomic.AtomicBoolean

/** Flags of the current IM session, shared across threads. */
object SessionFlags {

    /** Whether chatting is restricted for this session; a successful IM login lifts it. */
    @JvmField
    val chatRestricted = AtomicBoolean(false)
}
