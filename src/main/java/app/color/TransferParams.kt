package app.color

/**
 * The parameters of a parametric transfer curve: at or above [d] a value x maps to
 * (x * [a] + [b]) ^ [gamma], below [d] to x * [c] (the listener hub's map reads them this way).
 */
class TransferParams(
    @JvmField val a: Double,
    @JvmField val b: Double,
    @JvmField val c: Double,
    @JvmField val d: Double,
    @JvmField val gamma: Double
)
