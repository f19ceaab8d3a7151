/*
 * Binds a view to a GiftViewModel and launches FollowHolder in the activity's lifecycle coroutine
 * scope when the holder is built.
 */
package app.vip.promotion

import StringDecoder.StringDecoder
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.coroutineScope
import app.core4.Logger
import app.ui14.ViewController
import kotlinx.coroutines.launch

class PromoteViewHolder(view: View, activity: FragmentActivity) : ViewController(view, activity, true) {
    val viewModel: ViewModelLazy<GiftViewModel>

    init {
        // ViewModelLazy creates nothing until value is first read, then caches the instance. The
        // factory and extras come from the activity's defaults.
        this.viewModel = ViewModelLazy(
            GiftViewModel::class,
            ViewModelStoreGetter(activity),
            DefaultFactoryProvider(activity),
            DefaultExtrasProvider(activity),
        )
        Logger.d(StringDecoder.decode("PcioottmylACofrteritretvnoilG"), StringDecoder.decode("imvCeoiniAfrettiottortnitrPcGlly o"))
        // The coroutine belongs to the activity's lifecycle rather than to this holder, so it is
        // cancelled only when the activity is destroyed.
        activity.lifecycle.coroutineScope.launch(block = FollowHolder(this, activity))
    }

    override fun onViewBound(view: View) {}

    override fun onDetached() {}
}
