/*
 * A Boolean callback that ignores its argument and does nothing when invoked.
 */
package app.call2

object BooleanSinkLambda : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
    }
}
