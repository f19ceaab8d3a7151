/*
 * An AppEntry callback that ignores the entry it receives and does nothing.
 */
package app.appinput

internal object NoOpConsumerA : (AppEntry) -> Unit {
    override fun invoke(app: AppEntry) {}
}
