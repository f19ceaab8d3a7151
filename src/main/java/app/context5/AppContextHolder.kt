package app.context5

import android.app.Application
import android.content.Context

/**
 * The application as [AppContextHolder2] holds it (set by the application at start-up; reading
 * it before then throws).
 */
object AppContextHolder {
    @JvmStatic
    val application: Application get() = AppContextHolder2.application

    @JvmStatic
    val context: Context get() = AppContextHolder2.context
}
