// Stand-in for Compose runtime's MutableVector (its array constructor is not public).
package collection

/** A growable list; the given array only sets the starting capacity (the vector starts empty). */
class ObjectVector<T>(content: Array<T?>) {

    private val items = ArrayList<T?>(content.size)

    val size: Int
        get() = items.size

    fun addAll(index: Int, elements: List<T>): Boolean = items.addAll(index, elements)

    fun removeAt(index: Int): T? = items.removeAt(index)
}
