/*
 * Wraps one string value; two keys are equal when values match.
 */
package app.model.data

data class Key(val value: String)
