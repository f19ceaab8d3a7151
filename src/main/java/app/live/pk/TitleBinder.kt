/*
 * An observer callback that copies each countdown message into the owning PK panel's title view.
 */
package app.live.pk

class TitleBinder : (String) -> Unit {

    val owner: PKFragment

    constructor(owner: PKFragment) : super() {
        this.owner = owner
    }

    override fun invoke(text: String) {
        owner.titleView.text = text
    }
}
