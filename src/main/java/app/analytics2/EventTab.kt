package app.analytics2

/** The tab a wall event was logged on: [code] (also read as [value]) names it, as [ListSource] does. */
enum class EventTab {
    PHOTO_TAB,
    ;

    val code: String get() = name

    /** [code] as a call (the wall fragments read it so). */
    fun code(): String = name

    val value: String get() = name
}
