/*
 * Stateless Boolean listener singleton; invoking it ignores the value entirely.
 */
package app.live.ui

object BooleanIgnorer : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
