package base

/** The anchor's album-guide switches the startup guide chain (StartupDialogFlow) reads. */
object AnchorFlags {
    /** Whether the album dialog replaces the profile guide; nothing in the tree sets it, so the profile guide runs. */
    @JvmStatic
    var albumGuideMode: Boolean = false

    /** Whether the album dialog is held back; nothing in the tree sets it, so it is not. */
    @JvmStatic
    var albumGuideBlocked: Boolean = false

    @JvmStatic
    fun isAlbumGuideMode(): Boolean = albumGuideMode

    @JvmStatic
    fun isAlbumGuideBlocked(): Boolean = albumGuideBlocked
}
