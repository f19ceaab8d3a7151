package app.event2

import app.ui14.IntObjectPair
import org.greenrobot.eventbus.EventBus

/**
 * The app's event bus (EventBus's default bus): what screens marked [BindEventBus] receive.
 * `post(code, data)` posts the coded event the subscribers take ([IntObjectPair]: code, payload).
 * Java reaches it as `AppEventBus.INSTANCE` or through the static calls.
 */
object AppEventBus {

    @JvmStatic
    fun post(event: Any?) {
        if (event != null) EventBus.getDefault().post(event)
    }

    @JvmStatic
    fun post(code: Int, data: Any?) = post(IntObjectPair(code, data))

    /** Posts and keeps the event as the last of its type, for subscribers that register later. */
    @JvmStatic
    fun postSticky(event: Any?) {
        if (event != null) EventBus.getDefault().postSticky(event)
    }

    @JvmStatic
    fun dispatch(event: Any?) = post(event)

    @JvmStatic
    fun register(subscriber: Any?) {
        if (subscriber != null && !EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber)
        }
    }

    @JvmStatic
    fun unregister(subscriber: Any?) {
        if (subscriber != null && EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber)
        }
    }
}
