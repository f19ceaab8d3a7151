package app.live.model

/**
 * The messages of this package write sanitize as an extension (Wire's internal sanitize is a plain
 * function): it escapes the characters that would make a field's text ambiguous in toString.
 */
internal fun String.sanitize(): String = com.squareup.wire.internal.sanitize(this)
