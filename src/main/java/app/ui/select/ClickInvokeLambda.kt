/*
 * Zero-argument callback that passes its stored Item to onClick.
 */
package app.ui.select

import model.Item

class ClickInvokeLambda(
    private val onClick: Function1<Item, Unit>,
    private val value: Item,
) : Function0<Unit> {
    override fun invoke(): Unit {
        onClick.invoke(value)
        return
    }
}
