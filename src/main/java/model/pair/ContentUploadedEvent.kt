package model.pair

/**
 * Event bus message: an upload of the user's content finished.
 */
class ContentUploadedEvent
