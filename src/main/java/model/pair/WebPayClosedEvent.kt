package model.pair

/**
 * Event bus message: the web payment page was closed.
 */
class WebPayClosedEvent
