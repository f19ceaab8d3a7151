package anchor

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.state.AppState
import app.upload4.MainViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.launch

/** The anchor's daily tasks on the home screen: reloaded each time the screen comes back ([enabled] and anchors only). */
class AnchorTaskModule(val root: View, val activity: FragmentActivity, val enabled: Boolean) : DefaultLifecycleObserver {
    init {
        activity.lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        if (!enabled || !AppState.isAnchor()) return
        val viewModel = ViewModelProvider(activity).get(MainViewModel::class.java)
        activity.lifecycleScope.launch { viewModel.requestDailyReward() }
    }
}
