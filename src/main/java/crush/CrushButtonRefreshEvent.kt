package crush

/**
 * Posted on the event bus when the server asks the crush button of the chat page to refresh; the
 * chat page forces a reload of its chat state when it sees it.
 */
class CrushButtonRefreshEvent
