package app.callback

/**
 * Told the key of the action-sheet button that was chosen. An interface (Java handlers such as
 * BoosterEventHandler implement it) that is also a (String) -> Unit, so the sheet's click
 * listeners call it as a function.
 */
interface ResultCallback : (String) -> Unit
