package app.upload.model

/**
 * Posted on the app's event bus when a guess-game question is chosen in the private room; the call
 * screen (RoomCallFragment) shows its content view a moment later. Nothing in the tree posts it yet.
 */
class GameStartEvent
