package app.upload.model

/**
 * Posted on the event bus when the room's topic panel opens; [hidden]: the topic icon that opened
 * it is hidden meanwhile.
 */
class AuditScene(val hidden: Boolean)
