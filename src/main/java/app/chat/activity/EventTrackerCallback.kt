package app.chat.activity

/**
 * The chat page's callback for its floating video window (app.util7.FloatVideoController, which
 * ChatActivity holds as its view-model instance). The controller keeps the callback but nothing in
 * the tree calls it, so, as UserProfileActivity's FloatVideoCallback, the chat page does nothing on
 * its events.
 */
class EventTrackerCallback(val activity: ChatActivity) : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) = Unit
}
