package events

/**
 * Asks the home screen to switch to a tab.
 */
class SwitchTabEvent(val type: app.core4.GiftViewModel)
