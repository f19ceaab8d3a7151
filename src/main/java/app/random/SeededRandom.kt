package app.random

import kotlin.random.Random

/**
 * A random source seeded with two 32-bit halves (low, high): the same sequence as
 * kotlin.random.Random(seed) for the 64-bit seed they make up.
 */
class SeededRandom(seedLow: Int, seedHigh: Int) : Random() {

    private val source: Random = Random((seedHigh.toLong() shl 32) or (seedLow.toLong() and 0xFFFFFFFFL))

    override fun nextBits(bitCount: Int): Int = source.nextBits(bitCount)
}
