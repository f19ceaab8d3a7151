/*
 * Returns transform's result for rowIndex[p1], which NullResultLambda makes null.
 */
package app.ui.select

class IndexedItemLambda(
    private val rowIndex: List<*>,
    private val transform: NullResultLambda,
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        return transform.invoke(rowIndex[p1])
    }
}
