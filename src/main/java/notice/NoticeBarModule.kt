package notice

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.state.AppState
import app.upload4.MainViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.launch

/** The notice bar of the home screen: an anchor's penalty notice is checked each time the screen starts ([enabled] only). */
class NoticeBarModule(val root: View, val activity: FragmentActivity, val enabled: Boolean) : DefaultLifecycleObserver {
    init {
        activity.lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        if (!enabled || !AppState.isAnchor()) return
        val viewModel = ViewModelProvider(activity).get(MainViewModel::class.java)
        activity.lifecycleScope.launch { viewModel.checkPunish() }
    }
}
