/*
 * Sets the holder's title to the second argument, ignoring the first.
 */
package app.live.room3

class DialogTextUpdater(val holder: AnchorCardHolder) : (Any?, Any?) -> Unit {
    override fun invoke(type: Any?, text: Any?) {
        holder.titleView.text = text as String?
    }

}
