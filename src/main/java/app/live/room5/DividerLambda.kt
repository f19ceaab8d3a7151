/*
 * Calls RankTerms from invoke, ignoring the incoming flag argument and passing changedFlags with
 * bit 0x1 set, through ComposeRuntimeUtils.shuffleBits.
 */
package app.live.room5

import androidx.compose.runtime.Composer
import app.composeruntime.ComposeRuntimeUtils

class DividerLambda : Function2<Composer, Int, Unit> {
    constructor(changedFlags: Int) {
        this.changedFlags = changedFlags
    }

    val changedFlags: Int
    override operator fun invoke(r: Composer, o1: Int) {
        RankTerms(r, ComposeRuntimeUtils.shuffleBits(changedFlags or 0x1))
    }

}
