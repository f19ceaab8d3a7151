package app.analytics2

/** The screens the wall events are logged from: [code] (also read as [value]) names it, as [ListSource] does. */
enum class EventPage {
    MATCH_WALL,
    PHOTO_TAB,
    ;

    val code: String get() = name

    /** [code] as a call (the wall fragments read it so). */
    fun code(): String = name

    val value: String get() = name

    /** [value] as a call (some screens read it so). */
    fun value(): String = name
}
