/*
 * Wraps an optional PrivateRoomCallInfo with a timestamp; the no-arg form uses null and 0.
 */
package app.privateroom

import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo

data class PrivateRoomCall(val callInfo: PrivateRoomCallInfo?, val timestamp: Long) {
    constructor() : this(callInfo = null, timestamp = 0L)
}
