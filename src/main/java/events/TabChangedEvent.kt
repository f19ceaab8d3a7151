package events

/**
 * The home screen's main tab changed (HomeTabsController posts it on each page selection): [tab] is
 * the selected position, [coreTabsOnly] is true when neither the game nor the follow tab is shown,
 * and [animated] when the selection came from a programmatic scroll or a tab config change.
 */
class TabChangedEvent(val tab: Int, val coreTabsOnly: Boolean, val animated: Boolean)
