package helpers

import app.context5.AppContextHolder2

/** The app's own link scheme: links starting with it open screens of the app instead of a web page. */
object AppLinks {
    @JvmStatic
    val scheme: String
        get() = AppContextHolder2.appContext?.packageName ?: ""
}
