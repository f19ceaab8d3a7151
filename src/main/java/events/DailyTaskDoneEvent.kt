package events

/**
 * Posted when the daily task has been completed; it carries no data.
 */
class DailyTaskDoneEvent
