/*
 * Click callback that takes a GameInfo2 and opens GameWebActivity2 with that game's URL, type,
 * name, id and icon flag.
 */
package app.photowall

import app.game.model.GameInfo2
import kotlin.jvm.internal.Lambda

class ItemActionHandler(private val host: PhotoWallFragment3) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // The cast throws ClassCastException on any other argument, including null.
        val info = p1 as GameInfo2
        val defaultType = app.game.web.GameWebActivity2.UNSET
        app.game.web.GameWebActivity2.start(host.requireActivity(), info.getUrl(), info.getType().value, info.getName(), info.getId(), StringDecoder.StringDecoder.decode("bmdaeneudidogul__i"), info.getShowMinifyIcon())
    }
}
