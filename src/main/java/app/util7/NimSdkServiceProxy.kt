package app.util7

import android.content.Context
import app.context5.AppContextHolder2

/** The IM side's access to the application context (set when the application starts). */
object NimSdkServiceProxy {
    @JvmStatic
    fun getAppContext(): Context? = AppContextHolder2.appContext
}
