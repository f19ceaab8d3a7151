/*
 * Keeps a process-wide list of listener objects so callers can register one, look one up by its
 * exact runtime class, or drop them all. Each of these three methods holds the object's monitor
 * while it touches the list.
 */
package app.live.listeners

import app.core4.Logger
import app.live.base.RoomPresenter
import StringDecoder.StringDecoder as StringDecoder2

object ListenerRegistry {
    val listeners = ArrayList<Any>()

    fun addListener(listener: Any) {
        synchronized(this) {
            // Duplicates are detected with equals, so an object equal to one already held is not
            // added again.
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
        }
    }

    fun <T : Any> findListener(listenerClass: Class<T>): T? {
        synchronized(this) {
            // A failure while scanning ends the search
            try {
                listeners.forEach { listener ->
                    if (listener.javaClass == listenerClass) {
                        Logger.d(StringDecoder2.decode("dq-live"), StringDecoder2.decode("ftio rlnorednlc=") + listener)
                        return listenerClass.cast(listener)
                    }
                }
            } catch (e: Exception) {
                Logger.e(StringDecoder2.decode("xhs-log"), StringDecoder2.decode("dic t srrFoo-hrerrquaEcey") + e)
            }
            return null
        }
    }

    fun clearListeners() {
        synchronized(this) {
            Logger.d(StringDecoder2.decode("dq-live"), StringDecoder2.decode("cgaeir etelsrr"))
            listeners.clear()
        }
    }
}
