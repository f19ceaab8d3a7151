/*
 * Turns a list and a mapper into a function from index to mapped element.
 */
package app.games

class IndexedItemMapper(
    private val list: List<Any?>,
    private val mapper: (Any?) -> Any?
) : (Int) -> Any? {
    /**
     * An index outside the list throws from the list lookup, and null elements reach the mapper
     * unchanged.
     */
    override fun invoke(index: Int) = mapper(list[index])
}
