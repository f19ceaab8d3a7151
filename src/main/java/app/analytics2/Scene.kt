package app.analytics2

/** Where a photo-wall event came from: [value] names it, as [EventSource] does for the other walls. */
enum class Scene {
    PHOTO_WALL,
    ;

    /** The name the event carries (the photo wall reads it as a call). */
    fun value(): String = name
}
