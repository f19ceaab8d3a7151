/*
 * Calls update on the held WinGameDanmakuView each time it is invoked.
 */
package app.widget

import com.prirerex.lite.vibe.app.lib_commons.widget.WinGameDanmakuView

class DanmakuUpdateRef(private val receiver: WinGameDanmakuView) : () -> Unit {
    override fun invoke() = with(WinGameDanmakuView) { receiver.update() }
}
