package app.core4

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The live screens' shared SDK session: a room screen (live, private) starts it, a call screen
 * shuts it down while it is open, and the last room screen to close stops it. [initialized] tells
 * whether it runs (the offline-resource cache is cleared only then). No SDK sits behind it in this
 * build, so it keeps only that state.
 */
object SdkLifecycle {
    @JvmField
    val initialized: AtomicBoolean = AtomicBoolean(false)

    @JvmStatic
    fun start() {
        initialized.set(true)
    }

    @JvmStatic
    fun stop() {
        initialized.set(false)
    }

    /** [stop] under the name the call screens use. */
    @JvmStatic
    fun shutdown() = stop()
}
