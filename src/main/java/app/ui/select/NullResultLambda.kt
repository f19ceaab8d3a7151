/*
 * Function that ignores its argument and returns null; INSTANCE is shared.
 */
package app.ui.select

class NullResultLambda : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null

    companion object {
        @JvmField
        val INSTANCE = NullResultLambda()
    }
}
