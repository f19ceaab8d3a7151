package callevent

/**
 * Posted on the app event bus when a private-room call ends by hangup, before the settle screen
 * opens. Nothing in the tree subscribes to it yet.
 */
class CallFinishedEvent
