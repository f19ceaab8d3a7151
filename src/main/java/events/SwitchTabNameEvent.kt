package events

/**
 * Asks the home screen to switch to the tab with this key.
 */
class SwitchTabNameEvent(val name: String?)
