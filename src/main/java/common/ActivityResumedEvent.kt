package common

/**
 * An activity came to the foreground; screens use it to show what they held back. It carries no data.
 */
class ActivityResumedEvent
