/*
 * Wraps one string value; copies and equality go by that value.
 */
package app.model.data

data class Tag(val value: String)
