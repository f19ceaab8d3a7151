package app.analytics2

/** What a wall event was about: [code] (also read as [value]) names it, as [ListSource] does. */
enum class EventTarget {
    VIDEO_WALL,
    ;

    val code: String get() = name

    val value: String get() = name
}
