package events

/**
 * Posted after the current user's info was updated; it carries no data.
 */
class UserInfoUpdatedEvent
