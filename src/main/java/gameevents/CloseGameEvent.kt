package gameevents

/** Posted on the app's event bus to close the game shown in the live room. */
class CloseGameEvent
