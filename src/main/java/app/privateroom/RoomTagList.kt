/*
 * Wraps RoomTag items and derives their titles.
 */
package app.privateroom

data class RoomTagList(@JvmField val items: List<RoomTag>) {
    constructor() : this(emptyList())

    /**
     * Builds a new ArrayList on every read, so edits to it are not kept.
     */
    val names: ArrayList<String>
        get() = items.mapTo(ArrayList(items.size)) { it.title }
}
