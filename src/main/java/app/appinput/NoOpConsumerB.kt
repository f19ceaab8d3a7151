/*
 * A second AppEntry callback that also ignores its argument and has no effect.
 */
package app.appinput

internal object NoOpConsumerB : (AppEntry) -> Unit {
    override fun invoke(app: AppEntry) {}
}
