package app.joint

import app.core4.Logger

/** Hands out the shared log service (the app's [Logger]) to code that looks it up here. */
object ServiceLocator {
    @JvmStatic
    fun getService(): Logger = Logger
}
