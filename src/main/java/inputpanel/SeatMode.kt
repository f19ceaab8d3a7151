package inputpanel

/** How the peer takes calls: normally, only receiving, or at a price the peer set. */
enum class SeatMode {
    Normal,
    OnlyReceive,
    CustomSeat,
}
