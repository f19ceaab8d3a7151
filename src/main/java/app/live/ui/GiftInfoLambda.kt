/*
 * Captures two callbacks and a GiftStat so the GiftInfoField composable can be called later as one
 * object.
 */
package app.live.ui

import androidx.compose.runtime.Composable

class GiftInfoLambda(
    private val onFirst: () -> Unit,
    private val onSecond: () -> Unit,
    private val info: GiftStat
) {
    @Composable
    operator fun invoke() {
        GiftInfoField(onFirst, onSecond, info)
    }
}
