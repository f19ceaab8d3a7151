/*
 * Activity base that draws its whole screen with Compose and fixes the layout id at 0. The root
 * view is a ComposeView that renders renderContent inside the app theme. Before that view is
 * returned, the decor view gets this activity as its lifecycle, view-model-store and saved-state
 * owner.
 */
package app.ui14

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.compose.noop.ThemeHost

abstract class ComposeBaseHost : BaseActivity() {

    @Composable
    abstract fun renderContent()

    final override fun getLayoutId() = 0

    final override fun isSpecialScreen(): Boolean = false

    final override fun createRootView(): View {
        val composeView = ComposeView(this).apply {
            setContent {
                ThemeHost.AppTheme { renderContent() }
            }
        }

        // Attach owners to decorView so ViewTree lookup works everywhere
        val decor = window.decorView
        // Each owner is set only when absent, so one already installed on the decor view is kept.
        if (decor.findViewTreeLifecycleOwner() == null) decor.setViewTreeLifecycleOwner(this)
        if (decor.findViewTreeViewModelStoreOwner() == null) decor.setViewTreeViewModelStoreOwner(this)
        if (decor.findViewTreeSavedStateRegistryOwner() == null) decor.setViewTreeSavedStateRegistryOwner(this)

        return composeView
    }
}
