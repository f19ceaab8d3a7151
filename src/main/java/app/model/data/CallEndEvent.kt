package app.model.data

/**
 * Posted on the app event bus when a call has ended (the call screen posts it as it closes).
 * It carries nothing: subscribers refresh whatever a finished call changes, such as the balance,
 * the call buttons and the swipe lists.
 */
class CallEndEvent
