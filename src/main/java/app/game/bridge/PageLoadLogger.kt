/*
 * A no-argument bound method reference on H5GameView whose invoke does nothing but write one info
 * log line under the H5GameView tag.
 */
package app.game.bridge

import StringDecoder.StringDecoder as StringDecoder2

import app.core2.Logger

import com.prirerex.lib.game.engine.web.H5GameView

import app.game.bridge.BoundMethodReference as sA

class PageLoadLogger(receiver: Any?) : sA(
    0, receiver, H5GameView::class.java,
    StringDecoder2.decode("psiegFidenah"), StringDecoder2.decode("psgdneV)aiehF(i"), 0
), () -> Unit {
    override fun invoke() {
        Logger.i("H5GameView", "c4675c2")
    }
}
