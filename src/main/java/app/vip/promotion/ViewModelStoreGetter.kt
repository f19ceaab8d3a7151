/*
 * Wraps a FragmentActivity as a no-argument function that returns its ViewModelStore, read fresh
 * on each call.
 */
package app.vip.promotion

import androidx.lifecycle.ViewModelStore
import androidx.fragment.app.FragmentActivity

class ViewModelStoreGetter(val fragment: FragmentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.viewModelStore
    }
}
