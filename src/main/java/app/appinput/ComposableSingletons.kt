/*
 * Holds one shared composable lambda that renders TextLambda when it is invoked.
 */
package app.appinput

import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    val themeLambda: @Composable () -> Unit = { TextLambda() }
}
