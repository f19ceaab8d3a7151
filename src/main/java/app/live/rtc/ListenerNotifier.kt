/*
 * Calls every listener in the referenced collection with the same enabled value, in iteration
 * order.
 */
package app.live.rtc

import kotlin.jvm.internal.Ref

class ListenerNotifier(
    private val listeners: Ref.ObjectRef<out Iterable<(Boolean) -> Unit>>,
    private val enabled: Boolean
) : Runnable {
    override fun run() {
        listeners.element.forEach { it(enabled) }
    }
}
