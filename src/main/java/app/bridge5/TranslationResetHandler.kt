/*
 * A function object that logs every Int it receives. Only when the value is 1 does it show the
 * container, reset its vertical translation to 0 and clear its animation.
 */
package app.bridge5

import android.view.ViewGroup
import app.dialog.internal.ViewUtils
import StringDecoder.StringDecoder
import unnamed.MiscUtils

internal class TranslationResetHandler(
    private val container: ViewGroup
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        val s = StringDecoder.decode("dq-gift")
        MiscUtils.appendAndLog("stha 1nfiPlwoeg ", StringBuilder(), p1, s)
        if (p1 != 1) return
        ViewUtils.show(container)
        container.translationY = 0f
        container.clearAnimation()
    }
}
