package res

import app.core4.AppResources

/** Names of the app's string resources, as the tab screens label their pages. */
object AppStrings {
    /** The text of the string resource [resId] (a tab's title), in the current language. */
    @JvmStatic
    fun nameOf(resId: Int): String = AppResources.getString(resId)
}
