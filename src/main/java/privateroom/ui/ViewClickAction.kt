/*
 * Click handler for a RoomCallFragment that launches PrivateRoomPayAction in the fragment's
 * lifecycleScope, so it is cancelled when the fragment is destroyed.
 */
package privateroom.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ViewClickAction(private val fragment: RoomCallFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.lifecycleScope.launch(block = PrivateRoomPayAction(fragment, null) as suspend CoroutineScope.() -> Unit)
    }
}
