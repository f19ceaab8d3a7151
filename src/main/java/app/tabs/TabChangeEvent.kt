package app.tabs

/**
 * The photo wall home's tab changed: [lastTab] is the tab it left, [currentTab] the tab type shown now (a string
 * resource id). Posted by app.photowall.HomeFragment; nothing in the tree subscribes to it yet.
 */
class TabChangeEvent(val lastTab: Int, val currentTab: Int)
