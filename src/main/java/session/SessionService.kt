package session

import android.app.Activity

/** The signed-in session's services (registered with ServiceLocator); the home screen attaches itself as their host. */
interface SessionService {
    fun attach(activity: Activity)
}
