package app.common

import android.app.Activity
import app.util7.SplashNavigator

/** Opens a page by its link (a list row's target) through the app's page opener. */
object PageRouter {
    @JvmStatic
    fun open(activity: Activity, target: String?) {
        SplashNavigator.navigate(activity, target)
    }
}
