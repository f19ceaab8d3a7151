package app.color

/** Maps one value to another (a color transfer function: the listener hub maps with [TransferParams]). */
fun interface ValueMapper {
    fun map(x: Double): Double
}
