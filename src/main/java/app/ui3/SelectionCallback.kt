package app.ui3

/**
 * Listener of DialogHelper's options dialog: onSelect gets the chosen option's name when a button
 * is clicked (the dialog closes afterwards); onCancel runs when it closes with no button clicked.
 */
interface SelectionCallback {
    fun onSelect(option: String)

    fun onCancel()
}
