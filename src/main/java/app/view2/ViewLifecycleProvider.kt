package app.view2

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable

/**
 * Builds the default window insets that hostView pads its content with.
 */
@Composable
fun ViewLifecycleProvider(): WindowInsets {
    // The system bars' insets, through the public accessor (the holder this read is internal to compose).
    return WindowInsets.systemBars
}
