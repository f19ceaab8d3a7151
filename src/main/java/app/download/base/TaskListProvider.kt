/*
 * Holds one process-wide, lazily created list of untyped items.
 */
package app.download.base

internal object TaskListProvider {
    val taskList: ArrayList<Any> by lazy { ArrayList<Any>() }
}
