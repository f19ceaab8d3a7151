package app.notify

import app.event2.AppEventBus

/**
 * Tells the app that a recharge was asked for (PaymentLauncher calls it once per request, whichever screen it
 * opened): posts [PayRequested] on the app's event bus, as [RoomNotifier] posts the room's changes. Nothing in
 * the tree subscribes to it yet.
 */
object PayNotifier {

    /** The event posted for each recharge request. */
    object PayRequested

    @JvmStatic
    fun onPayRequested() {
        AppEventBus.post(PayRequested)
    }
}
