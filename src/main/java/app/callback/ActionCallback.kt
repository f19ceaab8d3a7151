package app.callback

/** Told that an action sheet was closed without a choice. */
typealias ActionCallback = () -> Unit
