/*
 * Holds a mutable PrivateRoomInfo list with an optional TimeRange.
 */
package app.privateroom

import app.core3.TimeRange
import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomInfo

data class PrivateRoomList(val roomType: TimeRange?, val rooms: MutableList<PrivateRoomInfo>) {
    /**
     * Each call creates its own empty list, so instances never share one.
     */
    constructor() : this(roomType = null, mutableListOf())
}
