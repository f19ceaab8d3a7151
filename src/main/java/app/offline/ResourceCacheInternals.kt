package app.offline

import androidx.compose.runtime.Composable
import app.ui.CoinProductAdapter
import app.ui.Settings

/**
 * Member moved unchanged out of [ResourceCache]: a copy of a library's CompositionLocal
 * getter (which library local it reads can't be told) that nothing in the tree calls and that cannot compile
 * against any public API. This file stays out of the build.
 */
object ResourceCacheInternals {

    @Composable
    fun getLocalSettings(): Settings {
        return CoinProductAdapter.LocalSettings.current
    }
}
