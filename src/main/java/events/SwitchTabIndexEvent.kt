package events

/**
 * Asks the home screen to switch tabs by index; it carries no data.
 */
class SwitchTabIndexEvent
