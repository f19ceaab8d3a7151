package app.monitor

/**
 * A list that tells its listener about every element added to or removed from it. The start-up
 * hooks put one in place of a framework list they read by reflection (once), so they hear of each
 * entry the framework adds or drops; it starts with the elements of the list it replaces.
 */
class ListenedList<T>(original: Collection<T>?, private val listener: Listener<T>?) : ArrayList<T>() {

    interface Listener<T> {
        fun onAdded(element: T)

        fun onRemoved(element: T)
    }

    init {
        if (original != null) {
            super.addAll(original)
        }
    }

    override fun add(element: T): Boolean {
        val added = super.add(element)
        listener?.onAdded(element)
        return added
    }

    override fun remove(element: T): Boolean {
        val removed = super.remove(element)
        if (removed) {
            listener?.onRemoved(element)
        }
        return removed
    }

    override fun removeAt(index: Int): T {
        val element = super.removeAt(index)
        listener?.onRemoved(element)
        return element
    }
}
