package listener

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.account.settings.AccountSettingsFragment
import app.ui11.clearCacheJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The settings screen's cache row: clears the cache through the tree's cache job (deletes the
 * internal and mounted external cache, then re-measures) on the IO dispatcher. Only kind 0 (the
 * settings screen) is constructed.
 */
class CacheRowClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val host = target as AccountSettingsFragment
        host.lifecycleScope.launch(Dispatchers.IO) { clearCacheJob(host) }
    }
}
