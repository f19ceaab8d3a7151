package app.analytics2

/** The page of a photo-wall event: [value] names it, as [WallType] does for the home walls. */
enum class Type {
    PHOTO_WALL,
    ;

    /** The name the event carries (the photo wall reads it as a call). */
    fun value(): String = name
}
