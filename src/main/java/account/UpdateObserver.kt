package account

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.user3.UserManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** Reloads the signed-in user whenever the home screen comes back to the foreground. */
object UpdateObserver : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        owner.lifecycleScope.launch {
            try {
                UserManager.fetchUser()
            } catch (e: Exception) {
                app.core4.Logger.e("UpdateObserver", e.toString())
            }
        }
    }
}
