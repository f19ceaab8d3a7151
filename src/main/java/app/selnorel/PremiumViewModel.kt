package app.selnorel

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.flow2.FlowSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The dialog manager of one screen, as the app module's factory builds it (DialogManagerFactory:
 * the screen's context and the fragment or activity that hosts it). Its events go out on
 * [getEvents]; a dialog that listens for a result keeps its registration in [listenerHandle],
 * which the dialog's dismiss handler (DismissActionHandler, request code 0) unregisters.
 */
class PremiumViewModel(val context: Context, val host: LifecycleOwner) : FlowSource {

    /** A registered listener that can be removed again. */
    fun interface Registration {
        fun unregister()
    }

    /** The registration of the listener of the dialog shown now; null when none listens. */
    @JvmField
    var listenerHandle: Registration? = null

    private val eventFlow = MutableSharedFlow<Any>(extraBufferCapacity = 8)

    override fun getEvents(): SharedFlow<*> = eventFlow

    /** Drops the events kept for late collectors and the listener registered last. */
    override fun reset() {
        eventFlow.resetReplayCache()
        listenerHandle?.unregister()
        listenerHandle = null
    }
}
