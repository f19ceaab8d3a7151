package model

/**
 * Event bus message: a deep link asks the current screen to refresh.
 */
class PlaceholderEvent
