package app.model.data

/** Event bus message: The app's active state changed. */
class ActiveStateChangedEvent
