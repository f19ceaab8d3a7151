package app.analytics2

/**
 * The tab a photo-wall event is logged on: [value] names it, as [EventTab] does; the anonymous
 * (anchor-side) user's photo tab is logged apart.
 */
enum class Anchor {
    PHOTO_TAB,
    ANCHOR_PHOTO_TAB,
    ;

    /** The name the event carries (the photo wall reads it as a call). */
    fun value(): String = name
}
