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
        /**
         * Resolved from ServiceLocator on first access, then shared by every subclass.
         */
        val configReader: ConfigReader by lazy { ServiceLocator.get(ConfigReader::class.java) }
    }
}
