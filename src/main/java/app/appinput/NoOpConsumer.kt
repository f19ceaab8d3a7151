/*
 * Callback for an AppEntry that ignores its argument and does nothing.
 */
package app.appinput

val NoOpConsumer: (AppEntry) -> Unit = { _: AppEntry ->
    Unit
}
