package app.room

/**
 * The parameters of one request to a live room's chat room (who joins or sends, and what goes with
 * it). A [RoomHandler] turns the caller's own request type into its params before acting on them.
 */
interface RoomParams
