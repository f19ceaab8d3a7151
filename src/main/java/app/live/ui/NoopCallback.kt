/*
 * No-argument callback object; calling it has no effect whatsoever.
 */
package app.live.ui

object NoopCallback : () -> Unit {
    override fun invoke() {}
}
