package model.pair

/**
 * Event bus message: the task list is to be reloaded.
 */
class TaskListRefreshEvent
