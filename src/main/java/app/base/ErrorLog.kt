package app.base

import app.core4.Logger

/** Error lines of this package's callers: `log(tag, message)` writes through the app's [Logger]. */
object ErrorLog {
    @JvmStatic fun log(tag: String?, msg: Any?) = Logger.e(tag, msg)
}
