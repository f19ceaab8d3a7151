package common

import android.content.res.Configuration
import app.context4.AppContext

/** Whether the app is shown in the dark theme (the system's night mode). */
object ThemeManager {
    @JvmStatic
    fun isDarkMode(): Boolean =
        (AppContext.get().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
}
