package app.tabs

/**
 * Asks the page of the photo wall home's tab [tab] (a tab type: a string resource id) to refresh. Posted by
 * app.photowall.HomeFragment on resume; nothing in the tree subscribes to it yet.
 */
class TabRefreshEvent(val tab: Int)
