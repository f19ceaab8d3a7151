package app.icons

import android.view.View
import app.adapter.ContentAdapterBase
import app.live.model2.FunctionEntrance
import app.live.ui.LiveGamesDialogFragment
import app.util7.SplashNavigator

/**
 * The live games dialog's function entry tap (kind 3, the only kind constructed): opens the entry's
 * deeplink through the tree's deeplink opener and closes the dialog. A position outside the data
 * is ignored.
 */
class AppIconCallbacks(private val fragment: LiveGamesDialogFragment, private val kind: Int) : ContentAdapterBase.Listener {

    override fun onItemClick(adapter: ContentAdapterBase, view: View, position: Int) {
        val entry = adapter.data.getOrNull(position) as? FunctionEntrance ?: return
        SplashNavigator.navigate(fragment.activity, entry.deeplink)
        fragment.dismiss()
    }
}
