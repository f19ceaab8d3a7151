package model.pair

/**
 * The main tab at [position] was selected; [reselect] when it was already the current one.
 */
class TabSelectedEvent(val position: Int, val reselect: Boolean)
