package app.model.data

/** Event bus message: A daily task asks to jump to its page. */
class TaskJumpEvent
