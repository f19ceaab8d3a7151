package setup

/** A seat choice of the setup screen: the lowest seat position the room opens with. */
class SeatOption(private val position: Int) {
    fun position(): Int = position
}
