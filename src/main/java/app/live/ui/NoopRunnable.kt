/*
 * Shared empty lambda object; invoking it performs no work ever.
 */
package app.live.ui

object NoopRunnable : () -> Unit {
    override fun invoke() {}
}
