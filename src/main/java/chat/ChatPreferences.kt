package chat

/**
 * The chat input's saved settings as the gift panel's click absorber reads them: the key its draft
 * is kept under. Nothing in the tree sets a draft key yet, so it stays empty.
 */
object ChatPreferences {
    @JvmField
    var draftKey: String = ""
}
