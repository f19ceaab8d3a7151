package app.dorlenor

/*
 * The messages of this package clean their strings in call form, value.sanitize(); this forwards to
 * the Wire runtime's function.
 */

internal fun String.sanitize(): String = com.squareup.wire.internal.sanitize(this)
