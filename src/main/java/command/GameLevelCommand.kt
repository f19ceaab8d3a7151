package command

/** A game-level message of a live room's chat list; the room receives it as event data and sends it on. */
class GameLevelCommand
