/*
 * A mapper that ignores its argument and always gives null.
 */
package app.games

object NullMapper : (Any?) -> Any? {
    override fun invoke(value: Any?) = null
}
