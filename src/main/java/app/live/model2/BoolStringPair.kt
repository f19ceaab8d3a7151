/*
 * Holds a flag and a nullable source string as plain JVM fields.
 */
package app.live.model2

data class BoolStringPair(
    @JvmField val flag: Boolean,
    @JvmField val from: String?
)
