/*
 * Groups screen text with an optional MediaItem2 and Credit, both null by default; every field is
 * mutable except priority.
 */
package app.model8

data class ScreenState(
    var title: String? = "",
    val priority: Int = 0,
    var position: Int = 0,
    var item: MediaItem2? = null,
    var credit: Credit? = null,
    var subtitle: String? = "",
    var note: String? = "",
    var label: String? = ""
)
