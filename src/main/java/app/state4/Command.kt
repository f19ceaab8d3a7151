/*
 * Two commands: a reload, or a search with a page (zero by default) and an optional query.
 */
package app.state4

sealed interface Command {
    data object Reload : Command
    data class Search(val page: Int = 0, val query: String? = null) : Command
}
