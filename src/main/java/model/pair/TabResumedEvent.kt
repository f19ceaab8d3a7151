package model.pair

/**
 * The tab [tab] (its title string resource id) came back to the front.
 */
class TabResumedEvent(val tab: Int)
