// Stand-in for Compose ui internals the app's scroll-capture walk uses (not public API of compose ui 1.7).
package semantics

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull

object SemanticsConfigs {

    @JvmStatic
    fun <T> getOrNull(config: SemanticsConfiguration, key: SemanticsPropertyKey<T>): T? = config.getOrNull(key)
}
