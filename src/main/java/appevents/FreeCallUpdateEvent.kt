package appevents

/**
 * Posted on the event bus when the server changes the user's free-call allowance; the chat page
 * re-reads its chat state when it sees it.
 */
class FreeCallUpdateEvent
