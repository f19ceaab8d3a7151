package app.proto2

/**
 * The kind of a live room's switch notice (TicketRoomParams.type). Numbered in the order the callers
 * first name them: no server here reads them, the app only needs them distinct.
 */
enum class SwitchType {
    LIVE_TICKET_SWITCH_ON,
}
