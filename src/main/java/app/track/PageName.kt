package app.track

/** The page a list screen reports itself as; [value] is the constant's name in lower case. */
enum class PageName {
    NearByList,
    VIBE_LIST;

    val value: String get() = name.lowercase()
}
