package com.prirerex.lib.pbspay

/**
 * Wire's internal helpers in the qualified form the pay messages call them, Internal.sanitize(...).
 * The runtime's own Internal class is the Java face of top-level functions, which Kotlin code
 * cannot name, so this forwards to them.
 */
object Internal {
    /** The text as a message's toString shows a string field (separators escaped). */
    @JvmStatic
    fun sanitize(value: String): String = com.squareup.wire.internal.sanitize(value)
}
