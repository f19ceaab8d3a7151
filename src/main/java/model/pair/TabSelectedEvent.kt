package model.pair

/**
 * The main tab at [position] was selected; [reselect] when it was already the current one; [silent]
 * when the switch was made by the app (no guide or prompt should follow it).
 */
class TabSelectedEvent(val position: Int, val reselect: Boolean, val silent: Boolean = false)
