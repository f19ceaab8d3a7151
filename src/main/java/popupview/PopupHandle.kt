package popupview

/** A popup placed on a screen, shown and hidden by its owner. */
interface PopupHandle {
    fun show()

    fun hide()

    fun isShowing(): Boolean
}
