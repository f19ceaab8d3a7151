/*
 * Singleton Boolean callback that accepts any value and does nothing.
 */
package app.live.ui

object BooleanDiscarder : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
