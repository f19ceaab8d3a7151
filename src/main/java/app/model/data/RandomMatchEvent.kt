package app.model.data

/** Event bus message: A random match ended: the user is refreshed. */
class RandomMatchEvent
