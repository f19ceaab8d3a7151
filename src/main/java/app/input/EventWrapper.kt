/*
 * Wraps a single event-type value, so two wrappers are equal and share a hash exactly when their
 * event types are equal.
 */
package app.input

import StringDecoder.StringDecoder
import app.input.EventType as AfterCallAction

class EventWrapper(val eventType: AfterCallAction) {

    constructor() : this(AfterCallAction.EVENT_TYPE_NONE)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is EventWrapper) {
            return false
        }
        if (eventType != other.eventType) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Hashing only eventType keeps it consistent with equals.
        return eventType.hashCode() * 31
    }

    override fun toString(): String {
        return StringDecoder.decode("E(peyq=etvTtenveenR") + eventType + StringDecoder.decode(",aiolgD=an t") + "null)"
    }
}
