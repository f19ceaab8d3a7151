package signals

/**
 * Asks for the current user's info to be reloaded; it carries no data.
 */
class RefreshUserEvent
