package app.model.data

/** Event bus message: The home list started for the first time. */
class FirstStartEvent
