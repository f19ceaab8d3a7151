/*
 * Groups an optional TimeRange and PurchaseRecord list with a timestamp.
 */
package app.gift4

import app.core3.TimeRange

data class RoomSnapshot(val room: TimeRange?, val items: List<PurchaseRecord>?, val timestamp: Long) {
    /**
     * Empty form: both nulls, timestamp -1.
     */
    constructor() : this(room = null, items = null, timestamp = -1L)
}
