/*
 * Reads feature flags once from the Koin container, or built-in defaults when none are available.
 * Picks the dark or light palette from the enabled flag and provides it to content inside
 * ThemeHost.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import app.compose.noop.ThemeHost
import app.flags.DefaultFlagProvider
import app.flags.FlagProvider
import app.state8.FlagState
import org.koin.core.context.GlobalContext

@Composable
fun Theme(content: @Composable () -> Unit) {
    val state = remember {
        // getOrNull gives null when Koin has not been started, so the defaults apply then too.
        val flags = GlobalContext.getOrNull()
        val hub = flags?.let { instance ->
            instance.getOrNull<FlagProvider>(FlagProvider::class) as FlagProvider?
        }
        // Use the built-in flags when no provider is registered
        val flagProvider: FlagProvider = hub ?: DefaultFlagProvider
        FlagState(
            flagProvider.enabled(),
            flagProvider.diagnostics(),
            flagProvider.retryPolicy()
        )
    }
    // Remembered like the flags, so the palette stays fixed: enabled true gives DarkColors, false
    // gives LightColors.
    val palette = remember {
        PaletteHolder(
            colors = if (state.enabled) Palette.DarkColors else Palette.LightColors
        )
    }
    ThemeHost {
        CompositionLocalProvider(Palette.LocalPalette provides palette) {
            content()
        }
    }
}
