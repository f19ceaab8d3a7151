package app.game

/**
 * The gem a game asks the player to buy: its number is what the game page sends (gemType, 1 when
 * it sends none) and what the bridges write back to it.
 */
enum class GemType(private val number: Int) {
    NormalGem(1),
    FreeGem(2);

    fun value(): Int = number

    fun code(): Int = number
}
