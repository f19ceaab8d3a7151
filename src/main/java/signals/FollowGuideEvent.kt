package signals

/**
 * Asks for the follow guide to be shown; it carries no data.
 */
class FollowGuideEvent
