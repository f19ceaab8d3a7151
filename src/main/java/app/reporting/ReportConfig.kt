package app.reporting

import app.calldialog.CallListener
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Listeners told once a call screen has released its resources (the call is over): the call
 * activities call onEvent on each, the call status screen registers one that removes itself on
 * its first event. A listener may remove itself while the list is being walked, so the list is
 * copy-on-write.
 */
object ReportConfig {
    @JvmField
    val listeners: MutableList<CallListener> = CopyOnWriteArrayList()

    /** The same list, under the name BaseCallActivity reads. */
    @JvmStatic
    val reportEventListeners: MutableList<CallListener>
        get() = listeners

    /** Whether a call may switch to video mode (CallControlPanel reads it); nothing in the tree sets it. */
    @JvmField
    val notDisabled = MutableStateFlow(true)
}
