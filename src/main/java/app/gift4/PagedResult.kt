/*
 * Pairs a list of RoomSession items with a nullable TimeRange page marker.
 */
package app.gift4

import app.core3.TimeRange
import app.gift4.RoomSession as AppContext

data class PagedResult(
    val items: List<AppContext>,
    val page: TimeRange?
)
