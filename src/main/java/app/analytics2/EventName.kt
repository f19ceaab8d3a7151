package app.analytics2

/** The names of the wall events: [code] (also read as [value]) names it, as [ListSource] does. */
enum class EventName {
    NEARYBY_WALL,
    ;

    val code: String get() = name

    val value: String get() = name

    /** [value] as a call (some screens read it so). */
    fun value(): String = name
}
