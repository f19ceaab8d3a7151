package lifecycle

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

/** The lifecycle a request started from a screen follows: the activity's own. */
object LifecycleHelper {

    @JvmStatic
    fun ownerOf(activity: FragmentActivity): LifecycleOwner = activity
}
