/*
 * Wraps one string value; equality compares only that value.
 */
package app.model.data

data class Nickname(val value: String)
