package dialogs

import widget.LoadingDialog

/**
 * The floating popups shown under a tag, which the room tasks look up to show, hide or cancel the
 * room's loading popup. Nothing in the tree puts a popup here yet (the room's popup maker,
 * popupmanager.PopupManager, is declared nowhere), so [find] answers null and the tasks skip it.
 */
object DialogRegistry {

    @JvmField
    val popups: MutableMap<String, LoadingDialog> = HashMap()

    /** The popup shown under [tag], or null. */
    @JvmStatic
    fun find(tag: String): LoadingDialog? = popups[tag]
}
