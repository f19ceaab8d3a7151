package app.selnorel

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.adapter.ContentAdapterBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * A list of recent entries (strings): [items] fills [adapter] (an empty list keeps the rows already
 * shown), [loading] shows the list while true and takes it out of the layout (GONE) while false, and
 * a tapped entry is handed to [onSelect]. The collectors run only while the owner given to [bind] is
 * at least STARTED (VisibilityLifecycleJob).
 */
class RecentListView(
    @JvmField val recyclerView: View,
    @JvmField val adapter: ContentAdapterBase,
    @JvmField val items: Flow<List<String>>,
    @JvmField val loading: Flow<Boolean>,
    @JvmField val onSelect: (String) -> Unit,
) {

    /** Starts collecting in the owner's lifecycle scope; the job ends when the owner is destroyed. */
    fun bind(owner: LifecycleOwner): Job =
        owner.lifecycleScope.launch(block = VisibilityLifecycleJob(owner, this, null) as suspend CoroutineScope.() -> Unit)
}
