package message

import app.call.message.PreferenceStore

/**
 * The shared list of message listeners: the profile's view model adds its listener while it is in
 * use and removes it when cleared. Nothing in the tree hands messages to this list yet.
 */
object MessageListeners {
    @JvmField
    val listeners = ArrayList<PreferenceStore>()
}
