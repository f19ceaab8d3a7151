package app.photowall

import android.view.View
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The random match entry: fades the wall out and shows the match panel (ExpandPanelJob, as MatchStateCollector
 * starts it), in the fragment's lifecycle scope, and locks the entry against taps for 600 ms.
 */
class RandomMatchClickListener(private val view: View, private val fragment: PhotoWallFragment) : View.OnClickListener {
    override fun onClick(clicked: View) {
        view.isClickable = false
        fragment.lifecycle.coroutineScope.launch(block = ExpandPanelJob(true, fragment, null) as suspend CoroutineScope.() -> Unit)
        view.postDelayed(ClickableResetRunnable(view), 600L)
    }
}
