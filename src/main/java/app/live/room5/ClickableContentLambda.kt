/*
 * Wraps RankHeader as a two-argument composable function: invoke ignores its incoming flags and
 * passes content with changedFlags, bit 0x1 forced on, through ComposeRuntimeUtils.shuffleBits.
 */
package app.live.room5

import androidx.compose.runtime.Composer
import app.composeruntime.ComposeRuntimeUtils

class ClickableContentLambda : Function2<Composer, Int, Unit> {
    constructor(changedFlags: Int, content: () -> Unit) {
        this.content = content
        this.changedFlags = changedFlags
    }

    val content: Function0<Unit>
    val changedFlags: Int
    override operator fun invoke(r: Composer, o1: Int) {
        val changed = ComposeRuntimeUtils.shuffleBits(changedFlags or 0x1)
        RankHeader(content, r, changed)
    }

}
