/*
 * Holds the values for the gift info view; in the gift dialog, title carries the gift icon.
 */
package app.live.ui

data class GiftStat(val amount: Int, val quantity: Int, val title: String)
