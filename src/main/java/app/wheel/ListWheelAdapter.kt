package app.wheel

/**
 * The wheel's items from a list: how many there are and the item at a position (null outside the
 * list).
 */
class ListWheelAdapter<T> {
    var items: List<T> = emptyList()

    fun getItemsCount(): Int = items.size

    fun getItem(index: Int): T? = items.getOrNull(index)
}
