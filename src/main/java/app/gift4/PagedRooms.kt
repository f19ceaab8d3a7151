/*
 * Pairs a list of GiftTransaction values with an optional TimeRange.
 */
package app.gift4

import app.core3.TimeRange

data class PagedRooms(val pages: List<GiftTransaction>, val page: TimeRange?)
