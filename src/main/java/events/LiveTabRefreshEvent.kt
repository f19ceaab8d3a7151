package events

/**
 * Asks for the live tab to be refreshed; type says which refresh (1: the live list).
 */
class LiveTabRefreshEvent(val type: Int)
