package app.bridge6

import android.view.WindowManager
import app.config15.ConfigReader
import app.service.ServiceLocator
import app.ui14.BaseActivity

abstract class ServiceRegistry : BaseActivity() {

    /** While secure, the screen's content stays out of screenshots and screen recordings. */
    fun setSecure(secure: Boolean) {
        if (secure) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    companion object {
        /** The lazy holder behind [configReader] (CommonConstantsKt touches it when its URLs are built). */
        @JvmField
        val lazyValue: Lazy<ConfigReader> = lazy { ServiceLocator.get(ConfigReader::class.java) }

        /**
         * Resolved from ServiceLocator on first access, then shared by every subclass.
         */
        val configReader: ConfigReader by lazyValue
    }
}
