package events

/**
 * Posted on the EventBus when a task dialog closes after its task was submitted; it carries no data.
 */
class TaskSubmittedEvent
