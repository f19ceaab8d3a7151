/*
 * Sets the sign-in dialog's title text to each received value, or does nothing when there is no
 * title view.
 */
package app.notify5

class TitleUpdater(private val fragment: SignInDialog) : Function1<String, Unit> {
    override fun invoke(value: String) {
        fragment.titleView?.text = value
    }
}
