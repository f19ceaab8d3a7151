package app.model.data

/** Event bus message: The profile's pictures changed. */
class PictureChangedEvent
