package app.vip.promotion

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.ui14.ViewController
import app.upload4.MainViewModel

/**
 * The follow guide of the home screen (a module, not the after-call dialog of app.follow.afterCall):
 * on the Me tab it runs the popup check once per session ([shown]); a popup found there sets
 * [hasPendingFollow].
 */
class AfterCallFollowFragment(root: View, owner: LifecycleOwner, doAttach: Boolean) :
    ViewController(root, owner, doAttach) {

    /** Whether the guide has run in this session. */
    var shown = false

    /** Set when the popup check found a popup to show. */
    var hasPendingFollow = false

    val lifecycleOwner: LifecycleOwner
        get() = owner

    /** The home screen's view model; null until the module is attached to an activity. */
    val followViewModel: MainViewModel?
        get() = activity?.let { ViewModelProvider(it).get(MainViewModel::class.java) }

    val viewModel: MainViewModel
        get() = followViewModel!!

    suspend fun showFollowGuide() {
        shown = true
        PopupCheckTask(this).run()
    }

    override fun onViewBound(view: View) {
    }

    override fun onDetached() {
    }
}
