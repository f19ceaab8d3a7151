package helpers

import android.app.Activity
import android.net.Uri
import app.util7.SplashNavigator

/** Opens the links the home screen receives (intent extras, install referrals, links the app was opened with). */
object DeepLinks {
    fun openLink(activity: Activity, link: String?): Boolean = SplashNavigator.navigate(activity, link)

    fun openUri(activity: Activity, uri: Uri): Boolean = SplashNavigator.navigate(activity, uri.toString())

    /** Opens the invite page for a referral [code] (the app's invite link with the code as its query). */
    fun openInvite(activity: Activity, code: String): Boolean {
        val link = Uri.Builder().scheme(AppLinks.scheme).authority("invite")
            .appendQueryParameter("code", code).build()
        return openUri(activity, link)
    }
}
