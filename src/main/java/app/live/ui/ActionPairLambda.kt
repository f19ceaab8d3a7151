/*
 * Captures two click callbacks and a modifier so the ZentaRiaRow composable can be called later as
 * one invokable object.
 */
package app.live.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ActionPairLambda(
    private val onFirst: () -> Unit,
    private val onSecond: () -> Unit,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        ZentaRiaRow(modifier, onFirst, onSecond)
    }
}
