/*
 * Fills a rectangle on the given sink with a three-stop gradient, where the outer stops share one
 * packed color and the middle stop uses another.
 */
package app.banner4

import app.dispatch2.GradientFill
import app.dispatch2.TextStyleHolder
import app.core4.LogModule
import app.graphics2.ColorPacker

object GiftGradientStyler: Function1<LogModule.Sink, Unit> {

    override fun invoke(sink: LogModule.Sink) {
        LogModule.Painter.fillRect(sink,GradientFill.of(listOf(TextStyleHolder(ColorPacker.packInt(0x00FFFFFF)), TextStyleHolder(
            ColorPacker.shiftLeft32(0x8CFFFFFF)), TextStyleHolder(ColorPacker.packInt(0x00FFFFFF)))))
    }

}
