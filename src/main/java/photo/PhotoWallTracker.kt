package photo

/** The photo-wall item a call was started from (its id and tag), as the photo wall sets them; empty otherwise. */
object PhotoWallTracker {
    @JvmStatic @Volatile var itemId: String = ""
    @JvmStatic @Volatile var itemTag: String = ""
}
