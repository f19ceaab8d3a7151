package app.view2

import a81.aPM
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.runtime.Composable

/**
 * Builds the default window insets that hostView pads its content with.
 */
@Composable
fun ViewLifecycleProvider(): aPM {
    val holder = WindowInsetsHolder.current()
    return aPM(holder.tc)
}
